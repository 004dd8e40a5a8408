/*
 * libGDX pool of containers that calls refreshBeforeUse on every object it hands out, whether
 * newly created or reused; subclasses supply newObject.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.utils.Pool;
import com.draviria.core.ui.basic.Container;

public abstract class ContainerObjPool<T extends Container> extends Pool<T>{
    public ContainerObjPool(int initialCapacity, int max) {
        super(initialCapacity, max);
    }

    @Override
    public T obtain() {
        T elem = super.obtain();
        elem.refreshBeforeUse();
        return elem;
    }
    
    @Override
    public void free(T object) {
        super.free(object);
    }
}
