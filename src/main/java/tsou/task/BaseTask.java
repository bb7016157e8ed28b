/*
 * Base for the background requests. A subclass's doInBackground usually calls getResult, which
 * joins host and the parts, downloads the body, and hands its UTF-8 text to analysis; the result
 * then reaches the Callback on the main thread. Every failure collapses into null, so callbacks
 * must treat null as an error.
 */
package tsou.task;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

// 后台请求服务器，主线程回调结果；close() 后不再回调
public abstract class BaseTask<T> extends AsyncTask<String, Void, T> implements MyCloseable {

	// 服务器地址
	public static String host = "http://api.example/MobiSoft/";

	/**
	 * onPostExecute calls this unconditionally, so it must be non-null.
	 */
	private Callback<T> callback;

	public BaseTask(Callback<T> callback) {
		this.callback = callback;
	}

	protected abstract T analysis(String text);

	// 请求 host + parts，解析失败或网络错误返回 null
	protected T getResult(String... parts) {
		// host is read here, at request time, so reassigning the static field affects every
		// request that starts afterwards, as the tests do.
		StringBuilder url = new StringBuilder(host);
		for (String part : parts) {
			url.append(part);
		}
		try {
			// analysis runs inside the try, so an exception it throws also becomes null.
			return analysis(new String(read(url.toString(), true), StandardCharsets.UTF_8));
		} catch (Exception e) {
			return null;
		}
	}

	protected static byte[] read(String url, boolean useCaches) throws Exception {
		URLConnection connection = new URL(url).openConnection();
		// false asks the connection to skip any cached response.
		connection.setUseCaches(useCaches);
		try (InputStream in = connection.getInputStream()) {
			return in.readAllBytes();
		}
	}

	protected String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	protected Object stringToGson(String json, Type type) {
		try {
			return new Gson().fromJson(json, type);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(T t) {
		// AsyncTask skips onPostExecute after cancel, so a closed task never reaches its callback.
		callback.onFinish(t);
	}

	@Override
	public void close() {
		// true also interrupts the worker thread while a request is in progress.
		cancel(true);
	}
}
