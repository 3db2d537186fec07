/*
 * Store-button listener for the buy dialog: it closes the dialog first and then starts BuyActivity
 * from the context that showBuyDialog passes in, which is the calling Activity.
 */
package com.solmelia.grils.chuangsi.brivovia.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.BuyActivity;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class BuyClickListener implements View.OnClickListener {
	private final CenteredDialog dialog;
	private final Context context;

	BuyClickListener(final CenteredDialog dialog, final Context _context) {
		this.dialog = dialog;
		context = _context;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
		final Intent intent = new Intent(context, BuyActivity.class);
		context.startActivity(intent);
	}
}
