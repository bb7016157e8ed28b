/*
 * Prints the launcher's title and the text of every row, to give a look at the first screen; it
 * asserts nothing.
 */
package tsou;

import android.widget.ListView;

import org.junit.Test;

import tsou.activity.MainActivity;

// 启动：服务器替身与启动页，打印屏幕上的标题和各行文字（mvn -q test -Dtest=Start）
public class Start extends StubTest {

	@Test
	public void start() throws Exception {
		MainActivity activity = launcher();
		ListView list = content(activity);
		System.out.println(activity.getTitle());
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(row(list, i));
		}
	}
}
