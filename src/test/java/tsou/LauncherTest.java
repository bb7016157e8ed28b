/*
 * Checks the launcher end to end against the stub server: the channel rows and where each click
 * leads, logo loading and recycling, cancelling the channel task on an early destroy, the failure
 * toast, and the options menu with and without a logged-in user.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import dalvotix.tsou.activity.R;
import tsou.activity.MainActivity;
import tsou.activity.Manager;
import tsou.activity.Skip;
import tsou.bean.Channel;
import tsou.task.BaseTask;

public class LauncherTest extends StubTest {

	// 启动页列出顶级栏目，点击按类型跳转
	@Test
	public void listsTopChannelsAndRoutesByType() throws Exception {
		MainActivity activity = launcher();
		ListView list = content(activity);
		assertEquals("+ 资讯 新闻动态  博客  网站   ", row(list, 0));
		assertEquals("+ 黄页 企业名录  生产企业  贸易企业  ··· ", row(list, 1));
		// The expected screen for each of the first eight top channels, in row order, relative to
		// tsou.activity.
		String[] routes = { "MenuDefaultTopActivity", "fragment.MenuListActivity", "MenuDefaultTopActivity",
				"OneListActivity", "fragment.MenuListActivity", "OneListActivity", "OneListActivity",
				"fragment.MapActivity" };
		Intent[] started = new Intent[routes.length];
		for (int i = 0; i < routes.length; i++) {
			// Position and id are both i, so whichever one the click handler reads picks row i.
			list.performItemClick(null, i, i);
			started[i] = shadowOf(activity).getNextStartedActivity();
			assertEquals("tsou.activity." + routes[i], started[i].getComponent().getClassName());
		}
		// The third channel's body still carries its children, checked here by title and typeid.
		ArrayList<Channel> needs = ((Channel) started[2].getSerializableExtra("body")).getSon();
		assertEquals("供应1 求购2", needs.get(0).title + needs.get(0).typeid + " " + needs.get(1).title
				+ needs.get(1).typeid);
		// Routing the first channel's third child directly must open LinkActivity.
		Skip.toMenu(activity, ((Channel) started[0].getSerializableExtra("body")).getSon().get(2));
		assertEquals("tsou.activity.fragment.LinkActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	// 栏目图标载入后显示，离开时回收
	@Test
	public void logosShowAndAreRecycledOnLeaving() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ListView list = content(controller.get());
		// Logos arrive asynchronously, so the test waits until the first row shows a bitmap.
		waitFor(() -> list.getChildCount() > 0 && icon(list.getChildAt(0), R.id.list_item_img) != null);
		Bitmap logo = icon(list.getChildAt(0), R.id.list_item_img);
		// Destroy runs MainActivity.onDestroy, which closes the adapter; after that the
		// 48-pixel-wide logo must be recycled.
		controller.destroy();
		assertTrue(logo.getWidth() == 48 && logo.isRecycled());
	}

	// 离开时停止载入栏目的任务
	@Test
	public void leavingStopsTheChannelTask() throws Exception {
		// The activity is destroyed right after create, before the channel request can finish.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().destroy().get();
		// The pause lets the background request end, and idling then runs anything it posted; a
		// missing adapter proves onFinish never ran.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(((ListView) content(activity)).getAdapter());
	}

	@Test
	public void failedChannelListToasts() throws Exception {
		// A path the stub does not serve makes the channel request return null.
		BaseTask.host = stub.base() + "missing/";
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		waitFor(() -> activity.getString(R.string.get_data_fail).equals(toast()));
	}

	// 菜单：意见反馈；修改密码先要登录
	@Test
	public void optionsMenuOpensFeedbackAndPasswordBehindLogin() throws Exception {
		MainActivity activity = launcher();
		String opened = "";
		// 0 is not a menu item: it marks the point where a user id is stored between the two
		// clicks on item 2.
		for (int item : new int[] { 1, 2, 0, 2 }) {
			if (item == 0) {
				Manager.getInstance().setUserId("1");
			} else {
				shadowOf(activity).clickMenuItem(item);
				// Records, in order, the class that each click started.
				opened += shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName() + " ";
			}
		}
		assertEquals("tsou.activity.common.FeedbackActivity tsou.activity.fragment.LoginActivity "
				+ "tsou.activity.common.ChangePasswordActivity ", opened);
	}
}
