/*
 * Shows a list of Channel titles, one text row per channel, and opens that channel's menu when a
 * row is tapped. setListView attaches both the adapter and the click listener to the list in one
 * call. getView reuses rows through bindView and sets each title from mList.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import tsou.activity.Skip;
import tsou.bean.Channel;

import dalvotix.tsou.activity.R;

public class MenuAdapter extends MySimpleAdapter implements
		AdapterView.OnItemClickListener {

	
	public MenuAdapter(Context context,ArrayList<Channel> list) {
		super(context);
		mList = list;
	}
	public void setListView(View v) {
		// Throws ClassCastException if v is not a ListView.
		ListView lv = (ListView)v;
		lv.setAdapter(this);
		lv.setOnItemClickListener(this);
	}

	ArrayList<Channel> mList;

	@Override
	public int getCount() {
		return mList.size();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = bindView(convertView, parent);
		TextView tv = (TextView) result.getTag();
        tv.setText( mList.get(position).getTitle());
		return result;
	}

	@Override
	protected int getResource() {
		
		return R.layout.listxml;
	}

	@Override
	protected Object createViewHolder(View convertView) {
		// The row's title TextView is itself the holder, and getView reads it back from the view's
		// tag.
		return convertView.findViewById(R.id.list_item_title);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Skip.toMenu(mContext, mList.get(position));
	}

	

	


}
