/*
 * A channel node decoded from the Channel_List JSON and passed between screens as the "body"
 * extra. son holds the child channels and starts as an empty list, while typeid is kept as text
 * and parsed where needed.
 */
package tsou.bean;

import java.io.Serializable;
import java.util.ArrayList;

// 栏目
public class Channel implements Serializable {

	public String chid;
	public String type;
	public String typeid;
	public String title;
	public String content;
	public String logo;
	public ArrayList<Channel> son = new ArrayList<Channel>();

	public String getChid() {
		return chid;
	}

	public String getType() {
		return type;
	}

	public String getTypeid() {
		return typeid;
	}

	public String getTitle() {
		return title;
	}

	public ArrayList<Channel> getSon() {
		return son;
	}
}
