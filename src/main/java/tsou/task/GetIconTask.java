/*
 * Downloads an image URL in the background and decodes it to a Bitmap. The bitmap is paired with
 * its URL, so the callback can tell which request finished. doInBackground is overridden directly
 * and bypasses getResult and the text step.
 */
package tsou.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

// 下载图标：limit 时把大图缩小，update 时不用缓存
public class GetIconTask extends BaseTask<Pair<String, Bitmap>> {

	private static final int MAX_SIZE = 320;

	private boolean limit;
	private boolean update;

	public GetIconTask(Callback<Pair<String, Bitmap>> callback) {
		// By default it downscales large images and allows cached responses.
		this(callback, true, false);
	}

	public GetIconTask(Callback<Pair<String, Bitmap>> callback, boolean limit, boolean update) {
		super(callback);
		this.limit = limit;
		this.update = update;
	}

	@Override
	protected Pair<String, Bitmap> doInBackground(String... params) {
		try {
			// update true turns off caching, forcing a fresh download.
			byte[] data = read(params[0], !update);
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (limit) {
				// The first pass reads only the dimensions and allocates no pixels.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, options);
				int size = Math.max(options.outWidth, options.outHeight);
				// Example: a 1000×600 image has size 1000, and inSampleSize goes 1, 2, 4, stopping
				// because 1000/4 = 250 ≤ 320, which gives roughly 250×150.
				for (options.inSampleSize = 1; size / options.inSampleSize > MAX_SIZE;) {
					options.inSampleSize *= 2;
				}
				options.inJustDecodeBounds = false;
			}
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			// Data that cannot be decoded gives a null bitmap and so a null result.
			return bitmap == null ? null : Pair.create(params[0], bitmap);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected Pair<String, Bitmap> analysis(String text) {
		return null;
	}
}
