/*
 * Base adapter that inflates a subclass's layout once per row and caches its view holder in the
 * row's tag; subclasses supply the layout, the holder and their own row binding. Items and ids are
 * simply positions, and close does nothing unless a subclass overrides it.
 */
package tsou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import tsou.task.MyCloseable;

// 每行只加载一次布局，ViewHolder 存在 tag 中
public abstract class MySimpleAdapter extends BaseAdapter implements MyCloseable {

	protected Context mContext;

	public MySimpleAdapter(Context context) {
		mContext = context;
	}

	protected View bindView(View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing the parent with attachToRoot false keeps the parent's layout params without
			// adding the row to it.
			convertView = LayoutInflater.from(mContext).inflate(getResource(), parent, false);
			convertView.setTag(createViewHolder(convertView));
		}
		return convertView;
	}

	protected abstract int getResource();

	protected abstract Object createViewHolder(View convertView);

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a data object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void close() {
	}
}
