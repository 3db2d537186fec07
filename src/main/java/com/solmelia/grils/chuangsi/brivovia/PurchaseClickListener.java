/*
 * Confirms a purchase from the unlock dialog. It dismisses the dialog, shows the loading dialog
 * and starts payment through MyActivity.startPay with the fixed title and key and this entry's
 * product id.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class PurchaseClickListener implements View.OnClickListener{
	private final CenteredDialog dialog;
	/**
	 * The selected entry's shangpinId, passed to startPay unchanged.
	 */
	private final String productId;
	final MyActivity activity;
	
	PurchaseClickListener(MyActivity act, CenteredDialog dia, String id ){
		activity = act;
		dialog = dia;
		productId = id;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		new StringBuilder("shangpin_id=").append(productId)
		.append("  shangpin_id=").append(productId);
	
		activity.showLoadingDialog();
		MyActivity.startPay(activity, "Pretty Hot", "YOUR_APP_KEY", productId);
	}
}
