/*
 * Binds company rows. bindView reuses or inflates listimagexml with an ImageTitleViewHolder, and
 * getView then fills the logo, title and address from the item at that position. The static
 * createHolder is shared with GroupAdapter, which uses the same row layout.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import tsou.bean.CompanyBean;

import dalvotix.tsou.activity.R;

// 企业：logo、名称、地址
public class CompanyAdapter extends AbstractAdapter<CompanyBean> {

	public CompanyAdapter(Context context, String id, String type) {
		super(context, id, type);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder in the tag is built once per inflated row, so findViewById runs only on
		// inflation, not on every scroll.
		View result = bindView(convertView, parent);
		ImageTitleViewHolder holder = (ImageTitleViewHolder) result.getTag();
		holder.logo.setImageBitmap(getBitmapByUrl(get(position).logo));
		holder.first.setText(get(position).title);
		holder.second.setText(get(position).address);
		return result;
	}

	@Override
	protected int getResource() {
		return R.layout.listimagexml;
	}

	@Override
	protected Object createViewHolder(View convertView) {
		return createHolder(convertView);
	}

	// listimagexml 的行：logo、标题、第二行
	static ImageTitleViewHolder createHolder(View convertView) {
		ImageTitleViewHolder result = new ImageTitleViewHolder();
		result.logo = convertView.findViewById(R.id.list_item_img);
		result.first = convertView.findViewById(R.id.list_item_title);
		result.second = convertView.findViewById(R.id.list_item_child);
		return result;
	}
}
