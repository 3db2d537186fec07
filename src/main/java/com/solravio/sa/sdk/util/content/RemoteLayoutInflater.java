package com.solravio.sa.sdk.util.content;

public final class RemoteLayoutInflater
{
  /**
   * Public, non-final static paths, so any code can replace them at runtime.
   */
  public static String alternateLoadingDataPath = "/ndsdk/res/drawable/mobvista_loading1.data";
  public static String loadingDataPath = "/ndsdk/res/drawable/mobvista_loading.data";
}
