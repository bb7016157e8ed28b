/*
 * Login form. on_click_login checks the name, then the password, for emptiness, and otherwise runs
 * LoginTask, which calls User_Login with both values URL-encoded. The reply is read as an integer
 * user id. A positive id is stored in Manager together with the typed password and the screen
 * closes; anything else shows a failure toast.
 */
package tsou.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import tsou.activity.BaseActivity;
import tsou.activity.Manager;
import tsou.task.BaseTask;
import tsou.task.Callback;
import tsou.util.StringHelper;

import dalvotix.tsou.activity.R;

// 用户登录
public class LoginActivity extends BaseActivity implements Callback<Integer> {

	EditText name;
	EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		name = findViewById(R.id.name);
		password = findViewById(R.id.password);
	}

	public void on_click_login(View v) {
		// Only the first empty field gets an error, so an empty password is flagged only once the
		// name is filled.
		if (StringHelper.isEmpty(name.getText().toString())) {
			name.setError(getString(R.string.promptName));
		} else if (StringHelper.isEmpty(password.getText().toString())) {
			password.setError(getString(R.string.promptPassword));
		} else {
			setClose(new LoginTask(this).execute(name.getText().toString(), password.getText().toString()));
		}
	}

	class LoginTask extends BaseTask<Integer> {

		public LoginTask(Callback<Integer> callback) {
			super(callback);
		}

		@Override
		protected Integer doInBackground(String... params) {
			// Example: name "a b" requests host + "User_Login?name=a+b&password=" plus the encoded
			// password, so an & or = in the input cannot split the query.
			return getResult("User_Login?name=", encode(params[0]), "&password=", encode(params[1]));
		}

		@Override
		protected Integer analysis(String text) {
			// An empty or non-numeric reply gives 0, which onFinish counts as failure.
			return StringHelper.toInteger(text, 0);
		}
	}

	@Override
	public void onFinish(Integer t) {
		// null comes from a network error; 0 or a negative number comes from a rejected login.
		if (t != null && t > 0) {
			Manager.getInstance().setUserId(String.valueOf(t));
			// The password is read from the field when the reply arrives, not when the request was
			// sent.
			Manager.getInstance().setPassWord(password.getText().toString());
			Toast.makeText(this, R.string.succeed, Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Toast.makeText(this, R.string.fail, Toast.LENGTH_SHORT).show();
		}
	}
}
