/*
 * BaseBean plus logo, status, master, starttime and endtime, all kept as strings.
 */
package tsou.bean;

public class ShowBean extends BaseBean {

	public String logo;
	public String status;
	public String master;
	public String starttime;
	public String endtime;
}
