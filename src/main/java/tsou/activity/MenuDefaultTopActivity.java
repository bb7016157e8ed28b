/*
 * Shows a channel's children as equal-width tab buttons above a frame. A tab click closes the
 * previous tab's content, asks Skip.createView for the chosen child's closeable and view, and puts
 * that view in the frame. The first tab opens on start, and whatever is current is closed again on
 * destroy.
 */
package tsou.activity;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tsou.bean.Channel;
import tsou.task.MyCloseable;

// 顶部标签栏目：每个子栏目一个标签
public class MenuDefaultTopActivity extends BaseActivity implements View.OnClickListener {

	FrameLayout frame;
	MyCloseable current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The starter must put the Channel under the "body" extra.
		Channel channel = (Channel) getIntent().getSerializableExtra("body");
		setTitle(channel.getTitle());

		LinearLayout tabs = new LinearLayout(this);
		for (Channel son : channel.getSon()) {
			Button tab = new Button(this);
			tab.setText(son.getTitle());
			tab.setTag(son);
			tab.setOnClickListener(this);
			// Width 0 with weight 1 gives every tab an equal share of the row.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		frame = new FrameLayout(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(tabs);
		// Height 0 with weight 1 lets the frame take all the space left under the tabs.
		root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		// A channel with no children leaves the frame empty.
		if (tabs.getChildCount() > 0) {
			onClick(tabs.getChildAt(0));
		}
	}

	@Override
	public void onClick(View v) {
		// Closing first stops the old tab's loading before its view is dropped.
		if (current != null) {
			current.close();
		}
		frame.removeAllViews();
		Pair<MyCloseable, View> pair = Skip.createView(this, (Channel) v.getTag(), frame);
		current = pair.first;
		// createView may return no view, and then the frame stays empty.
		if (pair.second != null) {
			frame.addView(pair.second);
		}
	}

	@Override
	protected void onDestroy() {
		if (current != null) {
			current.close();
		}
		super.onDestroy();
	}
}
