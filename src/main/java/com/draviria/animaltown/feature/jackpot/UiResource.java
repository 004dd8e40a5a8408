/*
 * Answers the jackpot feature's requests for UI resources by mapping JackpotConfig identifiers to
 * values stored in those same constants. Each handled case reads the constant's getValue() and
 * casts it to the type the method returns, and getLabelStyle then resolves the name through the
 * game skin. Identifiers a method does not list fall through and return null. The texture and
 * text-button-style methods return null for every identifier.
 */
package com.draviria.animaltown.feature.jackpot;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.JackpotConfig;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.IUiResource;
import com.draviria.core.assets.TextureAsset;

import java.util.HashMap;

public class UiResource implements IUiResource<JackpotConfig> {

    HashMap<String, TextureAsset> textureAssetMap = new HashMap<String, TextureAsset>();
    HashMap<String, Label.LabelStyle> labelStyleMap = new HashMap<String, Label.LabelStyle>();
    HashMap<String, TextButton.TextButtonStyle> textButtonMap = new HashMap<String, TextButton.TextButtonStyle>();
    HashMap<String, LabelStyleName> labelStyleNameMap = new HashMap<String, LabelStyleName>();
    HashMap<String, TextButtonStyleName> textButtonStyleNameMap = new HashMap<String, TextButtonStyleName>();
    HashMap<String, UiAsset> uiAssetMap = new HashMap<String, UiAsset>();

    @Override
    public TextureAsset getTextureAsset(JackpotConfig identifier, String substituteStr) {
        // No case is listed, so every identifier returns null; a null identifier still throws
        // NullPointerException at the switch.
        switch (identifier) {
        }

        return null;
    }

    @Override
    public TextureAsset getTextureAsset(JackpotConfig identifier) {
        TextureAsset retVal = null;
        // Same as the overload above: retVal stays null for every identifier.
        switch (identifier) {
        }

        return retVal;
    }

    @Override
    public Label.LabelStyle getLabelStyle(JackpotConfig identifier) {
        Label.LabelStyle labelStyle = null;
        // Each listed case turns the LabelStyleName held in the constant into a skin style.
        // TITLE_LABEL_STYLE is not listed here and yields null, although getLabelStyleName answers
        // it.
        switch (identifier) {
            case BUY_BUTTON_LABEL_STYLE:
                // The cast throws ClassCastException if this constant's value is not a
                // LabelStyleName.
                labelStyle = KiwiGame.getSkin().getStyle((LabelStyleName)JackpotConfig.BUY_BUTTON_LABEL_STYLE.getValue());
                break;
            case INFO_LABEL:
                labelStyle = KiwiGame.getSkin().getStyle((LabelStyleName)JackpotConfig.INFO_LABEL.getValue());
                break;
            case TICKET_REMAINING_LABEL_STYLE:
                labelStyle = KiwiGame.getSkin().getStyle((LabelStyleName)JackpotConfig.TICKET_REMAINING_LABEL_STYLE.getValue());
                break;
            case TICKET_COUNT_LABEL_STYLE:
                labelStyle = KiwiGame.getSkin().getStyle((LabelStyleName)JackpotConfig.TICKET_COUNT_LABEL_STYLE.getValue());
                break;
            case TICKET_DESC:
                labelStyle = KiwiGame.getSkin().getStyle((LabelStyleName)JackpotConfig.TICKET_DESC.getValue());
                break;
            case EXPIRE_LSN:
                labelStyle = KiwiGame.getSkin().getStyle((LabelStyleName)JackpotConfig.EXPIRE_LSN.getValue());
                break;
            case REWARD_LABEL:
                labelStyle = KiwiGame.getSkin().getStyle((LabelStyleName)JackpotConfig.REWARD_LABEL.getValue());
                break;
            case REWARD_DESC:
                labelStyle = KiwiGame.getSkin().getStyle((LabelStyleName)JackpotConfig.REWARD_DESC.getValue());
                break;

        }

        return labelStyle;
    }

    @Override
    public TextButton.TextButtonStyle getTextButtonStyle(JackpotConfig identifier) {
        // Always null; no jackpot identifier maps to a text button style object here, only to a
        // style name in getTextButtonStyleName.
        return null;
    }

    @Override
    public LabelStyleName getLabelStyleName(JackpotConfig identifier) {
        LabelStyleName retVal = null;
        // Only BUY_BUTTON_LABEL_STYLE and TITLE_LABEL_STYLE give a name; INFO_LABEL and the other
        // ids that getLabelStyle resolves give null here.
        switch (identifier) {
            case BUY_BUTTON_LABEL_STYLE:
                retVal = (LabelStyleName)JackpotConfig.BUY_BUTTON_LABEL_STYLE.getValue();
                break;
            // The default sits between cases but is taken only when no case matches, so
            // TITLE_LABEL_STYLE still reaches its own branch.
            default:
                break;
            case TITLE_LABEL_STYLE:
                retVal = (LabelStyleName)JackpotConfig.TITLE_LABEL_STYLE.getValue();
                break;
        }

        return retVal;
    }

    @Override
    public TextButtonStyleName getTextButtonStyleName(JackpotConfig identifier) {
        TextButtonStyleName retVal = null;
        // Only BUY_BUTTON_INNER_LABEL_STYLE is mapped, and its value is read as a
        // TextButtonStyleName.
        switch (identifier) {
            case BUY_BUTTON_INNER_LABEL_STYLE:
                retVal = (TextButtonStyleName)JackpotConfig.BUY_BUTTON_INNER_LABEL_STYLE.getValue();
                break;
            default:
                break;
        }

        return retVal;
    }

    @Override
    public UiAsset getUiAsset(JackpotConfig identifier) {
        UiAsset retVal = null;
        // Six identifiers map to UiAsset values, from the close button to the HUD timer; any other
        // identifier returns null.
        switch (identifier) {
            case CLOSE_BUTTON:
                retVal = (UiAsset)JackpotConfig.CLOSE_BUTTON.getValue();
                break;
            case TICKETS_BG:
                retVal = (UiAsset)JackpotConfig.TICKETS_BG.getValue();
                break;
            case TICKET_BACKGROUND:
                retVal = (UiAsset)JackpotConfig.TICKET_BACKGROUND.getValue();
                break;
            case TICKET_COVER:
                retVal = (UiAsset)JackpotConfig.TICKET_COVER.getValue();
                break;
            case JACKPOT_HUD_ICON:
                retVal = (UiAsset)JackpotConfig.JACKPOT_HUD_ICON.getValue();
                break;
            case JACKPOT_HUD_TIMER:
                retVal = (UiAsset)JackpotConfig.JACKPOT_HUD_TIMER.getValue();
                break;
        }

        return retVal;
    }
}
