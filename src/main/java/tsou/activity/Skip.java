/*
 * Routes navigation and builds channel content from a channel's type string. getClass and
 * toDetails map the type to a details activity, toMenu maps type and typeid to a menu, list, link
 * or map screen, and createView inflates a link view or an XListView whose adapter comes from
 * createAdapter. createView also returns that adapter as a MyCloseable, so the caller can close it
 * along with the view.
 */
package tsou.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;

import tsou.activity.fragment.LinkActivity;
import tsou.activity.fragment.LoginActivity;
import tsou.activity.fragment.MapActivity;
import tsou.activity.fragment.MenuListActivity;
import tsou.adapter.BlogAdapter;
import tsou.adapter.CompanyAdapter;
import tsou.adapter.CompanyAdapter1;
import tsou.adapter.CompanyAdapter1000;
import tsou.adapter.CompanyAdapter2;
import tsou.adapter.GroupAdapter;
import tsou.adapter.ImageAdapter;
import tsou.adapter.ImageAdapter1;
import tsou.adapter.ImageAdapter2;
import tsou.adapter.NeedsAdapter;
import tsou.adapter.NewsAdapter;
import tsou.adapter.ProductAdapter;
import tsou.adapter.ShowAdapter;
import tsou.adapter.XListViewAdapter;
import tsou.bean.Channel;
import tsou.details.BlogDetailsActivity;
import tsou.details.CompanyDetailsActivity;
import tsou.details.GroupDetailsAcivity;
import tsou.details.ImageDetailsActivity;
import tsou.details.NeedsDetailsActivity;
import tsou.details.NewsDetailsActivity;
import tsou.details.ProductDetailsAcivity;
import tsou.details.ShowDetailsActivity;
import tsou.task.BaseTask;
import tsou.task.MyCloseable;
import tsou.util.StringHelper;
import tsou.util.SystemManager;
import tsou.view.LinkView;
import tsou.widget.listview.XListView;

import dalvotix.tsou.activity.R;

public class Skip {

	// 公共跳转
	public static Class<?> getClass(String type) {

		// Any unrecognised type falls back to CompanyDetailsActivity, and type must be non-null
		// because equals is called on it. For example, "show" yields ShowDetailsActivity and
		// "video" yields CompanyDetailsActivity.
		return type.equals("company") ? CompanyDetailsActivity.class //
				: type.equals("news") ? NewsDetailsActivity.class //
						: type.equals("blog") ? BlogDetailsActivity.class //
								: type.equals("image") ? ImageDetailsActivity.class //
										: type.equals("needs") ? NeedsDetailsActivity.class //
												: type.equals("show") ? ShowDetailsActivity.class //
														: type.equals("product") ? ProductDetailsAcivity.class
																: type.equals("group") ? GroupDetailsAcivity.class
																		: CompanyDetailsActivity.class;
	}

