/*
 * Extends the market tile for a buy-one-get-one popup. refreshLayout rebuilds the base tile and
 * lays a faded, labelled cover over it, shown while the wrapper is marked selected. click records
 * the backed asset on the parent BogoPopup as its first pick, or as its second pick, which then
 * opens BogoPurchasePopup with both. Selection is kept on the wrapper rather than the tile, so a
 * pooled tile shows its current wrapper's state again whenever it is laid out.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.ui.common.ItemPool;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.popups.BogoPopup;
import com.draviria.animaltown.ui.popups.BogoPurchasePopup;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * Tile of the buy-one-get-one sale. A click marks the asset as the first or second pick of the
 * BogoPopup (a faded "selected" cover shows it); the second pick opens the purchase popup.
 */
public class BogoItem extends ShopItem {

	public Container fadeContainer;

	@Override
	public void refreshLayout() {
		super.refreshLayout();
		// The cover is built anew on each layout because super.refreshLayout clears the tile's
		// children. It is added last so it draws above the item.
		fadeContainer = new Container(UiAsset.SHOP_ITEM_TILE_LOCKED);
		fadeContainer.setWidth(getWidth());
		fadeContainer.setHeight(getHeight());
		fadeContainer.add(new Label(UiText.BOGO_FADE_CONTAINER_LABEL.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN))).expand().center();
		BogoItemWrapper bogoWrapper = (BogoItemWrapper) wrapper;
		fadeContainer.setVisible(bogoWrapper != null && bogoWrapper.isSelected());
		addActor(fadeContainer);
	}

	@Override
	public void click(IWidgetId widgetId) {
		BogoItemWrapper bogoWrapper = (BogoItemWrapper) wrapper;
		// A tile that is already picked, or locked, ignores clicks, so the same asset cannot be
		// taken as both picks.
		if (bogoWrapper == null || bogoWrapper.isSelected() || isLocked()) {
			return;
		}
		// The cast requires the tile's parent container, set through setParentContainer, to be a
		// BogoPopup.
		BogoPopup popup = (BogoPopup) parentContainer;
		bogoWrapper.setSelected(true);
		fadeContainer.setVisible(true);
		// For example, a click on asset A stores assetFirst=A. A later click on B sets
		// assetSecond=B and opens the purchase popup for A and B.
		if (popup.assetFirst == null) {
			popup.assetFirst = backedAsset;
		} else {
			popup.assetSecond = backedAsset;
			PopupGroup.getInstance().addPopUp(new BogoPurchasePopup(popup.assetFirst, popup.assetSecond, popup));
		}
	}

	public static class BogoItemWrapper extends ShopItem.ShopItemWrapper {
		/**
		 * Gives BogoItemWrapper BogoItem tiles, which the cover and the click handling here depend
		 * on.
		 */
		private static ItemPool bogoItemPool = new BogoItemPool(20);
		private boolean selected = false;

		public BogoItemWrapper(Container parentContainer, Asset asset) {
			super(parentContainer, asset);
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		@Override
		public ItemPool<ItemPool.IPoolItem> getPool() {
			return bogoItemPool;
		}
	}

	public static class BogoItemPool extends ItemPool<BogoItem> {
		public BogoItemPool(int size) {
			super(size, size);
		}

		@Override
		protected BogoItem newObject() {
			return new BogoItem();
		}
	}
}
