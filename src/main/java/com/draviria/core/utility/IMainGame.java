/*
 * Contract through which core code reaches the running game. It covers mode flags, translations,
 * popup lifecycle callbacks, the fixed and fluid stages and UI viewport size, and the shared tween
 * manager. It also covers the skin, widget ids and click notification, server commands, server
 * time and a free tile lookup. Everything is only declared here, and the implementing class
 * supplies the behaviour.
 */
package com.draviria.core.utility;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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

import java.util.List;

public interface IMainGame {

	boolean isI18On();

	boolean isEditMode();
	
	boolean isPurchaseMode();

	String getTranslation(String id);

	/**
	 * The four popup callbacks each take the popup concerned, for activation, deactivation,
	 * stashing and drawing.
	 */
	void onPopupActivated(BasePopUp popUp);

	void onPopupDeactivated(BasePopUp popUp);

	void onPopupStashed(BasePopUp popUp);

	void onPopupDrawn(BasePopUp popUp);

	Label.LabelStyle getDebugLabelStyle();
	
	TweenManager getTweenManager();

	void debug(Actor actor, Color color);

	/**
	 * Takes a command plus any number of string arguments and returns a string.
	 */
	String execute(ServerCommand serverCommand,String... params);

	ISkin getGameSkin();

	int getUIViewPortWidth();

	int getUIViewPortHeight();

	Stage getFixedStage();

	int getMaxPopupsInGame();

	void setDebugTextForWidgetId(String widgetId);

	void notifyWidgetClickAction(IWidgetId widgetId);

	IWidgetId getWidgetId(String anID);

	void addPolygonToStage(TextureAssetImage polyImage, float fDeltaRotation);

	List<String> getSuppressedPopupsList();

	CoreFluidStage getFluidStage();

	IPopupMetaData getDefaultPopupMetadata();

	boolean isGameLoadComplete();

	Vector2 toStageCoordinates(Actor model, RelativePosition relativePosition,
							   Vector2 center);

	PopupGroup getPopupGroup();

	void setRunnable(Runnable runnable);

	boolean isAutomatedTestRunning();

	long getCurrentEpochTimeOnServer();

	BaseUiAsset getFadedBackgroundUiAsset();

	/**
	 * With excludeHelpers, only a tile that no helper stands on.
	 */
	CoreTileActor getRandomFreeTile(ITileType tileType, boolean excludeHelpers);

    void logInfo(String message);

}
