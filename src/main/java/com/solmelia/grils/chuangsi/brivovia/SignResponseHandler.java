/*
 * Parses JSON replies to the sign screen's requests and passes results to the activity's handler
 * as messages, so SignHandler makes the UI updates. The requestType set at construction picks how
 * a reply is read: 0 is the calendar list, 1 is the sign action, and any other value carries the
 * xin and yaoshi counts that are stored in AppState. Both failure forms show the same network
 * toast.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SignResponseHandler extends JsonHttpResponseHandler
{
	final     SignActivity activity;
	/**
	 * Picks which reply shape onSuccess reads.
	 */
	private final  int            requestType;

	SignResponseHandler(SignActivity activity, int requestType)
	{
		this.activity = activity;
		this.requestType = requestType;
	}

	public final void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error)
	{
		AppUtils.showToast(activity, activity.getResources().getString(R.string.is_netservice)).show();
	}

	// A failure without a text body (such as no network) arrives in this form.
	public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse)
	{
		AppUtils.showToast(activity, activity.getResources().getString(R.string.is_netservice)).show();
	}

	public final void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		try
		{
			// Every reply type must carry status. Without it, the catch block runs.
			String status = response.getString("status");
			if (requestType == 0)
			{
				// sign
				ArrayList list = new ArrayList<SignItem>();
				// A status other than 1 sends no message.
				if (status.equals("1"))
				{
					activity.statusText = response.getString("sign");
					// yiqian arrives as a string and is parsed into the signed-day count that
					// SignAdapter compares positions against.
					SignActivity.signedDays = Integer.parseInt(response.getString("yiqian"));
					JSONArray ja = response.getJSONArray("list");
					for (int i = 0; i < ja.length(); i++)
					{
						SignItem item = new SignItem();
						item.title = ja.getJSONObject(i).getString("title");
						item.picUrl = ja.getJSONObject(i).getString("pic");
						list.add(item);
					}
					// Message code 1 carries the list to SignHandler.
					activity.handler.sendMessage(activity.handler.obtainMessage(1, list));
				}
			}
			else if (requestType == 1)
			{
				if (status.equals("1"))
				{
					// Code 0 reports a successful sign, and code 2 covers every other status.
					activity.handler.sendMessage(activity.handler.obtainMessage(0));
				}
				else
				{
					activity.handler.sendMessage(activity.handler.obtainMessage(2));
				}
			}
			else
			{
				// This branch ignores status but still needs it, because status is read above.
				AppState.userXin = response.getString("xin");
				AppState.userYaoshi = response.getString("yaoshi");
			}
		}
		catch (JSONException e)
		{
			// A missing key stops parsing here; the loading dialog closes with the network toast.
			e.printStackTrace();
			activity.dialog.dismiss();
			// This call goes to the string-body overload, which shows the toast.
			onFailure(statusCode, headers, response.toString(), e);
		}
	}
}
