/*
 * Shows a channel's content as plain text in a full-screen TextView, with the channel title as the
 * window title.
 */
package tsou.activity.fragment;

import android.os.Bundle;
import android.widget.TextView;

import tsou.activity.BaseActivity;
import tsou.bean.Channel;

// 文字栏目：显示栏目内容
public class MapActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Channel channel = (Channel) getIntent().getSerializableExtra("body");
		setTitle(channel.getTitle());
		TextView textView = new TextView(this);
		textView.setText(channel.content);
		setContentView(textView);
	}
}
