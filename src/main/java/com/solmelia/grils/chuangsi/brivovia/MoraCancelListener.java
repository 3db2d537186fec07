/*
 * Closes the CenteredDialog it was created with when its view is clicked, and leaves the mora
 * activity and its video untouched.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class MoraCancelListener implements View.OnClickListener {
	final MoraActivity activity;
	private final CenteredDialog dialog;

	MoraCancelListener(MoraActivity activity, CenteredDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
