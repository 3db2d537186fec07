/*
 * Carries out wage-screen results sent by WageResponseHandler on the handler's thread. It picks
 * the step by message code.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;
import android.os.Message;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;

import java.util.ArrayList;

final class WageHandler extends Handler
{
	final WageActivity activity;

	WageHandler(WageActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Code 101: builds a new adapter over the received list, attaches it and closes the
		// loading dialog.
		case 101:
			ArrayList list = (ArrayList) msg.obj;
			activity.adapter = new WageAdapter(activity, activity, list);
			activity.listView.setAdapter(activity.adapter);
			activity.loadingDialog.dismiss();
			break;
		// Code 102: shows the refreshed xin count from AppState in the title.
		case 102:
			activity.titleView.setText(AppState.userXin);
			break;
		// Code 103: msg.obj holds the claim result text.
		case 103:
			String buy_result = msg.obj.toString();
			activity.dismissLoadingDialog();
			// Only a purchase result also refreshes the counts. Errors leave them as they are.
			activity.requestRefresh();
			activity.showTipDialog(buy_result);
			break;
		// Code 104: error or notice text goes to the same tip dialog.
		case 104:
			String message = msg.obj.toString();
			activity.dismissLoadingDialog();
			activity.showTipDialog(message);
			break;
		}
	}
}
