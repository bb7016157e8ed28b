/*
 * Passes its arguments straight to NewsAdapter and overrides nothing.
 */
package tsou.adapter;

import android.content.Context;

// 博客：与新闻同样的标题与日期行
public class BlogAdapter extends NewsAdapter {

	public BlogAdapter(Context context, String id, String type) {
		super(context, id, type);
	}
}
