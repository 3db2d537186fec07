/*
 * Requests the banner list for one banner type and the host app's package name, parses the JSON
 * into BannerResponse and returns its groups map. CachedRequest compares that map with the cached
 * copy and posts it under what 108.
 */
package com.selnenia.adsdk.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.selnenia.adsdk.SdkContext;
import com.selnenia.adsdk.model.BannerResponse;

import org.json.JSONException;

public final class RecommendedTask extends CachedRequest
{
  public static boolean loaded = true;
  private int bannerType;

  public RecommendedTask(Handler paramHandler, Context paramContext, int paramInt)
  {
    super(paramContext);
    setHandler(paramHandler, 108);
    setCacheFileName("feature");
    // loaded is static, so constructing any instance resets it for every user of the class.
    loaded = true;
    this.bannerType = paramInt;
  }

  public final Object request() throws JSONException
  {
	SdkApi localSdkApi = new SdkApi();
    Context localContext = this.context;
    ServerClient client = new ServerClient(localContext, "/sdk.bannerList");
    QueryParams params = new QueryParams();
    params.put("gp", this.bannerType);
    params.put("packageName", SdkContext.appInfo.packageName);
    String json = client.fetchWithParams(localContext, params);
    Log.d("AD_SDK", "getRecommended json===" + json);
    // Parsing fills static state in BannerResponse and getGroups reads it back, so tasks parsing
    // at the same time share that state.
    BannerResponse.parseFromJson(json);
    return BannerResponse.getGroups();
  }
}
