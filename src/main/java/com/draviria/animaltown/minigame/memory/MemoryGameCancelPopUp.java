/*
 * Shows a popup over the memory game's main popup asking whether to quit. The constructor stores
 * the parent popup and UI resource, then builds the title and close button, a brown panel, a
 * character image, yes/no buttons and a prompt. "NO" or close stashes only this popup and sets
 * MemoryGameMainPopUp.allowActToExecute back to true. "YES" pauses minigame sound, stashes this
 * popup and the main popup, and flags the game's textures with setAsDisposableAsset.
 */
package com.draviria.animaltown.minigame.memory;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.el.SharedConfig;

public class MemoryGameCancelPopUp extends GenericMiniGamePopup {

    protected TextureAssetImage character;
    protected VerticalContainer announcement;

    protected MemoryGameMainPopUp memoryPopup;
    protected MemoryGameUIResource uiResource;

    public MemoryGameCancelPopUp(WidgetId widgetId, MemoryGameMainPopUp parent, MemoryGameUIResource uiResource, String miniGameId, String miniGameSource) {
        super(UiAsset.BACKGROUND_MEDIUM, widgetId, miniGameId, miniGameSource);

        this.memoryPopup = parent;
        // The resource must be assigned before initializeContent runs, because that method
        // resolves its style names through uiResource.
        this.uiResource = uiResource;

        initializeContent();
    }



    public void initializeContent() {
        // The title baseline is 62 scaled units below the top, and its label style is looked up
        // from a MemoryGameConfig key.
        initTitleAndCloseButton(UiText.MEMORY_GAME_CANCEL_POPUP_TITLE.getText(), (int) (getHeight() - AssetConfig.scale(60 + 2)), (int) (getWidth()), UiAsset.CLOSE_BUTTON_SMALL, uiResource.getLabelStyleName(MemoryGameConfig.MEMORY_GAME_CANCEL_TITLE_LABLE_STYLE), false);

        announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
        announcement.setWidth(AssetConfig.scale(430));
        announcement.setHeight(AssetConfig.scale(238));
        // This centres the panel horizontally, then shifts it 3 units left. For example, a
        // 500-wide popup with the 430-wide panel gives (500 - 430) / 2 - 3 = 32.
        announcement.setX((getWidth() - announcement.getWidth()) / 2 - AssetConfig.scale(3));
        announcement.setY(AssetConfig.scale(80));
        addActor(announcement);

        character = new TextureAssetImage(UiAsset.MEMORY_BEFORE_INTRO_POPUP);
        // Unlike Actor.scale, setScale sets an absolute value, so the character is drawn at 0.6 of
        // its size.
        character.setScale(0.6f, 0.6f);
        character.setX(AssetConfig.scale(80));
        character.setY(AssetConfig.scale(80));
        addActor(character);

        Cell<TransformableButton> yesButtonCell = addTextButton(UiAsset.BUTTON_SMALL, WidgetId.YES_BUTTON, UiText.YES.getText(), KiwiGame.getSkin().getStyle(uiResource.getTextButtonStyleName(MemoryGameConfig.MEMORY_GAME_CANCEL_BUTTON_LABLE_STYLE)));
        // The left padding centres the button inside the left two thirds of the popup. For
        // example, a 600-wide popup and a 120-wide button give (int)(400 - 120) / 2 = 140.
        yesButtonCell.bottom().padBottom(AssetConfig.scale(20)).left().padLeft((int) (getWidth() * 2 / 3 - UiAsset.BUTTON_SMALL.getWidth()) / 2);
        // Adds 6 scaled units of bottom padding to the first cell of the button's own table.
        yesButtonCell.getWidget().getButton().getCells().get(0).padBottom(AssetConfig.scale(6));

        Cell<TransformableButton> noButtonCell = addTextButton(UiAsset.BUTTON_SMALL, WidgetId.NO_BUTTON, UiText.NO.getText(), KiwiGame.getSkin().getStyle(uiResource.getTextButtonStyleName(MemoryGameConfig.MEMORY_GAME_CANCEL_BUTTON_LABLE_STYLE)));
        // Mirrors the "YES" padding from the right edge, so "NO" is centred inside the right two
        // thirds of the popup.
        noButtonCell.bottom().padBottom(AssetConfig.scale(20)).right().padRight((int) (getWidth() * 2 / 3 - UiAsset.BUTTON_SMALL.getWidth()) / 2);
        noButtonCell.getWidget().getButton().getCells().get(0).padBottom(AssetConfig.scale(6));


        Label promptLabel = new Label(UiText.MEMORY_GAME_CANCEL_DESC.getText(),
                KiwiGame.getSkin().getStyle(LabelStyleName.EVERYONE_BUSY_POPUP_DESC));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);
        // The label is right-aligned and two thirds of the panel's width minus 20, which keeps the
        // left part clear for the character image. For example, a 430-wide panel gives 860 / 3 =
        // 286 with integer division, minus 20 = 266.
        announcement.add(promptLabel).expand().right().width((int) announcement.getWidth() * 2 / 3 - AssetConfig.scale(20)).padRight(AssetConfig.scale(5));
    }



    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
            case NO_BUTTON:
                stash(false);
                // Sets the shared static flag back to true; the "YES" branch leaves it unchanged.
                MemoryGameMainPopUp.allowActToExecute = true;
                break;
            case YES_BUTTON:
                // Minigame sound is paused before either popup is stashed.
                SharedConfig.soundManager.pauseMiniGameSound(true,true);
                stash(false);
                memoryPopup.stash(true);
                // Flags every texture the game run used (used tile, finished banner, wrong block,
                // countdown frames and all six chest tiers).
                UiAsset.TILE_USED.getAsset().setAsDisposableAsset();
                UiAsset.MINI_GAME_FINISHED.getAsset().setAsDisposableAsset();
                UiAsset.WRONG_BLOCK_IMAGE.getAsset().setAsDisposableAsset();
                UiAsset.MINI_GAME_COUNT_DOWN_3.getAsset().setAsDisposableAsset();
                UiAsset.MINI_GAME_COUNT_DOWN_2.getAsset().setAsDisposableAsset();
                UiAsset.MINI_GAME_COUNT_DOWN_1.getAsset().setAsDisposableAsset();
                UiAsset.MINI_GAME_COUNT_DOWN_GO.getAsset().setAsDisposableAsset();

                UiAsset.TREASURE_CHEST_WOOD.getAsset().setAsDisposableAsset();
                UiAsset.TREASURE_CHEST_BRONZE.getAsset().setAsDisposableAsset();
                UiAsset.TREASURE_CHEST_SILVER.getAsset().setAsDisposableAsset();
                UiAsset.TREASURE_CHEST_GOLD.getAsset().setAsDisposableAsset();
                UiAsset.TREASURE_CHEST_PLATINUM.getAsset().setAsDisposableAsset();
                UiAsset.TREASURE_CHEST_EBONY.getAsset().setAsDisposableAsset();
                break;
            default:
                break;
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }
}
