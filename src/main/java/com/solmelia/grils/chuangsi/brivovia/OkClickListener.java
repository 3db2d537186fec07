/*
 * Listener for the alert's button that MessageHandler shows; its click adds nothing to the
 * dialog's own dismissal.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
	final MessageHandler handler;
	OkClickListener(MessageHandler hand){
		handler = hand;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
