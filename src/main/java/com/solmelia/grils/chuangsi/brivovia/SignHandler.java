/*
 * Carries out the sign screen's UI steps for results that SignResponseHandler sends. It runs them
 * on the handler's thread and picks the step by message code.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class SignHandler extends Handler
{
	final SignActivity activity;

	SignHandler(SignActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Code 0, sign succeeded: shows the success result, counts one more signed day and redraws
		// the grid so the new mark appears.
		case 0:
			activity.dialog.dismiss();
			SignActivity.showSignResultDialog(activity, true);
			SignActivity.signedDays++;
			activity.gridAdapter.notifyDataSetChanged();
			SignActivity.reportDevice(activity);
			break;
		// Code 1, list loaded: msg.obj holds SignItem entries, which are added to the adapter
		// before it is attached to the grid.
		case 1:
			ArrayList list = (ArrayList) msg.obj;
			for (int i = 0; i < list.size(); i++)
			{
				activity.gridAdapter.add((SignItem) list.get(i));
			}
			activity.calendarGrid.setAdapter(activity.gridAdapter);
			activity.dialog.dismiss();
			break;
		// Code 2, sign rejected: shows the failure result.
		case 2:
			activity.dialog.dismiss();
			SignActivity.showSignResultDialog(activity, false);
			break;
		}
	}
}
