/*
 * Only forwards its constructor arguments to ProductAdapter and overrides nothing.
 */
package tsou.adapter;

import android.content.Context;

// 图片：与产品同样一行两张
public class ImageAdapter extends ProductAdapter {

	public ImageAdapter(Context context, String id, String type) {
		super(context, id, type);
	}
}
