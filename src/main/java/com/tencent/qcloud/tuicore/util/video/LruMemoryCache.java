/*
 * Wraps an access-ordered LinkedHashMap whose eldest entry is dropped after each insert that
 * pushes the size past maxCount. Every method is synchronized on the cache, so reads, which also
 * reorder entries, never race with writes.
 */
package com.tencent.qcloud.tuicore.util.video;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmaps kept in memory by key, at most maxCount of them; adding one more drops the least
 * recently used.
 */
public class LruMemoryCache implements MemoryCacheAware<String, Bitmap> {
    private final LinkedHashMap<String, Bitmap> map;

    public LruMemoryCache(final int maxCount) {
        // True selects access order: get and put move the key to the tail, so the head is always
        // the least recently used.
        map = new LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
                // With maxCount 2, a third distinct put makes size 3, and the head entry is
                // removed.
                return size() > maxCount;
            }
        };
    }

    @Override
    public synchronized boolean put(String key, Bitmap value) {
        // A null key or bitmap is refused, and the map is left unchanged.
        if (key == null || value == null) {
            return false;
        }
        map.put(key, value);
        return true;
    }

    @Override
    public synchronized Bitmap get(String key) {
        return map.get(key);
    }

    @Override
    public synchronized void remove(String key) {
        map.remove(key);
    }

    @Override
    public synchronized Collection<String> keys() {
        // Returns a copy, so callers can iterate it without holding the lock.
        return new ArrayList<>(map.keySet());
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
