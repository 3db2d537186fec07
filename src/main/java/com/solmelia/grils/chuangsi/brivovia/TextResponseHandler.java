/*
 * Parses text replies from the server for MyActivity and posts the results to hubHandler, and the
 * mode chosen at construction decides how a reply is read. Mode 0 stores the user's xin and
 * yaoshi, and the login id on first run. Modes 1 and 4 build BannerItem lists posted as 1001 and
 * 1005. Mode 2 handles a payment result. Mode 3 reads update info and always posts message 3 with
 * activity.updateType. Parse errors fall back to onFailure, except in mode 2, which only dismisses
 * the dialog.
 */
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

final class TextResponseHandler extends TextHttpResponseHandler {
	final MyActivity activity;
	private final int mode;
	
	TextResponseHandler( MyActivity act, int cat){
		activity = act;
		mode = cat;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// Modes 0 and 1 offer a retry dialog. Mode 3 still posts 3 with the updateType already
		// held.
		if( mode==0 || mode==1 ){
    		activity.showDialog(0,activity.getResources().getString(R.string.tishi) ,activity.getResources().getString(R.string.retry));
    	}else if( mode==2 ){
    		String tag = activity.logTag;
    		activity.paused=false;
    		// The message comes from MyActivity.messageHandler, but sendMessageDelayed retargets
    		// it, so hubHandler receives 20003 after 2000 ms.
    		activity.hubHandler.sendMessageDelayed(MyActivity.messageHandler.obtainMessage(20003),200*10);
    	}else if( mode==3 ){
    		activity.hubHandler.sendMessage(activity.hubHandler.obtainMessage(3, Integer.valueOf(activity.updateType)));
    	}
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		// Shared by modes 1 and 4; it stays empty in every other mode.
		List<BannerItem> list = new ArrayList<BannerItem>();
		try {
			JSONObject jsonObj = new JSONObject(responseString);
			new StringBuilder("jsonObj==").append(jsonObj);
			// status is read before the mode switch, so in every mode a reply without it goes down
			// the JSONException path.
			String status = jsonObj.getString("status");
			if( mode==1 ){
	    		if( status.equals("1") ){
	    			JSONArray jsArr = jsonObj.getJSONArray("info");
					for( int index=0; index<jsArr.length(); index++ ){
						JSONObject obj = (JSONObject)jsArr.get(index);
						BannerItem item = new BannerItem();
						item.id = obj.getString("id");
						item.title = obj.getString("title");
						item.listPic = obj.getString("list_pic");
						item.indexPic = obj.getString("index_pic");
						item.fmPic = obj.getString("fm_pic");
						item.version = obj.getString("version");
						item.shangpinId = obj.getString("shangpin_id");
						item.lock = obj.getString("lock");
						
						list.add(item);
					}
					activity.hubHandler.sendMessage(activity.hubHandler.obtainMessage(1001,list));
	    		}else if( status.equals("2") ){
	    			activity.hubHandler.sendMessage(activity.hubHandler.obtainMessage(101));
	    		}
	    	}else if( mode==0 ){
	    		AppState.userXin = jsonObj.getString("xin");
				AppState.userYaoshi = jsonObj.getString("yaoshi");
				// The login id is saved only while the stored one is "0", so a later reply never
				// replaces the first id.
				if( AppUtils.getLoginId(activity.context).equals("0") ){
					String loginId = jsonObj.getString("id");
					AppUtils.saveLoginId(activity.context, loginId);
				}
				new StringBuilder("读取loginid = ").append(AppUtils.getLoginId(activity.context));
				AppUtils.saveXinYaoshi(activity.context, AppState.userXin, AppState.userYaoshi);
	    		activity.hubHandler.sendMessage(activity.hubHandler.obtainMessage(1002));
	    	}else if( mode==3 ) {
	    		
	    		if(status.equals("1")){
	    			JSONObject info = jsonObj.getJSONObject("info");
	    			
	    			new StringBuilder("info==").append(info);
	    			if(!info.equals("")){
	    				activity.updateType = info.getInt("safe");
	        			activity.downloadUrl = info.getString("url");
	        			
	        			AppState.shareUrl = activity.downloadUrl;
	        			
	        			activity.latestVersionCode = info.getInt("version");
	    			}
					
	    		}
	    		// When status is not "1", updateType, downloadUrl and latestVersionCode keep their
	    		// earlier values, and message 3 is still posted.
	    		activity.hubHandler.sendMessage(activity.hubHandler.obtainMessage(3, Integer.valueOf(activity.updateType)));
	    	}else if( mode==2 ){
	    		String info = jsonObj.getString("info");
	    		String tag = activity.logTag;
				if(status.equals("1")){
					
					activity.hubHandler.sendMessage(activity.hubHandler.obtainMessage(1003,info));
					
				}else if(status.equals("2")){
					// An "order error" sets paused and schedules 20003 after 2000 ms; any other
					// text is posted as 20004.
					if( info.equals("order error") ){
						activity.paused=true;
						activity.hubHandler.sendMessageDelayed(MyActivity.messageHandler.obtainMessage(20003),200*10);
					}else{
						activity.hubHandler.sendMessage(activity.hubHandler.obtainMessage(20004,info));
					}
				}
	    	}else if( mode==4 ){
	    		String tag = activity.logTag;
	    		if(status.equals("1")){
	    			JSONArray jsArr = jsonObj.getJSONArray("info");
					for( int index=0; index<jsArr.length(); index++ ){
						JSONObject obj = (JSONObject)jsArr.get(index);
						BannerItem item = new BannerItem();
						item.id = obj.getString("id");
						item.title = obj.getString("title");
						item.listPic = obj.getString("list_pic");
						item.indexPic = obj.getString("index_pic");
						item.fmPic = obj.getString("fm_pic");
						item.version = obj.getString("version");
						item.shangpinId = obj.getString("shangpin_id");
						item.lock = obj.getString("lock");
						
						list.add(item);
					}
					// The list is complete before posting, so one bad entry drops the whole reply;
					// statuses other than "1" post nothing.
					activity.hubHandler.sendMessage(activity.hubHandler.obtainMessage(1005,list));
				
	    		
	    		}
	    		
	    		
	    	}
		} catch (JSONException e) {
			e.printStackTrace();
			if( mode==2 ){
				activity.dismissDialog();
			}else{
				// The exception becomes the throwable, so a bad reply in mode 0, 1 or 3 is handled
				// like a network failure; for mode 4 onFailure has no branch and does nothing.
				onFailure(statusCode, headers, responseString, e);
			}
		}
	}
}
