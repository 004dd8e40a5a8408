package com.draviria.animaltown.ui.common;

import com.draviria.core.ui.basic.Container;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Object pool that hands out free objects in FIFO order, plus the contract for pooled UI items.
 */
public abstract class ItemPool<T> {
    private final Queue<T> freeObjects = new LinkedList<T>();
    public final int max;

    public ItemPool() {
        this(16, Integer.MAX_VALUE);
    }

    public ItemPool(int initialCapacity) {
        this(initialCapacity, Integer.MAX_VALUE);
    }

    public ItemPool(int initialCapacity, int max) {
        this.max = max;
    }

    public T obtain() {
        return freeObjects.size() == 0 ? newObject() : freeObjects.poll();
    }

    /** Puts the specified object in the pool, making it eligible to be returned by {@link #obtain()}. If the pool already contains
     * {@link #max} free objects, the oldest free object is dropped first. */
    public void free(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        // An object is kept at most once; freeing it again moves it to the tail.
        freeObjects.remove(object);
        // At max size, the oldest free object is dropped to make room.
        if (freeObjects.size() == max) freeObjects.remove();
        freeObjects.add(object);
    }

    /** Removes all free objects from this pool. */
    public void clear() {
        freeObjects.clear();
    }

    protected abstract T newObject();

    public void releaseFromFreeObjects(T object) {
        freeObjects.remove(object);
    }

    /**
     * Pooled items can be attached to a parent container, refresh their layout and expose their
     * PoolItemWrapper.
     */
    public interface IPoolItem {
        public void setParentContainer(Container container);
        public void refreshLayout();
        public PoolItemWrapper getPoolItemWrapperObject();
    }
}
