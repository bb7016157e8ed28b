/*
 * BaseBean plus the regtime string, read back through its getter.
 */
package tsou.bean;

public class NeedsBean extends BaseBean {

	public String regtime;

	public String getRegtime() {
		return regtime;
	}
}
