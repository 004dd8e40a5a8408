/*
 * Places neighbor gift assets on random free land tiles as already-built, ready-to-harvest user
 * assets. Each one is registered in the renderer's id map and gift list and sent to the server as
 * an ADD action. Ids come from a static counter that setMaxUserAssetId seeds from the server's
 * maximum, and createNeighborGifts seeds it itself before handing out ids.
 */
package com.draviria.animaltown.user;

import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.CoreTileActor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UserNeighborGift extends UserAsset {
	
	private static long maxUserAssetId;
	
	public static List<UserAsset> createNeighborGifts() {
		setMaxUserAssetId(User.userDataWrapper.maxUserAssetIdOnServer);
		List<Asset> neighborGiftAssets = AssetHelper.getNeighborGiftAssets();
		List<UserAsset> neighborGiftUserAssets = new ArrayList<UserAsset>();
		LinkedList<CoreTileActor> freeTileActorList = TileActor.getRandomFreeTileList(TileActor.TileType.LAND);
		for (Asset asset : neighborGiftAssets) {
			int isoX;
			int isoY;
			// If there are more gifts than free tiles, the extra gifts are dropped; the loop stops
			// at the first asset with no tile left.
			if (freeTileActorList.size() == 0) {
				break;
			}
			TileActor tileActor = (TileActor)freeTileActorList.remove(0);
			if (tileActor == null) {
				break;
			}
			isoX = tileActor.isoX;
			isoY = tileActor.isoY;
			//NEIGHBOR ASSETS don't have constructedeport/food/wool, they are free assets. Hence considering them as ready to harvest.
			long buildCompleteEpochTime = Utility.getCurrentEpochTimeOnServer();
			// Setting harvest completion just before the current time makes the gift harvestable
			// immediately.
			long harvestCompleteEpochTime = Utility.getCurrentEpochTimeOnServer() - 1L;
			UserAsset neighborUserAsset = new UserAsset(getNextUserAssetId(), asset.getFirstState().id, asset.getFirstState(), isoX, isoY, buildCompleteEpochTime, harvestCompleteEpochTime, false, 0, false, 0, 0, 1, null, 0);
			neighborGiftUserAssets.add(neighborUserAsset);
			UserAssetStaticRenderer.userAssetIdMap.put(neighborUserAsset.id, neighborUserAsset);
			PlaceableActor placeableActor = neighborUserAsset.place();
			ServerApi.takeAction(ServerAction.ADD, placeableActor, null, true);
			UserAssetStaticRenderer.neighborGiftUserAssetList.add(neighborUserAsset);
		}
		return neighborGiftUserAssets;
	}
	
	public static void setMaxUserAssetId(long maxUserAssetIdOnServer) {
		// A zero server maximum falls back to a per-user base of the numeric user id times
		// 1,000,000. For user id 42, the first id handed out is 42,000,001.
		if (maxUserAssetIdOnServer == 0) {
			maxUserAssetId = (Long.parseLong(User.getUserId()) * 1000000L);
		} else {
			maxUserAssetId = maxUserAssetIdOnServer;
		}
	}
	
	/**
	 * Synchronized, so concurrent callers each get a distinct id. The pre-increment means the
	 * first call after seeding returns the seed plus one.
	 */
	public synchronized static long getNextUserAssetId() {
		return ++maxUserAssetId;
	}

}
