package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.List;

/**
 * One stored asset of the inventory with its count. It can be moved back onto the map, where the
 * player places it in edit mode, or sold.
 */
public class InventoryAssetItem extends VerticalContainer {

	public InventoryCombinedPopup parentPopup;
	private List<UserAsset> userAssets;

	public InventoryAssetItem(InventoryCombinedPopup parentPopup, Asset asset, List<UserAsset> userAssets) {
		super(UiAsset.SHOP_ITEM_TILE, WidgetId.INVENTORY_ASSET_ITEM.setSuffix(asset.id));
		this.parentPopup = parentPopup;
		this.userAssets = userAssets;
		setListener(this);
		addLabel(asset.name, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN)).padTop(AssetConfig.scale(8));
		add(new MarketTextureAssetImage(asset.getMarketTextureAsset())).expand();
		addLabel("x" + userAssets.size(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN));
		addTextButton(UiAsset.SETTINGS_BUTTON_SMALL, WidgetId.INVENTORY_PLACE_BUTTON, UiText.MOVE_ITEM.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.INVENTORYDESC), true).padBottom(AssetConfig.scale(4));
		addTextButton(UiAsset.SETTINGS_BUTTON_SMALL, WidgetId.INVENTORY_SELL_BUTTON, UiText.SELL_ITEM_BUT.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.INVENTORYDESC), true).padBottom(AssetConfig.scale(8));
	}

	/**
	 * Takes one of the assets out of the inventory onto the free tile nearest the screen centre
	 * and lets the player move it in edit mode. False when no tile takes it.
	 */
	public boolean placeOnMap() {
		UserAsset userAsset = userAssets.get(0);
		Asset asset = userAsset.getAsset();
		TileActor tile = TileActor.findClosestFreeTileOnScreenCenter(asset.numTilesX, asset.numTilesY, asset.getTileType());
		if (tile == null) {
			return false;
		}
		userAsset.removeAssetFromInventory();
		userAsset.x = tile.isoX;
		userAsset.y = tile.isoY;
		PlaceableActor actor = userAsset.place();
		userAsset.addToAssetStateMap();
		ServerApi.takeAction(ServerAction.INVENTORY, userAsset, null, true);
		KiwiGame.gameStage.startInventoryMode();
		KiwiGame.gameStage.startEditMode();
		KiwiGame.gameStage.contextSelectedActor = actor;
		return true;
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case INVENTORY_PLACE_BUTTON:
				// With no free tile the asset stays stored and the inventory stays open.
				if (placeOnMap()) {
					parentPopup.stash(false);
					InventoryCombinedPopup.updateOccupiedSlotCount();
				}
				break;
			case INVENTORY_SELL_BUTTON:
				PopupGroup.getInstance().addPopUp(new SellItemPopup(userAssets.get(0), KiwiGame.getSkin(), this));
				break;
			default:
				break;
		}
	}
}
