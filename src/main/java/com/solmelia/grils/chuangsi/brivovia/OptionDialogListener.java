/*
 * Click handler whose option index picks what follows dismissal: 0 starts the splash timer and
 * registers the device, 3 finishes the activity, and any other value shows the download progress.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class OptionDialogListener implements View.OnClickListener {
	private final CenteredDialog dialog;
	private final int option;
	final MyActivity activity;
	
	OptionDialogListener( MyActivity act, CenteredDialog dia, int idx ){
		activity = act;
		dialog = dia;
		option = idx;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		if( option==0 ){
			activity.startSplashTimer();
			activity.registerDevice();
		}else if( option==3 ){
			dialog.dismiss();
			activity.finish();
		}else{
			activity.showDownloadProgress();	
		}
	}
}
