/*
 * Shows a HUD icon for video ads, with a count badge in its corner. Each actPerSecond tick sets
 * the badge to 1 when an ad is available and to 0, which hides the badge, when none is. A tap logs
 * where it came from, then either plays an ad or shows a check-later popup. The badge fields are
 * created in initializeView before the first count update reads them.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.tapjoy.TapjoyEventManager;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.PopUpCallOuts;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;

public class VideoAdsHudIcon extends SaleHUDIcon {
	/**
	 * The badge background; its visibility also stands for the count label's visibility.
	 */
	TextureAssetImage counterBackGround;
	Label count;
	public VideoAdsHudIcon() {
		super(UiAsset.QUEST_ICON_BG, WidgetId.VIDEO_ADS_HUD_ICON);
		initializeView();		
	}
	
	@Override
	public void click(IWidgetId widgetId)
	{
		OntappingVideoLink("hud_icon");
	}
	
	/**
	 * Static, so that other entry points can share the same flow; the from string is the source
	 * passed to the BI log.
	 */
	public static void OntappingVideoLink(String from)
	{
		TapjoyEventManager.getInstance().logBIEventHudIconClick(from);
		if(TapjoyEventManager.getInstance().isVideoAdsAvailable())
			TapjoyEventManager.getInstance().showTapjoyAds();
		else
			PopUpCallOuts.showVideoAdsCheckLaterPopup();
	}
	@Override	
	protected void actPerSecond() 
	{
		// When no ad is available, an event is sent and the badge is hidden; this runs again on
		// every tick until an ad appears.
		if(!TapjoyEventManager.getInstance().isVideoAdsAvailable()){
			TapjoyEventManager.getInstance().sendEventToTapjoy("click_hud_icon", null);
			checkAndUpdateCount(0);
		}
		else
			checkAndUpdateCount(1);
		super.actPerSecond();
	}
	/**
	 * The badge sits at scaled offsets near the top right, and it draws on layer 2, above the icon
	 * art on layer 1.
	 */
	void addCountContainer(int numberOfAds)
	{
		counterBackGround = new TextureAssetImage(UiAsset.ALERT); 
		counterBackGround.setX(AssetConfig.scale(50));
		counterBackGround.setY(AssetConfig.scale(48));
		addActor(counterBackGround);
		counterBackGround.markForDelayedDraw(true);
		counterBackGround.setDrawLayer(2);
		
		count = new IntlLabel("" + numberOfAds, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE));
		count.setX(AssetConfig.scale(61));
		count.setY(AssetConfig.scale(54));	
		addActor(count);
	}
	
	/**
	 * Only 0 hides the badge; any other value shows the badge with that number.
	 */
	public void checkAndUpdateCount(int count){
		if(!this.count.getText().equals(count))
			this.count.setText("" + count);
		boolean wasVisible = counterBackGround.isVisible();
		if (count == 0) {
			counterBackGround.setVisible(false);
			this.count.setVisible(false);
		} else {
			counterBackGround.setVisible(true);
			this.count.setVisible(true);
		}
		boolean isVisible = counterBackGround.isVisible();
		// The active mode group is re-optimized only when visibility actually flips, not on every
		// tick.
		if (isVisible != wasVisible) {
			((Container) KiwiGame.uiStage.getActiveModeGroup()).optimize();
		}		
	}
	
	protected void initializeView() {
		widgetId = WidgetId.VIDEO_ADS_HUD_ICON;
		TextureAssetImage saleAsset = new TextureAssetImage(UiAsset.VIDEO_ADS_HUD_ICON);
		// Centers the icon art inside the quest icon background, which sets this icon's size.
		saleAsset.setY((UiAsset.QUEST_ICON_BG.getHeight()- saleAsset.getHeight())/2);
		saleAsset.setX((UiAsset.QUEST_ICON_BG.getWidth()- saleAsset.getWidth())/2);
		
		addActor(saleAsset);
		setRequiredAsset(saleAsset.getAsset());
		setListener(this);
		addListener(getListener());
		saleAsset.markForDelayedDraw(true);
		saleAsset.setDrawLayer(1);
		// The badge must exist before checkAndUpdateCount runs, because that method reads both
		// badge fields.
		addCountContainer(0);
		checkAndUpdateCount(0);		
	}
}
