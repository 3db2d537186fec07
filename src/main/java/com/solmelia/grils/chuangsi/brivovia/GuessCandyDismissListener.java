/*
 * Closes the CenteredDialog it was created with when its view is clicked; nothing on the
 * guess-candy screen itself is changed by this click.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class GuessCandyDismissListener implements View.OnClickListener {
	final GuessCandyActivity activity;
	private final CenteredDialog dialog;
	
	GuessCandyDismissListener(GuessCandyActivity activity, CenteredDialog dialog) {
	    this.activity = activity;
	    this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
