/*
 * Tests the list screens that Skip.createView builds for a Channel against the local MobiSoftStub:
 * open builds a list, waitFor lets background loads arrive, and then rows and stub.requests are
 * compared with the data file's content.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import dalvotix.tsou.activity.R;
import tsou.activity.Skip;
import tsou.bean.Channel;

public class ListsTest extends StubTest {

	Activity activity = Robolectric.setupActivity(Activity.class);

	private ListView open(String type, String chid, String typeid) {
		Channel channel = new Channel();
		channel.type = type;
		channel.chid = chid;
		channel.typeid = typeid;
		return (ListView) Skip.createView(activity, channel, new FrameLayout(activity)).second;
	}

	// 每种类型的适配器与第一行
	@Test
	public void eachTypeShowsItsRows() throws Exception {
		// Each case gives type, chid and typeid, then the wrapped adapter's class name plus the
		// text of row 0; an empty text view still adds a space, which is why two spaces follow 渔夫.
		String[][] cases = { { "news", "11", "0", "NewsAdapter 新闻1 开幕 " },
				{ "needs", "3", "1", "NeedsAdapter 供应钢材 2026-12-01 " },
				{ "product", "4", "0", "ProductAdapter 机床 水泵 " },
				{ "show", "6", "0", "ShowAdapter 进行中 机械展 会展中心 时间:12-01~12-05 " },
				{ "blog", "12", "0", "BlogAdapter 日记 2026-11-30 " },
				{ "company", "21", "0", "CompanyAdapter 华兴机械 工业路8号 " },
				{ "company", "22", "1", "CompanyAdapter1 新源纺织 纺织路2号 " },
				{ "company", "23", "2", "CompanyAdapter2 四方贸易 港口路5号 " },
				{ "company", "24", "1000", "CompanyAdapter1000 百年老店 老街1号 " },
				{ "image", "51", "0", "ImageAdapter 西湖 雷峰塔 " },
				{ "image", "52", "1", "ImageAdapter1 渔夫  " },
				{ "image", "53", "2", "ImageAdapter2 古桥  " },
				{ "group", "7", "0", "GroupAdapter 电饭煲 价格:199 " } };
		for (String[] c : cases) {
			ListView list = open(c[0], c[1], c[2]);
			// The footer is counted before any load, so a count above one means at least one row
			// has arrived.
			waitFor(() -> list.getCount() > 1);
			assertEquals(c[3], ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getClass().getSimpleName()
					+ " " + row(list, 0));
		}
	}

	// 第一页 12 条，点底部加载第二页，不足 12 条即结束
	@Test
	public void footerLoadsNextPageUntilAShortPage() throws Exception {
		ListView list = open("news", "11", "0");
		// The 12 rows of page 1 plus the footer.
		waitFor(() -> list.getCount() == 13);
		// Position 12 is the footer; clicking it loads page 2, which holds a single row.
		list.getAdapter().getView(12, null, list).performClick();
		waitFor(() -> list.getCount() == 14);
		// Page 2 had fewer than 12 rows, so this click must send no request and the footer must
		// read 没有更多了.
		list.getAdapter().getView(13, null, list).performClick();
		assertEquals("新闻13  没有更多了 ", row(list, 12) + row(list, 13));
		assertEquals("[News_List?id=11&size=12&page=1, News_List?id=11&size=12&page=2]", stub.requests.toString());
	}

	@Test
	public void offlineAsksNothing() throws Exception {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open("news", "11", "0");
		// There is no waitFor here, so the toast must already be shown when open returns.
		assertEquals(activity.getString(R.string.waiting_no_net), toast());
		assertEquals(0, stub.requests.size());
	}

	// 失败后再点同一页；空列表
	@Test
	public void failedPageIsAskedAgainAndEmptyListToasts() throws Exception {
		// No record has kind foo, so the stub answers Foo_List with 404 and the load fails.
		ListView list = open("foo", "11", "0");
		waitFor(() -> activity.getString(R.string.get_data_fail).equals(toast()));
		// With no rows, position 0 is the footer, and clicking it must ask for page 1 again.
		list.getAdapter().getView(0, null, list).performClick();
		waitFor(() -> stub.requests.size() == 2);
		assertEquals("Foo_List?id=11&size=12&page=1", stub.requests.get(1));
		// chid 999 has no news records, so the empty array that comes back must give the not_data
		// toast.
		open("news", "999", "0");
		waitFor(() -> activity.getString(R.string.not_data).equals(toast()));
	}

	// 点击新闻行打开其详情
	@Test
	public void newsRowOpensItsDetails() throws Exception {
		ListView list = open("news", "11", "0");
		waitFor(() -> list.getCount() > 1);
		list.performItemClick(null, 1, 1);
		assertEquals("NewsDetailsActivity 新闻2 News_Page?id=2", page(next(activity)));
	}
}
