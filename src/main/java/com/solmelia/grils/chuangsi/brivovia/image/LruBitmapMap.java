/*
 * Backs BitmapCache's strong tier; LinkedHashMap calls removeEldestEntry after each insert, so the
 * 41st entry pushes the least recently read or written bitmap into the shared soft tier and the
 * map stays at 40.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruBitmapMap extends LinkedHashMap<String, Bitmap> {
    final BitmapCache owner;

    // 按访问顺序排列的LinkedHashMap
    LruBitmapMap(final BitmapCache owner) {
        super(20, 0.75f, true);
        this.owner = owner;
    }

    // 元素超过40个时，将最久未使用的图片转入软引用缓存并从此Map中移除
    @Override
    protected final boolean removeEldestEntry(
            final Map.Entry<String, Bitmap> eldest) {
        if (size() > 40) {
            BitmapCache.softCache.put(eldest.getKey(),
                    new SoftReference<Bitmap>(eldest.getValue()));
            return true;
        }
        return false;
    }
}
