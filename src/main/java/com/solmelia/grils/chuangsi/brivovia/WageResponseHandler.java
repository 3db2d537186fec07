package com.solmelia.grils.chuangsi.brivovia;

import com.loopj.android.http.TextHttpResponseHandler;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * requestType 0 loads the list, 1 buys, 2 fetches xin and yaoshi. "status" is read first, so it
 * must be present for every type.
 */
final class WageResponseHandler extends TextHttpResponseHandler
{
	final WageActivity activity;
	private final int          requestType;

	WageResponseHandler(WageActivity activity, int requestType)
	{
		this.activity = activity;
		this.requestType = requestType;
	}

	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable error)
	{
		activity.dismissLoadingDialog();
	}

	public final void onSuccess(int statusCode, Header[] headers, String responseText)
	{
		try
		{
			JSONObject json = new JSONObject(responseText);
			String status = json.getString("status");
			// Type 2 ignores status. It stores the values, saves them, and posts 102.
			if (requestType == 2)
			{
				// get xin yaoshi
				AppState.userXin = json.getString("xin");
				AppState.userYaoshi = json.getString("yaoshi");
				AppUtils.saveXinYaoshi(activity, AppState.userXin, AppState.userYaoshi);
				activity.handler.sendMessage(activity.handler.obtainMessage(102));
			}
			else if (status.equals("1"))
			{
				if (requestType == 0)
				{
					// get list
					List<WageItem> list = new ArrayList<WageItem>();
					JSONArray infoArray = json.getJSONArray("info");
					for (int i = 0; i < infoArray.length(); i++)
					{
						JSONObject itemJson = infoArray.getJSONObject(i);
						WageItem item = new WageItem();
						item.title = itemJson.getString("title");
						item.description = itemJson.getString("miaoshu");
						item.picUrl = itemJson.getString("pic");
						item.status = itemJson.getString("status");
						item.order = itemJson.getString("ord");
						item.id = itemJson.getString("id");
						// The key is "but_url", spelled as the response sends it.
						item.buyUrl = itemJson.getString("but_url");
						list.add(item);
					}
					activity.handler.sendMessage(activity.handler.obtainMessage(101, list));
				}
				else if (requestType == 1)
				{
					// wage
					String buy_result = json.getString("info");
					activity.handler.sendMessage(activity.handler.obtainMessage(103, buy_result));
				}

			}
			else if (status.equals("2"))
			{
				// Status 2 or 3 only matters for purchases. Any other status or type combination
				// posts nothing.
				if (requestType == 1)
				{
					String err = json.getString("info");
					activity.handler.sendMessage(activity.handler.obtainMessage(104, err));
				}
			}
			else if (status.equals("3"))
			{
				if (requestType == 1)
				{
					activity.handler.sendMessage(activity.handler.obtainMessage(104, "Already got it."));
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			// Any missing key or bad JSON closes the dialog so it does not stay open.
			activity.dismissLoadingDialog();
		}
	}
}
