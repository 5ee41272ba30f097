/*
 * Contract for a key-value memory cache: put, lookup, removal, key listing and clearing.
 */
package com.tencent.qcloud.tuicore.util.video;

import java.util.Collection;

public interface MemoryCacheAware<K, V> {
    boolean put(K key, V value);

    V get(K key);

    void remove(K key);

    Collection<K> keys();

    void clear();
}
