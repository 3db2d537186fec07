/*
 * Click handler that only dismisses the given CenteredDialog; it stores the activity reference,
 * but the click never uses it.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class CancelDialogListener implements View.OnClickListener {
	private final CenteredDialog dialog;
	final MyActivity activity;
	
	CancelDialogListener( MyActivity act, CenteredDialog dia ){
		activity = act;
		dialog = dia;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
