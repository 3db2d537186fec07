/*
 * Closes the CenteredDialog it was created with when its view is clicked; nothing else on the mora
 * screen is changed.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class MoraDismissListener implements View.OnClickListener {

	final MoraActivity activity;
	private final CenteredDialog dialog;

	MoraDismissListener(MoraActivity activity, CenteredDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
