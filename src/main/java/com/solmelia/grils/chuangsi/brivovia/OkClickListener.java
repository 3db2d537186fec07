package com.solmelia.grils.chuangsi.brivovia;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
	final PaymentHandler handler;
	OkClickListener(PaymentHandler hand){
		handler = hand;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
