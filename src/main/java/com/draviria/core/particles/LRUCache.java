package com.draviria.core.particles;

import com.badlogic.gdx.utils.ObjectMap;

import java.util.LinkedList;

/**
 * Cache object implementation using Least recently used (LRU) algorithm.
 */
public class LRUCache<Key, Value>{

    private ObjectMap<Key, Value> cacheMap;
    private LinkedList<Key> cacheQueue;
    private int maxSize;
    private static final int DEFAULT_SIZE = 10;

    /**
     * Constructs the cache object with default cache size.
     */
    public LRUCache() {
        this(DEFAULT_SIZE);
    }

    /**
     * Constructs the cache object with the specific cache size.
     *
     * @param size
     */
    public LRUCache(int size) {
        // Zero or a negative size is rejected, so maxSize is always at least 1.
        if (size <= 0) {
            throw new IllegalArgumentException("pool size should be greater than 0");
        }

        cacheMap = new ObjectMap<Key, Value>(size);
        maxSize = size;
        cacheQueue = new LinkedList<Key>();
    }

    /**
     * Puts a new value with key in the pool.
     * If key already exists, then using the LRU algorithm, it will be moved to front queue.
     *
     * @param key,   object that can be used as hash key.
     * @param value, value object for the hash key
     */
    public void put(Key key, Value value) {
        if (key == null) {
            throw new IllegalArgumentException("pool key can not be null");
        }
        // Drops the old queue entry so the key is listed only once. LinkedList.remove scans the
        // whole list.
        if (cacheMap.containsKey(key)) {
            // if key already in the pool, then moved it to front.
            cacheQueue.remove(key);
        }
        // Evicts from the tail, the least recently put key, until there is room for one more. With
        // maxSize 3 and queue [c, b, a], put(d) evicts a and leaves [d, c, b]. Putting an existing
        // key evicts nothing.
        while(cacheQueue.size() >= maxSize) {
            Key removeKey = cacheQueue.pollLast();
            if(removeKey != null) {
                cacheMap.remove(removeKey);
            }
        }
        cacheQueue.add(0,key);
        cacheMap.put(key, value);
    }

    /**
     * Gets the cached value for the key. Does not applies the LRU for size change.
     * returns null if not available.
     *
     * @param key, object that is used as a hash key.
     * @return return the value object that can be mapped to the key. If not found, then returns null.
     */
    public Value get(Key key) {
        // Does not change the order. Only put makes a key recent.
        return cacheMap.get(key);
    }

    /**
     * Returns true if the key is in the map.
     *
     * @param key
     */
    public boolean containsKey(Key key) {
        return cacheMap.containsKey(key);
    }

    public ObjectMap.Values<Value> values() {
        // Iterates in map order, not in recency order.
        return cacheMap.values();
    }

    /**
     * Clears the cache
     */
    public void clear() {
        cacheMap.clear();
        cacheQueue.clear();
    }
}
