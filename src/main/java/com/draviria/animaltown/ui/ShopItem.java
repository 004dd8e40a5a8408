/*
 * Draws one market asset as a pooled tile and buys it on click. A ShopItemWrapper keeps the asset;
 * when it is given a tile, refreshData hands the asset and the wrapper to that tile and rebuilds
 * its layout, so one tile can serve many wrappers over time. The layout shows the asset's name and
 * picture, then either the level needed, while the player's XP level is below the asset's
 * minLevel, or a buy button priced from the first positive cost. A click passes the house-cap and
 * jam checks before it starts the purchase and stashes a PopUp parent.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCost;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.common.ItemPool;
import com.draviria.animaltown.ui.common.PoolItemWrapper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.UiUtility;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.ui.popups.PopUpCallOuts;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

/**
 * Market tile of one asset: its picture, name and buy button, or its unlock level while the
 * player is below it. Tiles are pooled; a ShopItemWrapper holds the asset and borrows a tile
 * while it is drawn.
 */
public class ShopItem extends Container implements ItemPool.IPoolItem {

	/**
	 * This is set only by setBackedAsset. While it is null, refreshLayout leaves the tile empty
	 * and click does nothing.
	 */
	protected Asset backedAsset;
	protected Container parentContainer;
	protected ShopItemWrapper wrapper;
	protected VerticalContainer itemContainer;

	public ShopItem() {
		super(UiAsset.SHOP_ITEM_TILE, WidgetId.MARKET_ITEM_PANEL);
		// The tile listens to itself, so its clicks reach click(widgetId).
		setListener(this);
		addListener(getListener());
		// A tap on the buy button is the button's click alone, not the tile's too.
		getListener().setReceiveParentEvents(false);
		setTouchable(Touchable.enabled);
	}

	public void setBackedAsset(Asset asset, ShopItemWrapper wrapper) {
		this.backedAsset = asset;
		this.wrapper = wrapper;
	}

	public Asset getBackedAsset() {
		return backedAsset;
	}

	@Override
	public void setParentContainer(Container container) {
		this.parentContainer = container;
	}

	@Override
	public PoolItemWrapper getPoolItemWrapperObject() {
		return wrapper;
	}

	/**
	 * For example, minLevel 8 at XP level 7 is locked, while at level 8 it is not. backedAsset
	 * must be non-null here.
	 */
	public boolean isLocked() {
		return backedAsset.minLevel > User.getLevel(DbResource.Resource.XP);
	}

	@Override
	public void refreshLayout() {
		// The tile is cleared first because a pooled tile may still hold another asset's content.
		clear();
		if (backedAsset == null) {
			return;
		}
		itemContainer = new VerticalContainer(UiAsset.SHOP_ITEM_TILE.getWidth(), UiAsset.SHOP_ITEM_TILE.getHeight());
		add(itemContainer).expand().fill().center();

		Label name = new Label(backedAsset.name, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_CUSTOM_BROWN));
		name.setAlignment(Align.center, Align.center);
		itemContainer.add(name).top().expand().padTop(AssetConfig.scale(2));

		TextureAssetImage image = new MarketTextureAssetImage(backedAsset.getMarketTextureAsset());
		image.setX(AssetConfig.scale(15));
		image.setY((itemContainer.getHeight() - AssetConfig.scale(Config.MARKET_ITEM_IMAGE_HEIGHT)) / 2 + AssetConfig.scale(25));
		itemContainer.addActor(image);
		itemContainer.unsetRequiredAsset(image.getAsset());

