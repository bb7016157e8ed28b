/*
 * Lists a channel's children: MenuAdapter is built on channel.getSon() and attached to a
 * full-screen ListView, with the channel title on top.
 */
package tsou.activity.fragment;

import android.os.Bundle;
import android.widget.ListView;

import tsou.activity.BaseActivity;
import tsou.adapter.MenuAdapter;
import tsou.bean.Channel;

// 子栏目列表
public class MenuListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Channel channel = (Channel) getIntent().getSerializableExtra("body");
		setTitle(channel.getTitle());
		ListView listView = new ListView(this);
		setContentView(listView);
		new MenuAdapter(this, channel.getSon()).setListView(listView);
	}
}
