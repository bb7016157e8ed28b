/*
 * Pages a list of needs items into an XListView. XListViewAdapter calls getData with a page
 * number, which starts a GetNeedsTask whose result comes back to this adapter as its callback.
 * Each row shows a title and the regtime value in a two-text layout. Tapping a row opens its
 * details under the 'needs' kind.
 */
package tsou.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import tsou.activity.Skip;
import tsou.bean.NeedsBean;
import tsou.task.BaseTask;
import tsou.task.Callback;
import tsou.task.MyCloseable;

import dalvotix.tsou.activity.R;

public class NeedsAdapter extends XListViewAdapter<NeedsBean> {

	String id;
	int typeId;

	public NeedsAdapter( Context context,String id, int typeId) {
		super(context);
		this.id = id;
		this.typeId=typeId;
	}


	@Override
	protected void getData(int page) {
		// The task is kept in closeable so close() can close it.
		closeable=(MyCloseable) new GetNeedsTask(this).execute(this.id,String.valueOf(typeId),String.valueOf(page));
	}

	class GetNeedsTask extends BaseTask<ArrayList<NeedsBean>>{

		public GetNeedsTask(Callback<ArrayList<NeedsBean>> callback) {
			super(callback);
		}

		@Override
		protected ArrayList<NeedsBean> doInBackground(String... params) {
			// The request asks for 12 items per page, the same count XListViewAdapter.onFinish
			// uses to tell a full page from the last one.
			return getResult("Needs_List?id=",params[0],"&type=",params[1],"&size=12","&page=",params[2]);
		}

		@Override
		protected ArrayList<NeedsBean> analysis(String json) {
			return (ArrayList<NeedsBean>) stringToGson(json, new TypeToken<ArrayList<NeedsBean>>() {}.getType());
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row id, cast to int, indexes mList.
		Skip.toDetails(mContext, get((int)id),"needs");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = bindView(convertView, parent);
		@SuppressWarnings("unchecked")
		Pair<TextView,TextView> holder = (Pair<TextView,TextView>) result.getTag();
		holder.first.setText(get(position).getTitle());
		holder.second.setText(get(position).getRegtime());

		return result;
	}



	@Override
	protected int getResource() {
		return R.layout.no_image_item;
	}


	@Override
	protected Object createViewHolder(View convertView) {
		TextView first = convertView.findViewById(R.id.first);
		TextView second = convertView.findViewById(R.id.second);
		return Pair.create(first,second);
	}

}
