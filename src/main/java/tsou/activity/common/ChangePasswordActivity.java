/*
 * Lets a user change their password. A click validates both fields, then a background task sends
 * the old and new passwords with the user id to User_Pass, and onFinish reacts to the integer
 * reply. The new password is kept in a field at click time so it can be saved after success.
 */
package tsou.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import tsou.activity.BaseActivity;
import tsou.activity.Manager;
import tsou.task.BaseTask;
import tsou.task.Callback;
import tsou.util.StringHelper;

import dalvotix.tsou.activity.R;

public class ChangePasswordActivity extends BaseActivity implements Callback<Integer> {

	EditText old_Password;
	EditText new_Password;

	// 新密码
	String newPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);

		initView();
	}

	private void initView() {

		old_Password = findViewById(R.id.old_password);
		new_Password = findViewById(R.id.new_password);

	}

	class ChangePasswordTask extends BaseTask<Integer> {

		public ChangePasswordTask(Callback<Integer> callback) {
			super(callback);
		}

		@Override
		protected Integer doInBackground(String... params) {
			// params[0] is the old password and params[1] the new one, and each passes through
			// encode before being joined into the query.
			return getResult("User_Pass?obj.password=",//
					encode(params[0]), "&password=",//
					encode(params[1]), "&uid=",//
					Manager.getInstance().getUserId_2());
		}

		@Override
		protected Integer analysis(String text) {
			return StringHelper.toInteger(text, 0);
		}
	}

	@Override
	public void onFinish(Integer t) {
		// Reply codes: null shows a generic failure toast, 0 marks the old password as wrong, -1
		// shows the promptPwState error, and any other value, such as 1, counts as success.
		if (t == null) {
			Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
		} else if (t == 0) {
			// 失败
			old_Password.requestFocus();
			old_Password.setFocusable(true);
			old_Password.setError(getString(R.string.old_password_error));
		} else if (t == -1) {
			old_Password.setError(getString(R.string.promptPwState));
		} else {
			Toast.makeText(this, R.string.succeed, Toast.LENGTH_SHORT).show();
			// Saves the value captured at click time, not the current field text.
			Manager.getInstance().setPassWord(newPassword);
			this.finish();
		}
	}

	public void on_click_change_password(View v) {

		if (TextUtils.isEmpty(old_Password.getText().toString())) {
			old_Password.setError(getString(R.string.oldpromptPassword));
			old_Password.setFocusable(true);
		} else if (TextUtils.isEmpty(new_Password.getText().toString())) {
			new_Password.setError(getString(R.string.promptPassword));
			new_Password.setFocusable(true);
		}
		else {
			newPassword = new_Password.getText().toString();
			setClose(new ChangePasswordTask(this).execute(old_Password.getText().toString(), newPassword));
		}

	}
}
