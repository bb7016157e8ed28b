/*
 * Lets a screen stop whatever it started without knowing its concrete type.
 */
package tsou.task;

// 可关闭的任务或适配器
public interface MyCloseable {

	void close();
}
