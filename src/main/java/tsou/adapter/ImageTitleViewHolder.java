/*
 * Caches a row's logo, status and three text views for rebinding.
 */
package tsou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTitleViewHolder {

	public ImageView logo;
	public TextView statues;
	public TextView first;
	public TextView second;
	public TextView third;
	
}
