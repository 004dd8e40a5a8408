/*
 * Lets actors sit at fixed x and y positions inside a table-based Container: each constructor
 * fills the container's first cell with one Group, and add(actor, x, y) puts actors into that
 * group.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.ui.basic.Container;

public class OverlayContainer extends Container{
    
    private Group group = new Group();

    public OverlayContainer() {
        super();
        addGroup();
    }
    
    public OverlayContainer(int sizeX, int sizeY) {
        super(sizeX, sizeY);
        addGroup();
    }
    
    public OverlayContainer(UiAsset backgroundAsset, WidgetId widgetId) {
        super(backgroundAsset, widgetId);
        addGroup();
    }
    
    private void addGroup() {
        add(group).expand().fill();
    }
    
    public Cell add(Actor actor, float x, float y) {
        group.addActor(actor);
        actor.setX(x);
        actor.setY(y);
        // Returns the group's cell, which is first because every constructor adds it before
        // anything else.
        return getCells().get(0);
    }
}
