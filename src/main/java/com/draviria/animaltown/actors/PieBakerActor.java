package com.draviria.animaltown.actors;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.feature.piebaker.PieCalculator;
import com.draviria.animaltown.feature.piebaker.UpgradeItem;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The pie bakery. Baking runs from the first start of its activity; the upgrade items bought for
 * it (helpers and kitchen items) raise the pies baked a second, and each tap while a pie baker
 * challenge runs bakes one pie more.
 */
public class PieBakerActor extends PlaceableActor {

	public enum TempBoostType {
		CHERRY, ENERGY
	}

	/**
	 * The bakers multiply the pies a second; the items add to them.
	 */
	public enum PieUpgradeItem {
		BEN, TAD, ABERNATHY, ITEMS
	}

	private static PieBakerActor pieBaker;
	private static final List<UpgradeItem> upgradeItemList = new ArrayList<UpgradeItem>();

	public PieBakerActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
		pieBaker = this;
	}

	/**
	 * While a pie baker challenge runs, a tap starts the baking, then bakes a pie, credited to
	 * the player in the team; a player with no team gets the team tab first. Otherwise the bakery
	 * is a plain asset.
	 */
	@Override
	public void tap(float x, float y, int count) {
		if (KiwiGame.gameStage.editMode || PieCalculator.pieBakerQuest == null || !PieCalculator.pieBakerQuest.isActiveQuest()) {
			super.tap(x, y, count);
		} else if (TeamChallenge.getTeamChallengeByChallengeId(PieCalculator.pieBakerQuest.id) == null) {
			KiwiGame.uiStage.activeModeHud.challengeHud.checkGUEandshowPopup(WidgetId.MY_TEAM_TAB);
		} else {
			if (!isPieBakingStarted()) {
				super.tap(x, y, count);
			}
			PieCalculator.tempPieUpdate++;
			PieCalculator.checkAndCreditTappedCount();
		}
	}

	public static boolean isPieBakingStarted() {
		return pieBaker != null && pieBaker.userAsset != null && pieBaker.userAsset.activityStartTime != 0;
	}

	public static List<UpgradeItem> getUpgradeItemList() {
		return upgradeItemList;
	}

	/**
	 * The baker a collectable stands for, by its id; any other collectable is a kitchen item.
	 */
	public static PieUpgradeItem getItemType(String collectableId) {
		String id = collectableId.toLowerCase(Locale.ENGLISH);
		for (PieUpgradeItem item : PieUpgradeItem.values()) {
			if (item != PieUpgradeItem.ITEMS && id.contains(item.name().toLowerCase(Locale.ENGLISH))) {
				return item;
			}
		}
		return PieUpgradeItem.ITEMS;
	}

	/**
	 * Buys quantity of the upgrade item for cost of the resource; a player short of it gets the
	 * jam popup instead.
	 */
	public static void updateResources(Collectable collectable, int quantity, DbResource.Resource resource, int cost) {
		if (JamPopup.show(null, resource, cost, JamPopup.JamPopupSource.OTHERS, "", "")) {
			return;
		}
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		resourcesDifference.put(resource, -cost);
		User.updateResourceCount(resourcesDifference);
		User.addCollectableCount(collectable, quantity, resourcesDifference, null);
	}

	public static void refreshUi() {
		for (UpgradeItem item : upgradeItemList) {
			item.refreshUi();
		}
	}
}
