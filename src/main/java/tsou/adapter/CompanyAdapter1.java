/*
 * Only forwards its constructor arguments to CompanyAdapter; rows and item type are unchanged.
 */
package tsou.adapter;

import android.content.Context;

public class CompanyAdapter1 extends CompanyAdapter {

	public CompanyAdapter1(Context context, String id, String type) {
		super(context, id, type);
	}
}
