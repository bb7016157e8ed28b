/*
 * Only forwards its constructor arguments to ImageAdapter, overriding nothing.
 */
package tsou.adapter;

import android.content.Context;

public class ImageAdapter2 extends ImageAdapter {

	public ImageAdapter2(Context context, String id, String type) {
		super(context, id, type);
	}
}
