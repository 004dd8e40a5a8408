/*
 * Shows a small popup with a title from the caller, a wrapped, centred description and an OKAY
 * button.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;

public class MaxLimitPopup extends GenericSmallPopUp {
    String description;

    public MaxLimitPopup(String title, String _description) {
        super(WidgetId.MAX_LIMIT_POPUP, title, UiAsset.RATE_APP_ANNOUNCER, UiText.OKAY.getText());
        description = _description;
        // description must be set before initializeContent, which builds the label from it.
        initializeContent();
    }

    @Override
    public void initializeContent() {
        Label promptLabel = new Label(description, KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);
        // Added through table layout, so the label wraps at a scaled width of 250 inside its
        // padding.
        announcement.add(promptLabel).center().expand().padLeft(AssetConfig.scale(15)).width(AssetConfig.scale(250)).padBottom(AssetConfig.scale(20));
    }

}
