/*
 * Handles the text reply to a guess-candy request. A failure shows the network-error toast. A
 * success parses the JSON and, only when "status" is "1", stores "xin" in AppState.userXin and
 * shows it in titleText. It also copies an optional "qinmidu" into nowQinmidu and qinmiduText.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.loopj.android.http.TextHttpResponseHandler;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class GuessCandyResponseHandler extends TextHttpResponseHandler {
	
	final GuessCandyActivity activity;
	
	GuessCandyResponseHandler(GuessCandyActivity activity) {
	    this.activity = activity;
	}
	
	@Override
      public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
          AppUtils.showToast(this.activity, activity.getResources().getString(R.string.is_netservice)).show();
      }
      
      @Override
      public final void onSuccess(int statusCode, Header[] headers, String responseString) {
          try {
              JSONObject json = new JSONObject(responseString);
              
              // getString throws JSONException if "status" or "xin" is missing, so a reply without
              // "xin" changes nothing.
              if (json.getString("status").equals("1")) {
                  AppState.userXin = json.getString("xin");
                  this.activity.titleText.setText(AppState.userXin);
                  
                  // When "qinmidu" is absent, nowQinmidu keeps its old value, and the video-end
                  // checks compare that old value.
                  if (json.has("qinmidu")) {
                      this.activity.nowQinmidu = json.getString("qinmidu");
                      
                      this.activity.qinmiduText.setText(this.activity.nowQinmidu);
                  }
              }
              
          } catch (JSONException e) {
              // Malformed JSON or a missing key is only logged, and the screen keeps the values it
              // already showed.
              e.printStackTrace();
          }
      }
  }
