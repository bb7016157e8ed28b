/*
 * BaseBean plus a logo URL string, shared by company and group items.
 */
package tsou.bean;

public class ProductBean extends BaseBean {

	public String logo;
}
