/*
 * Binds group-buy rows in the same listimagexml layout as companies, reusing CompanyAdapter's
 * holder for the logo, the title and a second line with the price. Items decode as GroupBean, the
 * type argument given to AbstractAdapter.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import tsou.bean.GroupBean;

import dalvotix.tsou.activity.R;

// 团购：logo、名称、价格
public class GroupAdapter extends AbstractAdapter<GroupBean> {

	public GroupAdapter(Context context, String id, String type) {
		super(context, id, type);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = bindView(convertView, parent);
		ImageTitleViewHolder holder = (ImageTitleViewHolder) result.getTag();
		holder.logo.setImageBitmap(getBitmapByUrl(get(position).logo));
		holder.first.setText(get(position).title);
		// The price text is shown as it is stored; for example "99" is shown as "价格:99".
		holder.second.setText("价格:" + get(position).price);
		return result;
	}

	@Override
	protected int getResource() {
		return R.layout.listimagexml;
	}

	@Override
	protected Object createViewHolder(View convertView) {
		return CompanyAdapter.createHolder(convertView);
	}
}
