/*
 * Shows a full-screen introduction to a game location, with a button that jumps to the market's
 * specials category. Its title, description and images come from a popup definition loaded by this
 * popup's name. The description and announcer image list are split into three columns of captions
 * and pictures joined by arrows. The static checkAndShowLocationIntro decides, from ownership,
 * level, location, guided tasks and stored prefs, whether to add the location HUD icon and
 * schedule this popup. It reads the location name that the last built instance stored.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.List;

public class LocationIntroPopup extends PopUp
{
	private VerticalContainer itemContainer;
	private PopupDefinition myDef;
	/**
	 * Location name taken from the third announcer image entry each time a popup is built; the
	 * static check reads it, so it stays "atlantis" until an instance has been built.
	 */
	private static String locationStr = "atlantis";
	public LocationIntroPopup(WidgetId widgetId) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
		// initializeBackground must run first because it loads myDef, which initItemContainer
		// reads.
		initializeBackground();
		initItemContainer();
	}

	private void initializeBackground() {
		myDef = getPopupDefinition();

		initTitleAndCloseButton(myDef.title, (int) AssetConfig.scale(410), (int) this.getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false, new boolean[]{false});

		itemContainer = new VerticalContainer(UiAsset.SHOP_SCROLL_WINDOW);
		itemContainer.setX((getWidth() - itemContainer.getWidth()) /2);
		itemContainer.setY((getHeight() - itemContainer.getHeight()) /2 + AssetConfig.scale(10));
		this.addActor(itemContainer);

		addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.GO_TO_SHOP_BUTTON,
				UiText.GO_TO_MARKET.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.SALE_TO_SHOP), true).bottom().expandY().padBottom(AssetConfig.scale(23));

	}
	
	private void initItemContainer()
	{
		String translatedText = IntlTranslation.getTranslation(myDef.description);
		// Both the translated description and the announcer image list must split into at least
		// three parts on Config.C_SEPERATOR, or the index reads below throw.
		String[] descs = translatedText.split(Config.C_SEPERATOR);
		String[] images = myDef.announcerImage.split(Config.C_SEPERATOR);
		locationStr = images[2];
		// The three columns start at scaled x 20, 290 and 520: two asset images with captions,
		// then a caption over the location picture.
		Label label0 = new IntlLabel(descs[0], KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE), true);
		label0.setAlignment(Align.center);
		label0.setX(AssetConfig.scale(20));
		label0.setY(AssetConfig.scale(230));
		itemContainer.addActor(label0);
		
		TextureAssetImage img0 = new MarketTextureAssetImage(AssetHelper.getAsset(images[0]).getMarketTextureAsset());
		img0.setX(AssetConfig.scale(20));
		img0.setY(AssetConfig.scale(50));
		itemContainer.addActor(img0);
		
		
		Label label1 = new IntlLabel(descs[1], KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE), true);
		label1.setAlignment(Align.center);
		label1.setX(AssetConfig.scale(290));
		label1.setY(AssetConfig.scale(230));
		itemContainer.addActor(label1);
		
		TextureAssetImage img1 = new MarketTextureAssetImage(AssetHelper.getAsset(images[1]).getMarketTextureAsset());
		img1.setX(AssetConfig.scale(290));
		img1.setY(AssetConfig.scale(50));
		itemContainer.addActor(img1);
		
		
		Label label2 = new IntlLabel(descs[2], KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE), true);
		label2.setAlignment(Align.center);
		label2.setX(AssetConfig.scale(520));
		label2.setY(AssetConfig.scale(230));
		itemContainer.addActor(label2);
		
		TextureAsset locAsset = TextureAsset.get(Config.LOCATIONS + "/" + images[2] +".png", 0, 0, 170, 130, false);
		TextureAsset defaultLocAsset = TextureAsset.get(Config.LOCATIONS + "/atlantis.png", 0, 0, 170, 130, false);
		// The Atlantis picture is passed as the fallback for the location's own 170 by 130
		// picture.
		TextureAssetImage img2 = new TextureAssetImage(locAsset, defaultLocAsset, true);
		img2.setX(AssetConfig.scale(540));
		img2.setY(AssetConfig.scale(80));
		itemContainer.addActor(img2);
		
		TextureAssetImage arrowIcon = new TextureAssetImage(UiAsset.ARROW_ICON);
		// Each arrow sits just left of the next column's image, both at img1's y plus 50 scaled
		// units.
		arrowIcon.setX(img1.getX()-arrowIcon.getWidth()+AssetConfig.scale(20));
		arrowIcon.setY(img1.getY()+AssetConfig.scale(50));
		itemContainer.addActor(arrowIcon);

		arrowIcon = new TextureAssetImage(UiAsset.ARROW_ICON);
		arrowIcon.setX(img2.getX()-arrowIcon.getWidth()+AssetConfig.scale(10));
		arrowIcon.setY(img1.getY()+AssetConfig.scale(50));
		itemContainer.addActor(arrowIcon);
		
		
	}	
	
	private PopupDefinition getPopupDefinition() {

		// Loads the definition keyed by this popup's name in lower case.
		return GenericDbHelper.getInstance(PopupDefinition.class, getName().toLowerCase());
	}



	@Override
	public void click(IWidgetId widgetId) {
		WidgetId action = (WidgetId) widgetId;
		switch (action) {
		case CLOSE_BUTTON:
			stash(true);
			break;
		case GO_TO_SHOP_BUTTON:
			WidgetId categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON;
			// The suffix is written onto the shared enum constant so that openShopView selects the
			// specials category.
			categoryWidgetId.setSuffix( Utility.toLowerCase(Config.AssetCategoryName.SPECIALS.name()));
			Shop popUp = KiwiGame.uiStage.market;
			// Hides this popup, then adds the shared market instance and opens it at the specials
			// category.
			stash(false);
			PopupGroup.getInstance().addPopUp(popUp);
			popUp.openShopView(categoryWidgetId);
			break;
		}
	}

	/**
	 * Adds the HUD icon and may schedule the intro only when all of these hold: the portal asset
	 * exists, the player owns none, the current location is the default, no forced guided task is
	 * active, and the XP level is at least the portal's minimum level.
	 */
	public static void checkAndShowLocationIntro() 
	{
		GameLocation loc = GameLocation.getLocationbyName(locationStr);
		if(loc.getPortalAsset() != null ){
			List<UserAsset> assetList = UserAsset.getUserAssetsbyAssetId(loc.getPortalAsset().id);
			if(assetList.isEmpty() && (Config.CURRENT_LOCATION == GameLocation.DEFAULT) && !KiwiGame.uiStage.getGuidedTaskGroup().hasForcedTask() ){// check if the player should see the Location Introduction
				if(User.currentLevelMap.get(DbResource.Resource.XP).level < loc.getPortalAsset().minLevel) {
					return;
				}
				// The icon is added on every qualifying call, regardless of the popup's interval
				// and count limits.
				if(GameParameter.showLocationIcon) {
					KiwiGame.uiStage.initializeHudInUIThread(LocationHUDIcon.class, new Class[]{GameLocation.class}, new Object[]{loc});
				}
				long lastShownTime = 0;
				String lastShown = IUserPrefs.LOCATION_INTRO_POPUP_SHOWN_TIME.getPrefsValue("","0");
				// An empty stored value leaves lastShownTime at 0, so the interval check passes.
				if(!lastShown.equals("")) {
					lastShownTime = Long.parseLong(lastShown);
				}
				int popupShownLevel = Integer.parseInt(IUserPrefs.LOCATION_INTRO_POPUP_SHOWN_TIME.getPrefsValue("","0"));
				int popupShownCount = Integer.parseInt(IUserPrefs.LOCATION_INTRO_POPUP_SHOWN_COUNT.getPrefsValue("","0"));
				// Schedules only when more than LOCATION_INTRO_POPUP_INTERVAL has passed since the
				// stored time and the count is within the maximum; a stored count of 2 becomes 3
				// and the time is reset to now.
				if( ((Utility.getCurrentEpochTime() - lastShownTime) > Config.LOCATION_INTRO_POPUP_INTERVAL && popupShownCount <= Config.MAX_LOCATION_INTRO_POPUP_COUNT) ) {
					IUserPrefs.LOCATION_INTRO_POPUP_SHOWN_COUNT.setPrefsValue("","" + (popupShownCount+1 ) );
					IUserPrefs.LOCATION_INTRO_POPUP_SHOWN_TIME.setPrefsValue("","" + Utility.getCurrentEpochTime());
					PopupGroup.getInstance().schedulePopup(new LocationIntroPopup(WidgetId.LOCATION_INTRO_POPUP));
				}
			}

		}
	}

	@Override
	protected void pushRequiredTextureAssets() {	}
}
