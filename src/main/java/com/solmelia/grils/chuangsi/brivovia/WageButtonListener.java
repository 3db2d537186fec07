/*
 * Button listener that asks the row's WageActivity to request the item's buyUrl when clicked.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

final class WageButtonListener implements View.OnClickListener
{
	final WageViewHolder holder;
	private final WageItem     item;

	WageButtonListener(WageViewHolder holder, WageItem item)
	{
		this.holder = holder;
		this.item = item;
	}

	public final void onClick(View view)
	{
		holder.activity.requestPage(item.buyUrl);
	}
}
