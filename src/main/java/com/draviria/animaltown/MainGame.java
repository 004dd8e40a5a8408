/*
 * Adapts this game to the core library's IMainGame contract. Each method either delegates to a
 * game-wide static (KiwiGame's stages and load state, Config, IntlTranslation, Utility, TileActor,
 * AssetHelper) or returns a fixed value. Popup lifecycle callbacks go to both the game stage and
 * the UI stage. For configured popup names, they are also logged as analytics events through
 * EventManager. The hooks for debugging, tweening and automated testing are empty or return null
 * or false here. The popup hooks and the mode checks tolerate KiwiGame's stages being null, while
 * the stage getters return whatever is currently set.
 */
package com.draviria.animaltown;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.quests.WidgetActivity;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUpMetaData;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.actors.ITileType;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.stages.CoreFluidStage;
import com.draviria.core.testing.ServerCommand;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.IPopupMetaData;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.utility.IMainGame;
import com.draviria.core.utility.ISkin;
import com.draviria.events.EventManager;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainGame implements IMainGame {

    /**
     * Name pattern handed to AssetHelper.getGameParameterWithPattern; every game parameter it
     * matches contributes comma-separated popup names to getSuppressedPopupsList.
     */
    private static String SUPPRESSED_POPUP_LIST_KEY = "suppressed_popup_list";
    public MainGame() {
    }

    @Override
    public String getTranslation(String key) {
        return IntlTranslation.getTranslation(key);
    }

    @Override
    public long getCurrentEpochTimeOnServer() {
        return Utility.getCurrentEpochTimeOnServer();
    }

    @Override
    public void notifyWidgetClickAction(IWidgetId id) {
        // Clicks on the return-home HUD button are not reported. Every other widget click is
        // reported to quests twice, once as a widget activity and once as a popup description
        // activity, so a task of either type can count it.
        if (!id.equals(WidgetId.HUD_RETURN_HOME_BUTTON)) {
            QuestTask.notifyAction(ActivityTaskType.WIDGET_ACTIVITY, id, WidgetActivity.CLICK);
            QuestTask.notifyAction(ActivityTaskType.POPUP_DESC, id, WidgetActivity.CLICK);
        }
    }

    @Override
    public IWidgetId getWidgetId(String id) {
       return WidgetId.getValue(id);
    }

    @Override
    public boolean isEditMode() {
        // False both before the game stage exists and when it exists with editMode off.
        return KiwiGame.gameStage != null && KiwiGame.gameStage.editMode;
    }

    @Override
    public void logInfo(String str) {
        EventLogger.EXCEPTION_HANDLER_BREADCRUMB.info(str);
    }

    @Override
    public void debug(Actor actor, Color color) {
    }

    @Override
    public void addPolygonToStage(TextureAssetImage textureAssetImage, float height) {
    }

    @Override
    public int getUIViewPortWidth() {
        return Config.UI_VIEWPORT_WIDTH;
    }

    @Override
    public int getUIViewPortHeight() {
        return Config.UI_VIEWPORT_HEIGHT;
    }

    @Override
    public Vector2 toStageCoordinates(Actor actor, RelativePosition relativePosition, Vector2 vector2) {
        // The result comes from the UI stage's own conversion, which is given only the actor and
        // the relative position.
        return KiwiGame.uiStage.toStageCoordinates(actor, relativePosition);
    }

    @Override
    public void onPopupDeactivated(BasePopUp basePopUp) {
        // Each stage is null-checked on its own, so a popup event that arrives before either stage
        // is built reaches only the stages present; the game stage is always notified before the
        // UI stage.
        if (KiwiGame.gameStage != null) {
            KiwiGame.gameStage.onPopupDeactivate(basePopUp);
        }
        if (KiwiGame.uiStage != null) {
            KiwiGame.uiStage.onPopupDeactivate(basePopUp);
        }
    }

    @Override
    public void onPopupDrawn(BasePopUp basePopUp) {
        if (KiwiGame.gameStage != null) {
            KiwiGame.gameStage.onPopupDraw(basePopUp);
        }
        if (KiwiGame.uiStage != null) {
            KiwiGame.uiStage.onPopupDraw(basePopUp);
        }
    }

    @Override
    public void onPopupActivated(BasePopUp basePopUp) {
        if (KiwiGame.gameStage != null) {
            KiwiGame.gameStage.onPopupActivate(basePopUp);
        }
        if (KiwiGame.uiStage != null) {
            KiwiGame.uiStage.onPopupActivate(basePopUp);
        }
        // The widget name is lower-cased before matching, so configured prefixes match only if
        // they are written in lower case.
        String eventName = Utility.toLowerCase(basePopUp.popupWidgetName());
        // A missing or empty prefix list logs nothing.
        if (GameParameter.genericPopupActivatedEvents != null && GameParameter.genericPopupActivatedEvents.size() > 0) {

            for (String event : GameParameter.genericPopupActivatedEvents) {
                // This is a prefix match: a configured "sale" matches "sale_offer_2". The break
                // stops at the first hit, so one activation logs at most one shown event, carrying
                // the player's XP level and the popup's extra parameters requested with false.
                if (eventName.startsWith(event)) {
                    EventManager.logGenericPopupEvent(Config.GENERIC_POPUP_SHOWN_EVENT, User.getLevel(DbResource.Resource.XP), eventName, "shown", basePopUp.getExtraParams(false));
                    break;
                }
            }
        }
    }

    @Override
    public void onPopupStashed(BasePopUp basePopUp) {
        String eventName = Utility.toLowerCase(basePopUp.popupWidgetName());
        // Unlike activation, closing needs an exact name match: "sale" in the close list does not
        // match "sale_offer_2". Extra parameters are requested with true here.
        if (GameParameter.genericPopupCloseEvents != null && GameParameter.genericPopupCloseEvents.contains(eventName)) {
            EventManager.logGenericPopupEvent(Config.GENERIC_POPUP_CLOSE_EVENT, User.getLevel(DbResource.Resource.XP), eventName, "close", basePopUp.getExtraParams(true));
        }
    }

    @Override
    public IPopupMetaData getDefaultPopupMetadata() {
        return PopUpMetaData.DEFAULT_META_DATA;
    }

    @Override
    public BaseUiAsset getFadedBackgroundUiAsset() {
        return UiAsset.FADED_BG;
    }

    @Override
    public int getMaxPopupsInGame() {
        // A fixed cap reported to the core library; it is not read from game parameters.
        return 5;
    }

    @Override
    public void setRunnable(Runnable runnable) {
        KiwiGame.setRunnable(runnable, true);
    }

    @Override
    public boolean isI18On() {
        // Internationalization counts as on for any locale whose code differs, ignoring case, from
        // the English locale code.
        return !IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.ENGLISH.getLocaleCode());
    }

    @Override
    public List<String> getSuppressedPopupsList() {

        // Values are split on bare commas without trimming, so "a, b" yields "a" and " b".
        // Duplicates across parameters are kept, and no matching parameter gives an empty list.
        List<String> suppressedPopups = new ArrayList<String>();
        List<GameParameter> params = AssetHelper.getGameParameterWithPattern(SUPPRESSED_POPUP_LIST_KEY);
        for (GameParameter gp : params) {
            suppressedPopups.addAll(Arrays.asList(gp.value.split(",")));
        }
        return suppressedPopups;
    }

    @Override
    public PopupGroup getPopupGroup() {
        // Each call builds a new GamePopupGroup; callers do not share one instance through this
        // method.
        return new GamePopupGroup();
    }

    @Override
    public boolean isPurchaseMode() {
        return KiwiGame.gameStage != null && KiwiGame.gameStage.purchaseMode;

    }

    @Override
    public TweenManager getTweenManager() {
        return null;
    }

    @Override
    public CoreFluidStage getFluidStage() {
        return KiwiGame.gameStage;
    }

    @Override
    public Label.LabelStyle getDebugLabelStyle() {
        return null;
    }

    @Override
    public CoreTileActor getRandomFreeTile(ITileType tileType, boolean excludeHelpers) {
        return TileActor.getRandomFreeTile(tileType,excludeHelpers);
    }

    @Override
    public Stage getFixedStage() {
        return KiwiGame.uiStage;
    }

    @Override
    public boolean isGameLoadComplete() {
        // ALL_LOADED is the receiver of equals, so a null state gives false instead of throwing.
        return KiwiGame.GState.ALL_LOADED.equals(KiwiGame.gState);
    }

    @Override
    public ISkin getGameSkin() {
        return KiwiGame.getSkin();
    }

    @Override
    public void setDebugTextForWidgetId(String widgetId) {
    }

    @Override
    public boolean isAutomatedTestRunning() {
        return false;
    }

    @Override
    public String execute(ServerCommand command, String... params) {
        return null;
    }
}
