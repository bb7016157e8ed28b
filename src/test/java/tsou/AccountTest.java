/*
 * Drives the account screens against StubTest's stub server. Login, feedback and password change
 * are each opened from the launcher's options menu and given inputs that reach each possible
 * answer. Requests are asynchronous, so each step waits for a toast, a field error or finishing
 * before it moves on. The feedback test points BaseTask.host at a missing path to force a failed
 * send, then restores it.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

import dalvotix.tsou.activity.R;
import tsou.activity.Manager;
import tsou.activity.common.ChangePasswordActivity;
import tsou.activity.common.FeedbackActivity;
import tsou.activity.fragment.LoginActivity;
import tsou.task.BaseTask;
import tsou.util.SystemManager;

public class AccountTest extends StubTest {

	/**
	 * Clicks the launcher's menu item and returns the activity that the click started.
	 */
	private Activity fromMenu(int item) throws Exception {
		Activity launcher = launcher();
		shadowOf(launcher).clickMenuItem(item);
		return next(launcher);
	}

	private static String error(EditText field) {
		// String.valueOf turns a missing error into "null", so the comparisons never throw.
		return String.valueOf(field.getError());
	}

	@Test
	public void loginChecksFieldsAndKeepsTheUser() throws Exception {
		// With no stored user, item 2 opens LoginActivity rather than ChangePasswordActivity.
		LoginActivity login = (LoginActivity) fromMenu(2);
		EditText name = login.findViewById(R.id.name), password = login.findViewById(R.id.password);
		// Both fields are empty, so only the name gets an error.
		login.on_click_login(null);
		assertEquals(login.getString(R.string.promptName), error(name));
		name.setText("admin");
		password.setText("654321");
		// The wrong password gives a failure toast and keeps the screen open.
		login.on_click_login(null);
		waitFor(() -> "失败".equals(toast()));
		password.setText("123456");
		login.on_click_login(null);
		waitFor(login::isFinishing);
		// Success stores the user id, which is exactly what isLogined checks.
		assertEquals("成功 true", toast() + " " + SystemManager.getInstance().isLogined());
	}

	// 空电话；发送失败可再发；成功只发一次
	@Test
	public void feedbackChecksFieldsAndSendsOnce() throws Exception {
		FeedbackActivity feedback = (FeedbackActivity) fromMenu(1);
		feedback.on_click_send(null);
		assertEquals("电话不能为空", toast());
		((EditText) feedback.findViewById(R.id.phone)).setText("13800000000");
		((EditText) feedback.findViewById(R.id.bbs_report_titleET)).setText("建议");
		((EditText) feedback.findViewById(R.id.bbs_report_cotentET)).setText("很好");
		// A path the stub does not serve makes the send fail; host is static, so it is set back
		// before the next send.
		BaseTask.host = stub.base() + "missing/";
		feedback.on_click_send(null);
		waitFor(() -> "失败".equals(toast()));
		BaseTask.host = stub.base();
		feedback.on_click_send(null);
		// The second send comes right after the first, and the stub must still record exactly one
		// feedback.
		feedback.on_click_send(null);
		waitFor(feedback::isFinishing);
		assertEquals("成功 1", toast() + " " + stub.feedback.size());
	}

	// 原密码错误，新密码太短，修改成功
	@Test
	public void changePasswordHandlesEachAnswer() throws Exception {
		// A stored user id lets item 2 pass the login check.
		Manager.getInstance().setUserId("1");
		ChangePasswordActivity change = (ChangePasswordActivity) fromMenu(2);
		EditText old = change.findViewById(R.id.old_password), fresh = change.findViewById(R.id.new_password);
		change.on_click_change_password(null);
		assertEquals(change.getString(R.string.oldpromptPassword), error(old));
		old.setText("000000");
		fresh.setText("abcdef");
		change.on_click_change_password(null);
		waitFor(() -> change.getString(R.string.old_password_error).equals(error(old)));
		old.setText("123456");
		fresh.setText("abc");
		change.on_click_change_password(null);
		// The short-password error is expected on the old-password field as well.
		waitFor(() -> change.getString(R.string.promptPwState).equals(error(old)));
		fresh.setText("abcdef");
		change.on_click_change_password(null);
		waitFor(change::isFinishing);
		assertEquals("成功", toast());
	}
}
