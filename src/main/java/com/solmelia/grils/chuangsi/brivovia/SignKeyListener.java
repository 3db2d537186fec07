/*
 * Dialog key listener that turns Back into leaving the sign screen. It closes the dialog, finishes
 * the activity and consumes the key, while other keys return false.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SignKeyListener implements DialogInterface.OnKeyListener
{
	final SignActivity activity;

	SignKeyListener(SignActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		boolean returnValue = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			dialog.dismiss();
			activity.finish();
			returnValue = true;
		}
		return returnValue;
	}
}
