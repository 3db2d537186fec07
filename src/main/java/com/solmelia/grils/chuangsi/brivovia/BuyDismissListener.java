/*
 * Click listener that closes the dialog it was built with. It stores the activity but never reads
 * it.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class BuyDismissListener implements View.OnClickListener
{
	private final CenteredDialog dialog;
	final BuyActivity        activity;

	BuyDismissListener(BuyActivity activity, CenteredDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		dialog.dismiss();
	}
}
