/*
 * A left-aligned bar of edit-mode controls: inventory and store buttons, and a done button pushed
 * to the right edge. click routes each WidgetId to the game stage or UI stage. draw re-enables
 * touch while a guided task group exists without a forced task.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.DraggableActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.HudBase;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.InventoryCombinedPopup;
import com.draviria.core.ui.basic.IWidgetId;

public class EditModeHud extends HudBase
{
    public EditModeHud(int width, int height, Skin skin)
    {
        super(width, height);
        left();
        initializeButtons();
    }

    private void initializeButtons()
    {
        addButton(UiAsset.INVENTORY_BUTTON, WidgetId.GO_TO_INVENTORY_BUTTON);
        addButton(UiAsset.STORE_BUTTON, WidgetId.MOVE_TO_INVENTORY_BUTTON);
        // expand().right() takes the leftover row width, pushing the done button to the far edge.
        addButton(UiAsset.EDIT_DONE_BUTTON,UiAsset.EDIT_DONE_BUTTON,WidgetId.EDIT_COMPLETE_BUTTON).expand().right();
    }
    @Override
    public void click(IWidgetId widgetId)
    {
        switch ((WidgetId)widgetId){
            case EDIT_COMPLETE_BUTTON:
                if (KiwiGame.gameStage != null){
                    // Purchase mode, if active, is stopped before edit and inventory modes end.
                    if (KiwiGame.gameStage.purchaseMode) KiwiGame.gameStage.stopPurchaseMode();
                    KiwiGame.gameStage.stopEditMode();
                    KiwiGame.gameStage.stopInventoryMode();
                }
                break;
            case GO_TO_INVENTORY_BUTTON:
                KiwiGame.uiStage.initializeInventoryCombined(false);
                break;
            // The asset picked in edit mode (not one being bought) goes into the inventory.
            case MOVE_TO_INVENTORY_BUTTON:
                // Needs a stage, no purchase in progress, and a selected actor that is draggable.
                if (KiwiGame.gameStage != null && !KiwiGame.gameStage.purchaseMode && KiwiGame.gameStage.contextSelectedActor instanceof DraggableActor) {
                    InventoryCombinedPopup.moveToInventory(KiwiGame.gameStage.contextSelectedActor);
                }
                break;
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
    	super.draw(batch, parentAlpha);
        // Touch is only ever re-enabled here; while a forced guided task is present, touchability
        // is left unchanged.
        if(isVisible() && KiwiGame.uiStage.getGuidedTaskGroup() != null && !KiwiGame.uiStage.getGuidedTaskGroup().hasForcedTask()) {
        	setTouchable(Touchable.enabled);
        }
    }
}
