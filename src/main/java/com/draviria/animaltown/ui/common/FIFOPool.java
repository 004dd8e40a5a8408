package com.draviria.animaltown.ui.common;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Object pool that hands out free objects in FIFO order.
 */
public abstract class FIFOPool<T> {
    /**
     * Object pool that hands out free objects in FIFO order, oldest freed first.
     */
    private final Queue<T> freeObjects = new LinkedList<T>();
    public final int max;

    public FIFOPool() {
        this(16, Integer.MAX_VALUE);
    }

    public FIFOPool(int initialCapacity) {
        this(initialCapacity, Integer.MAX_VALUE);
    }

    public FIFOPool(int initialCapacity, int max) {
        this.max = max;
    }

    public T obtain() {
        // Builds a new object only when nothing is free; otherwise returns the oldest freed one.
        return freeObjects.size() == 0 ? newObject() : freeObjects.poll();
    }

    /** Puts the specified object in the pool, making it eligible to be returned by {@link #obtain()}. If the pool already contains
     * {@link #max} free objects, the oldest free object is dropped first. */
    public void free(T object) {
        if (object == null) {
            throw new IllegalArgumentException("object cannot be null.");
        }
        // Removing first keeps an object in the queue at most once; freeing it again moves it to
        // the tail.
        freeObjects.remove(object);
        if (freeObjects.size() == max) {
            freeObjects.remove();
        }
        freeObjects.add(object);
    }

    /** Removes all free objects from this pool. */
    public void clear() {
        freeObjects.clear();
    }

    protected abstract T newObject();

    /**
     * Takes an object out of the free queue without handing it out.
     */
    public void releaseFromFreeObjects(T object) {
        freeObjects.remove(object);
    }
}
