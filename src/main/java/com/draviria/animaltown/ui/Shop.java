package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.AssetSubCategory;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.InventoryCombinedPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The market: a row of category buttons over a scrolling list of the chosen category's assets,
 * or the plans of one resource, with the player's resources at the bottom. Category data is
 * loaded through ShopCategoryAssetDataLoad and ShopCategoryRewardDataUpdate.
 */
public class Shop extends PopUp {

	/** Assets of each category up to the visible level, as the market lists them. */
	public static Map<String, List<Asset>> categoryAssetsMap = Collections.synchronizedMap(new HashMap<String, List<Asset>>());
	public static Map<String, Boolean> IsCategoryDataUpdatedMap = Collections.synchronizedMap(new HashMap<String, Boolean>());
	public static Map<String, Boolean> IsCategoryRewardUpdatedMap = Collections.synchronizedMap(new HashMap<String, Boolean>());
	/** Source of the jam popup that opened the market, for the purchase events; null otherwise. */
	public static String jamPopupSource;
	/** Source of whatever else opened the market on a resource; null otherwise. */
	public static String parentSource;

	private Container categoryMenu;
	private Container itemTable;
	private Container resourceBar;
	private String currentCategory;
	private DbResource.Resource currentResource;

	public Shop() {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.MARKET_POPUP);
		initializeMainWindow();
	}

	public Shop(CustomSkin skin) {
		this();
		this.skin = skin;
	}

	/**
	 * Opens the inventory on its stored assets, or with specialItems on the collectables held.
	 */
	public void initializeInventoryCombined(boolean specialItems) {
		PopupGroup.getInstance().addPopUp(new InventoryCombinedPopup(skin, specialItems));
	}

	/**
	 * Rebuilds the market on its category list, forgetting any source that opened it.
	 */
	public void initializeMainWindow() {
		clear();
		jamPopupSource = null;
		parentSource = null;
		initTitleAndCloseButton(UiText.MARKET.getText(), (int) (getHeight() - AssetConfig.scale(45)), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, false, false);

		categoryMenu = new Container(this);
		for (AssetCategory category : getMarketCategories()) {
			ShopCategory shopCategory = new ShopCategory(KiwiGame.getSkin(), category, this);
			categoryMenu.add(shopCategory).padLeft(AssetConfig.scale(4));
			shopCategory.resetStyleChecked();
			if (!categoryAssetsMap.containsKey(category.id)) {
				List<String> ids = new ArrayList<String>();
				ids.add(category.id);
				refreshAssetsMap(ids, visibleLevel());
			}
		}
		add(categoryMenu).expandX().top();
		row();

		itemTable = new Container();
		GameScrollPane pane = new GameScrollPane(itemTable, (int) UiAsset.SHOP_ITEM_TILE.getWidth());
		add(pane).expand().fill().padLeft(AssetConfig.scale(30)).padRight(AssetConfig.scale(30));
		row();

		resourceBar = new Container();
		initResourceBar(this, resourceBar).bottom().padBottom(AssetConfig.scale(8));
	}

	/**
	 * The categories with a display order, in that order; -1 keeps a category off the market.
	 */
	private static List<AssetCategory> getMarketCategories() {
		List<AssetCategory> categories = new ArrayList<AssetCategory>();
		try {
			for (AssetCategory category : AssetHelper.getAssetCategoriesDao().queryForAll()) {
				if (category.displayOrder >= 0) {
					categories.add(category);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		Collections.sort(categories, new Comparator<AssetCategory>() {
			@Override
			public int compare(AssetCategory c1, AssetCategory c2) {
				return c1.displayOrder - c2.displayOrder;
			}
		});
		return categories;
	}

	private static int visibleLevel() {
		return User.getLevel(DbResource.Resource.XP) + Config.MARKET_ASSET_VISIBILITY_LEVEL;
	}

	/**
	 * Opens the category named by the suffix of the MARKET_CATEGORY_BUTTON id.
	 */
	public void openShopView(WidgetId categoryWidgetId) {
		showCategory(categoryWidgetId.getSuffix());
	}

	private void showCategory(String categoryId) {
		currentCategory = categoryId;
		currentResource = null;
		itemTable.clear();
		ShopCategoryAssetDataLoad loader = new ShopCategoryAssetDataLoad(this, categoryId);
		if (loader.categoryLoadNeeded(categoryId)) {
			loader.startLoad();
		} else {
			populateItems(categoryId);
		}
		updateResources(resourceBar);
	}

	private void populateItems(String categoryId) {
		itemTable.clear();
		List<Asset> assets = categoryAssetsMap.get(categoryId);
		if (assets == null) {
			return;
		}
		for (Asset asset : assets) {
			if (asset.showInShopFlag) {
				itemTable.add(new ShopItem.ShopItemWrapper(this, asset));
			}
		}
	}

	/**
	 * Marks the category's data stale; it is loaded again when next shown (at once if shown now).
	 */
	public void rePopulateCategory(String categoryId) {
		IsCategoryDataUpdatedMap.put(categoryId, false);
		if (categoryId.equals(currentCategory)) {
			showCategory(categoryId);
		}
	}

	public void refreshAssetsMap(List<String> categories, int maxLevel) {
		for (String categoryId : categories) {
			List<Asset> assets = new ArrayList<Asset>();
			for (Asset asset : AssetHelper.getAllAssetsForCategory(categoryId)) {
				if (asset.minLevel <= maxLevel) {
					assets.add(asset);
				}
			}
			categoryAssetsMap.put(categoryId, validateAssets(assets));
		}
	}

	/**
	 * Worker side of ShopCategoryAssetDataLoad: reads the categories' assets.
	 */
	public void loadWidget(List<String> categories) {
		refreshAssetsMap(categories, visibleLevel());
		for (String categoryId : categories) {
			IsCategoryDataUpdatedMap.put(categoryId, true);
		}
	}

	/**
	 * Called on the loader's worker thread: the items are filled on the render thread, where the
	 * item table is laid out.
	 */
	public void onShopWidgetLoadComplete(final String category) {
		KiwiGame.setRunnable(new Runnable() {
			@Override
			public void run() {
				if (category != null && category.equals(currentCategory)) {
					populateItems(category);
				}
			}
		}, true);
	}

	/**
	 * The category lists are the game's: the next game in this process lists the categories anew.
	 */
	public static void disposeOnFinish() {
		categoryAssetsMap.clear();
		IsCategoryDataUpdatedMap.clear();
		IsCategoryRewardUpdatedMap.clear();
	}

	public void categoryUpdated(String category) {
		IsCategoryRewardUpdatedMap.put(category, true);
	}

	public boolean isAssetWithNullReward(String category) {
		List<Asset> assets = categoryAssetsMap.get(category);
		if (assets != null) {
			for (Asset asset : assets) {
				if (asset.rewardsText == null) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Shows the plans that sell resource, source naming what sent the player here.
	 */
	public void initResourceShop(DbResource.Resource resource, String source) {
		parentSource = source;
		currentCategory = null;
		currentResource = resource;
		itemTable.clear();
		int order = 0;
		for (Plan plan : getExclusivePlanList(resource.getPlanName())) {
			itemTable.add(new ShopPlanItem(UiAsset.SHOP_ITEM_TILE, plan, order++, true));
		}
		updateResources(resourceBar);
	}

	/**
	 * The plans shown for the resource of that button are rebuilt, so an ended sale's go.
	 */
	public void clearResourcePlans(WidgetId resourceButton) {
		refreshResourceTab(resourceButton);
	}

	/**
	 * Rebuilds the resource plans, with the current sale, when they are the ones of that button.
	 */
	public void refreshResourceTab(WidgetId resourceButton) {
		if (currentResource != null && currentResource == getResourceOfButton(resourceButton)) {
			initResourceShop(currentResource, parentSource);
		}
		updateResources(resourceBar);
	}

	/**
	 * Shows the plans of the resource whose HUD button or market tab ("gold_button") is given.
	 */
	public void initResourceShop(WidgetId resourceButton) {
		DbResource.Resource resource = getResourceOfButton(resourceButton);
		if (resource != null) {
			initResourceShop(resource, null);
		}
	}

	private static DbResource.Resource getResourceOfButton(WidgetId resourceButton) {
		for (DbResource.Resource resource : DbResource.Resource.values()) {
			if (resourceButton != null && (ActiveModeHud.getResourceButton(resource) == resourceButton
					|| (Utility.toLowerCase(resource.getAbsoluteName()) + "_button").equals(resourceButton.getName()))) {
				return resource;
			}
		}
		return null;
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (widgetId instanceof WidgetId && widgetId == WidgetId.MARKET_CATEGORY_BUTTON) {
			openShopView((WidgetId) widgetId);
			return;
		}
		super.click(widgetId);
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	/**
	 * Opens the market on the asset's category.
	 */
	public static void goToMarket(Asset asset) {
		goToMarket(asset.getAssetCategory(), null);
	}

	public static void goToMarket(AssetCategory category, AssetSubCategory subCategory) {
		Shop shop = KiwiGame.uiStage.market;
		PopupGroup.getInstance().addPopUp(shop);
		shop.openShopView(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix(category.id));
	}

	/**
	 * The assets the current location sells.
	 */
	public static List<Asset> validateAssets(List<Asset> assets) {
		List<Asset> valid = new ArrayList<Asset>();
		for (Asset asset : assets) {
			if (Config.CURRENT_LOCATION.isSupported(asset)) {
				valid.add(asset);
			}
		}
		return valid;
	}

	public static List<Plan> getExclusivePlanList(String planName) {
		return removeDisabledPlansViaDisplayOrder(sortExclusivePlanListByDisplayOrder(AssetHelper.getPlansWithName(planName)));
	}

	public static List<Plan> sortExclusivePlanListByDisplayOrder(List<Plan> plans) {
		List<Plan> sorted = new ArrayList<Plan>(plans);
		Collections.sort(sorted, new Comparator<Plan>() {
			@Override
			public int compare(Plan p1, Plan p2) {
				return p1.displayOrder - p2.displayOrder;
			}
		});
		return sorted;
	}

	/**
	 * A negative display order takes a plan off the market.
	 */
	public static List<Plan> removeDisabledPlansViaDisplayOrder(List<Plan> plans) {
		List<Plan> enabled = new ArrayList<Plan>();
		for (Plan plan : plans) {
			if (plan.displayOrder >= 0) {
				enabled.add(plan);
			}
		}
		return enabled;
	}

	/**
	 * True if the player already owns the bound helper assetId.
	 */
	public static boolean isPremiumHelperAlreadyExists(String assetId) {
		List<UserAsset> owned = UserAsset.getUserAssetForCategory(AssetCategory.getCategory(Config.AssetCategoryName.BOUNDHELPERS));
		if (owned != null) {
			for (UserAsset userAsset : owned) {
				if (userAsset.getAsset().id.equals(assetId)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Fills resourceBar with the player's gold, silver and energy and adds it to popup as a new
	 * row. Returns its cell.
	 */
	public static Cell<Container> initResourceBar(Container popup, Container resourceBar) {
		updateResources(resourceBar);
		popup.row();
		Cell<Container> cell = popup.add(resourceBar);
		// The bar has its row to itself: a sale popup's item pane goes in the row under it.
		popup.row();
		return cell;
	}

	public static void updateResources(Container resourceBar) {
		resourceBar.clear();
		DbResource.Resource[] shown = {DbResource.Resource.GOLD, DbResource.Resource.SILVER, DbResource.Resource.ENERGY};
		for (DbResource.Resource resource : shown) {
			DbResource.Resource res = Config.CURRENT_LOCATION.getLocationResource(resource);
			Label label = new Label(Utility.toUpperCase(res.getAbsoluteName()) + " " + User.getResourceCount(res),
					KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN));
			resourceBar.add(label).padLeft(AssetConfig.scale(20)).padRight(AssetConfig.scale(20));
		}
	}
}
