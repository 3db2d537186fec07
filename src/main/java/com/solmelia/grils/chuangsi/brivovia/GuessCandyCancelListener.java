/*
 * Closes the CenteredDialog it was created with when its view is clicked; the guess-candy activity
 * and its video are left as they were.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class GuessCandyCancelListener implements View.OnClickListener {
	final GuessCandyActivity activity;
	private final CenteredDialog dialog;
	
	GuessCandyCancelListener(GuessCandyActivity activity, CenteredDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
