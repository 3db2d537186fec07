/*
 * Contract between TaskRunner's background worker and its owner: getResult runs off the main
 * thread, while onProgress and onError run on it.
 */
package com.selnenia.adsdk.request;

import org.json.JSONException;

public interface TaskCallback {
  public abstract Object getResult() throws JSONException;

  public abstract void onProgress(Object... paramArrayOfObject);

  public abstract void onError(String paramString);
}
