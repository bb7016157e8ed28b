/*
 * Base for paged lists shown in an XListView. It holds the loaded items, asks subclasses for one
 * page at a time through getData, and appends each page that comes back through onFinish. setView
 * must run before any loading, since every list callback uses mListView; it wires the click,
 * pull-to-load and listener callbacks and starts the first load. gettingData stops a second page
 * request from starting while one is pending. Subclasses also get a URL-keyed bitmap cache that
 * starts GetIconTask downloads on a miss and redraws the list when one arrives, and close()
 * recycles that cache and closes the running data task.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tsou.activity.Manager;
import tsou.task.Callback;
import tsou.task.GetIconTask;
import tsou.task.MyCloseable;
import tsou.widget.listview.XListView;

import dalvotix.tsou.activity.R;

public abstract class XListViewAdapter<T> extends MySimpleAdapter implements
		XListView.IXListViewListener, Callback<ArrayList<T>>, AdapterView.OnItemClickListener {

	/**
	 * 视图
	 */
	XListView mListView;

	/**
	 * 数据集合
	 */
	protected  ArrayList<T> mList = new ArrayList<T>();
	
	/**
	 * 标记是否正在获取数据
	 */
	boolean gettingData = false;
	HashMap<String, Bitmap> mBitmap;
	private boolean isClose = false;

	public XListViewAdapter(Context context) {
		super(context);
	}
	
	public void setView(XListView listView) {
		mListView = listView;
		mListView.setOnItemClickListener(this);
		initView();
	}
	
	protected void initView() {
		mListView.setAdapter(this);
		mListView.setPullLoadEnable(true);
		// Only loading more at the bottom is enabled; onRefresh still clears the list and restarts
		// loading if it is called.
		mListView.setPullRefreshEnable(false);
		mListView.setXListViewListener(this);
		mList.clear();
		mListView.startLoad();// 第一次加载
	}
	
	protected abstract void getData(int page);

	public T get(int id) {
		return mList.get(id);
	}

	@Override
	public int getCount() {
		return mList.size();
	}


	@Override
	public void onRefresh() {
		mList.clear();
		mListView.startLoad();
    }

	@Override
	public void onFinish(ArrayList<T> obj) {
		if (obj == null) {
			mListView.stopRefresh();
			mListView.stopLoadMore(false);
			Toast.makeText(mContext, R.string.get_data_fail, Toast.LENGTH_SHORT).show();
		}else if (obj.size() < 12) {
			if (obj.isEmpty())
				Toast.makeText(mContext, R.string.not_data, Toast.LENGTH_SHORT).show();
			mListView.stopRefresh();
			mListView.finishLoadMore();
		} else {
			mListView.stopRefresh();
			mListView.stopLoadMore(true);
		}
		// A failed request (null) leaves the list as it was.
		if (obj != null) {
			mList.addAll(obj);
			notifyDataSetChanged();
		}
		// Cleared in every case so the next onLoadMore can request again.
		gettingData = false;
	}

	@Override
	public void onLoadMore() {
		if ( !gettingData ) {
			if(Manager.getInstance().isConnect()) {
				gettingData = true;
				// Without a connection nothing is requested and gettingData stays false, so a
				// later pull tries again.
				getData(mListView.getNextPageIndex());
			}else{
				Toast.makeText(mContext, R.string.waiting_no_net, Toast.LENGTH_SHORT).show();
				mListView.stopLoadMore(false);
			}
		}
	}
	protected MyCloseable closeable;
	public void close() {
		if (mBitmap != null) {
			isClose = true;
			for (Map.Entry<String,Bitmap> entry :mBitmap.entrySet()) {
				Bitmap b = entry.getValue();
				if (b != null)
					b.recycle();
			}
			mBitmap.clear();
		}
		if (closeable != null)
			closeable.close();
	}

	Callback<Pair<String, Bitmap>> iconCallback = new Callback<Pair<String, Bitmap>>() {

		@Override
		public void onFinish(Pair<String, Bitmap> obj) {
			doFinish(obj);
		}

	};


	protected Bitmap getBitmapByUrl(String url) {
		Bitmap b;
		if (TextUtils.isEmpty(url)) {
			b = null;
		} else {
			if (mBitmap == null)
				mBitmap = new HashMap<String, Bitmap>();
			b = mBitmap.get(url);
			if (b == null) {
					new GetIconTask(iconCallback).execute(url);
			}
		}
		return b;
	}
	
	protected Bitmap getBitmapByUrlNotLimit(String url) {
		Bitmap b;
		if (TextUtils.isEmpty(url)) {
			b = null;
		} else {
			if (mBitmap == null)
				mBitmap = new HashMap<String, Bitmap>();
			b = mBitmap.get(url);
			if (b == null) {
					new GetIconTask(iconCallback, false,false).execute(url);
			}
		}
		return b;
	}
	
	protected Bitmap getBitmapByUrlForUpdate(String url) {
		Bitmap b;
		if (TextUtils.isEmpty(url)) {
			b = null;
		} else {
			if (mBitmap == null)
				mBitmap = new HashMap<String, Bitmap>();
			b = mBitmap.get(url);
			if (b == null) {
					new GetIconTask(iconCallback, false,true).execute(url);
			}
		}
		return b;
	}

	protected void doFinish(Pair<String, Bitmap> obj) {
		if (obj != null) {
			if (isClose) {
				// A bitmap arriving after close() is recycled at once rather than stored.
				obj.second.recycle();
			} else {
				mBitmap.put(obj.first, obj.second);
				notifyDataSetChanged();
			}
		}
	}

}
