/*
 * Dialog key listener that always consumes Back. When finishOnBack is set it also closes the
 * dialog and finishes the wage screen; otherwise Back does nothing. Other keys pass through.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class WageKeyListener implements DialogInterface.OnKeyListener
{
	private final boolean        finishOnBack;
	final WageActivity activity;

	WageKeyListener(WageActivity activity, boolean finishOnBack)
	{
		this.activity = activity;
		this.finishOnBack = finishOnBack;
	}

	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		boolean returnValue = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (finishOnBack)
			{
				dialog.dismiss();
				activity.finish();
			}
			returnValue = true;
		}
		return returnValue;
	}
}
