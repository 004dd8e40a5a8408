package com.draviria.animaltown.actors;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.AssetStateCollectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;

import java.util.List;
import java.util.Map;

/**
 * A building that takes contracts: in its contract state the player picks a contract (1 up to
 * the building's level), pays its cost, waits its time and collects the post-contract rewards of
 * that contract.
 */
public class ContractActor extends UpgradeableActor {

	private byte activeContractId = 1;

	public ContractActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
	}

	protected AssetState getContractState() {
		return userAsset.getAsset().getStateFromActivity(Config.ActivityName.ZCONTRACT);
	}

	/**
	 * A contract may start while the building idles in its contract state.
	 */
	public boolean canContract() {
		AssetState contractState = getContractState();
		return contractState != null && contractState.equals(userAsset.getState()) && getStatus() == Status.IDLE;
	}

	public void checkAndAddContractPopUp(ContractActor actor) {
		if (actor.canContract()) {
			actor.showContractPopUp();
		}
	}

	/**
	 * Offers the contracts; a building with one contract starts it.
	 */
	public void showContractPopUp() {
		if (allPreConditionsCompleted((byte) 1)) {
			checkAndStartSpecifiedStateTransition((byte) 1);
		}
	}

	/**
	 * A contract runs as long as the state's activity times the contract's number.
	 */
	public int getActivityDuration(AssetState state, Byte contractId) {
		return state.activityDuration * contractId;
	}

	public List<AssetStateCollectable> getCollectableCost(AssetState state, Byte contractId) {
		return state.getAllCollectables(contractId);
	}

	/**
	 * Whether the player holds the contract's resources and collectables; a missing resource
	 * opens the jam popup.
	 */
	public boolean allPreConditionsCompleted(Byte contractId) {
		AssetState state = getContractState();
		for (Map.Entry<DbResource.Resource, Integer> cost : getStateCost(state, contractId).entrySet()) {
			if (JamPopup.show(userAsset.getAsset(), cost.getKey(), cost.getValue(), JamPopup.JamPopupSource.OTHERS, "", state.getActivity().id)) {
				return false;
			}
		}
		return state.areCollectablesSufficient(contractId);
	}

	/**
	 * Takes the contract's collectables and resources and starts it.
	 */
	public void checkAndStartSpecifiedStateTransition(Byte contractId) {
		AssetState state = getContractState();
		for (AssetStateCollectable collectable : getCollectableCost(state, contractId)) {
			try {
				User.reduceCollectableCount(collectable.getCollectable(), collectable.quantity, true);
			} catch (User.NegativeCountException e) {
				return;
			}
		}
		activeContractId = contractId;
		startStateTransition(state, getStateCost(state, contractId), getActivityDuration(state, contractId));
		KiwiGame.gameStage.contextSelectedActor = null;
	}

	/**
	 * The contract and post-contract states pay by the contract taken.
	 */
	@Override
	public Map<IGameItem, Integer> getAllStateRewards(AssetState aState, int level) {
		if (aState.getActivity() != null && (aState.getActivity().isContract() || aState.getActivity().isPostContract())) {
			level = activeContractId;
		}
		return super.getAllStateRewards(aState, level);
	}

	@Override
	public void tap(float x, float y, int count) {
		if (!KiwiGame.gameStage.editMode && canContract()) {
			showContractPopUp();
		} else {
			super.tap(x, y, count);
		}
	}
}
