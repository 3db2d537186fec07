/*
 * Close-button listener that only dismisses the CenteredDialog it was built with; showBuyDialog
 * attaches it to the dialog's close button.
 */
package com.solmelia.grils.chuangsi.brivovia.common;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class DismissListener implements View.OnClickListener {

	DismissListener(final CenteredDialog dialog) {
		this.dialog = dialog;
	}

	private final CenteredDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
