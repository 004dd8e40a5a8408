/*
 * A HUD button for a timed sale. It shows a sale image centred on a quest-icon background, plus a
 * timer badge and a countdown label that uses this icon as its TimerListener. endTimer removes the
 * icon from the HUD, stashes the linked popup if it is found and clears the sale timers for the
 * concrete subclass. act drives two throttled hooks, actPerSecond and actPerFiveSecond, for
 * subclasses to override. A lazily created spinner marks assets that are still downloading.
 */
package com.draviria.animaltown.ui.common;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.LoaderSpriteAsset;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

public abstract class SaleHUDIcon extends Container implements IClickListener, TimerListener {

	private boolean assetsDownloaded = false;
	TextureAssetImage loadingAsset;
	/**
	 * Seconds counted toward the five-second and one-second hooks. A value of zero means the hook
	 * fires on the next act.
	 */
	protected float lastActCalledTimestamp = 0f;
	protected float actPerSecondTimestamp = 0f;

	/**
	 * This constructor skips initializeView. No sale image, timer or click listener is added, and
	 * popupWidgetId stays null.
	 */
	public SaleHUDIcon(UiAsset uAsset, WidgetId widgetId) {
		super(uAsset, widgetId);
	}

	private WidgetId popupWidgetId;

	public SaleHUDIcon(WidgetId widgetId, WidgetId popupWidgetId, UiAsset saleAsset, long saleEndTime) {
		super(UiAsset.QUEST_ICON_BG, widgetId);
		this.popupWidgetId = popupWidgetId;
		TextureAssetImage textureAssetImage = new TextureAssetImage(saleAsset);
		textureAssetImage.setName(widgetId.getName());
		initializeView(widgetId, textureAssetImage, saleEndTime);
	}

	public SaleHUDIcon(WidgetId widgetId, WidgetId popupWidgetId, TextureAssetImage saleAsset, long saleEndTime) {
		super(UiAsset.QUEST_ICON_BG, widgetId);
		this.popupWidgetId = popupWidgetId;
		initializeView(widgetId, saleAsset, saleEndTime);
	}

	protected void initializeView(WidgetId widgetId, TextureAssetImage saleAsset, long saleEndTime) {
		this.widgetId = widgetId;
		TextureAssetImage timerIcon = new TextureAssetImage(UiAsset.SALE_TIMER);
		// Centres the sale image on the background asset. A 60-high image on an 80-high background
		// gets y = 10.
		saleAsset.setY((UiAsset.QUEST_ICON_BG.getHeight() - saleAsset.getHeight()) / 2);
		saleAsset.setX((UiAsset.QUEST_ICON_BG.getWidth() - saleAsset.getWidth()) / 2);
		addActor(saleAsset);

		timerIcon.setX(AssetConfig.scale(-5));
		timerIcon.setY(AssetConfig.scale(-9));
		addActor(timerIcon);

		setRequiredAsset(saleAsset.getAsset());

		// The label counts down to saleEndTime and reports to this icon as its TimerListener.
		TimerLabel counter = new TimerLabel(saleEndTime, "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE), this);
		counter.setX(AssetConfig.scale(5));
		counter.setY(AssetConfig.scale(-1));
		addActor(counter);

		setListener(this);
		addListener(getListener());
		// The listener goes on both the container and the sale image, so a tap on either reaches
		// it.
		saleAsset.addListener(getListener());
		saleAsset.markForDelayedDraw(true);
	}

	@Override
	public void unfocus() {
	}

	@Override
	public void focus() {
	}

	/**
	 * Built at most once; later calls return the same spinner.
	 */
	protected TextureAssetImage enableAssetsLazyDownloadingSpinner() {
		if (loadingAsset == null) {
			loadingAsset = new TextureAssetImage(LoaderSpriteAsset.getLoadingSpinnerAsset());
			loadingAsset.setX(AssetConfig.scale(9));
			loadingAsset.setY(AssetConfig.scale(9));
			loadingAsset.fade(0.4f);
			loadingAsset.setScaleX(0.5f);
			loadingAsset.setScaleY(0.5f);
			addActor(loadingAsset);
		}
		return loadingAsset;
	}

	/**
	 * Passing false shows the spinner, creating it if needed. Passing true only records the flag
	 * and leaves any existing spinner as it is.
	 */
	protected void setAssetsDownloadedFlag(boolean _assetsDownloaded) {
		assetsDownloaded = _assetsDownloaded;
		if (!assetsDownloaded) {
			enableAssetsLazyDownloadingSpinner();
		}
	}

	protected boolean assetsDownloaded() {
		return assetsDownloaded;
	}

	/**
	 * Expects the spinner to exist already, because loadingAsset is used here with no null check.
	 */
	protected void onAssetsDownload() {
		assetsDownloaded = true;
		hideAssetsDownloadingSpinner(assetsDownloaded);
	}

	protected void hideAssetsDownloadingSpinner(boolean hide) {
		if (hide) {
			loadingAsset.setVisible(!hide);
		} else {
			loadingAsset.setVisible(hide);
		}
	}

	@Override
	public void endTimer() {
		// Removal uses the enum value looked up from the widget's name, the same id that
		// getWidgetId returns.
		KiwiGame.uiStage.removeFromHudIcons(WidgetId.getValue(widgetId.getName()));
		PopUp salePopup = (PopUp) PopupGroup.getInstance().findPopUp(popupWidgetId);
		if (salePopup != null) {
			salePopup.stash(false);
		}
		// Timers are cleared by the runtime subclass, so each sale icon type is keyed separately.
		SaleSystem.clearSaleSystemTimers(this.getClass());
	}

	public void notifyTimerUpdate() {

	}

	@Override
	public WidgetId getWidgetId() {
		return WidgetId.getValue(widgetId.getName());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		checkAndCallActPerSec(delta);
		checkAndCallActPerFiveSec(delta);
	}

	protected void checkAndCallActPerFiveSec(float delta) {
		// The hook fires on the first frame and again once the total reaches the threshold and
		// resets to zero. Any time past the threshold is dropped. With frames of 1.5s, the totals
		// run 0 (fire), 1.5, 3.0, 4.5, 6.0 (reset), so the hook fires every fifth frame, about
		// every 7.5s.
		if (lastActCalledTimestamp == 0) {
			actPerFiveSecond();
		}
		lastActCalledTimestamp = lastActCalledTimestamp + delta;
		if (lastActCalledTimestamp >= 5) {
			lastActCalledTimestamp = 0f;
		}
	}

	protected void checkAndCallActPerSec(float delta) {
		if (actPerSecondTimestamp == 0) {
			actPerSecond();
		}
		actPerSecondTimestamp = actPerSecondTimestamp + delta;
		if (actPerSecondTimestamp >= 1) {
			actPerSecondTimestamp = 0f;
		}
	}

	protected void actPerFiveSecond() {
	}

	protected void actPerSecond() {
	}
}
