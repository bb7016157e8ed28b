/*
 * Base for adapters that page through a channel's items. getData starts a GetListTask for one
 * page, and its JSON is decoded into the subclass's item type. A click opens that item's details
 * through Skip.toDetails with the same type. The element type is found by reflection, so each
 * concrete adapter must reach a parameterized superclass through its class chain.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import tsou.activity.Skip;
import tsou.task.BaseTask;
import tsou.task.Callback;
import tsou.task.MyCloseable;
import tsou.util.StringHelper;

// 栏目的 <Type>_List 分页，解析为子类指定的条目类型
public abstract class AbstractAdapter<T extends Serializable> extends XListViewAdapter<T> {

	protected String id;
	protected String type;

	public AbstractAdapter(Context context, String id, String type) {
		super(context);
		this.id = id;
		this.type = type;
	}

	@Override
	protected void getData(int page) {
		// execute returns the task, which as a BaseTask is MyCloseable and can be kept for
		// closing. Example: type "company", id "5", page 2 requests host +
		// "Company_List?id=5&size=12&page=2".
		closeable = (MyCloseable) new GetListTask(this).execute(StringHelper.capitalize(type), id, String.valueOf(page));
	}

	class GetListTask extends BaseTask<ArrayList<T>> {

		public GetListTask(Callback<ArrayList<T>> callback) {
			super(callback);
		}

		@Override
		protected ArrayList<T> doInBackground(String... params) {
			return getResult(params[0], "_List?id=", params[1], "&size=12", "&page=", params[2]);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected ArrayList<T> analysis(String json) {
			// Trace for CompanyAdapter1: that class and then CompanyAdapter are plain classes, and
			// the next generic superclass is AbstractAdapter<CompanyBean>, so the page is decoded
			// as ArrayList<CompanyBean>.
			Type bean = AbstractAdapter.this.getClass();
			while (!(bean instanceof ParameterizedType)) {
				bean = ((Class<?>) bean).getGenericSuperclass();
			}
			bean = ((ParameterizedType) bean).getActualTypeArguments()[0];
			return (ArrayList<T>) stringToGson(json, TypeToken.getParameterized(ArrayList.class, bean).getType());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Here id is the click's row id, which shadows the channel id field, and the item is
		// looked up by it rather than by list position.
		Skip.toDetails(mContext, get((int) id), type);
	}
}
