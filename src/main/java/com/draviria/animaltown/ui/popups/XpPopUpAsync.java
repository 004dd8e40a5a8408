/*
 * Builds a level-up popup for one Level. It shows a box with the level number, a rewards row, a
 * count of assets that unlock at exactly that level and a quests line, plus an announcer image to
 * the box's left and an OK button. Building the popup also repopulates every market category. The
 * first OK or close click grants the rewards through giveLevelRewards, schedules a
 * NewAnimalHelperPopup for each helper whose minLevel equals the level, and calls the rate popup
 * check with the level. Every OK or close click then stashes the popup.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.Level;
import com.draviria.animaltown.db.LevelReward;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The XP level up: the new level, its rewards and how many market items it unlocks, beside the
 * level's announcer, which is fetched when shown (the default announcer stands in until then);
 * the market lists its categories anew, with what the level unlocks.
 * Closing it gives the rewards, introduces each helper that the level unlocks and asks for a rating
 * when the level is one the rate popup is due at.
 */
public class XpPopUpAsync extends PopUp {

	private Level level;
	/**
	 * Set by the first OK or close click, so the rewards and helper popups are produced at most
	 * once per popup instance.
	 */
	private boolean rewarded = false;

	public XpPopUpAsync(Level level) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.XP_POPUP);
		this.level = level;
		initTitleAndCloseButton(UiText.LEVEL_UP.getText(), (int) (getHeight() - AssetConfig.scale(63)), (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.RATE_APP_POPUP_TITLE, false);

		VerticalContainer announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		announcement.setX(AssetConfig.scale(197));
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);
		announcement.addLabel(UiText.LEVEL.getText() + " " + level.level, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE)).padTop(AssetConfig.scale(10));
		announcement.add(getRewardRow(level));
		announcement.row();
		// Counts the assets whose minLevel equals this level: three such assets make the label
		// read 3 items.
		announcement.addLabel(UiText.YOU_HAVE_UNLOCKED.getText() + " " + getUnlockedAssets(level.level).size() + " " + UiText.ITEMS.getText(),
				KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
		announcement.row();
		announcement.addLabel(UiText.YOU_HAVE_UNLOCKED_EXCITING_QUESTS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC)).padBottom(AssetConfig.scale(10));
		// Rebuilds each category keyed in categoryAssetsMap, so the market lists the newly
		// unlocked items.
		for (String categoryId : Shop.categoryAssetsMap.keySet()) {
			KiwiGame.uiStage.market.rePopulateCategory(categoryId);
		}

		TextureAssetImage announcer = getAnnouncer(level);
		announcer.setX(AssetConfig.scale(-2));
		announcer.setY(AssetConfig.scale(-20));
		addActor(announcer);

		addTextButton(UiAsset.BUTTON_MID, WidgetId.OKAY_BUTTON, UiText.OKAY.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.HAPPYOKAYBUTTON), true).expand().bottom().padBottom(AssetConfig.scale(23)).right().padRight(AssetConfig.scale(120));
	}

	/**
	 * The level's announcer, or the default one while it is missing.
	 */
	static TextureAssetImage getAnnouncer(Level level) {
		TextureAsset defaultAnnouncer = UiAsset.RATE_APP_ANNOUNCER.getAsset();
		// A null or empty announcer name goes straight to the default image without building a
		// path.
		if (level.levelAnnouncer == null || level.levelAnnouncer.length() == 0) {
			return new TextureAssetImage(defaultAnnouncer);
		}
		// The path joins the announcers folder and the level's announcer name, with the default
		// asset given as the image's fallback.
		return new TextureAssetImage(TextureAsset.get(Config.ANNOUNCERS_PATH + level.levelAnnouncer, 0, 0, 256, 512, true), defaultAnnouncer, true);
	}

	/**
	 * A "+quantity resource" label for each reward of the level.
	 */
	static Container getRewardRow(Level level) {
		Container rewards = new Container();
		rewards.addLabel(UiText.REWARDS.getText() + ":", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE)).padRight(AssetConfig.scale(10));
		for (LevelReward reward : level.getRewards()) {
			rewards.addLabel("+" + reward.quantity + " " + reward.getResource().getAbsoluteName(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE))
					.padRight(AssetConfig.scale(10));
		}
		return rewards;
	}

	/**
	 * Gives the level's rewards and tells the server; returns what was given.
	 */
	static Map<DbResource.Resource, Integer> giveLevelRewards(Level level) {
		// Rewards of the same resource are summed into one entry: coin rewards of 5 and 10 add 15
		// to the coins entry.
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		for (LevelReward reward : level.getRewards()) {
			Integer sum = resourcesDifference.get(reward.getResource());
			resourcesDifference.put(reward.getResource(), (sum == null ? 0 : sum) + reward.quantity);
		}
		// With no entries, neither the local counts nor the server are touched, and the empty map
		// is still returned.
		if (!resourcesDifference.isEmpty()) {
			Map<String, String> extraParams = new HashMap<String, String>();
			extraParams.put("level", "" + level.level);
			extraParams.put("level_resource", level.getDBResource().id);
			// Local counts change first, then the server action sends the same differences with
			// the level and the level's resource id.
			User.updateResourceCount(resourcesDifference);
			ServerApi.takeAction(ServerAction.COLLECT_LEVEL_UP_REWARD, resourcesDifference, "collect", extraParams, true);
		}
		return resourcesDifference;
	}

	/**
	 * Market assets that become visible at exactly this level.
	 */
	public static List<Asset> getUnlockedAssets(int level) {
		List<Asset> unlocked = new ArrayList<Asset>();
		// Keeps only assets whose minLevel equals the level, so assets unlocked at earlier levels
		// are not counted again.
		for (Asset asset : AssetHelper.getAssetsAboveLevel(level)) {
			if (asset.minLevel == level) {
				unlocked.add(asset);
			}
		}
		return unlocked;
	}

	public static List<Helper> getUnlockedHelpers(int level) {
		List<Helper> unlocked = new ArrayList<Helper>();
		// The same exact-level filter for helpers; each match gets its own announcement popup when
		// this popup closes.
		for (Helper helper : AssetHelper.getHelpersAboveLevel(level)) {
			if (helper.minLevel == level) {
				unlocked.add(helper);
			}
		}
		return unlocked;
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case OKAY_BUTTON:
			case CLOSE_BUTTON:
				if (!rewarded) {
					rewarded = true;
					giveLevelRewards(level);
					for (Helper helper : getUnlockedHelpers(level.level)) {
						PopupGroup.getInstance().schedulePopup(new NewAnimalHelperPopup(helper));
					}
					RateAppPopupInternal.showRateAppPopUp(level.level, null);
				}
				// Stashes on every OK or close click, including clicks after the rewards were
				// given.
				stash(true);
				break;
			default:
				break;
		}
	}

	@Override
	public Map<String, String> getExtraParams(boolean closePopup) {
		// The level is the only extra event parameter; the closePopup flag does not change it.
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("level", "" + level.level);
		return extraParams;
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
