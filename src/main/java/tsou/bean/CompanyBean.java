/*
 * Company item: ProductBean's id, title and logo, plus an address.
 */
package tsou.bean;

public class CompanyBean extends ProductBean {

	public String address;
}
