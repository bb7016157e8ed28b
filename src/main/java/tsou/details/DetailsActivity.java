/*
 * Shows an item's detail page in a LinkView, built from the intent extras. The "type" extra must
 * be non-empty, because capitalize reads its first character. Example: type "news" with id "7"
 * loads host + "News_Page?id=7".
 */
package tsou.details;

import android.os.Bundle;

import tsou.activity.BaseActivity;
import tsou.bean.BaseBean;
import tsou.task.BaseTask;
import tsou.util.StringHelper;
import tsou.view.LinkView;

import dalvotix.tsou.activity.R;

// 详情：标题与 <Type>_Page 页面，条目来自 body 或 id、title
public class DetailsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String type = getIntent().getStringExtra("type");
		BaseBean body = (BaseBean) getIntent().getSerializableExtra("body");
		// With a body present, the separate id and title extras are ignored.
		String id = body == null ? getIntent().getStringExtra("id") : body.getId();
		setTitle(body == null ? getIntent().getStringExtra("title") : body.getTitle());
		setContentView(R.layout.link_view);
		((LinkView) findViewById(R.id.link)).load(BaseTask.host + StringHelper.capitalize(type) + "_Page?id=" + id);
	}
}
