/*
 * Shows news items as two-line rows: the title, then the description, or the regtime value when
 * the description is empty. Loading and the list itself come from AbstractAdapter, and this class
 * only binds rows.
 */
package tsou.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tsou.bean.NewsBean;
import tsou.util.StringHelper;

import dalvotix.tsou.activity.R;

public class NewsAdapter extends AbstractAdapter<NewsBean> {

	
	
	public NewsAdapter(Context context, String id, String type) {
		super(context, id, type);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = bindView(convertView, parent);
		@SuppressWarnings("unchecked")
		Pair<TextView,TextView> holder = (Pair<TextView,TextView>) result.getTag();
		holder.first.setText(get(position).getTitle());
		if(StringHelper.isEmpty(get(position).getDes()))
		{
		holder.second.setText(get(position).regtime);
		}else
		{
			holder.second.setText(get(position).getDes());
		}
		return result;
	}


	@Override
	protected int getResource() {
		return R.layout.no_image_item;
	}

	@Override
	protected Object createViewHolder(View convertView) {
		TextView first = convertView.findViewById(R.id.first);
		TextView second = convertView.findViewById(R.id.second);
		// The pair holds the title view first and the subtitle view second, in the order getView
		// reads them.
		return Pair.create(first,second);
	}


}
