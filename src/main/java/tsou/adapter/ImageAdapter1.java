/*
 * Only forwards its constructor arguments to ImageAdapter; rows look identical.
 */
package tsou.adapter;

import android.content.Context;

public class ImageAdapter1 extends ImageAdapter {

	public ImageAdapter1(Context context, String id, String type) {
		super(context, id, type);
	}
}
