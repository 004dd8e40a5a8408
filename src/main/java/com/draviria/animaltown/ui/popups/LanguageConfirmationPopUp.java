/*
 * Asks the player to confirm the game restart that a language change needs. The caller stores the
 * chosen locale through setLocaleCode before the restart button can act on it. Confirming saves
 * the preference, clears the international fonts, switches the translations and reloads the
 * language-specific config. It then closes this popup and any open settings popups and starts the
 * exit thread. Cancel and close only stash this popup.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.intl.IntlFontGenerator;

public class LanguageConfirmationPopUp extends PopUp implements IClickListener {
    /**
     * Stays null until setLocaleCode is called, and is passed unchanged to setLanguagePreferences.
     */
    private String localeCode = null;

    public LanguageConfirmationPopUp(UiAsset uiAssetBG, WidgetId widgetId) {
        super(uiAssetBG, widgetId);
        initTitleAndCloseButton(UiText.RESTART_GAME.getText(), (int) (getHeight() - AssetConfig.scale(63)), (int) getWidth(),
                UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.SPEEDUP_POPUP_TITLE, false);
        initializeContent();
    }

    public void initializeContent() {
        VerticalContainer descriptionContainer = new VerticalContainer(437, 233);
        VerticalContainer announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
        announcement.setX(AssetConfig.scale(193));
        announcement.setY(AssetConfig.scale(80));
        addActor(announcement);
        Label promptLabel = new Label(UiText.RESTART_GAME_DESC.getText(), KiwiGame.getSkin().getStyle(
                LabelStyleName.RATE_APP_POPUP_DESC));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);
        // The negative top pad lifts the wrapped prompt toward the top of the brown window.
        announcement.add(promptLabel).padTop(AssetConfig.scale(-20));
        TextureAssetImage character = new TextureAssetImage(UiAsset.EVERYONE_IS_BUSY_ANNOUNCER);
        character.setX(AssetConfig.scale(4));
        character.setY(AssetConfig.scale(84));
        addActor(character);
        // Both buttons sit at the bottom and are placed by padding alone: cancel is shifted left
        // and down, and exit is shifted right.
        addTextButton(UiAsset.BUTTON_MID, WidgetId.CANCEL_BUTTON, UiText.CANCEL.getText(),
                KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).bottom()
                .padLeft(AssetConfig.scale(-180)).padBottom(AssetConfig.scale(-54));
        addTextButton(UiAsset.BUTTON_MID, WidgetId.RESTART_BUTTON, UiText.EXIT.getText(),
                KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).bottom()
                .padLeft(AssetConfig.scale(275)).padBottom(AssetConfig.scale(21));
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case RESTART_BUTTON:
                KiwiGame.deviceApp.setLanguagePreferences(localeCode,"true");
                // The fonts are cleared before the translations switch and the language-specific
                // config values reload, so nothing keeps using glyphs built for the old language.
                IntlFontGenerator.cleanIntlFonts();
                IntlTranslation.onLanguageSwitch();
                Config.setLangSpecificValues();
                stash(true);
                // findPopUp returns null when that popup is not open, hence the checks before
                // stashing.
                PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.SETTINGS_POPUP);
                if (popup != null) {
                    popup.stash();
                }
                PopUp languageSettingsPopup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.LANGUAGE_SETTINGS_POPUP);
                if(languageSettingsPopup != null){
                    languageSettingsPopup.stash();
                }
                // Popup disposal on finish is turned off just before the exit thread starts.
                PopupGroup.disposeOnFinish(false);
                KiwiGame.startExitThread();
                break;
            case CANCEL_BUTTON:
            // The close button behaves exactly like cancel: nothing is saved.
            case CLOSE_BUTTON:
                stash(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {
        // Unimplemented
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }
}
