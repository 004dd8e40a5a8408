/*
 * Builds the required-item tile for one collectable that an asset state needs, and charges gold
 * for the missing count when the player buys it. The constructor must fill the quantities, skip
 * cost, icon and descriptions before it calls initializeViews, because RequiredItemTile builds its
 * labels and buy button from those fields. RequiredItemTile.onPurchase later calls
 * updateResourcesOnPurchase.
 */
package com.draviria.animaltown.ui.common;

import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.db.AssetStateCollectable;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.AssetConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Tile for one collectable an asset state needs. The shortfall costs the collectable's gold
 * price per item; one that has no price can't be bought.
 */
public class RequiredCollectableTile extends RequiredItemTile {

	public AssetStateCollectable assetStateCollectable;
	private Collectable collectable;

	public RequiredCollectableTile(AssetStateCollectable collectableItem, PopUp parentPopUp, PlaceableActor placeableActor, JamPopup.JamPopupSource source) {
		super(parentPopUp, placeableActor, source);
		this.assetStateCollectable = collectableItem;
		this.collectable = collectableItem.getCollectable();
		requiredQuantity = collectableItem.quantity;
		currentQuantity = User.getCollectableCount(collectable.id);
		// Example: 5 required, 2 held and a price of 3 give a skipCost of 9. With a price of 0, or
		// with nothing missing, skipCost stays 0, and the tile then shows no buy button.
		if (requiredQuantity > currentQuantity && collectable.getPurchaseCost() > 0) {
			skipCost = (requiredQuantity - currentQuantity) * collectable.getPurchaseCost();
		}
		textureAsset = collectable.getInventoryTextureAsset();
		frontDescription = IntlTranslation.getTranslation(collectable.name);
		backDescription = IntlTranslation.getTranslation(collectable.getDescription());
		initializeViews();
		// The icon can only be placed after initializeViews has created iconImage.
		this.iconImage.setX(AssetConfig.scale(10));
		this.iconImage.setY(AssetConfig.scale(35));
	}

	@Override
	public void updateResourcesOnPurchase() {
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		// The gold is entered as a negative amount. The same difference map goes with the
		// collectable update, and the credited count is the shortfall as read in the constructor.
		resourcesDifference.put(DbResource.Resource.GOLD, -skipCost);
		User.updateResourceCount(resourcesDifference);
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("mode", "purchased");
		extraParams.put("source", source.getName());
		User.addCollectableCount(collectable, requiredQuantity - currentQuantity, resourcesDifference, extraParams);
	}
}
