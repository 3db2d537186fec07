/*
 * Builds a server URL, either given whole or made from the configured server base plus a path. It
 * sends plain GET, GET with parameters, or signed POST requests through HttpHelper and returns the
 * body as a string.
 */
package com.selnenia.adsdk.request;

import android.content.Context;
import android.util.Log;

import com.selnenia.adsdk.SdkConfig;
import com.selnenia.adsdk.net.HttpHelper;

import java.io.UnsupportedEncodingException;

public final class ServerClient {
  private String path = "";
  private String serverUrl = "";
  public String responseFormat = "json";
  public String extraParams = "";
  @SuppressWarnings("unused")
  private boolean useCache = true;

  public ServerClient(String paramString){
    this.serverUrl = paramString;
  }

  public ServerClient(Context paramContext, String path) {
    this.path = path;
    // The path is also kept on its own because post passes it to postSigned alongside the full
    // URL.
    this.serverUrl = (SdkConfig.getServerUrl(paramContext) + path);
    Log.d("AD_SDK", "DefaultClient mServerUrl===" + this.serverUrl);
  }

  /**
   * fetch and fetchWithParams are synchronized on this client, so one client sends one GET at a
   * time. post is not synchronized.
   */
  public final synchronized String fetch()
  {
	return HttpHelper.httpGet(this.serverUrl);
  }

  public final synchronized String fetchWithParams(Context paramContext, QueryParams params)
  {
	// Only the params map inside QueryParams is passed on.
	return HttpHelper.getWithParams(paramContext, this.serverUrl, params.params);
  }

  public final String post(Context paramContext, String postBody, String t)
    throws UnsupportedEncodingException
  {
	return HttpHelper.postSigned(paramContext, this.serverUrl, this.path, postBody, t);
  }
}
