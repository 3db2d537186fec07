/*
 * Click handler for the update dialog's close button. Setting downloadCancelled makes
 * ApkDownloadThread break at its next chunk and delete its partial file instead of posting message
 * 2.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class CloseDialogListener implements View.OnClickListener {
		final MyActivity activity;
		private final CenteredDialog dialog;
		
		CloseDialogListener(MyActivity act, CenteredDialog dia){
			activity = act;
			dialog = dia;
		}
		
		@Override
		public final void onClick(View v) {
			dialog.dismiss();
			// Stops the optional update's download and goes on to the gallery.
			activity.downloadCancelled = true;
			activity.showGallery(AppState.itemList);
		}
}
