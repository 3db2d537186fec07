/*
 * Holds one wage row's title, description, picture and button views, plus the activity that
 * WageButtonListener uses to start a request.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class WageViewHolder
{
	TextView  titleView;
	TextView  descView;
	Button    button;
	ImageView imageView;
	final WageActivity activity;

	WageViewHolder(WageActivity activity)
	{
		this.activity = activity;
	}
}
