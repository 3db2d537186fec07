/*
 * Sends a GET to the configured server's client.log path and returns Boolean true if any body came
 * back. The result is posted under what 10003, with the cache file named domain_detection.
 */
package com.selnenia.adsdk.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.selnenia.adsdk.SdkConfig;

public final class DomainDetectionTask extends CachedRequest
{
  public DomainDetectionTask(Handler paramHandler, Context paramContext)
  {
    super(paramContext);
    setHandler(paramHandler, 10003);
    setCacheFileName("domain_detection");
  }

  public final Object request()
  {
	SdkApi localSdkApi = new SdkApi();
    Context localContext = this.context;
    String json = new ServerClient(SdkConfig.getServerUrl(localContext) + "/client.log").fetch();
    Log.d("AD_SDK", "getDomainDetection json==" + json);
    // A null body from fetch gives false rather than an error message.
    return json != null;
  }
}
