package com.draviria.animaltown.guidedtask;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.quests.GuidedTask;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserAsset;

import java.util.HashSet;
import java.util.List;

/**
 * Points at the town's actors of the guided task's asset, the first of them brought into view
 * for a focused task. Without one placed yet it points at the shop button, where the asset is
 * bought.
 */
class GuidedAssetStateTask extends Task {

	private Asset asset;
	private boolean pointsAtShop = false;

	public GuidedAssetStateTask(GuidedTask guidedTask, int quantity) {
		super(guidedTask, quantity);
		asset = (Asset) guidedTask.getTarget();
	}

	@Override
	public boolean activate() {
		super.activate();
		pointAtTargets();
		if (guidedTask.isFocused && !pointsAtShop && !directedPointerMap.isEmpty()) {
			GuidedTaskGroup.focus(directedPointerMap.keySet().iterator().next());
		}
		return true;
	}

	/**
	 * Follows the town: once the asset is placed the arrow moves from the shop to it.
	 */
	@Override
	protected void activateNextWidget() {
		List<PlaceableActor> actors = UserAsset.getActors(asset, false);
		boolean shop = actors.isEmpty() && allowsShop();
		if (shop != pointsAtShop || (!shop && !directedPointerMap.keySet().equals(new HashSet<Actor>(actors)))) {
			pointAtTargets();
		}
	}

	private void pointAtTargets() {
		for (Actor actor : getAllActors()) {
			remove(actor);
		}
		List<PlaceableActor> actors = UserAsset.getActors(asset, false);
		pointsAtShop = actors.isEmpty() && allowsShop();
		if (pointsAtShop) {
			addPointer(KiwiGame.uiStage.getWidget(WidgetId.GO_TO_SHOP_BUTTON));
		} else {
			for (PlaceableActor actor : actors) {
				addPointer(actor);
			}
		}
	}

	/**
	 * Whether the shop is where to go while no actor of the asset is placed.
	 */
	protected boolean allowsShop() {
		return true;
	}

	@Override
	protected Group getPointerGroup() {
		return pointsAtShop ? GuidedTaskGroup.hudGroup : GuidedTaskGroup.mainGroup;
	}
}
