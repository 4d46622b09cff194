/*
 * Key-value contract for an in-memory object cache, implemented by LruMemoryCache.
 */
package cache;

/**
 * 数据缓存类的抽象接口
 */
public interface Cache2 {

    void put(String key, Object value);

    Object get(String key);

    void remove(String key);

    boolean contains(String key);

    void clear();
}
