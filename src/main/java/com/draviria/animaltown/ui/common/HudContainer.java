/*
 * Lays out a set of HUD panels side by side in one row anchored at a fixed corner.
 * addRefreshAction stores the set and queues a show action with this as its completion listener,
 * and the completion callback rebuilds the row from the stored set.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.Config;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;

import java.util.Iterator;
import java.util.Set;

public class HudContainer extends Container implements ActionCompleteListener {

    private Set<Container> hudsList;

    public HudContainer() {
        this.setListener(this);
        this.addListener(this.getDefaultListener());
        this.setTouchable(Touchable.enabled);
    }

    public HudContainer(WidgetId widgetId) {
        super(widgetId);
    }

    private void refresh(Set<Container> hudList) {
        this.clear();

        // An empty set leaves no children after the clear above and deactivates the container.
        if (hudList.size() == 0) {
            super.deactivate();
        } else {
            // Width sums each panel plus 4 scaled units of gap, height is the tallest panel, then
            // 6 units of margin go on both; with scale(n) returning n, panels 50 and 70 wide give
            // 54 + 74 + 6 = 134.
            float width = 0; float height = 0;
            for(Iterator<Container> iterator = hudList.iterator(); iterator.hasNext();) {
                Container hud = iterator.next();
                width += hud.getWidth() + AssetConfig.scale(4);
                if (height < hud.getHeight()) {
                    height = hud.getHeight();
                }
            }

            this.setWidth(width + AssetConfig.scale(6));
            this.setHeight(height + AssetConfig.scale(6));
            // Subtracting the size keeps the right and top edges at HUD_BOTTOM_WIDTH and
            // HUD_LEFT_HEIGHT, the point initPosition uses.
            this.setX(Config.HUD_BOTTOM_WIDTH - this.getWidth());
            this.setY(Config.HUD_LEFT_HEIGHT - this.getHeight());

            for(Iterator<Container> iterator = hudList.iterator(); iterator.hasNext();) {
                Container cont = iterator.next();
                this.add(new TransformableContainer(cont)).padLeft(AssetConfig.scale(4)).padTop(AssetConfig.scale(6));
            }
            super.activate();
        }

    }

    public void addRefreshAction(Set<Container> hudList) {
        // A null set is ignored, leaving the previous set and layout untouched.
        if(hudList != null) {
            hudsList = hudList;
            this.addAction(Actions.show(), this);
        }
    }

    @Override
    public void onActionCompleted(Action action) {
        refresh(hudsList);
    }

    public void initPosition() {
        this.setX(Config.HUD_BOTTOM_WIDTH);
        this.setY(Config.HUD_LEFT_HEIGHT);
    }
}
