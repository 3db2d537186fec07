package com.selnenia.adsdk.request;

import com.selnenia.adsdk.net.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class RequestParams2 {
  List keys = new ArrayList();

  /**
   * Keys stay sorted by name, so parameters come out in name order. For example, "packageName"
   * then "gp" are stored as gp, packageName.
   */
  TreeMap params = new TreeMap(new KeyComparator(this));

  private void putChecked(String paramString1, String paramString2) {
    // A blank name or value is silently dropped.
    if ((StringUtils.isBlank(paramString1)) || (StringUtils.isBlank(paramString2)))
      return;
    // A repeated name throws IllegalArgumentException.
    if (!StringUtils.isBlank((String) this.params.get(paramString1))) {
      throw new IllegalArgumentException("该参数名{ " + paramString1 + " }" + "不可重复添加.");
    }
    this.params.put(paramString1, paramString2);
  }

  public final void put(String paramString, int paramInt) {
    putChecked(paramString, String.valueOf(paramInt));
  }

  public final void put(String name, String value) {
    putChecked(name, value);
  }
}
