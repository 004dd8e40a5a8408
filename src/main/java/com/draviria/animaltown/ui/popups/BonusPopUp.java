/*
 * Draws a daily bonus reward when the popup is built, and shows it with a speech line and a claim
 * button. The claim button and the close button both call collect before stashing, and the
 * collected flag stops the reward from being credited twice. When the feature has no rewards,
 * reward stays null, the gift image and label are left out, and collect does nothing.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The daily bonus: a gift drawn from the daily bonus feature rewards by their probabilities. It is
 * given when the popup is closed, by its claim button or its close button, once.
 */
public class BonusPopUp extends PopUp {

	public static final String DAILY_BONUS_FEATURE = "daily_bonus";

	private FeatureReward reward;
	private boolean collected = false;

	public BonusPopUp() {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.BONUS_POPUP);
		// A null or empty list leaves reward null; the view and collect both check for that.
		List<FeatureReward> rewards = FeatureReward.getRewards(DAILY_BONUS_FEATURE);
		if (rewards != null && !rewards.isEmpty()) {
			reward = FeatureReward.getFeatureReward(rewards, DAILY_BONUS_FEATURE);
		}
		// The middle of the title sits 63 scaled units below the top and spans the full popup
		// width.
		initTitleAndCloseButton(UiText.DAILY_BONUS.getText(), (int) (getHeight() - AssetConfig.scale(63)), (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.RATE_APP_POPUP_TITLE, false);

		VerticalContainer announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		// Centres the panel horizontally, 80 scaled units above the bottom.
		announcement.setX((getWidth() - announcement.getWidth()) / 2);
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);
		Label speech = new Label(UiText.BONUS_SPEECH.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
		speech.setAlignment(Align.center, Align.center);
		announcement.add(speech).expand().padTop(AssetConfig.scale(10));
		if (reward != null) {
			IGameItem item = reward.getReward();
			announcement.add(new TextureAssetImage(item.getDooberTextureAsset(), item.getDefaultDooberTextureAsset(), true)).expand();
			announcement.addLabel("+" + reward.quantity + " " + item.getName(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE)).padBottom(AssetConfig.scale(10));
		}

		addTextButton(UiAsset.BUTTON_MID, WidgetId.OKAY_BUTTON, UiText.CLAIM.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.BONUSPOPUPCLAIMBUTTON), true).expand().bottom().padBottom(AssetConfig.scale(23));
	}

	public FeatureReward getReward() {
		return reward;
	}

	/**
	 * Gives the drawn gift, the first time only.
	 */
	public void collect() {
		// Both guards return before anything is sent, so a repeated click or a missing reward
		// changes no count.
		if (collected || reward == null) {
			return;
		}
		collected = true;
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("category", DAILY_BONUS_FEATURE);
		extraParams.put("activity_type", "collect");
		IGameItem item = reward.getReward();
		if (item instanceof Collectable) {
			// Example: holding 4 with a reward of 3 stores 7 locally, then sends a delta of 3 with
			// the new count of 7.
			int newCount = User.getCollectableCount(item.getId()) + reward.quantity;
			User.updateCollectableCount(item.getId(), newCount);
			ServerApi.takeAction(ServerAction.DAILYBONUS_COLLECTABLE_UPDATE, item.getId(), reward.quantity, newCount, null, true, extraParams);
		} else {
			// Any other item is cast to DbResource. Its quantity is added to that resource locally
			// and sent through DAILY_BONUS_UPDATE with the same params.
			Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
			resourcesDifference.put(((DbResource) item).getResource(), reward.quantity);
			User.updateResourceCount(resourcesDifference);
			ServerApi.takeAction(ServerAction.DAILY_BONUS_UPDATE, resourcesDifference, "collect", extraParams, true);
		}
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			// Falls through, so claim and close both collect and then stash.
			case OKAY_BUTTON:
			case CLOSE_BUTTON:
				collect();
				stash(true);
				break;
			default:
				break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
