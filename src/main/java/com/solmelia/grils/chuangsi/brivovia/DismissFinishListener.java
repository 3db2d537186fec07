/*
 * Click handler that dismisses the dialog and then finishes the activity, so closing the dialog
 * also leaves the screen.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class DismissFinishListener implements View.OnClickListener{
	private final CenteredDialog dialog;
	final MyActivity activity;
	
	DismissFinishListener(MyActivity act, CenteredDialog dia){
		activity = act;
		dialog = dia;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
