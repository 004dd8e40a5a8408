/*
 * Runs one spin-the-wheel session inside a full-screen minigame popup. The constructor loads the
 * featured rewards once and passes their probabilities to the model in the same order, so a drawn
 * index names both a reward and a wheel slice. A spin spends a ticket, sets spinning and starts
 * the wheel's turn; the action that ends the turn calls onSpinCompleted, which grants the reward
 * and clears spinning. The buy button turns gold into tickets, and checkandActivate is the static
 * entry that places the HUD icon and schedules the popup.
 */
package com.draviria.animaltown.minigame;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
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
import com.draviria.animaltown.ui.common.IGenericConfirmationPopup;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericConfirmationPopup;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Spin the wheel: each spin costs one spin_the_wheel_ticket collectable and lands on one slice of
 * the "spin_the_wheel" featured rewards, drawn by their probabilities; the slice's reward is then
 * granted. Spins are bought with the first "spin_the_wheel_ticket" plan and expire with the event.
 */
public class SpinTheWheelPopup extends GenericMiniGamePopup implements IGenericConfirmationPopup {

	/**
	 * One id serves both as the collectable each spin spends and as the plan name that buySpin
	 * buys.
	 */
	static final String SPIN_COLLECTABLE_ID = "spin_the_wheel_ticket";
	static final String REWARD_KEY = "spin_the_wheel";
	/** Whole turns the wheel makes before it stops on the slice. */
	private static final int FULL_TURNS = 3;
	/**
	 * Seconds the wheel takes to reach its stop angle.
	 */
	private static final float SPIN_DURATION = 3f;

	private List<FeatureReward> rewards;
	private DistributedProbabilityModel probabilityModel;
	private Plan spinPlan;
	private TextureAssetImage wheel;
	private Label spinCountLabel;
	private Label resultLabel;
	/**
	 * True from the moment a ticket is spent until onSpinCompleted runs; it blocks a second spin
	 * and makes close ask for confirmation.
	 */
	private boolean spinning = false;

