/*
 * Two-tier bitmap cache: each instance keeps up to 40 recently used bitmaps strongly in an
 * access-ordered LruBitmapMap, and entries pushed out of it move into a static softCache shared by
 * all instances, where the system may clear them under memory pressure. getBitmap looks in the
 * strong tier first, then promotes a surviving soft entry back into it; putBitmap writes only the
 * strong tier, and a null bitmap is ignored.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 对图片作缓存加速,内部简单使用LRU构成的HashMap来缓存图片
 */
public final class BitmapCache {

    /**
     * Static, so every BitmapCache instance spills into and reads from this same soft tier.
     */
    static final ConcurrentHashMap<String, SoftReference<Bitmap>> softCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(
            20);
    private HashMap<String, Bitmap> lruCache = new LruBitmapMap(this);

    /**
     * @param key
     * @return the bitmap for the key
     */
    public final Bitmap getBitmap(final String key) {
        if (lruCache != null && lruCache.size() > 0) {
            synchronized (lruCache) {
                try {
                    final Bitmap bitmap = lruCache.get(key);
                    if (bitmap != null) {
                        // 将已被使用的元素重新加入到LRU的末尾
                        lruCache.remove(key);
                        lruCache.put(key, bitmap);
                        return bitmap;
                    }
                } catch (final OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }
        // Null or empty keys skip this tier, since ConcurrentHashMap rejects a null key.
        if (softCache != null && !TextUtils.isEmpty(key)) {
            final SoftReference<Bitmap> softRef = softCache.get(key);
            if (softRef != null) {
                try {
                    final Bitmap bmp = softRef.get();
                    if (bmp != null) {
                        // 软引用中的图片尚未被回收时，将其移回LRU缓存
                        synchronized (lruCache) {
                            lruCache.put(key, bmp);
                        }
                        softCache.remove(key);
                        return bmp;
                    } else {
                        // A cleared reference is dropped so later lookups do not find it again.
                        softCache.remove(key);
                    }
                } catch (final OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }

        }
        return null;
    }

    public final void putBitmap(final String key, final Bitmap bitmap) {
        if (bitmap != null) {
            synchronized (lruCache) {
                lruCache.put(key, bitmap);
            }
        }
    }
}
