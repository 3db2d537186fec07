/*
 * Parses an upload response from JSON. fromJson returns null for null or empty input. Otherwise it
 * sets the code from "code" (0 when absent) and keeps "data" as a string (empty when absent).
 * Malformed JSON throws JSONException.
 */
package com.selnenia.adsdk.stat;

import android.text.TextUtils;

import com.selnenia.adsdk.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusMode extends BaseResponse {

	private String data;

	public static StatusMode fromJson(String jsonStr) throws JSONException {
		StatusMode info = null;
		if (!TextUtils.isEmpty(jsonStr)) {
			info = new StatusMode();
			JSONObject jsonObj = new JSONObject(jsonStr);
			info.setCode(jsonObj.optInt("code"));
			info.data = jsonObj.optString("data");
		}
		return info;
	}
	
	@Override
    public final String toString() {
		return "StatusMode [data=" + data + ", getCode()=" + getCode() + ", getContext()=" + getContext() + "]";
	}
}
