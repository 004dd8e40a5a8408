/*
 * Runs a three-locker minigame in which each key collectable opens one locker for a weighted
 * random reward. The constructor loads the "three_door" featured rewards, builds a probability
 * model from their probabilities in the same order, and picks the key plan before building the
 * layout. A locker tap spends a key, draws a reward index, grants the reward, and swaps that
 * locker's cell for the reward picture. The lockerOpened flag, shared by the tap handler, the
 * reset and the buy button, returns the row to closed lockers before the next draw or purchase. A
 * timer label bound to the sale's end time closes the popup when it runs out.
 */
package com.draviria.animaltown.minigame.ThreeDoorGame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUpDoober;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Davy Jones' Locker: three lockers, a key opens one. Each key is one three_door_key collectable;
 * the opened locker holds a reward drawn from the "three_door" featured rewards by their
 * probabilities. Keys are bought with the first "three_door_key" plan.
 */
public class ThreeDoorChoicePopup extends GenericMiniGamePopup implements TimerListener {

	/**
	 * showClosedLockers builds this many cells, and openLocker uses its index as a cell position,
	 * so an index must stay below this count.
	 */
	static final int LOCKER_COUNT = 3;

	/**
	 * Index-aligned with probabilityModel, whose getNextIndex result is used directly as a
	 * position in this list.
	 */
	private List<FeatureReward> rewards;
	private DistributedProbabilityModel probabilityModel;
	private Plan keyPlan;
	private Container lockerContainer;
	private Label keyCountLabel;
	/**
	 * True from a successful key spend until showClosedLockers runs; while it is true, a locker
	 * tap only resets the row.
	 */
	private boolean lockerOpened = false;

