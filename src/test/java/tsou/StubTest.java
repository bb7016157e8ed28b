/*
 * Base class for the tests. Each test gets a new MobiSoftStub on a free port, with BaseTask.host
 * pointed at it. Helpers wait for background work, open started screens and read view texts.
 */
package tsou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.MobiSoftStub;
import tsou.activity.MainActivity;
import tsou.activity.Manager;
import tsou.task.BaseTask;

// 测试基类：本机上的服务器替身，等待后台任务的结果，按应用的方式打开界面
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {

	protected MobiSoftStub stub;

	@Before
	public void startStub() throws Exception {
		// Port 0 takes a free port, so base() gives the one that was chosen.
		stub = new MobiSoftStub(0);
		BaseTask.host = stub.base();
		// Manager is shared, so each test starts with no user id.
		Manager.getInstance().setUserId(null);
	}

	@After
	public void stopStub() {
		stub.stop();
	}

	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms; idling the main looper delivers the results that were
		// posted to it.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	public static String toast() {
		// When there is no toast this gives the text null, not null itself.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	@SuppressWarnings("unchecked")
	public static <V extends View> V content(Activity activity) {
		return (V) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	// 启动页，栏目已载入
	public static MainActivity launcher() throws InterruptedException {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		waitFor(() -> ((ListView) content(activity)).getAdapter() != null);
		return activity;
	}

	// 最后打开的界面
	public static ActivityController<? extends Activity> opened;

	// 打开 from 刚启动的界面
	public static Activity next(Activity from) throws Exception {
		// The shadow removes the intent it returns, so each start is read only once; when there is
		// none, this throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<?> type = Class.forName(intent.getComponent().getClassName());
		// The controller stays in opened so a test can destroy it later.
		opened = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
		return opened.get();
	}

	// 点击列表第 row 行并打开跳转到的界面
	public static Activity tap(Activity from, int row) throws Exception {
		ListView list = content(from);
		list.performItemClick(null, row, row);
		return next(from);
	}

	// 一行的所有文字，以空格隔开
	public static String texts(View view) {
		// Buttons count as TextView leaves; an empty text still adds a space.
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " ";
		}
		String result = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			result += texts(((ViewGroup) view).getChildAt(i));
		}
		return result;
	}

	// 网页界面：类名、标题与载入的地址（服务器地址之后的部分）
	public String page(Activity activity) {
		return activity.getClass().getSimpleName() + " " + activity.getTitle() + " "
				+ shadowOf((WebView) content(activity)).getLastLoadedUrl().replace(stub.base(), "");
	}

	public static Bitmap icon(View row, int id) {
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable();
		// Null while no drawable is set.
		return drawable == null ? null : drawable.getBitmap();
	}

	public static String row(ListView list, int position) {
		// Builds a fresh view from the adapter's data rather than reading the row on screen.
		return texts(list.getAdapter().getView(position, null, list));
	}
}
