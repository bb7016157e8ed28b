/*
 * Receives a task's parsed result; null means the request or the parsing failed.
 */
package tsou.task;

// 任务结果回调，在主线程调用
public interface Callback<T> {

	void onFinish(T t);
}