	public ThreeDoorChoicePopup(WidgetId widgetId, String miniGameId, String miniGameSource) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId, miniGameId, miniGameSource);
		// Every tracking map from getExtraParams carries this id, so the spends, rewards and
		// purchases of one popup share one session.
		this.sessionId = Utility.getCurrentEpochTime();
		setListener(this);
		addListener(getListener());
		rewards = AssetHelper.getFeaturedRewards("three_door");
		// Probabilities are added in the rewards' own order, which keeps each model index pointing
		// at the matching reward.
		List<Float> probabilities = new ArrayList<Float>();
		for (FeatureReward reward : rewards) {
			probabilities.add(reward.probability);
		}
		probabilityModel = new DistributedProbabilityModel(probabilities, true);
		List<Plan> plans = AssetHelper.getPlansWithName(Config.THREE_DOOR_COLLECTABLE_ID);
		// A missing or empty plan list leaves keyPlan null, and buyKey then does nothing.
		keyPlan = plans == null || plans.isEmpty() ? null : plans.get(0);
		initializeLayout();
	}

	private void initializeLayout() {
		initTitleAndCloseButton(UiText.THREE_DOOR_TITLE.getText(), (int) AssetConfig.scale(395), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, true);

		Container textContainer = new Container();
		textContainer.add(new Label(UiText.THREE_DOOR_SUBTITLE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN)));
		textContainer.row();
		Label whichDoor = new Label(UiText.THREE_DOOR_WHICH_DOOR_LABEL.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN));
		whichDoor.setAlignment(Align.center);
		textContainer.add(whichDoor);
		textContainer.setPosition(getWidth() / 2, AssetConfig.scale(340));
		addActor(textContainer);

		lockerContainer = new Container();
		lockerContainer.setPosition(getWidth() / 2, AssetConfig.scale(200));
		addActor(lockerContainer);
		// The lockers are built only after lockerContainer is created and positioned, because
		// showClosedLockers fills that container.
		showClosedLockers();

		Container bottomContainer = new Container();
		// Makes this popup the bottom row's listener, so the BUY_BUTTON tap reaches click.
		bottomContainer.setListener(this);
		// Passing this as the TimerListener makes endTimer close the popup when the sale's end
		// time is reached.
		bottomContainer.add(new TimerLabel(SaleSystem.FeatureClass.three_door.getEndTime(), UiText.THREE_DOOR_TIME_LABEL.getText(), false, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN), this)).padRight(AssetConfig.scale(30));
		keyCountLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN));
		bottomContainer.add(keyCountLabel).padRight(AssetConfig.scale(30));
		bottomContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.BUY_BUTTON, UiText.THREE_DOOR_BUTTON_TEXT.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
		bottomContainer.setPosition(getWidth() / 2, AssetConfig.scale(50));
		addActor(bottomContainer);
		// The label was created with empty text, so the first key count is written here.
		updateKeyCount();
	}

	private void showClosedLockers() {
		lockerOpened = false;
		// Clearing removes any opened-reward container too, so the three closed lockers come back
		// in cell order 0 to 2.
		lockerContainer.clear();
		for (int i = 0; i < LOCKER_COUNT; i++) {
			// A final copy gives each anonymous listener its own index; the loop variable itself
			// cannot be captured.
			final int lockerIndex = i;
			TextureAssetImage locker = new TextureAssetImage(new UiAsset("ui/three_door/locker_closed.png", 0, 0, 150, 200, false));
			locker.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					openLocker(lockerIndex);
				}
			});
			// Each cell takes the image's asset size, 150 by 200, before scaling of the padding.
			lockerContainer.add(locker).size(locker.getAsset().getWidth(), locker.getAsset().getHeight()).pad(AssetConfig.scale(15));
		}
	}

	private void updateKeyCount() {
		// Shows, for example, "x 3" when the user holds three keys.
		keyCountLabel.setText("x " + User.getCollectableCount(Config.THREE_DOOR_COLLECTABLE_ID));
	}

	/**
	 * Spends a key on the locker and hands out what it holds. While a locker is open, a tap on
	 * another closes them all again; without a key the tap does nothing.
	 */
	void openLocker(int lockerIndex) {
		// A second tap, on any locker, closes the opened one without spending a key.
		if (lockerOpened) {
			showClosedLockers();
			return;
		}
		// With no key or no configured reward, nothing happens and the flag stays false.
		if (User.getCollectableCount(Config.THREE_DOOR_COLLECTABLE_ID) <= 0 || rewards.isEmpty()) {
			return;
		}
		// The flag is set before the spend and cleared again if the spend throws, so a failed
		// spend leaves the lockers tappable.
		lockerOpened = true;
		Map<String, String> extraParams = getExtraParams();
		try {
			// Marks the key as spent in the tracking parameters.
			extraParams.put("mode", "used");
			User.reduceCollectableCountFromMinigame(AssetHelper.getCollectableById(Config.THREE_DOOR_COLLECTABLE_ID), 1, null, true, extraParams);
		} catch (User.NegativeCountException e) {
			e.printStackTrace();
			lockerOpened = false;
			return;
		}
		updateKeyCount();
		// The drawn index selects from rewards, because the model was built from their
		// probabilities in list order.
		FeatureReward reward = rewards.get(probabilityModel.getNextIndex());
		grantReward(reward);

		Container opened = new Container();
		// The picture path comes from the reward's name, so a reward named "gold" shows
		// "ui/three_door/gold.png".
		opened.addImage(new UiAsset("ui/three_door/" + reward.reward + ".png", 0, 0, 150, 200, false));
		opened.row();
		opened.add(new Label("+" + reward.quantity, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN)));
		// Only the tapped locker's cell is replaced; the other two stay closed. invalidate makes
		// the container lay out again.
		lockerContainer.getCells().get(lockerIndex).setWidget(opened);
		lockerContainer.invalidate();
		onGamePlayed();
	}

	private void grantReward(FeatureReward reward) {
		Map<String, String> extraParams = getExtraParams();
		// A resource reward is added locally and reported as a "collect" resource exchange. A
		// collectable reward is added with mode "received". Any other type grants nothing, but the
		// doober still shows.
		if (reward.rewardType.equals("resource")) {
			DbResource resource = AssetHelper.getDbResource(reward.reward);
			Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
			resourcesDifference.put(resource.getResource(), reward.quantity);
			User.updateResourceCount(resource.getResource(), reward.quantity);
			ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", extraParams, true);
		} else if (reward.rewardType.equals("collectable")) {
			Collectable collectable = AssetHelper.getCollectableById(reward.reward);
			extraParams.put("mode", "received");
			User.addCollectableCountFromMinigame(collectable, reward.quantity, null, extraParams);
		}
		// The reward animation starts at the centre of the locker row's height.
		PopUpDoober doober = PopUpDoober.getDoober(reward.getReward(), reward.quantity, this);
		doober.popupDoober();
		doober.setInitialPosition((int) (getWidth() / 2), (int) AssetConfig.scale(200));
	}

	/**
	 * Buys one key plan with its gold cost; short of gold the jam popup is shown.
	 */
	private void buyKey() {
		if (keyPlan == null) {
			return;
		}
		int cost = keyPlan.getCostGold();
		// If the user is short of gold, the jam popup receives the full cost and no key is added.
		if (User.getResourceCount(DbResource.Resource.GOLD) < cost) {
			JamPopup.show(null, DbResource.Resource.GOLD, cost, JamPopup.JamPopupSource.OTHERS, mini_game_id, "");
			return;
		}
		// Keys per purchase come from the plan's first item. For example, an item quantity of 3 at
		// 50 gold adds 3 keys and records -50 gold.
		int keys = keyPlan.getPlanItems().get(0).getQuantity();
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		resourcesDifference.put(DbResource.Resource.GOLD, -cost);
		Map<String, String> extraParams = getExtraParams();
		extraParams.put("mode", "purchased");
		extraParams.put("activity_type", "invest");
		// The gold difference goes with the key grant, so the purchase is reported with its cost;
		// the next line then applies the same -cost locally.
		User.addCollectableCountFromMinigame(AssetHelper.getCollectableById(Config.THREE_DOOR_COLLECTABLE_ID), keys, resourcesDifference, extraParams);
		User.updateResourceCount(resourcesDifference);
		updateKeyCount();
	}

	/**
	 * Each call builds a new map, so the "mode" and "activity_type" values one caller adds never
	 * reach another.
	 */
	private Map<String, String> getExtraParams() {
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("session_id", "" + sessionId);
		extraParams.put("minigame_id", mini_game_id);
		extraParams.put("minigame_source", mini_game_source);
		extraParams.put("category", "minigame");
		return extraParams;
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case BUY_BUTTON:
			// Buying first closes an opened locker, so the next tap draws from fresh closed
			// lockers.
			if (lockerOpened) {
				showClosedLockers();
			}
			buyKey();
			break;
		case CLOSE_BUTTON:
			// With keys left, a confirmation popup is shown and receives this popup; with none,
			// the popup closes directly.
			if (User.getCollectableCount(Config.THREE_DOOR_COLLECTABLE_ID) > 0) {
				PopupGroup.getInstance().addPopUp(new ThreeDoorGameEndConfirmationPopup(WidgetId.THREE_DOOR_GAME_END_CONFIRMATION_POPUP, this));
			} else {
				stash(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void endTimer() {
		stash(false);
	}

	/**
	 * Nothing changes per timer tick; only the end of the timer matters.
	 */
	@Override
	public void notifyTimerUpdate() {
	}

	/**
	 * While the sale runs the HUD icon is placed, and the popup shows by itself once per
	 * progressive timer.
	 */
	public static void checkandActivate() {
		if (SaleSystem.FeatureClass.three_door.isFeatureOn()) {
			KiwiGame.uiStage.initializeHudInUIThread(ThreeDoorGameHudIcon.class);
			long currentTime = Utility.getCurrentEpochTimeOnServer();
			// The last scheduling time is stored as text. If it is missing, "0" is used, so the
			// first check passes whenever the server time reaches saleProgressiveTimer.
			long lastShown = Long.parseLong(IUserPrefs.PREVIOUS_THREE_DOOR_POPUP_TIME.getPrefsValue("", "0"));
			// For example, lastShown 1000 and a timer of 3600 schedule the popup again at server
			// time 4600 or later.
			if (currentTime >= GameParameter.saleProgressiveTimer + lastShown) {
				PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
					@Override
					public void showPopup() {
						// An automatically shown popup carries the id "Three_door_game" and the
						// source "auto".
						PopupGroup.getInstance().addPopUp(new ThreeDoorChoicePopup(WidgetId.MG_THREE_DOOR_GAME_CHOICE_POPUP, "Three_door_game", "auto"));
					}
				});
				// The time is stored when the popup is scheduled, not when it actually shows.
				IUserPrefs.PREVIOUS_THREE_DOOR_POPUP_TIME.setPrefsValue("", Long.toString(currentTime));
			}
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
