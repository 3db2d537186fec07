/*
 * A click listener for a button inside a CenteredDialog. It keeps the context and dialog given at
 * construction and acts only when clicked.
 */
package com.solmelia.grils.chuangsi.brivovia.common;

import android.content.Context;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class ShareClickListener implements View.OnClickListener {

	private final Context context;
	private final CenteredDialog dialog;

	ShareClickListener(final Context context, final CenteredDialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		// The share sheet opens first and then the dialog closes. Results arrive later through
		// ShareCallback.
		AppUtils.showShareDialog(context);
		dialog.dismiss();
	}
}
