/*
 * Shows one channel as a single paged list. Skip.initView wires the R.id.list view for the
 * channel's type, chid and typeid, and the closeable it returns is closed on destroy.
 */
package tsou.activity;

import android.os.Bundle;

import tsou.bean.Channel;
import tsou.task.MyCloseable;
import tsou.util.StringHelper;

import dalvotix.tsou.activity.R;

// 单一列表栏目
public class OneListActivity extends BaseActivity {

	MyCloseable closeable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xlistview);
		Channel channel = (Channel) getIntent().getSerializableExtra("body");
		setTitle(channel.getTitle());
		// typeid is parsed to an int with 0 as fallback; for example " 2 " becomes 2, while "x" or
		// null becomes 0.
		closeable = Skip.initView(this, findViewById(R.id.list), channel.getType(), channel.getChid(),
				StringHelper.toInteger(channel.getTypeid(), 0));
	}

	@Override
	protected void onDestroy() {
		closeable.close();
		super.onDestroy();
	}
}
