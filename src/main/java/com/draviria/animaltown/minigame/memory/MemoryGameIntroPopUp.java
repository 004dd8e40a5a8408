/*
 * Shows the memory game's intro: title, an announcer image, three wrapped rule labels and a START
 * button. START stashes this popup and opens MemoryGameMainPopUp with the same UI resource and
 * minigame ids. A static session id outlives each instance and is replaced only when a new session
 * is asked for or none exists yet. checkandActivate places the HUD icon and schedules the pivot
 * popup at most once per progressive-timer interval.
 */
package com.draviria.animaltown.minigame.memory;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;

/**
 * The memory game's rules and its START button, which opens the game itself. A new session opens
 * a new session id; the rewards popup reads it when a game's reward is claimed.
 */
public class MemoryGameIntroPopUp extends GenericMiniGamePopup {

    /**
     * Static, so reopening the intro without newSession continues the same session. It hides the
     * inherited sessionId field of the same name.
     */
    public static long sessionId = 0;

    private MemoryGameUIResource uiResource;

    public MemoryGameIntroPopUp(WidgetId widgetId, MemoryGameUIResource uiResource, String miniGameId, String miniGameSource, boolean newSession) {
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId, miniGameId, miniGameSource);
        this.uiResource = uiResource;
        // Zero means no session has started since the class loaded, so one is opened even when
        // newSession is false.
        if (newSession || sessionId == 0) {
            sessionId = Utility.getCurrentEpochTime();
        }
        // super is needed to reach the inherited instance field, which the static field of the
        // same name hides.
        super.sessionId = sessionId;
        initializePopup();
    }

    private void initializePopup() {
        initTitleAndCloseButton(UiText.MEMORY_INTRO_POPUP_TITLE.getText(), (int) AssetConfig.scale(395f), (int) getWidth(), UiAsset.CLOSE_BUTTON, uiResource.getLabelStyleName(MemoryGameConfig.MEMORY_INTRO_TITLE_LABEL_STYLE), true);

        TextureAssetImage announcer = new TextureAssetImage(UiAsset.MEMORY_BEFORE_INTRO_POPUP);
        // The announcer is drawn at 80% scale at the left, and the rules container starts to its
        // right at x 340.
        announcer.setScale(0.8f, 0.8f);
        announcer.setX(AssetConfig.scale(50f));
        announcer.setY(AssetConfig.scale(60f));
        addActor(announcer);

        Container rulesContainer = new Container(AssetConfig.scale(380f), AssetConfig.scale(260f));
        rulesContainer.setX(AssetConfig.scale(340f));
        rulesContainer.setY(AssetConfig.scale(90f));
        Label.LabelStyle style = KiwiGame.getSkin().getStyle(uiResource.getLabelStyleName(MemoryGameConfig.MEMORY_INTRO_DESC_LABEL_STYLE_NEW));
        for (UiText text : new UiText[]{UiText.MEMORY_INTRO_DESC_1_LABEL, UiText.MEMORY_INTRO_DESC_2_LABEL, UiText.MEMORY_INTRO_DESC_3_LABEL}) {
            Label label = new Label(text.getText(), style);
            label.setWrap(true);
            label.setAlignment(Align.center);
            // Each label takes the container's full width, so its text wraps within the 380-wide
            // rules area.
            rulesContainer.add(label).width((int) rulesContainer.getWidth()).space(AssetConfig.scale(15f));
            rulesContainer.row();
        }
        addActor(rulesContainer);

        // expand and bottom push the START button to the foot of the popup, 10 above its edge.
        addTextButton(UiAsset.BUTTON_MID, WidgetId.YES_BUTTON, UiText.START.getText(), KiwiGame.getSkin().getStyle(uiResource.getTextButtonStyleName(MemoryGameConfig.MEMORY_INTRO_START_BUTTON_STYLE)), true)
                .expand().bottom().padBottom(AssetConfig.scale(10f));
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
                stash(true);
                break;
            case YES_BUTTON:
                // This intro is stashed before the main game is added, and the same uiResource and
                // ids are passed on.
                stash(false);
                PopupGroup.getInstance().addPopUp(new MemoryGameMainPopUp(WidgetId.MG_MEMORY_GAME_POPUP, uiResource, mini_game_id, mini_game_source));
                break;
            default:
                break;
        }
    }

    /**
     * While the sale runs the HUD icon is placed, and the pivot popup shows by itself once per
     * progressive timer.
     */
    public static void checkandActivate() {
        if (SaleSystem.FeatureClass.memory_mini_game.isFeatureOn()) {
            // One UI resource is shared by the HUD icon, created from the given constructor type
            // and argument, and by the scheduled pivot popup.
            final MemoryGameUIResource uiResource = new MemoryGameUIResource();
            KiwiGame.uiStage.initializeHudInUIThread(MemoryGameHUDIcon.class, new Class[]{MemoryGameUIResource.class}, new Object[]{uiResource});
            long currentTime = Utility.getCurrentEpochTimeOnServer();
            long lastShown = Long.parseLong(IUserPrefs.PREVIOUS_MEMORY_GAME_TIME.getPrefsValue("", "0"));
            // The same timing rule as the other minigames: show again only after
            // saleProgressiveTimer has passed since the stored time, which defaults to "0".
            if (currentTime >= GameParameter.saleProgressiveTimer + lastShown) {
                PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
                    @Override
                    public void showPopup() {
                        // The pivot popup is shown automatically, not this intro.
                        PopupGroup.getInstance().addPopUp(new MemoryGamePivotPopUp(WidgetId.MG_MEMORY_GAME_INTRO_POPUP, uiResource));
                    }
                });
                IUserPrefs.PREVIOUS_MEMORY_GAME_TIME.setPrefsValue("", Long.toString(currentTime));
            }
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {
        // The announcer texture is declared as required because initializePopup draws it.
        setRequiredAsset(UiAsset.MEMORY_BEFORE_INTRO_POPUP.getAsset());
    }
}
