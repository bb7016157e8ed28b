/*
 * Gives the Manager singleton the application context once, at process start, before any screen
 * opens.
 */
package tsou.activity;

import android.app.Application;

public class App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Manager.getInstance().init(this);
	}
}
