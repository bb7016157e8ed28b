/*
 * Process-wide singleton holding the application context and the logged-in user's id and password.
 * LoginActivity fills the user fields, and SystemManager treats a non-empty id as logged in. init
 * must run before isConnect, which reads the stored context.
 */
package tsou.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// 全局状态：网络与登录用户
public class Manager {

	private static final Manager instance = new Manager();

	private Context context;
	private String userId;
	private String passWord;

	public static Manager getInstance() {
		return instance;
	}

	public void init(Context context) {
		// Keeping the application context rather than the caller avoids holding an Activity for
		// the life of the process.
		this.context = context.getApplicationContext();
	}

	public boolean isConnect() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public String getUserId_2() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
}
