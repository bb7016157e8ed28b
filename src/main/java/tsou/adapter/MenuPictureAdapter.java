/*
 * Shows channels as rows with a logo, a title prefixed with '+ ', and a shortened line of child
 * channel titles; tapping a row opens the channel's menu. Logos come from an in-memory map keyed
 * by URL: getView asks getBitmapByUrlNotLimit, which returns the cached bitmap or null and starts
 * a GetIconTask on a miss. The task reports through iconCallback to doFinish, which stores the
 * bitmap and calls notifyDataSetChanged so the rows redraw with it. close() recycles the cached
 * bitmaps and makes any later arrivals be recycled instead of stored.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tsou.activity.Skip;
import tsou.bean.Channel;
import tsou.task.Callback;
import tsou.task.GetIconTask;
import tsou.task.MyCloseable;

import dalvotix.tsou.activity.R;

public class MenuPictureAdapter extends MySimpleAdapter implements
		AdapterView.OnItemClickListener {


	/**
	 * Created lazily by the first lookup with a non-empty URL; stays null if no logo was ever
	 * requested.
	 */
	HashMap<String, Bitmap> mBitmap;
	/**
	 * Set by close(); once true, doFinish recycles bitmaps instead of caching them.
	 */
	private boolean isClose = false;
	protected MyCloseable closeable;
	Callback<Pair<String, Bitmap>> iconCallback = new Callback<Pair<String, Bitmap>>() {

		@Override
		public void onFinish(Pair<String, Bitmap> obj) {
			doFinish(obj);
		}

	};
	
	public MenuPictureAdapter(Context context,ArrayList<Channel> list) {
		super(context);
		mList = list;
	}
	public void setListView(View v) {
		ListView lv = (ListView)v;
		lv.setAdapter(this);
		lv.setOnItemClickListener(this);
	}

	ArrayList<Channel> mList;

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Channel.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View result = bindView(convertView, parent);
		
		ViewHolder vh = (ViewHolder) result.getTag();
		// Null on a cache miss, so the row shows no image until the download finishes and the list
		// redraws.
		Bitmap bitmap=getBitmapByUrlNotLimit(mList.get(position).logo);
		Drawable image = new BitmapDrawable(bitmap);
		vh.imageItem.setImageDrawable(image);
		
		
		vh.titleItem.setText("+ "+ mList.get(position).getTitle());
		
		String childTitles="";
		// Child titles are joined with two spaces each, then cut to 18 characters plus an
		// ellipsis: children News, Events, Contact and About give a 30-character string shown as
		// 'News  Events  Cont···'.
		for(int i=0;i<mList.get(position).getSon().size();i++)
		{
			childTitles+=mList.get(position).getSon().get(i).title+"  ";
		}
		if(childTitles.length()>18)
		{
		vh.childtitleItem.setText(childTitles.substring(0, 18)+"···");
		}else
		{
			vh.childtitleItem.setText(childTitles);
		}
		if(vh.titleItem.length()<1)
		{
			vh.titleItem.setText(mList.get(position).title);
		}
		return result;
	}

	@Override
	protected int getResource() {
		return R.layout.listimagexml;
	}

	@Override
	protected Object createViewHolder(View convertView) {
		ViewHolder result = new ViewHolder();
		result.imageItem = convertView.findViewById(R.id.list_item_img);
		result.titleItem = convertView.findViewById(R.id.list_item_title);
		result.childtitleItem = convertView.findViewById(R.id.list_item_child);
		result.lineItem = convertView.findViewById(R.id.list_item_line);
		return result;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Skip.toMenu(mContext, mList.get(position));
	}
	
	class ViewHolder
	{
		public ImageView imageItem;
		public TextView titleItem;
		public TextView childtitleItem;
		View v;
		public LinearLayout lineItem;
		
		
	}
	
	public void close() {
		if (mBitmap != null) {
			isClose = true;
			for (Map.Entry<String,Bitmap> entry :mBitmap.entrySet()) {
				Bitmap b = entry.getValue();
				if (b != null)
					b.recycle();
			}
			// Cleared after recycling so no later lookup returns a recycled bitmap.
			mBitmap.clear();
		}
		if (closeable != null)
			closeable.close();
	}
	     
	protected Bitmap getBitmapByUrl(String url) {
		Bitmap b;
		if (TextUtils.isEmpty(url)) {
			b = null;
		} else {
			if (mBitmap == null)
				mBitmap = new HashMap<String, Bitmap>();
			b = mBitmap.get(url);
			if (b == null) {
					// Each miss starts a new task, so a row redrawn before its icon arrives
					// requests the same URL again.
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




	/**
	 * Receives each downloaded icon through iconCallback; a null pair is ignored.
	 */
	protected void doFinish(Pair<String, Bitmap> obj) {
		if (obj != null) {
			if (isClose) {
				obj.second.recycle();
			} else {
				mBitmap.put(obj.first, obj.second);
				notifyDataSetChanged();
			}
		}
	}

}