	// 公共跳转
	public static void toDetails(Context context, String type, String id, String title) {
		Intent intent = new Intent(context, getClass(type));
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	// 公共跳转
	public static void toDetails(Context context, Serializable obj, String type) {
		// Unlike the id overload, the whole Serializable object travels under the "body" key
		// instead of separate id and title extras.
		Intent intent = new Intent(context, getClass(type));
		intent.putExtra("body", obj);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	// 启动Web模式--公共
	public static void toLink(Context mContext, String title, String request_type, String id) {
		// The page address is built from the host and the request type. For example, request_type
		// "news" and id "5" give BaseTask.host followed by news_Page?id=5, which LinkActivity
		// receives as the channel's content.
		Channel channel = new Channel();
		channel.title = title;
		channel.content = BaseTask.host + request_type + "_Page?id=" + id;

		Intent intent = new Intent(mContext, LinkActivity.class);
		intent.putExtra("body", channel);
		mContext.startActivity(intent);
	}

	// 公共加载工具
	public static Pair<MyCloseable, View> createView(Context mContext, Channel channel, ViewGroup container) {

		String type = channel.getType();
		int typeId = StringHelper.toInteger(channel.getTypeid(), 0);

		View v = null;
		MyCloseable c = null;

		// Only a txt channel with typeid 1100 gets a LinkView loaded from channel.content. Any
		// other txt typeid leaves both the view and the closeable null, so the returned Pair holds
		// two nulls.
		if ("txt".equals(type)) {

			if (typeId == 1100) {
				LinkView linkView = (LinkView) LayoutInflater.from(mContext).inflate(R.layout.link_view, container,
						false);
				linkView.load(channel.content);
				v = linkView;
			}

		} else {

			// Every non-txt type gets an XListView that is inflated against container for layout
			// parameters but not attached to it.
			XListView xlistView = (XListView) LayoutInflater.from(mContext).inflate(R.layout.xlistview, container,
					false);
			c = initView(mContext, xlistView, type, channel.getChid(), typeId);
			v = xlistView;
		}

		return Pair.create(c, v);
	}

	// 封装内容View XListView
	public static MyCloseable initView(Context mContext, XListView xlistView, String type, String chid, int typeId) {
		XListViewAdapter<?> list = createAdapter(mContext, type, chid, typeId);
		// 创建适配器及相关内容
		list.setView(xlistView);
		return list;
	}

	// 创建适配器
	@SuppressWarnings("unchecked")
	private static XListViewAdapter<?> createAdapter(Context mContext, String type, String chid, int typeId) {

		// needs is handled first because NeedsAdapter takes the int typeId directly. Every other
		// adapter is built by reflection through a (Context, String, String) constructor, with
		// BlogAdapter as the fallback class.
		if ("needs".equals(type)) {
			return new NeedsAdapter(mContext, chid, typeId);
		}

		XListViewAdapter<?> list = null;

		Class<? extends XListViewAdapter<?>> adapterClass = BlogAdapter.class;

		// Company and image pick a variant by typeId. For example, company with typeId 2 gives
		// CompanyAdapter2, while image with typeId 1000 falls to the default ImageAdapter.
		if ("company".equals(type)) {
			switch (typeId) {
			case 1:
				adapterClass = CompanyAdapter1.class;
				break;
			case 2:
				adapterClass = CompanyAdapter2.class;
				break;
			case 1000:
				adapterClass = CompanyAdapter1000.class;
				break;
			default:
				adapterClass = CompanyAdapter.class;
				break;
			}

		} else if ("news".equals(type)) {
			adapterClass = NewsAdapter.class;

		} else if ("image".equals(type)) {
			switch (typeId) {
			case 1:
				adapterClass = ImageAdapter1.class;
				break;
			case 2:
				adapterClass = ImageAdapter2.class;
				break;
			default:
				adapterClass = ImageAdapter.class;
				break;
			}

		} else if ("blog".equals(type)) {
			adapterClass = BlogAdapter.class;
		} else if ("product".equals(type)) {
			adapterClass = ProductAdapter.class;
		} else if ("group".equals(type)) {
			adapterClass = GroupAdapter.class;
		} else if ("show".equals(type)) {
			adapterClass = ShowAdapter.class;
		}

		try {
			// The third constructor argument is the type string, not typeId, so each chosen class
			// must declare exactly (Context, String, String).
			list = adapterClass.getDeclaredConstructor(Context.class, String.class, String.class).newInstance(mContext,
					chid, type);
		} catch (Exception e) {
			// Any reflection failure is only printed, and null is returned to initView.
			e.printStackTrace();
		}

		return list;
	}

	// 检查登录
	public static boolean checkLogined(Context mContext) {
		// When the user is not logged in, this opens LoginActivity and returns false, so a caller
		// should stop its own action on false.
		if (!SystemManager.getInstance().isLogined()) {
			Intent intent = new Intent(mContext, LoginActivity.class);
			mContext.startActivity(intent);
			return false;
		}
		return true;
	}

	// 获取子栏目
	private static final ArrayList<Channel> getChannels(String chid) {
		// Builds two fixed sub-channels of type needs that share the parent's chid, with typeid 1
		// first and 2 second.
		ArrayList<Channel> sons = new ArrayList<Channel>(3);

		Channel channel = new Channel();
		channel.chid = chid;
		channel.type = "needs";
		channel.typeid = "1";
		channel.title = "供应";
		sons.add(channel);

		channel = new Channel();
		channel.chid = chid;
		channel.type = "needs";
		channel.typeid = "2";
		channel.title = "求购";
		sons.add(channel);
		return sons;
	}

	// 跳转到栏目
	public static void toMenu(Context mContext, Channel channel) {

		Intent intent = new Intent();
		intent.putExtra("body", channel);

		String type = channel.getType();
		int typeId = StringHelper.toInteger(channel.getTypeid(), 0);

		if ("menu".equals(type)) {
			// typeId is also 0 when typeid is missing or unparseable, since 0 is given as the
			// default.
			if (typeId == 0) {
				intent.setClass(mContext, MenuDefaultTopActivity.class);
			} else {
				intent.setClass(mContext, MenuListActivity.class);
			}
		} else if ("txt".equals(type)) {
			// Mirrors createView: typeid 1100 opens the link screen, and every other txt channel
			// goes to the map screen.
			if (typeId == 1100) {
				intent.setClass(mContext, LinkActivity.class);
			} else {
				intent.setClass(mContext, MapActivity.class);
			}
		} else if ("needs".equals(type)) {
			channel.son = getChannels(channel.chid);
			intent.setClass(mContext, MenuDefaultTopActivity.class);
		} else {
			intent.setClass(mContext, OneListActivity.class);
		}

		mContext.startActivity(intent);

	}
}
