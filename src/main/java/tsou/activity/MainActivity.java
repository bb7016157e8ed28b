/*
 * Launcher screen. It fetches the top-level channels with parent id "0" in the background and, on
 * success, binds them through MenuPictureAdapter to a full-screen ListView; on failure it shows a
 * toast. The task is registered with setClose, so leaving early cancels it and onFinish never
 * runs. The options menu opens feedback directly and sends password change through a login check.
 */
package tsou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import tsou.activity.common.ChangePasswordActivity;
import tsou.activity.common.FeedbackActivity;
import tsou.adapter.MenuPictureAdapter;
import tsou.bean.Channel;
import tsou.task.BaseTask;
import tsou.task.Callback;

import dalvotix.tsou.activity.R;

// 启动页：顶级栏目
public class MainActivity extends BaseActivity implements Callback<ArrayList<Channel>> {

	ListView listView;
	MenuPictureAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(this);
		setContentView(listView);
		// execute returns the task itself, so the running request is what BaseActivity cancels on
		// destroy.
		setClose(new GetChannelTask(this).execute("0"));
	}

	class GetChannelTask extends BaseTask<ArrayList<Channel>> {

		public GetChannelTask(Callback<ArrayList<Channel>> callback) {
			super(callback);
		}

		@Override
		protected ArrayList<Channel> doInBackground(String... params) {
			// With "0" this requests host + "Channel_List?id=0", and getResult gives null on any
			// network or parse error.
			return getResult("Channel_List?id=", params[0]);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected ArrayList<Channel> analysis(String json) {
			// The TypeToken keeps the element type through erasure, and malformed JSON yields null
			// rather than an exception.
			return (ArrayList<Channel>) stringToGson(json, new TypeToken<ArrayList<Channel>>() {}.getType());
		}
	}

	@Override
	public void onFinish(ArrayList<Channel> t) {
		// null stands for both a failed request and an unparsable body.
		if (t == null) {
			Toast.makeText(this, R.string.get_data_fail, Toast.LENGTH_SHORT).show();
		} else {
			adapter = new MenuPictureAdapter(this, t);
			adapter.setListView(listView);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, "意见反馈");
		menu.add(0, 2, 0, "修改密码");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Item 1 always opens feedback; any other item passes Skip.checkLogined first, which
		// LauncherTest shows opening LoginActivity when no user is stored.
		if (item.getItemId() == 1) {
			startActivity(new Intent(this, FeedbackActivity.class));
		} else if (Skip.checkLogined(this)) {
			startActivity(new Intent(this, ChangePasswordActivity.class));
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// adapter is still null if loading failed or the screen closed before onFinish; closing it
		// is what lets the logo bitmaps be recycled.
		if (adapter != null) {
			adapter.close();
		}
		super.onDestroy();
	}
}
