/*
 * Defines the shared contract for anything a craft recipe can require, either a collectable or a
 * resource. Implementations supply display textures and text, an id, a price and the user's
 * current quantity, and methods that add to or remove from the user's holdings.
 */
package com.draviria.animaltown.crafting;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.common.Doober;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.core.assets.TextureAsset;

import java.util.Map;

public interface IGameItem {
	
	/**
	 * CraftitemTileUI uses this value to tell collectables from resources.
	 */
	public enum GameItemType {
		COLLECTABLE, RESOURCE;
	}
	
	TextureAsset getTextureAsset();
	String getName();
	String getDescription();
	TextureAsset getInventoryTextureAsset();
	TextureAsset getDefaultInventoryTextureAsset();
	TextureAsset getDooberTextureAsset();
	TextureAsset getDefaultDooberTextureAsset();
	GameItemType getGameItemType();
	Label.LabelStyle getFloatingTextLabelStyle();
	String getId();
	int getPurchaseCost();
	int getUserCurrentQuantity();
	int getAdjustedTimeCost();
	
	Doober throwDooberAroundTileActor(TileActor tileActor, int quantity);
	Vector2 getDooberTerminationPoint();
	void addToUserGameItem(int quantity);
	/**
	 * Takes a map of pending resource changes and returns a map. CraftitemTileUI passes a map that
	 * already holds a gold debit, then applies it with User.updateResourceCount.
	 */
	Map<DbResource.Resource, Integer> addToUserGameItem(int quantity, Map<DbResource.Resource, Integer> resourcesDifference, JamPopup.JamPopupSource jamPopupSource,
			String assetId);
	
	Map<DbResource.Resource, Integer> reduceFromUserGameItem(int quantity, Map<DbResource.Resource, Integer> resourcesDifference,boolean multiTab);

	boolean isLimitReached(int quantity);
}
