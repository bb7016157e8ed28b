/*
 * Holds an id and a title; being Serializable lets DetailsActivity receive it as the "body" extra.
 */
package tsou.bean;

import java.io.Serializable;

// 列表条目：详情页按 id 加载
public class BaseBean implements Serializable {

	public String id;
	public String title;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
