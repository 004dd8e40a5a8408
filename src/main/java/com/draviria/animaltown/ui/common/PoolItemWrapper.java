/*
 * Shows a pooled item only while the wrapper is actually drawn, so many wrappers can share few
 * item actors. draw obtains an item from getPool when none is held, mounts it as the only child
 * and calls refreshData; act returns the item to the pool when no draw ran since the previous act.
 * The isBeingDrawn flag, set in draw and cleared at the end of act, carries that signal between
 * frames. Clicks are passed to the item when it is a click listener.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;

public abstract class PoolItemWrapper extends Container {
    protected ItemPool.IPoolItem item;
    private boolean              isBeingDrawn = false;
    protected Container          parentContainer;

    public abstract ItemPool<ItemPool.IPoolItem> getPool();

    public abstract void refreshData();

    public PoolItemWrapper() {
        setListener(this);
    }

    public PoolItemWrapper(WidgetId widgetId, Container parentContainer) {
        super(widgetId);
        this.parentContainer = parentContainer;
        setListener(this);
    }

    public PoolItemWrapper(WidgetId widgetId, Container parentContainer, UiAsset background) {
        super(background, widgetId);
        this.parentContainer = parentContainer;
        setListener(this);
    }

    public ItemPool.IPoolItem getItem() {
        return item;
    }

    public void setItem(ItemPool.IPoolItem item) {
        this.item = item;
    }

    @Override
    public void act(float delta) {
        // If item is not set do not try removing it.
        if (!isBeingDrawn) {
            if (item != null) {
                getPool().free(item);
                item = null;
            }
        }

        super.act(delta);
        // Cleared after act, so the next act frees the item unless draw runs in between.
        isBeingDrawn = false;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        isBeingDrawn = true;
        if (item == null) {
            item = getPool().obtain();
            item.setParentContainer(parentContainer);
            if (getChildren() != null && getChildren().size > 0) {
                // Drops any earlier item actor still attached, so only the new item is a child.
                clear();
            }
            addActor((Actor) item);
            getPool().releaseFromFreeObjects(item);
            refreshData();
        }
        super.draw(batch, parentAlpha);
    }

    @Override
    public void click(IWidgetId widgetId) {
        if (item instanceof IClickListener) {
            ((IClickListener) item).click(widgetId);
        }
    }
}
