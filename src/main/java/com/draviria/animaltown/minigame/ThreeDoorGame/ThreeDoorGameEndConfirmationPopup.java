/*
 * Builds a yes/no confirmation dialog that sits on top of a parent popup. The constructor lays out
 * a title, a brown backing image, a wrapped prompt inside a container, an announcer image and two
 * text buttons, each placed at fixed scaled coordinates. Button clicks reach click through the
 * button container's listener. "NO" closes only this dialog, while "YES" closes the parent popup
 * passed to the constructor and then this dialog.
 */
package com.draviria.animaltown.minigame.ThreeDoorGame;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;

public class ThreeDoorGameEndConfirmationPopup extends PopUp implements IClickListener {

    Label timerText;
    /**
     * Popup that "YES" dismisses; click calls stash on it directly, so it must be non-null by the
     * time that button is pressed.
     */
    PopUp parentPopup;
    public ThreeDoorGameEndConfirmationPopup(IWidgetId widgetId,PopUp parent) {
        super(UiAsset.BACKGROUND_MEDIUM, (WidgetId) widgetId);
        parentPopup=parent;

        // The title sits 56 scaled units below the popup's top edge and spans the full popup
        // width.
        initTitle(UiText.THREE_DOOR_CONFIRMATION_TITLE.getText(), (int) (getHeight() - AssetConfig.scale(56)), (int) (getWidth()), LabelStyleName.BOLD_28_CUSTOM_BROWN, false);

        //init announcement text
        Container announcement = new Container(AssetConfig.scale(256), AssetConfig.scale(236));

        // The backing image is 436×236 scaled units at (50, 81). It is added before the
        // announcement container, and scene2d draws children in the order they were added, so the
        // prompt appears on top of it.
        Image mainBrownBg = new TextureAssetImage(UiAsset.BACKGROUND_FULLSCREEN_WINDOW);
        mainBrownBg.setWidth(AssetConfig.scale(436));
        mainBrownBg.setHeight(AssetConfig.scale(236));
        addActor(mainBrownBg);
        mainBrownBg.setX(AssetConfig.scale(50));
        mainBrownBg.setY(AssetConfig.scale(81));

        // Starting the container at x 210 puts the prompt over the right part of the backing
        // image, leaving the left side for the announcer image at x 35.
        announcement.setX(AssetConfig.scale(210));
        announcement.setY(AssetConfig.scale(81));
        addActor(announcement);

        String  text = UiText.THREE_DOOR_CONFIRMATION_TEXT.getText();
        Label promptLabel = new Label(text, KiwiGame.getSkin().getStyle(LabelStyleName.EVERYONE_BUSY_POPUP_DESC));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);
        announcement.add(promptLabel).right().width(AssetConfig.scale(250));

        Image placeHolder = new TextureAssetImage(UiAsset.EVERYONE_IS_BUSY_ANNOUNCER);
        // Actor.scale adds to the current scale rather than setting it, so an image at the default
        // 1.0 is drawn at 1.1 times its size.
        placeHolder.scale(0.1f, 0.1f);
        placeHolder.setX(AssetConfig.scale(35));
        placeHolder.setY(AssetConfig.scale(83));
        addActor(placeHolder);




        announcement.row();
        announcement.row();

        Container buttonContainer = new Container();
        // Registers this popup as the click handler for the buttons the container creates, so
        // their presses arrive in click below.
        buttonContainer.setListener(this);
        buttonContainer.addListener(buttonContainer.getListener());
        // Both buttons expand and sit 22 scaled units above the container's bottom. The 150-unit
        // right padding on "YES" and left padding on "NO" push the two buttons apart.
        buttonContainer.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.OKAY_BUTTON, "YES", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expand().bottom().padBottom(AssetConfig.scale(22)).padRight(AssetConfig.scale(150));
        buttonContainer.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.CANCEL_BUTTON, "NO", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expand().bottom().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(150));
        buttonContainer.setListener(this);
        buttonContainer.setX(AssetConfig.scale(270));
        buttonContainer.setY(AssetConfig.scale(0));
        addActor(buttonContainer);
    }

    @Override
    public void click(IWidgetId widgetId) {
        // Any id that is not one of the two buttons falls through the switch and is ignored.
        WidgetId widgetIdEnum = (WidgetId) widgetId;
        switch (widgetIdEnum) {
            case CANCEL_BUTTON:
                stash(true);
                break;
            case OKAY_BUTTON:
                parentPopup.stash(true);
                stash(true);
                break;
        }
    }

    /**
     * No textures are pushed beyond those the base popup handles.
     */
    @Override
    protected void pushRequiredTextureAssets() {

    }
}
