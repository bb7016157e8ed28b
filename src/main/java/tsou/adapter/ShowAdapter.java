/*
 * Shows items as rows with a logo, a status, a title, the master value and a time range, using
 * ImageTitleViewHolder to keep each row's views.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import tsou.bean.ShowBean;

import dalvotix.tsou.activity.R;

public class ShowAdapter extends AbstractAdapter<ShowBean> {

	

	public ShowAdapter(Context context, String id, String type) {
		super(context, id, type);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = bindView(convertView, parent);

		ImageTitleViewHolder viewHolder = (ImageTitleViewHolder) result.getTag();
		viewHolder.logo.setImageBitmap(getBitmapByUrl(get(position).logo));
		viewHolder.statues.setText(get(position).status);
		viewHolder.first.setText(get(position).title);
		viewHolder.second.setText(get(position).master);
		// Writes a time label, then start and end joined by '~'; for example, starttime 9:00 and
		// endtime 17:00 give '时间:9:00~17:00'.
		viewHolder.third.setText("时间:"+get(position).starttime+"~"+get(position).endtime);
		

		return result;
	}


	@Override
	protected int getResource() {
		return R.layout.showimage_title_item;
	}

	@Override
	protected Object createViewHolder(View convertView) {
		// Field names follow the view ids; statues holds the status text.
		ImageTitleViewHolder result=new ImageTitleViewHolder();
		result.first = convertView.findViewById(R.id.first);
		result.second = convertView.findViewById(R.id.second);
		result.third = convertView.findViewById(R.id.third);
		result.logo=convertView.findViewById(R.id.logo);
		result.statues=convertView.findViewById(R.id.statues);
		return result;
	}

}
