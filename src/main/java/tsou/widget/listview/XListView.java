/*
 * A ListView with a footer text row that acts as the load-more button. Clicking it, or calling
 * startLoad, tells the listener to load, and the listener answers with stopLoadMore or
 * finishLoadMore, which advance mNextPage. The footer text shows the ready, loading or end state,
 * and the refresh calls are accepted but do nothing.
 */
package tsou.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import dalvotix.tsou.activity.R;

// 分页列表，页码从 1 开始；底部行显示状态，点击加载下一页
public class XListView extends ListView implements View.OnClickListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener mListener;
	private TextView mFooter;
	private boolean mPullLoad;
	/**
	 * The page the listener should request next, read through getNextPageIndex.
	 */
	private int mNextPage = 1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mFooter = new TextView(context);
		mFooter.setGravity(Gravity.CENTER);
		mFooter.setOnClickListener(this);
		// 不可选，点击不会传到 onItemClick
		addFooterView(mFooter, null, false);
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoad = enable;
		mFooter.setText(enable ? R.string.xlistview_footer_hint_normal : R.string.xlistview_footer_hint_end);
	}

	// 不支持下拉刷新
	public void setPullRefreshEnable(boolean enable) {
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	// 从第一页重新加载
	public void startLoad() {
		// Calling onClick directly starts loading page 1 without a tap.
		mNextPage = 1;
		setPullLoadEnable(true);
		onClick(mFooter);
	}

	public void stopRefresh() {
	}

	// 成功则下次加载下一页，失败则重新加载同一页
	public void stopLoadMore(boolean success) {
		if (success) {
			mNextPage++;
		}
		mFooter.setText(R.string.xlistview_footer_hint_normal);
	}

	// 已是最后一页
	public void finishLoadMore() {
		// Example: if page 3 was the last, mNextPage becomes 4, and footer clicks do nothing until
		// startLoad.
		mNextPage++;
		setPullLoadEnable(false);
	}

	public int getNextPageIndex() {
		return mNextPage;
	}

	@Override
	public void onClick(View v) {
		// After finishLoadMore the footer is inert, and without a listener there is nothing to
		// call.
		if (mPullLoad && mListener != null) {
			mFooter.setText(R.string.xlistview_footer_hint_loading);
			mListener.onLoadMore();
		}
	}
}
