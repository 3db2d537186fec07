/*
 * Fetches the remote configuration through SdkApi.fetchRemoteConfig on a background task and posts
 * it under what 10002, cached in the file named silent_download.
 */
package com.selnenia.adsdk.request;

import android.content.Context;
import android.os.Handler;

public final class SilentDownloadTask extends CachedRequest
{
  public SilentDownloadTask(Handler paramHandler, Context paramContext)
  {
    super(paramContext);
    setHandler(paramHandler, 10002);
    setCacheFileName("silent_download");
  }

  public final Object request()
  {
    SdkApi localSdkApi = new SdkApi();
    return SdkApi.fetchRemoteConfig(context);
  }
}
