/*
 * Subclasses register their running task with setClose and may show one progress dialog. onDestroy
 * cancels that task, so its callback never reaches a destroyed screen, and then dismisses the
 * dialog.
 */
package tsou.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

// 公共基类：进度框，离开时停止任务
public class BaseActivity extends Activity {

	private ProgressDialog dialog;
	private AsyncTask<?, ?, ?> task;

	protected void onCreateDialog(String message) {
		// Each call replaces the reference, so only the most recent dialog is the one dismissed
		// later.
		dialog = ProgressDialog.show(this, null, message);
	}

	protected void onfinishDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Only one task is kept, and a later call replaces the earlier one.
	 */
	protected void setClose(AsyncTask<?, ?, ?> task) {
		this.task = task;
	}

	@Override
	protected void onDestroy() {
		if (task != null) {
			task.cancel(true);
		}
		onfinishDialog();
		super.onDestroy();
	}
}
