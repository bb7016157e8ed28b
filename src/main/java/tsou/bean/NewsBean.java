/*
 * BaseBean plus des and regtime strings; only des has a getter.
 */
package tsou.bean;

public class NewsBean extends BaseBean {

	public String des;
	public String regtime;

	public String getDes() {
		return des;
	}
}
