/*
 * Group-buy item: ProductBean's fields, plus a price kept as text.
 */
package tsou.bean;

public class GroupBean extends ProductBean {

	public String price;
}
