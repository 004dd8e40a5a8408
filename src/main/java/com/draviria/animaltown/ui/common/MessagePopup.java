/*
 * Shows a modal message: a title row with a small close button, an announcer image placed freely
 * over the popup, and on the right a wrapped, centred message on a brown panel above a single OK
 * button. The constructor stores title and message before building the layout, because
 * initializeLayout reads both fields. Clicks from the content column come back to click, where the
 * OK button calls stash(false) and any other id is handed to PopUp.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

public class MessagePopup extends PopUp {

    private String        title;
    private String        message;

    public MessagePopup(String title, String message) {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.COMMON);
        this.title = title;
        this.message = message;
        initializeLayout();
    }

    private void initializeLayout() {
        initTitleAndCloseButton(title, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, true).padTop(10.0f).padRight(10.0f);

        Container mainContainer = new Container();

        Image announcer = new TextureAssetImage(UiAsset.RATE_APP_ANNOUNCER);
        // The image is added with addActor rather than as a cell, so the table layout ignores it;
        // its y is half the OK button's height.
        announcer.setY(UiAsset.BUTTON_MID.getHeight() / 2);
        addActor(announcer);

        VerticalContainer contentContainer = new VerticalContainer();

        Container messageContainer = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);

        Label promptLabel = new Label(message, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);
        messageContainer.add(promptLabel).expand();

        contentContainer.add(messageContainer).padRight(AssetConfig.scale(30)).padBottom(AssetConfig.scale(10));

        contentContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.YES_BUTTON, UiText.OKAY.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.RATE_APP_POPUP_BUTTON), true).padBottom(AssetConfig.scale(10)).padRight(AssetConfig.scale(30));

        // Without this listener, the OK button's clicks would never reach click below.
        contentContainer.setListener(this);

        // right() keeps the message column on the right of the expanded cell, leaving the left
        // area to the announcer image.
        mainContainer.add(contentContainer).expand().right();

        add(mainContainer).expand().fill();

    }

    @Override
    public void click(IWidgetId widgetId) {
        // The cast assumes every id is a WidgetId; any other IWidgetId type would throw
        // ClassCastException.
        switch ((WidgetId) widgetId) {
            case YES_BUTTON:
                stash(false);
                break;
            default:
                super.click(widgetId);
                break;
        }

    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

}
