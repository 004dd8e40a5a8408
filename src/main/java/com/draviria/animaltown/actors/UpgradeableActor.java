/*
 * Long presses in play mode open the upgrade popup when canUpgrade holds. Starting an upgrade
 * state first spends that level's collectables and only then hands over to the parent's
 * transition. When an upgrade activity completes, the level goes up, the trail sweeper's maps are
 * refreshed, and the building moves to its harvest state, or to its first state, with the art of
 * the new level.
 */
package com.draviria.animaltown.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.AssetStateCollectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.popups.UpgradeBuildingPopUp;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.Map;

/**
 * A building with levels. A long press offers the next level; once the upgrade activity is over
 * the building is one level up and goes back to its harvest.
 */
public class UpgradeableActor extends DraggableActor {

	public UpgradeableActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
	}

	/**
	 * True only with an upgrade state, a level below the asset's maximum and an idle status; a
	 * null user asset gives false. For example, level 4 of 5 while idle gives true, and level 5 of
	 * 5 gives false.
	 */
	public boolean canUpgrade() {
		return userAsset != null && userAsset.getAsset().getUpgradeState() != null && getLevel() < userAsset.getAsset().getMaxLevel()
				&& getStatus() == Status.IDLE;
	}

	public static void showUpgradePopUp(UpgradeableActor actor) {
		PopupGroup.getInstance().addPopUp(new UpgradeBuildingPopUp(actor, KiwiGame.getSkin()));
	}

	@Override
	protected boolean longPress(Actor actor, float x, float y) {
		// In edit mode, or when no upgrade is possible, false is returned, so this handler leaves
		// the press unused.
		if (!KiwiGame.gameStage.editMode && canUpgrade()) {
			showUpgradePopUp(this);
			return true;
		}
		return false;
	}

	/**
	 * An upgrade takes the collectables its state asks at the level, besides its cost; short of
	 * one, it takes none and does not start.
	 */
	@Override
	public void checkAndStartSpecifiedStateTransition(AssetState state, Map<DbResource.Resource, Integer> cost) {
		if (state.getActivity() != null && state.getActivity().isUpgrade()) {
			// Sufficiency is checked for the current level before any count is reduced.
			if (!state.areCollectablesSufficient(getLevel())) {
				return;
			}
			for (AssetStateCollectable collectable : state.getAllCollectables(getLevel())) {
				try {
					User.reduceCollectableCount(collectable.getCollectable(), collectable.quantity, true);
				} catch (User.NegativeCountException e) {
					return;
				}
			}
		}
		// States without an upgrade activity come straight here, paying only their resource cost.
		super.checkAndStartSpecifiedStateTransition(state, cost);
	}

	@Override
	public void completeStateTransition() {
		// The finishing state is kept now because setState below replaces it, and the quest
		// notification needs both the old state and the new one.
		AssetState state = userAsset.getState();
		if (state.getActivity() == null || !state.getActivity().isUpgrade()) {
			super.completeStateTransition();
			return;
		}
		// The level is raised before the next state's art is looked up by getLevel(), so the art
		// belongs to the new level.
		userAsset.level++;
		TrailSweeper.getInstance().findAnyUnlockedMapAndAddToParentGroup();
		TrailSweeper.addMapsNotVisibleInMapSelectionPopup();
		AssetState harvestState = userAsset.getAsset().getStateFromActivity(Config.ActivityName.HARVEST);
		// An asset with no harvest activity returns to its first state instead.
		AssetState nextState = harvestState != null ? harvestState : userAsset.getAsset().getFirstState();
		endActivity();
		userAsset.setState(nextState);
		TiledAsset nextAsset = nextState.getTiledAsset(getLevel());
		setAsset(nextAsset, nextAsset);
		syncStateChange(nextState, null);
		notifyQuestTasks(state, nextState);
	}
}