	public SpinTheWheelPopup(String miniGameId, String miniGameSource) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.MG_SPIN_THE_WHEEL_POPUP, miniGameId, miniGameSource);
		// All server events of this popup carry this session id through getExtraParams.
		this.sessionId = Utility.getCurrentEpochTime();
		setListener(this);
		addListener(getListener());
		rewards = AssetHelper.getFeaturedRewards(REWARD_KEY);
		List<Float> probabilities = new ArrayList<Float>();
		for (FeatureReward reward : rewards) {
			probabilities.add(reward.probability);
		}
		// The probability at index i belongs to rewards.get(i), so getNextIndex can index rewards
		// directly.
		probabilityModel = new DistributedProbabilityModel(probabilities, true);
		List<Plan> plans = AssetHelper.getPlansWithName(SPIN_COLLECTABLE_ID);
		// With no plan of that name, spinPlan stays null and the buy button does nothing.
		spinPlan = plans == null || plans.isEmpty() ? null : plans.get(0);
		initializeLayout();
	}

	private void initializeLayout() {
		initTitleAndCloseButton(UiText.SPIN_THE_WHEEL.getText(), (int) AssetConfig.scale(395), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, true);

		wheel = new TextureAssetImage(UiAsset.SALEBALLOON_SPIN_WHEEL);
		wheel.setSize(AssetConfig.scale(300), AssetConfig.scale(300));
		// The origin is the wheel's centre, so each rotation turns it in place.
		wheel.setOrigin(wheel.getWidth() / 2, wheel.getHeight() / 2);
		wheel.setPosition(AssetConfig.scale(60), AssetConfig.scale(50));
		addActor(wheel);
		TextureAssetImage pointer = new TextureAssetImage(UiAsset.SALEBALLOON_WHEEL_POINTER);
		// The pointer is centred over the wheel with half its height above the wheel's top edge.
		pointer.setPosition(wheel.getX() + (wheel.getWidth() - pointer.getWidth()) / 2, wheel.getY() + wheel.getHeight() - pointer.getHeight() / 2);
		addActor(pointer);

		Container rightContainer = new Container();
		// Clicks on the container's buttons, spin and buy, reach this popup's click.
		rightContainer.setListener(this);
		rightContainer.addListener(rightContainer.getListener());
		Label intro = new Label(UiText.SPIN_THE_WHEEL_INTRO.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN));
		intro.setWrap(true);
		intro.setAlignment(Align.center);
		rightContainer.add(intro).width(AssetConfig.scale(300));
		rightContainer.row();
		spinCountLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN));
		rightContainer.add(spinCountLabel).padTop(AssetConfig.scale(10));
		rightContainer.row();
		resultLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN));
		rightContainer.add(resultLabel).padTop(AssetConfig.scale(10));
		rightContainer.row();
		rightContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.SPIN_NOW_BUTTON, UiText.MINIGAME_SLOTS_SPIN_NOW.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padTop(AssetConfig.scale(10));
		rightContainer.row();
		rightContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.BUY_BUTTON, UiText.SPIN_WHEEL_BUY_TEXT.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padTop(AssetConfig.scale(10));
		rightContainer.row();
		rightContainer.add(new Label(UiText.SPIN_THE_WHEEL_END_EVENT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_14_CUSTOM_BROWN))).padTop(AssetConfig.scale(10));
		rightContainer.setPosition(AssetConfig.scale(560), AssetConfig.scale(200));
		addActor(rightContainer);
		updateSpinCount();
	}

	private void updateSpinCount() {
		// Shows the ticket count, e.g. "x 3".
		spinCountLabel.setText("x " + User.getCollectableCount(SPIN_COLLECTABLE_ID));
	}

	/**
	 * Spends a spin, draws the slice and turns the wheel onto it; the reward is granted when the
	 * wheel stops. Without a spin, or while the wheel turns, nothing happens.
	 */
	private void spin() {
		// An empty reward list has no slice to land on.
		if (spinning || rewards.isEmpty() || User.getCollectableCount(SPIN_COLLECTABLE_ID) <= 0) {
			return;
		}
		Map<String, String> extraParams = getExtraParams();
		try {
			extraParams.put("mode", "used");
			// The ticket is spent before the wheel turns; if the count would go negative, the spin
			// stops here and spinning stays false.
			User.reduceCollectableCountFromMinigame(AssetHelper.getCollectableById(SPIN_COLLECTABLE_ID), 1, null, true, extraParams);
		} catch (User.NegativeCountException e) {
			e.printStackTrace();
			return;
		}
		spinning = true;
		updateSpinCount();
		resultLabel.setText("");
		final FeatureReward reward = rewards.get(probabilityModel.getNextIndex());
		int sliceIndex = rewards.indexOf(reward);
		// Slice i is centred i slices clockwise from the top pointer, so the wheel stops turned
		// counter-clockwise by that angle after its full clockwise turns; e.g. slice 2 of 6 stops at -1080 + 120.
		float sliceAngle = 360f / rewards.size();
		float stopRotation = -360f * FULL_TURNS + sliceIndex * sliceAngle;
		// Starting from zero each time makes every spin make the same full turns, wherever the
		// last one stopped.
		wheel.setRotation(0);
		// pow3Out slows the wheel toward the stop, and the runnable fires once, after the rotation
		// is done.
		wheel.addAction(Actions.sequence(Actions.rotateTo(stopRotation, SPIN_DURATION, Interpolation.pow3Out), new RunnableAction() {
			@Override
			public void run() {
				onSpinCompleted(reward);
			}
		}));
	}

	private void onSpinCompleted(FeatureReward reward) {
		spinning = false;
		Map<String, String> extraParams = getExtraParams();
		// A resource reward is added to the local count and reported with a difference map holding
		// only that resource; a collectable is added with mode "received"; any other type grants
		// nothing but is still shown.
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
		// Shows the amount and the reward's name, e.g. "+50 " followed by that name.
		resultLabel.setText("+" + reward.quantity + " " + reward.getReward().getName());
		// Reports the finished game through the base popup.
		onGamePlayed();
	}

	/**
	 * Buys one spin plan with its gold cost; short of gold the jam popup is shown.
	 */
	private void buySpin() {
		if (spinPlan == null) {
			return;
		}
		int cost = spinPlan.getCostGold();
		// When short of gold, the jam popup is shown with the plan's full cost and nothing is
		// bought.
		if (User.getResourceCount(DbResource.Resource.GOLD) < cost) {
			JamPopup.show(null, DbResource.Resource.GOLD, cost, JamPopup.JamPopupSource.OTHERS, mini_game_id, "");
			return;
		}
		// The spins come from the plan's first item; e.g. a 5-spin plan costing 20 gold adds 5
		// tickets and puts -20 gold in the difference map.
		int spins = spinPlan.getPlanItems().get(0).getQuantity();
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		resourcesDifference.put(DbResource.Resource.GOLD, -cost);
		Map<String, String> extraParams = getExtraParams();
		extraParams.put("mode", "purchased");
		extraParams.put("activity_type", "invest");
		// The same difference map goes with the collectable event and then updates the local gold,
		// so the report and the count match.
		User.addCollectableCountFromMinigame(AssetHelper.getCollectableById(SPIN_COLLECTABLE_ID), spins, resourcesDifference, extraParams);
		User.updateResourceCount(resourcesDifference);
		updateSpinCount();
	}

	private Map<String, String> getExtraParams() {
		// A new map on each call keeps the mode set by one action out of the next.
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
		case SPIN_NOW_BUTTON:
			spin();
			break;
		case BUY_BUTTON:
			buySpin();
			break;
		case CLOSE_BUTTON:
			// Leaving mid-spin or with tickets left asks first; onConfirm then closes, and
			// onCancel keeps the popup open.
			if (spinning || User.getCollectableCount(SPIN_COLLECTABLE_ID) > 0) {
				PopupGroup.getInstance().addPopUp(new GenericConfirmationPopup(this, UiAsset.PUNCH_ANNOUNCER, UiText.EXIT_SPIN_THE_WHEEL.getText(), UiText.EXIT_SPIN_THE_WHEEL_TEXT.getText()));
			} else {
				stash(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfirm() {
		stash(true);
	}

	@Override
	public void onCancel() {
	}

	/**
	 * While the sale runs the HUD icon is placed, and the popup shows by itself once per
	 * progressive timer.
	 */
	public static void checkandActivate() {
		if (SaleSystem.FeatureClass.spin_wheel.isFeatureOn()) {
			KiwiGame.uiStage.initializeHudInUIThread(com.draviria.animaltown.ui.sale.SpinTheWheelHudIcon.class);
			long currentTime = Utility.getCurrentEpochTimeOnServer();
			// With no stored time the last show counts as 0, so the first check with the feature
			// on always schedules the popup.
			long lastShown = Long.parseLong(IUserPrefs.PREVIOUS_SPIN_THE_WHEEL_TIME.getPrefsValue("", "0"));
			// E.g. with a timer of 3600 and a last show at 1000, the popup is scheduled again once
			// the server time reaches 4600.
			if (currentTime >= GameParameter.saleProgressiveTimer + lastShown) {
				PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
					@Override
					public void showPopup() {
						PopupGroup.getInstance().addPopUp(new SpinTheWheelPopup("spinthewheel_minigame", "auto"));
					}
				});
				// The time is stored when the popup is scheduled, not when it appears.
				IUserPrefs.PREVIOUS_SPIN_THE_WHEEL_TIME.setPrefsValue("", Long.toString(currentTime));
			}
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