		if (isLocked()) {
			Label levelLabel = new Label(UiText.LEVEL.getText() + " " + backedAsset.minLevel, KiwiGame.getSkin().getStyle(LabelStyleName.MARKET_LEVEL_TITLE));
			itemContainer.add(levelLabel).bottom().padBottom(AssetConfig.scale(23));
			return;
		}
		AssetCost cost = getAssetCostWithoutDiscount(backedAsset);
		// A gold cost gets the gold button; any other resource, or no cost at all, gets the coin
		// button.
		UiAsset buttonAsset = (cost != null && cost.getResource() == DbResource.Resource.GOLD) ? UiAsset.SALE_GOLD_BUY_BUTTON : UiAsset.SALE_COIN_BUY_BUTTON;
		TextButton.TextButtonStyle style = UiUtility.cloneTextButtonStyle(KiwiGame.getSkin().getStyle(Config.SHOP_BUY_BUTTON, TextButton.TextButtonStyle.class));
		// With no positive cost the button reads "0". Otherwise it shows the price after any
		// discount of the cost picked from the undiscounted list.
		String costText = cost == null ? "0" : "" + cost.getCostAfterAnyDiscount();
		itemContainer.addTextButton(buttonAsset, WidgetId.SHOP_BUY_BUTTON, costText, style, false).bottom().padBottom(AssetConfig.scale(23));
		itemContainer.setListener(this);
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (backedAsset == null || isLocked()) {
			return;
		}
		// The purchase starts only when neither check opens a popup. JamPopup.show is reached only
		// if the house cap is not hit, and it must return false.
		if (!checkAndShowEnoughHappiness(backedAsset)
				&& !JamPopup.show(backedAsset, null, 0, JamPopup.JamPopupSource.MARKET, "", "")) {
			backedAsset.startPurchase();
			// Only a PopUp parent is stashed after the purchase starts.
			if (parentContainer instanceof PopUp) {
				((PopUp) parentContainer).stash(false);
			}
		}
	}

	/**
	 * The first cost of the asset, in the order of the resources, as listed before any sale.
	 */
	public static AssetCost getAssetCostWithoutDiscount(Asset asset) {
		// Resources are tried in enum order, skipping any cost that is missing or has zero
		// quantity. For example, if the first resource costs 0 and a later one costs 50, the 50
		// cost is returned.
		for (DbResource.Resource resource : DbResource.Resource.values()) {
			AssetCost cost = asset.getCost(resource);
			if (cost != null && cost.quantity > 0) {
				return cost;
			}
		}
		return null;
	}

	/**
	 * True, after opening the not-enough-courage popup, when asset is a counted house and the
	 * houses placed already reach the cap the player's courage allows.
	 */
	public static boolean checkAndShowEnoughHappiness(Asset asset) {
		// For example, a houseCount of 10 against a maximum of 10 blocks the purchase, while 9
		// passes.
		if (asset.isCountableHouse() && User.houseCount >= User.getCurrentMaxHouseCount()) {
			PopUpCallOuts.showNotEnoughHappinessPopup();
			return true;
		}
		return false;
	}

	/**
	 * Holds one asset of a market list; the tile is taken from the pool while it is drawn.
	 */
	public static class ShopItemWrapper extends PoolItemWrapper {
		/**
		 * This pool is static, so every ShopItemWrapper shares it until disposeOnFinish clears it.
		 * Subclasses override getPool to use their own.
		 */
		private static ItemPool shopItemPool = new ShopItemPool(20);
		protected Asset asset;

		public ShopItemWrapper(Container parentContainer, Asset asset) {
			super(WidgetId.MARKET_ITEM_PANEL, parentContainer, UiAsset.SHOP_ITEM_TILE);
			this.asset = asset;
		}

		public Asset getAsset() {
			return asset;
		}

		@Override
		public void refreshData() {
			// item is the tile borrowed from the pool, or null when none is attached. The cast
			// relies on the pool producing ShopItem tiles.
			ShopItem shopItem = (ShopItem) item;
			if (shopItem != null) {
				// The asset and wrapper are set before layout because refreshLayout and its
				// subclasses read both.
				shopItem.setBackedAsset(asset, this);
				shopItem.refreshLayout();
			}
		}

		@Override
		public ItemPool<ItemPool.IPoolItem> getPool() {
			return shopItemPool;
		}

		public static void disposeOnFinish() {
			shopItemPool.clear();
		}
	}

	public static class ShopItemPool extends ItemPool<ShopItem> {
		public ShopItemPool(int size) {
			super(size, size);
		}

		@Override
		protected ShopItem newObject() {
			return new ShopItem();
		}
	}
}
