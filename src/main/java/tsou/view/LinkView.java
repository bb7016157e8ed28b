/*
 * A WebView with its own WebViewClient, so followed links stay inside the view; load passes the
 * URL straight to loadUrl.
 */
package tsou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// 在本视图内打开网页
public class LinkView extends WebView {

	public LinkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWebViewClient(new WebViewClient());
	}

	public void load(String url) {
		loadUrl(url);
	}
}
