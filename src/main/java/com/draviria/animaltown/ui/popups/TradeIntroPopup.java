/*
 * Decides whether to show a fullscreen popup introducing trading, and builds that popup. The
 * static check runs first. It looks for any trader asset among the player's placed generators and
 * inventory. It then compares the XP level with the lowest trader minLevel and applies an interval
 * and a show count kept in user prefs, before scheduling the popup. The constructor reads the
 * popup definition, then fills a scroll-window container with two text rows and a fixed
 * arrangement of images. The market button opens the specials category of the shop, and the close
 * button stashes the popup.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.support.AssetHelper;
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

public class TradeIntroPopup extends PopUp{
	private VerticalContainer itemContainer;
	private PopupDefinition myDef;
	
	/**
	 * The order matters: initializeBackground sets myDef and itemContainer, and initItemContainer
	 * reads both, so swapping the calls would fail with a null reference.
	 */
	public TradeIntroPopup(WidgetId widgetId) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
		initializeBackground();
		initItemContainer();
	}

	private void initializeBackground() {
		// The definition is looked up by this actor's lowercased name, so the name must match a
		// PopupDefinition key.
		myDef = getPopupDefinition();
		
		initTitleAndCloseButton(myDef.title, (int)AssetConfig.scale(410), (int)getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false);
		itemContainer = new VerticalContainer(UiAsset.SHOP_SCROLL_WINDOW);
		// Centers the container horizontally and lifts it 10 scaled units above vertical center.
		itemContainer.setX((getWidth() - itemContainer.getWidth()) / 2);
		itemContainer.setY((getHeight() - itemContainer.getHeight()) / 2 + AssetConfig.scale(10));
		addActor(itemContainer);
		
		addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.GO_TO_SHOP_BUTTON, UiText.GO_TO_MARKET.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.SALE_TO_SHOP), true)
				.bottom().expandY().padBottom(AssetConfig.scale(23));
	}
	
	private void initItemContainer() {
		// The translated description must hold at least two parts split by Config.C_SEPERATOR:
		// descs[0] is the top row and descs[1] the bottom row, and fewer parts throw at descs[1].
		String[] descs = IntlTranslation.getTranslation(myDef.description).split(Config.C_SEPERATOR);
		
		//First row text
		IntlLabel announcement = new IntlLabel(descs[0], KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE));
		announcement.setAlignment(Align.bottom, Align.center);
		announcement.setWrap(true);
		itemContainer.add(announcement).top().padTop(AssetConfig.scale(7)).left().padLeft(AssetConfig.scale(14)).prefWidth(AssetConfig.scale(750)).padRight(AssetConfig.scale(-10));

		//A market pic
		String[] images = myDef.announcerImage.split(Config.C_SEPERATOR);
		// Only the first separator-split part of announcerImage is used, as a file name under
		// generators/.
		String marketImagePath = "generators/"+images[0];
		TextureAssetImage marketImage = new MarketTextureAssetImage(TextureAsset.get(marketImagePath, false));
		marketImage.setX(AssetConfig.scale(2));
		marketImage.setY(AssetConfig.scale(-20));
		itemContainer.addActor(marketImage);
	
		//Gems collection, arrows, crystal buildings
		TextureAssetImage gems = new TextureAssetImage(UiAsset.GEMS_COLLECTION);
		gems.setScaleX(0.85f);
		gems.setScaleY(0.85f);
		gems.setX(AssetConfig.scale(240));
		gems.setY(AssetConfig.scale(63));
		itemContainer.addActor(gems);
		
		TextureAssetImage village = new TextureAssetImage(UiAsset.CRYSTAL_BUILDINGS);
		// Right-aligns the buildings image, leaving 6 scaled units to the container's right edge.
		village.setX(itemContainer.getWidth() - village.getWidth() - AssetConfig.scale(6));
		village.setY(AssetConfig.scale(60));
		itemContainer.addActor(village);
		
		TextureAssetImage arrowIcon = new TextureAssetImage(UiAsset.ARROW_ICON);
		arrowIcon.setScaleX(0.85f);
		arrowIcon.setScaleY(0.85f);
		// The arrow sits just left of the gems and overlaps them by 23 scaled units, 50 units
		// above the gems' base.
		arrowIcon.setX(gems.getX() - arrowIcon.getWidth() + AssetConfig.scale(23));
		arrowIcon.setY(gems.getY() + AssetConfig.scale(50));
		itemContainer.addActor(arrowIcon);
		
		TextureAssetImage arrowIcon2 = new TextureAssetImage(UiAsset.ARROW_ICON);
		arrowIcon2.setScaleX(0.85f);
		arrowIcon2.setScaleY(0.85f);
		arrowIcon2.setX(village.getX() - arrowIcon2.getWidth() + AssetConfig.scale(20));
		// Shares the first arrow's y so both arrows sit on one line.
		arrowIcon2.setY(arrowIcon.getY());
		itemContainer.addActor(arrowIcon2);
		
		//Last row text
		IntlLabel announcement2 = new IntlLabel(descs[1], KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE));
		announcement2.setAlignment(Align.bottom, Align.center);
		announcement2.setWrap(true);
		itemContainer.add(announcement2).bottom().prefWidth(AssetConfig.scale(600)).padBottom(AssetConfig.scale(10)).expand().padLeft(AssetConfig.scale(20));
	}
	
	private PopupDefinition getPopupDefinition() {
		return AssetHelper.getInstance(PopupDefinition.class, getName().toLowerCase());
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		WidgetId wId = (WidgetId)widgetId;
		switch (wId) {
			case GO_TO_SHOP_BUTTON:
				Shop popUp = KiwiGame.uiStage.market;
				// The popup is stashed with false here but with true on close, and only then is
				// the market added to the popup group.
				stash(false);
				PopupGroup.getInstance().addPopUp(popUp);
				// Opens the shop on the category button whose suffix is the lowercased specials
				// category name.
				popUp.openShopView(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix(Utility.toLowerCase(Config.AssetCategoryName.SPECIALS.name())));
				break;
			case CLOSE_BUTTON:
				stash(true);
				break;
			default:
				break;
		}
	}
	
	public static void checkAndShowTradeIntro() {
		// Placed generators are checked first, and the inventory is scanned only if none of them
		// is a trader asset.
		boolean tradeAssetType = false;
		List<UserAsset> allGenerators = UserAsset.getUserAssetForCategory(AssetCategory.getCategory(Config.AssetCategoryName.GENERATORS));
		for (UserAsset uAsset : allGenerators) {
			if(uAsset.getAsset().isTraderAsset()) {
				tradeAssetType = true;
				break;
			}
		}
		if (!tradeAssetType) {
			for (Asset asset : UserAsset.getAllAssetInInventory()) {
				if(asset.isTraderAsset()) {
					tradeAssetType = true;
					break;
				}
			}
		}
		
		// The intro is only for users who don't own a trader asset yet
		if(tradeAssetType)
			return;
			
		List<Asset> allTraderCategoryAssets = AssetHelper.getAllAssetsForCategory(Config.AssetCategoryName.GENERATORS.getName());
		// If no generator is a trader asset, this stays at Integer.MAX_VALUE, so the level test
		// below fails and nothing is scheduled.
		int minPopupLevel = Integer.MAX_VALUE;
		for (Asset generatorAsset : allTraderCategoryAssets) {
			if(generatorAsset.isTraderAsset() && generatorAsset.minLevel < minPopupLevel) {
				minPopupLevel = generatorAsset.minLevel;
			}
		}
		
		// Prefs hold strings. Both default to "0", so on first run the count is 0 and the
		// last-shown time is 0.
		int popupShownCount = Integer.parseInt(IUserPrefs.TRADE_INTRO_POPUP_SHOWN_COUNT.getPrefsValue("", "0"));
		// All three checks must pass: the level is at least the lowest trader minLevel, more than
		// the interval has elapsed since the last showing, and the count is at most the max. With
		// a max of 2, counts 0, 1 and 2 pass, so the popup can be scheduled three times.
		if(User.getLevel(DbResource.Resource.XP) >= minPopupLevel && (Utility.getCurrentEpochTime() - Integer.parseInt(IUserPrefs.TRADE_INTRO_POPUP_SHOWN_TIME.getPrefsValue("", "0")) > Config.TRADE_INTRO_POPUP_INTERVAL) && (popupShownCount <= Config.MAX_TRADE_INTRO_POPUP_COUNT)) {
			PopupGroup.getInstance().schedulePopup(new TradeIntroPopup(WidgetId.TRADING_INTRO_POPUP));
			// Time and count are recorded when the popup is scheduled, not when it is displayed.
			IUserPrefs.TRADE_INTRO_POPUP_SHOWN_TIME.setPrefsValue("", ""+Utility.getCurrentEpochTime());
			IUserPrefs.TRADE_INTRO_POPUP_SHOWN_COUNT.setPrefsValue("", "" + (popupShownCount+1));
		}
	}
	
	/**
	 * Left empty, so this popup pushes no extra textures.
	 */
	@Override
	protected void pushRequiredTextureAssets() {
	}
}
