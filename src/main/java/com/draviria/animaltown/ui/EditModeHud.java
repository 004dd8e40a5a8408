package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.HudBase;
import com.draviria.animaltown.ui.common.WidgetId;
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
        addButton(UiAsset.EDIT_DONE_BUTTON,UiAsset.EDIT_DONE_BUTTON,WidgetId.EDIT_COMPLETE_BUTTON).expand().right();
    }
    @Override
    public void click(IWidgetId widgetId)
    {
        switch ((WidgetId)widgetId){
            case EDIT_COMPLETE_BUTTON:
                // The done button may be pressed when no game stage exists, so both mode exits are
                // guarded.
                if (KiwiGame.gameStage != null){
                    if (KiwiGame.gameStage.purchaseMode) KiwiGame.gameStage.stopPurchaseMode();
                    KiwiGame.gameStage.stopEditMode();
                    KiwiGame.gameStage.stopInventoryMode();
                }
                break;
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
    	super.draw(batch, parentAlpha);
        // Touch is re-enabled every frame while visible, unless a guided task is forcing input
        // elsewhere.
        if(isVisible() && KiwiGame.uiStage.getGuidedTaskGroup() != null && !KiwiGame.uiStage.getGuidedTaskGroup().hasForcedTask()) {
        	setTouchable(Touchable.enabled);
        }
    }
}
