/*
 * Container that stacks its children in a single column, and can hide and show itself.
 */
package com.draviria.core.ui.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.utility.Size;

public class VerticalContainer extends Container {

    public VerticalContainer() {
    }

    public VerticalContainer(final IWidgetId id) {
        super(id);
    }

    public VerticalContainer(final int width, final int height) {
        super(width, height);
    }

    public VerticalContainer(final BaseUiAsset bg) {
        super(bg);
    }

    public VerticalContainer(final BaseUiAsset bg, final IWidgetId id) {
        super(bg, id);
    }

    public VerticalContainer(final IWidgetId id, final float width, final float height) {
        super(id, width, height);
    }

    public VerticalContainer(final IClickListener clickListener) {
        super(clickListener);
    }

    public VerticalContainer(final Size size, final BaseUiAsset bg) {
        super(size, bg);
    }

    public VerticalContainer(final Size size, final BaseUiAsset bg, final IWidgetId id) {
        super(size, bg, id);
    }

    public VerticalContainer(final CoreDrawable tiled9PatchBg) {
        super(tiled9PatchBg);
    }

    public VerticalContainer(final CoreDrawable tiled9PatchBg, final IWidgetId id) {
        super(tiled9PatchBg, id);
    }

    @Override
    public Cell add(final Actor actor) {
        // row() runs before every add, so each actor starts a new row. Adding three actors gives
        // three rows of one cell each, and the returned cell belongs to the actor just added.
        this.row();
        return super.add(actor);
    }

    /**
     * Hiding also stops touch input, and show turns both touch input and visibility back on.
     */
    public void hide() {
        this.setTouchable(Touchable.disabled);
        this.setVisible(false);
    }

    public void show() {
        this.setTouchable(Touchable.enabled);
        this.setVisible(true);
    }
}
