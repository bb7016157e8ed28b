/*
 * Collects a phone number, title and content and posts them as a suggestion through FeedBackTask,
 * with a progress dialog shown until onFinish runs. The isSend flag blocks repeated submissions
 * while a request is pending.
 */
package tsou.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import tsou.activity.BaseActivity;
import tsou.task.BaseTask;
import tsou.task.Callback;
import tsou.util.StringHelper;

import dalvotix.tsou.activity.R;

// 用户反馈
public class FeedbackActivity extends BaseActivity implements Callback<Integer> {

	// 发帖标题
	private EditText titleEditText;
	// 发帖内容
	private EditText contentEditText;
	// 联系电话
	private EditText phone;

	// 防止多次提交
	private boolean isSend = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initView();
	}

	// 加载控件并绑定
	protected void initView() {
		titleEditText = findViewById(R.id.bbs_report_titleET);
		contentEditText = findViewById(R.id.bbs_report_cotentET);
		phone = findViewById(R.id.phone);
	}

	// 单击发送事件
	
	public void on_click_send(View v) {

		String toast = null;

		// Fields are checked in the order phone, title, content, and only the first empty one is
		// reported by toast.
		if (StringHelper.isEmpty(phone.getText().toString())) {
			toast = "电话不能为空";
		} else if (StringHelper.isEmpty(titleEditText.getText().toString())) {
			toast = "标题不能为空";
		} else if (StringHelper.isEmpty(contentEditText.getText().toString())) {
			toast = "内容不能为空";
		} else if (!isSend) {
			onCreateDialog("正在发布");
			isSend = true;
			setClose(new FeedBackTask(this).execute(phone.getText().toString(), //
					titleEditText.getText().toString(), //
					contentEditText.getText().toString()));
		}

		if (toast != null) {
			Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
		}
	}

	class FeedBackTask extends BaseTask<Integer> {

		public FeedBackTask(Callback<Integer> callback) {
			super(callback);
		}

		@Override
		protected Integer analysis(String text) {
			return StringHelper.toInteger(text, 0);
		}

		@Override
		protected Integer doInBackground(String... params) {

			// params arrive as phone, title, content, matching the order passed to execute, and
			// the phone is sent as the relation field.
			return getResult("Sug_Add?obj.cid=", "619",//
					"&obj.relation=", encode(params[0]),//
					"&obj.title=", encode(params[1]),//
					"&obj.content=", encode(params[2]));
		}

	}

	@Override
	public void onFinish(Integer t) {
		onfinishDialog();
		// A null reply or 0 means failure and clears isSend so the user can retry. Any other value
		// finishes the activity, so the flag is never cleared on success.
		if (t == null || t == 0) {
			Toast.makeText(this, getString(R.string.fail), Toast.LENGTH_SHORT).show();
			isSend = false;
		} else {
			Toast.makeText(this, getString(R.string.succeed), Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
