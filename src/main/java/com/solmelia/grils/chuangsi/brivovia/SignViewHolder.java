/*
 * Caches one sign grid cell's title, picture and signed-mark views for reuse.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.widget.ImageView;
import android.widget.TextView;

final class SignViewHolder
{
	TextView  titleView;
	ImageView imageView;
	ImageView statusView;
}
