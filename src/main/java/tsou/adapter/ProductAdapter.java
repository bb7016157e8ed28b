/*
 * Lays products out two per row, each cell showing a logo and a title, with logos fetched through
 * getBitmapByUrl. Tapping a logo, not the row, opens that product's details with this adapter's
 * type; onItemClick does nothing.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import tsou.activity.Skip;
import tsou.bean.ProductBean;

import dalvotix.tsou.activity.R;

public class ProductAdapter extends AbstractAdapter<ProductBean> {

	
	public ProductAdapter(Context context, String id, String type) {
		super(context, id, type);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = bindView(convertView, parent);
		ViewHolder holder = (ViewHolder) result.getTag();

		// Row n shows items 2n and 2n+1; for row 2 that is items 4 and 5.
		int index1 = position *2, index2=index1+1;
		final ProductBean pBean = get(index1);
		Bitmap bitmap = getBitmapByUrl(pBean.logo);
		holder.mLogo1.setImageBitmap(bitmap);
		holder.mTitle1.setText(pBean.title);
		// A new listener is set on each bind, replacing the one from the row's previous item, so a
		// reused row opens the right product.
		holder.mLogo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Skip.toDetails(mContext, pBean, type);
			}
		});

		// With an odd count the last row has no second item, so its cell is hidden; INVISIBLE
		// rather than GONE keeps the cell's space in the layout.
		if (index2 < mList.size()) {
			holder.v.setVisibility(View.VISIBLE);
			final ProductBean  pBean2 = get(index2);
			bitmap = getBitmapByUrl(pBean2.logo);
			holder.mLogo2.setImageBitmap(bitmap);
			holder.mTitle2.setText(pBean2.title);
			holder.mLogo2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Skip.toDetails(mContext, pBean2, type);
				}
			});
		} else {
			holder.v.setVisibility(View.INVISIBLE);
		}
		return result;
	}

	@Override
	protected int getResource() {
		return R.layout.two_image_item;
	}
	
	@Override
	protected Object createViewHolder(View convertView) {
		ViewHolder holder = new ViewHolder();
		holder.v = convertView.findViewById(R.id.fl2);
		holder.mLogo1 = convertView.findViewById(R.id.icon1);
		holder.mTitle1 = convertView.findViewById(R.id.title1);

		holder.mLogo2 = convertView.findViewById(R.id.icon2);
		holder.mTitle2 = convertView.findViewById(R.id.title2);
		return holder;
	}

	@Override
	public int getCount() {
		if (mList != null) {
			// Rounds up: 5 products give 3 rows, 4 give 2, and a null list gives 0.
			return (mList.size() % 2 == 0) ? mList.size() / 2 : mList.size() / 2 + 1;
		}
		return 0;
	}


	class ViewHolder {
		ImageView mLogo1;
		TextView mTitle1;
		ImageView mLogo2;
		TextView mTitle2;
		View v;
	}

}
