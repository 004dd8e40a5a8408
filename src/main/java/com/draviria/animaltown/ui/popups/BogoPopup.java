/*
 * Shows a full-screen buy-one-get-one sale popup for the category named by
 * GameParameter.bogocategory. It holds a header with title, subtitle and close button, a resource
 * bar, a brown background, and a scroll pane of BogoItemWrapper tiles. The constructor builds the
 * background and header first, then the pane, which loadWidget fills with the category's
 * gold-priced shop assets. purchase takes gold and either places a bound helper on the map or puts
 * the asset into the inventory, then reports the purchase to the server and to quest tasks. The
 * static check and isBogoSaleValid show the HUD icon only when at least two assets pass the same
 * filter that loadWidget uses.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.AssetCost;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.BogoItem;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.ShopItem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BogoPopup extends PopUp {

	/**
	 * Created in intializeContents; its widget is a Container whose children are the
	 * BogoItemWrapper tiles that loadWidget adds.
	 */
	private GameScrollPane currentActivePane;
	private Container headerTable;
	private Label titleLabel;
	private Label titleDesc;
	private GameStack titleStack;
	Label selectLabel;

	/**
	 * Created once by intializeBackground and reused if that method runs again.
	 */
	TextureAssetImage mainBrownBg = null;
	/**
	 * Built lazily by createOrUpdateResourceBar, so it is null only until the constructor's first
	 * call.
	 */
	Container resourceBar = null;
	public Asset assetFirst= null;
	public Asset assetSecond= null;
	/**
	 * Controls whether the header gets a return button and whether click also returns to or closes
	 * the market.
	 */
	private boolean isFromShop = false;
	public AssetCategory categoryOnSale;


	/**
	 * The pane is filled from GameParameter.bogocategory, not from category; category is only read
	 * later by refreshWidget.
	 */
	public BogoPopup(AssetCategory category, boolean isFromShop) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.BOGO_POPUP);
		assetFirst= null;
		assetSecond= null;
		this.categoryOnSale = category;
		this.isFromShop = isFromShop;
		initializeBogo();
	}


	private void initializeBogo() {
		intializeBackground();
		// Passing 0 sets the pane's scroll offset to minus one tile width (tile width × (0 − 1)).
		intializeContents(0);
	}

	/**
	 * Requires currentActivePane to exist already. The table is cleared and then refilled, so
	 * repeated calls never duplicate tiles. An asset gets a tile only if it is shown in the shop
	 * and has a gold cost above zero. In the bound-helpers category, premium helpers the user
	 * already has are also skipped.
	 */
	private void loadWidget(String categoryId) {
		AssetCategory category = AssetHelper.getAssetCategory(categoryId);
		List<String> assetCategory = new ArrayList<String>();
		assetCategory.add(category.id);
		// The category's entry in Shop.categoryAssetsMap is refreshed up to the XP level plus the
		// market visibility offset before it is read below.
		KiwiGame.uiStage.market.refreshAssetsMap(assetCategory, User.currentLevelMap.get(DbResource.Resource.XP).level + Config.MARKET_ASSET_VISIBILITY_LEVEL);
		Table table = (Table)currentActivePane.getWidget();
		table.clear();
		for(Asset asset : Shop.categoryAssetsMap.get(categoryId)) {
			if(asset.showInShopFlag) {
				AssetCost assetCost = asset.getCost(DbResource.Resource.GOLD);
				if(assetCost != null && assetCost.quantity > 0) {
					boolean skipThisHelper = false;
					if(category.id.equals(Config.AssetCategoryName.BOUNDHELPERS.getName())) {
						if(Shop.isPremiumHelperAlreadyExists(asset.id)) {
							skipThisHelper = true;
						}
					}
					if(!skipThisHelper) {
						ShopItem.ShopItemWrapper item = new BogoItem.BogoItemWrapper(this, asset);
						table.add(item);
					}
				}
			}
		}
	}


	/**
	 * The first call builds the bar through Shop.initResourceBar; later calls only update the
	 * counts in the existing bar.
	 */
	private void createOrUpdateResourceBar() {
		if(resourceBar == null) {
			resourceBar = new Container();
			Shop.initResourceBar(this, resourceBar);
		} else {
			Shop.updateResources(resourceBar);
		}
	}

	/**
	 * For a single-asset category, the tile list is rebuilt, so any helper just bought no longer
	 * passes the filter and is dropped. For other categories, only the selection is cleared. In
	 * both cases the two asset slots are emptied and the resource counts are refreshed.
	 */
	public void refreshWidget() {
		if(this.categoryOnSale.isSingleAssetCategory()) {
			loadWidget(this.categoryOnSale.id);
			this.currentActivePane.refreshActiveAssets(0);
		}
		else {
			resetSelectedItems();
		}
		this.assetFirst = null;
		this.assetSecond = null;
		createOrUpdateResourceBar();
	}

	private void intializeContents(int firstPos) {
		Table table = new Container();
		currentActivePane = new GameScrollPane(table, UiAsset.SHOP_ITEM_TILE.getWidth());
		String categoryId = "";
		// When the category parameter is null, categoryId stays empty and the pane is added with
		// no tiles.
		if(GameParameter.bogocategory != null && GameParameter.bogocategory != "") {
			categoryId = GameParameter.bogocategory;
			loadWidget(categoryId);
		}
		Cell<ScrollPane> currentActivePaneCell = this.add(currentActivePane).bottom().expand().padBottom(AssetConfig.scale(14)).right().padRight(33);
		currentActivePaneCell.prefHeight(UiAsset.SHOP_SCROLL_WINDOW.getHeight());
		// The pane is three and a half tiles wide minus 3; with a 200-wide tile that is 600 + 100
		// − 3 = 697.
		currentActivePaneCell.prefWidth(UiAsset.SHOP_ITEM_TILE.getWidth() * 3 + UiAsset.SHOP_ITEM_TILE.getWidth()/2 - 3);
		currentActivePane.setWidth(UiAsset.SHOP_ITEM_TILE.getWidth() * 3 + UiAsset.SHOP_ITEM_TILE.getWidth()/2 - 3);
		currentActivePane.setScrollX(UiAsset.SHOP_ITEM_TILE.getWidth() * (firstPos-1));
	}

	/**
	 * The title is built from the category id and ends in " Sale!". Any id containing "helpers" is
	 * replaced by the BOGO_HELPER text. The header container is built only once; later calls reuse
	 * it and only add it again.
	 */
	protected void initHeader() {
		String title = "";
		if(GameParameter.bogocategory != null && GameParameter.bogocategory != "") {
			title = GameParameter.bogocategory;
		}
		if(title.toLowerCase().contains("helpers")) {
			title = UiText.BOGO_HELPER.getText() ;
		}
		// A single trailing 's' is removed, so "decorations" becomes "Decoration Sale!" after
		// capitalising on the next line.
		if(title.toLowerCase().charAt(title.length()-1) == 's') {
			title = title.substring(0, title.length() - 1);
		}
		title = Character.toUpperCase(title.charAt(0)) + title.substring(1).toLowerCase() + " Sale!";
		String subtitle = UiText.BOGO_SUBTITLE.getText();
		// The ratio subtitle is used whenever bogoratio is positive; otherwise the plain subtitle
		// is used.
		if(GameParameter.bogoratio > 0) {
			subtitle = UiText.BOGO_SUBTITLE_RATIO.getText();
		}
		if(headerTable == null) {
			headerTable = new Container();
			if(isFromShop) {
				Cell<TransformableButton> returnCell = headerTable.addButton(UiAsset.SHOP_RETURN_BUTTON, WidgetId.RETURN_BUTTON);
				returnCell.left().padLeft(AssetConfig.scale(12)).padBottom(AssetConfig.scale(-2));
			}

			titleStack = new GameStack(WidgetId.SHOP_CATEGORY_TITLE, (int)getWidth(), 0);
			Table titleTable = new Container();
			titleLabel = new IntlLabel(title, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_48_CUSTOM_BROWN));
			titleLabel.setAlignment(Align.bottom, Align.center);
			titleTable.add(titleLabel);
			titleTable.row();
			titleDesc = new IntlLabel(subtitle, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN));
			titleDesc.setAlignment(Align.bottom, Align.center);
			titleTable.add(titleDesc).padTop(AssetConfig.scale(-15));

			titleStack.addActor(titleTable);
			Cell<TransformableButton> closeCell =	headerTable.addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON);
			closeCell.right().padRight(AssetConfig.scale(10)).expand();
		}

		// The title stack sits at a fixed y of 440 as a free actor, not in a table cell.
		titleStack.setY(440);
		addActor(titleStack);
		headerTable.setListener(this);
		this.add(headerTable).expand().fillX().top().padTop(AssetConfig.scale(10));
	}

	/**
	 * The header is built before the pane cell that intializeContents adds. The background is
	 * centred horizontally and squashed to 80% of its height.
	 */
	protected void intializeBackground() {
		initHeader();
		createOrUpdateResourceBar();
		resourceBar.padBottom(AssetConfig.scale(-30)).padTop(AssetConfig.scale(5));
		if(mainBrownBg == null) {
			mainBrownBg = new TextureAssetImage(UiAsset.BACKGROUND_FULLSCREEN_WINDOW);
		}
		mainBrownBg.setX((getWidth() - mainBrownBg.getWidth())/2);
		mainBrownBg.setY(AssetConfig.scale(Config.MARKET_BROWN_BG_Y));
		mainBrownBg.setScaleY(0.8f);
		this.addActor(mainBrownBg);
	}

	/**
	 * The cost is cast to int and taken off gold, so 149.9 removes 149. The helper branch always
	 * passes true for the server call's last argument, while the inventory branch passes async.
	 * userDataUpdate only decides whether the new collectable count is written locally.
	 */
	public void purchase(Asset asset, boolean userDataUpdate, boolean async, float cost) {

		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		resourcesDifference.put(DbResource.Resource.GOLD, -(int)cost);

		int addInventoryCount = 0;
		boolean notHelper = false;
		if(asset.isBoundHelper()) {
			// The helper is placed on the free tile closest to the screen centre that fits the
			// asset's tile footprint.
			TileActor targetBaseTile = TileActor.findClosestFreeTileOnScreenCenter(asset.numTilesX, asset.numTilesY, asset.getTileType());

			Helper helper = AssetHelper.getHelper(asset.id);
			HelperActor helperActor = helper.initialize(targetBaseTile, false);
			ServerApi.takeAction(ServerAction.HELPER_PURCHASE, helperActor, (PlaceableActor)null, resourcesDifference, true);

			Asset boundHelper = AssetHelper.getAsset(helperActor.getHelperId());
			Activity lastStateActivity = boundHelper.getLastState().getActivity();
			QuestTask.notifyAction(ActivityTaskType.ASSET_ACTIVITY, boundHelper, lastStateActivity);

			// The helper's own category is rechecked after the purchase.
			boundHelper.assetCategory.checkAndRepopulateShopCategory();
		} else {
			//check for inventory capacity
			if ((User.getCollectableCount(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID) - InventoryCombinedPopup.occupiedSlotCount) <= 0 &&
					UserAsset.getInventoryUserAssetList(asset) == null) {
				// One extra slot is added only when no free slots remain (collectable count minus
				// occupied ≤ 0) and the asset has no inventory entry yet. For example, 10 slots
				// with 10 occupied and a new asset kind gives 1.
				addInventoryCount++;
			}
			notHelper = true;

			//add assets to inventory
			UserAsset newUserAsset = new UserAsset(asset.getLastState(), 0, 0);
			// The new asset is created at position 0,0 from its last state and marked as an
			// inventory item before it is added.
			newUserAsset.setInventoryItem(true);
			newUserAsset.addUserAssetToInventory();
			ServerApi.takeAction(ServerAction.ADD_SALE_ASSET, newUserAsset, null, async);
		}

		// Runs only for inventory purchases when the inventory collectable key exists. The update
		// is sent even when the delta is 0, carrying the unchanged total.
		if(notHelper && User.getCollectables().containsKey(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID)) {
			int oldCount = User.getCollectableCount(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID);
			int newCount = oldCount + addInventoryCount;
			if(userDataUpdate) {
				User.getCollectables().put(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID, newCount);
			}
			Map<String, String> extraParams = new HashMap<String, String>();
			extraParams.put("collectable_sink_category", JamPopup.JamPopupSource.INVENTORY_COLLECTABLE.getName());
			ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID, addInventoryCount, newCount, null, async, extraParams);
		}

		// The local resource counts change only after the server actions have been queued, and
		// this happens on both branches.
		User.updateResourceCount(resourcesDifference);
		// The helper branch has already notified quests with the bound helper's asset.
		if(notHelper) {
			Activity lastStateActivity = asset.getLastState().getActivity();
			QuestTask.notifyAction(ActivityTaskType.ASSET_ACTIVITY, asset, lastStateActivity);
		}

	}

	@Override
	protected void pushRequiredTextureAssets() {
		// The window background and gold cost textures are declared as needed before the popup
		// shows.
		setRequiredAsset(UiAsset.BACKGROUND_FULLSCREEN_WINDOW.getAsset(), UiAsset.SHOP_GOLD_COST.getAsset());
	}

	@Override
	public void click(IWidgetId widgetId) {
		// Both buttons stash the popup. When it was opened from the shop, return reopens the
		// market's main window and close deactivates the market. Other ids do nothing.
		switch ((WidgetId) widgetId) {
			case RETURN_BUTTON:
				//return to the market
				stash(true);
				if (isFromShop) {
					KiwiGame.uiStage.market.initializeMainWindow();
				}
				break;
			case CLOSE_BUTTON:
				stash(true);
				if (isFromShop) {
					KiwiGame.uiStage.market.deactivate();
				}
				break;
			default:
				break;
		}
	}


	/**
	 * The HUD icon is initialised only when the sale system reports a sale and isBogoSaleValid
	 * passes. That check also refreshes the market's assets map as a side effect.
	 */
	public static void check() {
		Utility.getCurrentEpochTimeOnServer();
		if(SaleSystem.isBogoSaleOn()) {
			if (isBogoSaleValid()) {
				String lastBogoSale = IUserPrefs.PREVIOUS_BOGO_SALE_POPUP_TIME.getPrefsValue("", "");
				if (!lastBogoSale.equals("")) {
					// A stored value that is not numeric makes parseLong throw
					// NumberFormatException, so the icon is not shown.
					Long.parseLong(lastBogoSale);
				}
				//show the bogo HUD button
				KiwiGame.uiStage.initializeHudInUIThread(BogoHUDIcon.class);
			}
		}
	}

	/**
	 * Counts assets with the same filter as loadWidget and returns true only for two or more.
	 * GameParameter.bogocategory must resolve to a category, because its id is read directly.
	 */
	public static boolean isBogoSaleValid()
	{
		String categoryId = GameParameter.bogocategory;
		List<String> assetCategory = new ArrayList<String>();
		AssetCategory category = AssetHelper.getAssetCategory(categoryId);
		assetCategory.add(category.id);
		KiwiGame.uiStage.market.refreshAssetsMap(assetCategory, User.currentLevelMap.get(DbResource.Resource.XP).level + Config.MARKET_ASSET_VISIBILITY_LEVEL);
		List<Asset> assetList = Shop.categoryAssetsMap.get(categoryId);
		int count = 0;
		for(Asset asset : assetList) {
			if(asset.showInShopFlag) {
				AssetCost assetCost = asset.getCost(DbResource.Resource.GOLD);
				if(assetCost != null && assetCost.quantity > 0) {
					boolean skipThisHelper = false;
					if(categoryId.equals(Config.AssetCategoryName.BOUNDHELPERS.getName())) {
						if(Shop.isPremiumHelperAlreadyExists(asset.id)) {
							skipThisHelper = true;
						}
					}
					if(!skipThisHelper) {
						count++;
					}
				}
			}
		}
		if(count >= 2) {
			return true;
		} else {
			return false;
		}
	}


	/* This method does following:
	 * a) Iterate through the BogoItems in ScrollPane widget
	 * b) Reset the isSelected flag in BogoItems
	 * c) Hide the selection overlay
	 */
	public void resetSelectedItems()
	{
		Table  table = (Table)currentActivePane.getWidget();
		//reset the bogoItems so that no item remain selected
		for(Actor item: table.getChildren())
		{
			// Every child of the pane's table is a BogoItemWrapper. It holds its BogoItem only while
			// it is drawn, so the item can be null.
			BogoItem.BogoItemWrapper wrapperObject = (BogoItem.BogoItemWrapper)item;
			BogoItem bogoItem = (BogoItem)wrapperObject.getItem();
			// Only selected wrappers are changed; the fade overlay can be hidden only while the
			// wrapper holds an item.
			if(wrapperObject.isSelected())
			{
				wrapperObject.setSelected(false);
				if(bogoItem != null) {
					bogoItem.fadeContainer.setVisible(false);
				}
			}
		}
	}

}
