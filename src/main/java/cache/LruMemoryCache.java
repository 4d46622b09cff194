/*
 * Process-wide singleton that keeps arbitrary objects in an Android LruCache and serves them
 * through the Cache2 contract; put replaces any earlier entry for a key, and reads of absent keys
 * return null.
 */
package cache;

import android.support.v4.util.LruCache;
import android.text.TextUtils;

/**
 * lru缓存 LruMemoryCache|
 */
public class LruMemoryCache implements Cache2 {

    private LruCache<String, Object> cache;
    private static LruMemoryCache instance;

    private LruMemoryCache() {
        //实例化LruCache
        int maxMemory = (int) Runtime.getRuntime().maxMemory();

        // No sizeOf override is given, so LruCache counts every entry as 1 and this is an entry
        // limit, e.g. a 256 MB heap gives 268435456 / 8 = 33554432 entries.
        int maxSize = maxMemory / 8;
        cache = new LruCache<String, Object>(maxSize);
    }


    /**
     * 单例构造 LruMemoryCache|
     */
    public static LruMemoryCache getInstance() {
        if (instance == null) {
            synchronized (LruMemoryCache.class) {
                if (instance == null) {
                    instance = new LruMemoryCache();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void put(String key, Object value) {

        // TextUtils.isEmpty covers both null and "", so such keys are silently dropped.
        if (TextUtils.isEmpty(key)) return;

        if (cache.get(key) != null) {
            cache.remove(key);
        }

        cache.put(key, value);
    }

    @Override
    public Object get(String key) {
        return cache.get(key);
    }

    public synchronized <T> T getTyped(String key, Class<T> clz) {
        try {
            return (T) cache.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void remove(String key) {
        if (cache.get(key) != null) {
            cache.remove(key);
        }
    }

    @Override
    public boolean contains(String key) {
        // A null key returns false before reaching LruCache, whose get rejects null keys.
        return key != null && cache.get(key) != null;
    }

    @Override
    public void clear() {

        cache.evictAll();
    }
}
