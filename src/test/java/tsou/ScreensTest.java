/*
 * Walks through the screens reached from the launcher list, opening each started activity with
 * next or tap. It then reads titles, rows, tab frames, icons and loaded page URLs. opened is read
 * right after the tap that sets it, since later next calls replace it.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import dalvotix.tsou.activity.R;
import tsou.activity.Skip;
import tsou.view.LinkView;

public class ScreensTest extends StubTest {

	@Test
	public void menuListListsSonsAndRoutes() throws Exception {
		// Row 1 of the launcher opens a menu whose row 1 is a son channel; row 3 of that menu
		// routes to OneListActivity.
		Activity menu = tap(launcher(), 1);
		assertEquals("黄页 生产企业 ", menu.getTitle() + " " + row(content(menu), 1));
		Activity list = tap(menu, 3);
		assertEquals("tsou.activity.OneListActivity 推荐企业", list.getClass().getName() + " " + list.getTitle());
	}

	// 标签切换视图，并关闭前一个
	@Test
	public void topTabsSwitchViewsAndCloseTheOneBefore() throws Exception {
		Activity needs = tap(launcher(), 2);
		// The root of the needs screen holds the tabs at child 0 and, at child 1, the frame
		// showing the current tab's list.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) content(needs)).getChildAt(0);
		FrameLayout frame = (FrameLayout) ((ViewGroup) content(needs)).getChildAt(1);
		ListView first = (ListView) frame.getChildAt(0);
		waitFor(() -> first.getCount() > 1);
		tabs.getChildAt(0).performClick();
		ListView supply = (ListView) frame.getChildAt(0);
		tabs.getChildAt(1).performClick();
		ListView demand = (ListView) frame.getChildAt(0);
		waitFor(() -> demand.getCount() > 1);
		assertEquals("供应钢材 2026-12-01 求购 求购棉纱 2026-12-02 ", row(first, 0) + texts(tabs.getChildAt(1)) + row(demand, 0));
		// supply was replaced before its load finished; even after the looper ran while waiting
		// for demand, it still holds one item, so its load was never applied.
		assertEquals(1, supply.getAdapter().getCount());

		Activity news = tap(launcher(), 0);
		((ViewGroup) ((ViewGroup) content(news)).getChildAt(0)).getChildAt(2).performClick();
		LinkView link = (LinkView) ((ViewGroup) ((ViewGroup) content(news)).getChildAt(1)).getChildAt(0);
		assertEquals(stub.base() + "News_Page?id=1", shadowOf(link).getLastLoadedUrl());
	}

	// 单一列表：产品一行两个，图标载入，各半打开各自的详情；离开时回收图标
	@Test
	public void oneListOpensEachProductHalf() throws Exception {
		Activity products = tap(launcher(), 3);
		// Kept now because next(products) below overwrites opened.
		ActivityController<? extends Activity> screen = opened;
		ListView list = content(products);
		waitFor(() -> list.getChildCount() > 2 && icon(list.getChildAt(1), R.id.icon1) != null);
		assertEquals("机床 水泵 |电机  ", row(list, 0) + "|" + row(list, 1));
		// Row 1 holds only one product, so its second half is hidden.
		assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.fl2).getVisibility());
		list.getChildAt(0).findViewById(R.id.icon2).performClick();
		Activity details = next(products);
		assertEquals("ProductDetailsAcivity 水泵 Product_Page?id=2", page(details));
		Bitmap bitmap = icon(list.getChildAt(1), R.id.icon1);
		// Destroying the screen must recycle the icons it loaded.
		screen.destroy();
		assertTrue(bitmap.isRecycled());
	}

	@Test
	public void linkMapAndDetailsByIdShowTitleAndPage() throws Exception {
		Activity launcher = launcher();
		// Each start must be read by the next call right after it, because next removes the intent
		// it reads.
		Skip.toLink(launcher, "新闻一", "News", "1");
		Activity link = next(launcher);
		Skip.toDetails(launcher, "company", "1", "华兴机械");
		Activity company = next(launcher);
		Activity map = tap(launcher, 7);
		assertEquals("LinkActivity 新闻一 News_Page?id=1|CompanyDetailsActivity 华兴机械 Company_Page?id=1|联系我们 电话：12345678 ",
				page(link) + "|" + page(company) + "|" + map.getTitle() + " " + texts(content(map)));
	}
}
