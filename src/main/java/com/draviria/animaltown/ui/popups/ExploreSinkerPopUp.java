/*
 * Asks the player to confirm exploring a SinkActor and lists one cost tile for each resource in
 * the cost map. The title replaces every "#" with the actor's asset id in upper case.
 * initializeContent adds the tiles to the announcement table, and each tile holds a scaled large
 * icon and a "Cost:" label. On confirm, the actor's checkAndShowJamPopUp must return true before
 * the popup is stashed and the costs are deducted. get reuses a popup that PopupGroup already
 * holds under this widget id, and builds a new one only when none is found.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.SinkActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.ScalableBgGroup;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExploreSinkerPopUp extends GenericSmallPopUp {

    /**
     * These are the width and height scale factors handed to every cost tile's background.
     */
    public static float PURCHASE_BG_SCALEX = 0.645f, PURCHASE_BG_SCALEY = 0.65f;
    private HashMap<DbResource.Resource, Integer> resCosts;
    private SinkActor backedActor;
    /**
     * Every resource that can appear in the cost map needs an entry here, because
     * populateCostContent unboxes this value into the icon scale.
     */
    private Map<DbResource.Resource, Float> resIconsScale = Collections.unmodifiableMap(new HashMap<DbResource.Resource, Float>() {
        {
            put(DbResource.Resource.SILVER, 0.9f);
            put(DbResource.Resource.AXE, 0.73f);
            put(DbResource.Resource.GOLD, 0.73f);
            put(DbResource.Resource.CHEER, 0.73f);
            put(DbResource.Resource.ENERGY, 0.73f);
        };
    });

    public ExploreSinkerPopUp(SinkActor actor, Map<DbResource.Resource, Integer> resourceCostMap) {
        super(WidgetId.EXPLORE_SINKER_POPUP, UiText.EXPLORE_ACTOR.getText().replaceAll("#", actor.userAsset.getAsset().id.toUpperCase()), UiAsset.JAM_POPUP_ANNOUNCER, UiText.OKAY.getText());
        this.backedActor = actor;
        // The caller's map must really be a HashMap, or this cast throws ClassCastException.
        this.resCosts = (HashMap<DbResource.Resource, Integer>) resourceCostMap;
        initializeContent();
        // The character is shrunk to 0.8 and placed at scaled (13, 29) after the content is built.
        character.setScaleX(0.8f);
        character.setScaleY(0.8f);
        character.setX(AssetConfig.scale(13));
        character.setY(AssetConfig.scale(29));
    }

    @Override
    public void initializeContent() {
        int i = 0;
        // Tiles follow HashMap iteration order, not the order in which the caller inserted the
        // costs.
        for (DbResource.Resource res : resCosts.keySet()) {
            ScalableBgGroup costTile = new ScalableBgGroup(UiAsset.JAM_POPUP_PURCHASE_OPTION_BACKGROUND, WidgetId.getValue(res.getAbsoluteName()), PURCHASE_BG_SCALEX, PURCHASE_BG_SCALEY);
            Cell<ScalableBgGroup> cell = announcement.add(costTile);
            // Only the first tile is anchored to the top with scaled 17 padding; every tile gets
            // scaled 7 bottom padding and is centred.
            if (i == 0) {
                cell.top().padTop(AssetConfig.scale(17));
            }
            i++;
            cell.padBottom(AssetConfig.scale(7)).center().expandX();
            populateCostContent(costTile.getContainer(), res, resCosts.get(res));
        }
    }

    private void populateCostContent(Container costTile, DbResource.Resource res, Integer quantity) {
        TextureAssetImage resIcon = new TextureAssetImage(res.getLargeResourceIcon());
        resIcon.setScaleX(resIconsScale.get(res));
        resIcon.setScaleY(resIconsScale.get(res));
        // Centres the scaled icon vertically: for a 60-high tile and a 50-high icon at 0.73, the
        // result is (60 − 36.5) / 2 + 2 = 13.75.
        resIcon.setY((costTile.getHeight() - resIcon.getHeight() * resIcon.getScaleY()) / 2f + 2);
        resIcon.setX(AssetConfig.scale(10));
        costTile.addActor(resIcon);

        // The text reads, for example, "Cost: 20 " followed by the resource's plural camel-case
        // name.
        String cost = "Cost: " + quantity + " " + res.getCamelNamePlural();
        Label costLabel = new Label(cost, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
        // The left padding is the icon's x truncated to int plus scaled 58, so the label starts to
        // the right of the icon.
        costTile.add(costLabel).padBottom(AssetConfig.scale(12)).left().padLeft((int) resIcon.getX() + AssetConfig.scale(58)).expandX();
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId widgetIdEnum = (WidgetId) widgetId;
        switch (widgetIdEnum) {
        case CLOSE_BUTTON:
            stash(true);
            break;
        case YES_BUTTON:
            // If the check returns false, the popup stays open and nothing is deducted.
            if(backedActor.checkAndShowJamPopUp()) {
                stash(false);
                backedActor.deductCostsAndStartStateTransition();
            }
            break;
        default:
            break;
        }
    }


    public static ExploreSinkerPopUp get(SinkActor actor, Map<DbResource.Resource, Integer> resourceCostMap) {
        // A reused popup keeps the actor and costs it was first built with; the arguments are used
        // only when a new popup is created.
        PopUp popUp = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.EXPLORE_SINKER_POPUP);
        if (popUp == null) {
            popUp = new ExploreSinkerPopUp(actor, resourceCostMap);
        }
        PopupGroup.getInstance().addPopUp(popUp);
        return (ExploreSinkerPopUp) popUp;
    }
}
