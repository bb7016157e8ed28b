/*
 * Opens a link channel: the Channel from the "body" extra supplies the title, and its content
 * string is loaded as a URL into the LinkView.
 */
package tsou.activity.fragment;

import android.os.Bundle;

import tsou.activity.BaseActivity;
import tsou.bean.Channel;
import tsou.view.LinkView;

import dalvotix.tsou.activity.R;

// 网页栏目：打开栏目内容中的地址
public class LinkActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Channel channel = (Channel) getIntent().getSerializableExtra("body");
		setTitle(channel.getTitle());
		setContentView(R.layout.link_view);
		((LinkView) findViewById(R.id.link)).load(channel.content);
	}
}
