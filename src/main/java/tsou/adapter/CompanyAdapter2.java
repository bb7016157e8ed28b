/*
 * Only forwards its constructor arguments to CompanyAdapter and overrides nothing.
 */
package tsou.adapter;

import android.content.Context;

public class CompanyAdapter2 extends CompanyAdapter {

	public CompanyAdapter2(Context context, String id, String type) {
		super(context, id, type);
	}
}
