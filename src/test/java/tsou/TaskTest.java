/*
 * Runs BaseTask and GetIconTask against the stub and collects what each callback receives.
 */
package tsou;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.util.Pair;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import tsou.task.BaseTask;
import tsou.task.Callback;
import tsou.task.GetIconTask;

public class TaskTest extends StubTest {

	/**
	 * A minimal BaseTask whose result is the response text, unchanged.
	 */
	static class TextTask extends BaseTask<String> {

		TextTask(Callback<String> callback) {
			super(callback);
		}

		@Override
		protected String doInBackground(String... parts) {
			return getResult(parts);
		}

		@Override
		protected String analysis(String text) {
			return text;
		}
	}

	@Test
	public void baseTaskGivesTheAnswerOrNull() throws Exception {
		List<String> results = new ArrayList<>();
		// admin logs in, so the stub answers with the user id, 1; Missing matches nothing and gets
		// 404, which reaches the callback as null.
		new TextTask(results::add).execute("User_Login?name=admin", "&password=123456");
		new TextTask(results::add).execute("Missing");
		waitFor(() -> results.size() == 2);
		assertEquals("[1, null]", results.toString());
	}

	@Test
	public void getIconTaskGivesTheBitmapOrNull() throws Exception {
		List<Pair<String, Bitmap>> results = new ArrayList<>();
		new GetIconTask(results::add).execute(stub.base() + "red.png");
		// none.png is not a file, so the stub answers 404 and the callback gets null instead of a
		// pair.
		new GetIconTask(results::add).execute(stub.base() + "none.png");
		waitFor(() -> results.size() == 2);
		assertEquals(stub.base() + "red.png 48 null", results.get(0).first + " " + results.get(0).second.getWidth()
				+ " " + results.get(1));
	}
}
