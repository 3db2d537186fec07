/*
 * Collects request parameters as name and value strings in a TreeMap ordered by KeyComparator, and
 * drops blank entries and rejects repeated names. Both put overloads go through putChecked, the
 * int one after String.valueOf.
 */
package com.selnenia.adsdk.request;

import com.selnenia.adsdk.net.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class QueryParams {
  List keys = new ArrayList();

  /**
   * Keys stay sorted by name, so parameters come out in name order. For example, "packageName"
   * then "gp" are stored as gp, packageName.
   */
  TreeMap params = new TreeMap(new KeyComparator(this));

  private void putChecked(String name, String value) {
    // A blank name or value is silently dropped.
    if ((StringUtils.isBlank(name)) || (StringUtils.isBlank(value)))
      return;
    // A repeated name throws IllegalArgumentException.
    if (!StringUtils.isBlank((String) this.params.get(name))) {
      throw new IllegalArgumentException("该参数名{ " + name + " }" + "不可重复添加.");
    }
    this.params.put(name, value);
  }

  /**
   * An int is never blank once converted, so put("gp", 0) stores "0"; only a blank name makes this
   * call drop the pair.
   */
  public final void put(String paramString, int paramInt) {
    putChecked(paramString, String.valueOf(paramInt));
  }

  public final void put(String name, String value) {
    putChecked(name, value);
  }
}
