package com.draviria.animaltown.crafting;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.actors.UpgradeableActor;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A building that crafts: once built, a tap while it idles opens its recipes, crafting runs for the
 * recipe's duration, and collecting gives the crafted item instead of the state's rewards and leaves
 * the building in its state.
 */
public class CraftActor extends UpgradeableActor {

	private Craftitem craftingItem;

	public CraftActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
	}

	public List<AssetCraftitem> getAllCraftitems() {
		return AssetCraftitem.getAssetCraftitems(userAsset.getAsset().id);
	}

	/**
	 * Starts crafting the item while the building idles; the caller takes the required items.
	 * False when the building is busy.
	 */
	public boolean beginCraftingItem(Craftitem craftitem) {
		if (craftitem == null || getStatus() != Status.IDLE) {
			return false;
		}
		craftingItem = craftitem;
		startStateTransition(userAsset.getState(), new HashMap<DbResource.Resource, Integer>(), craftitem.craftDuration);
		return true;
	}

	/** Built: the building stands in its free state, where nothing else is to start. */
	private boolean isBuilt() {
		return userAsset.getState().getActivity() != null && Config.ActivityName.FREE.name().equalsIgnoreCase(userAsset.getState().getActivity().id);
	}

	public Craftitem getCraftingItem() {
		return craftingItem;
	}

	@Override
	public Map<IGameItem, Integer> getAllStateRewards(AssetState aState, int level) {
		if (craftingItem == null) {
			return super.getAllStateRewards(aState, level);
		}
		Map<IGameItem, Integer> rewards = new HashMap<IGameItem, Integer>();
		IGameItem item = craftingItem.isCollectable() ? Collectable.findById(craftingItem.item) : DbResource.findById(craftingItem.item);
		rewards.put(item, craftingItem.quantity);
		return rewards;
	}

	/**
	 * The resources a craft takes (the popup takes them locally) go to the server with its start.
	 */
	@Override
	public void sendActvityStartEventToServer(Map<DbResource.Resource, Integer> stateTransitionCost) {
		if (craftingItem != null) {
			for (Map.Entry<IGameItem, Integer> item : craftingItem.getRequiredGameItems().entrySet()) {
				if (item.getKey() instanceof DbResource) {
					stateTransitionCost.put(((DbResource) item.getKey()).getResource(), -item.getValue());
				}
			}
		}
		super.sendActvityStartEventToServer(stateTransitionCost);
	}

	@Override
	protected AssetState getStateAfter(AssetState state) {
		return craftingItem != null ? state : super.getStateAfter(state);
	}

	@Override
	public void completeStateTransition() {
		super.completeStateTransition();
		craftingItem = null;
	}

	@Override
	public void tap(float x, float y, int count) {
		if (!KiwiGame.gameStage.editMode && getStatus() == Status.IDLE && !getAllCraftitems().isEmpty() && isBuilt()) {
			PopupGroup.getInstance().addPopUp(new CraftPopup(this));
		} else {
			super.tap(x, y, count);
		}
	}
}
