/*
 * Only forwards its constructor arguments to CompanyAdapter, so items still decode as CompanyBean.
 */
package tsou.adapter;

import android.content.Context;

public class CompanyAdapter1000 extends CompanyAdapter {

	public CompanyAdapter1000(Context context, String id, String type) {
		super(context, id, type);
	}
}
