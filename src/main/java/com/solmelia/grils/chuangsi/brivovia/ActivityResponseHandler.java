/*
 * Turns JSON replies from the server into messages for a BuyActivity's uiHandler, and the mode
 * fixed at construction decides how a reply is read. Mode 0 builds a BuyItem list from the info
 * array and posts it as message 101. Mode 1 reads a payment result: it stores the user's xin and
 * yaoshi in AppState and posts 20004 with the info text, or it schedules message 1 to retry. Mode
 * 2 stores xin and yaoshi, saves them and posts 20005. Network failures either schedule the retry
 * (mode 1) or show a toast.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ActivityResponseHandler extends JsonHttpResponseHandler {
	/**
	 * Reply format: 0 item list, 1 payment result, 2 user keys; any other value only reaches the
	 * failure toast or the status checks.
	 */
	private final int mode;
	final BuyActivity activity;
	
	ActivityResponseHandler(BuyActivity act, int n){
		activity = act;
		mode = n;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
    	// For a payment request this overload clears activity.paying and posts message 1 after
    	// 200*10 = 2000 ms; every other mode shows the network-service toast.
    	if( mode==1 ){
    		activity.paying = false;
    		activity.uiHandler.sendMessageDelayed(activity.uiHandler.obtainMessage(1), 200*10);
    	}else{
    		AppUtils.showToast(activity, activity.getResources().getString(R.string.is_netservice)).show();
    	}
	}

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse){
    	// Unlike the string overload, this one leaves activity.paying as it was before scheduling
    	// message 1.
    	super.onFailure(statusCode, headers, throwable, errorResponse);
    	if( mode==1 ){
    		activity.uiHandler.sendMessageDelayed(activity.uiHandler.obtainMessage(1), 200*10);
    	}else{
    		AppUtils.showToast(activity, activity.getResources().getString(R.string.is_netservice)).show();
    	}
    	
    }
    
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response){
    	new StringBuilder("result=").append(response);
    	try {
    		if( mode==2 ){
    			// A missing key throws JSONException before anything is stored, so neither
    			// AppState nor the saved values change halfway.
    			AppState.userXin = response.getString("xin");
    			AppState.userYaoshi = response.getString("yaoshi");
    			AppUtils.saveXinYaoshi(activity , AppState.userXin, AppState.userYaoshi);
    			activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(20005));
    		}else{
    			String status = response.getString("status");
            	// Status arrives as a string and is compared as text, so a numeric 1 in the JSON
            	// still matches after getString.
            	if( status.equals("1") ){
            		if( mode == 0 ){
                		List<BuyItem> list = new ArrayList<BuyItem>();
                		JSONArray array = response.getJSONArray("info");
                		for( int index=0;index<array.length();index++ ){
                			JSONObject object = array.getJSONObject(index);
                			BuyItem item = new BuyItem();
                			item.id = object.getString("id");
                			item.title = object.getString("title");
                			item.description = object.getString("content");
                			item.imageUrl = object.getString("pic");
                			// The price field is stored in name and sid in position; readers of
                			// BuyItem must use those fields.
                			item.name = object.getString("price");
                			item.position = object.getString("sid");
                			list.add(item);
                		}
                		activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(101,list));
                	}else if( mode == 1 ){
                		String info = response.getString("info");
                		JSONObject user = response.getJSONObject("user");
                		AppState.userYaoshi = user.getString("yaoshi");
            			AppState.userXin = user.getString("xin");
            			activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(20004,info));
                	}
            	}else if( status.equals("2") ){
            		if( mode==1 ){
            			String info = response.getString("info");
            			// An "order error" reply sets paying to true and schedules message 1 after
            			// 2000 ms; any other info text is posted as 20004, just as a success is.
            			if( info.equals("order error") ){
                			activity.paying = true;
                			activity.uiHandler.sendMessageDelayed(activity.uiHandler.obtainMessage(1), 200*10);
                		}else{
                			activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(20004,info));
                		}
            		}
            	}else if( mode==1 ){
            		BuyActivity.dismissLoadingDialog(activity);
            	}
    		}
            
    	} catch (JSONException e) {
    		e.printStackTrace();
    		if( mode==1 ){
            		BuyActivity.dismissLoadingDialog(activity);
            }
    	}
    }
}
