/*
 * Shows one resource needed by a cost as a tile. It reads the owned count from User and prices any
 * shortfall in gold. The constructor fills the inherited fields before initializeViews builds the
 * tile. updateResourcesOnPurchase later spends skipCost gold to cover the missing amount, applies
 * the change locally and sends it to the server. addResourceCost adds the required quantity to a
 * shared map as a negative entry.
 */
package com.draviria.animaltown.ui.common;

import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.AssetStateCost;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;

import java.util.Map;

public class RequiredResourceTile extends RequiredItemTile {


	public AssetStateCost assetStateCost;

    public RequiredResourceTile(AssetStateCost costItem, PopUp parentPopUp, PlaceableActor placeableActor, JamPopup.JamPopupSource source) {
        super(parentPopUp, placeableActor, source);
        DbResource.Resource resource = costItem.getResource();
		requiredQuantity =   costItem.quantity;
		textureAsset = resource.getInventoryTextureAsset();
		currentQuantity = User.getResourceCount(resource);
		if(requiredQuantity > currentQuantity){
		    // The shortfall is multiplied by the exchange rate and rounded up. Needing 10 with 7
		    // owned at rate 1.5 gives ceil(4.5) = 5 gold. With no shortfall, skipCost keeps the
		    // value it inherited.
		    skipCost = (int) Math.ceil((requiredQuantity - currentQuantity)*resource.getGoldExchangeRate());
		}
		backDescription = resource.getName();
		frontDescription = resource.getCamelName();
		this.assetStateCost = costItem;
    	initializeViews();
		this.iconImage.setX(AssetConfig.scale(10));
		this.iconImage.setY(AssetConfig.scale(35));

    }

    @Override
    public void updateResourcesOnPurchase() {

        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
        resourcesDifference.put(DbResource.Resource.GOLD, -skipCost);
        // The missing amount is credited only when there is a shortfall. Raising currentQuantity
        // afterwards stops a second call from adding it again.
        if (requiredQuantity > currentQuantity) {
        	resourcesDifference.put(assetStateCost.getResource(), requiredQuantity - currentQuantity);
        	currentQuantity = requiredQuantity;
        }
        User.updateResourceCount(resourcesDifference);

        // The server gets the same difference map that was just applied locally.
        ServerApi.takeAction(ServerAction.SEND_EXCHANGE_RESOURCES, resourcesDifference, true);
    }
    @Override
	public void addResourceCost(Map<DbResource.Resource, Integer> collectableCostMap) {
		DbResource.Resource resource = assetStateCost.getResource();
		if (collectableCostMap.containsKey(resource)) {
			// Costs add up as negatives: an existing -3 for this resource plus a required 4
			// becomes -7.
			collectableCostMap.put(resource, collectableCostMap.get(resource)+getRequiredQuantity()*-1);
		} else {
			collectableCostMap.put(resource, getRequiredQuantity()*-1);
			}
		
	}
}
