package com.draviria.animaltown.minigame.CrystalBall;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;

/**
 * The crystal ball minigame: the ball on the left, the ticket offers on the right. A rub spends
 * one fortune ticket and reveals a reward drawn by the model; the ball only takes a rub while a
 * ticket is left or a reveal is showing.
 */
public class CrystalBallPopup extends GenericMiniGamePopup implements IOnPurchase {

	private CrystalBallModel model;
	private CrystalBallWidget crystalBallWidget;
	private Label ticketCountLabel;

	public CrystalBallPopup(String source) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.MG_CRYSTAL_BALL_POPUP, CrystalBallConfig.minigame_id, source);
		setListener(this);
		addListener(getListener());
		model = new CrystalBallModel(this);
		sessionId = model.getSessionId();
		initializeLayout();
	}

	private void initializeLayout() {
		initTitleAndCloseButton("CRYSTAL BALL", (int) AssetConfig.scale(395), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, true);

		crystalBallWidget = new CrystalBallWidget(this);
		crystalBallWidget.setX(AssetConfig.scale(60));
		crystalBallWidget.setY(AssetConfig.scale(60));
		addActor(crystalBallWidget);

		ticketCountLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN));
		ticketCountLabel.setX(AssetConfig.scale(60));
		ticketCountLabel.setY(AssetConfig.scale(30));
		addActor(ticketCountLabel);

		TicketPurchaseContainer purchaseContainer = new TicketPurchaseContainer(this, model, this);
		purchaseContainer.setX(getWidth() - purchaseContainer.getWidth() - AssetConfig.scale(20));
		purchaseContainer.setY(AssetConfig.scale(20));
		addActor(purchaseContainer);

		updateTicketState();
	}

	/**
	 * Shows the tickets left ("1 Fortune", "3 Fortunes") and lets the ball take a rub only with a
	 * ticket in hand, or while a reward is showing so it can be collected.
	 */
	private void updateTicketState() {
		int count = model.getTicketCount();
		UiText text = count == 1 ? UiText.FORTUNE_TICKET_BUTTON_TEXT : UiText.FORTUNES_TICKET_BUTTON_TEXT;
		ticketCountLabel.setText(text.getText().replace("#", "" + count));
		boolean playable = count > 0 || crystalBallWidget.getState() != CrystalBallWidget.CrystalBallState.IDLE;
		crystalBallWidget.setTouchable(playable ? Touchable.enabled : Touchable.disabled);
	}

	public String getFortuneText() {
		return model.getFortuneText();
	}

	public void consumeFortuneTicket() {
		model.consumeTicket();
		updateTicketState();
	}

	public FeatureReward getReward() {
		return model.getFeatureReward();
	}

	public long getSessionId() {
		return sessionId;
	}

	public String getMinigameSource() {
		return mini_game_source;
	}

	/**
	 * Returns the new ticket count, or -1 when the user could not pay.
	 */
	public int checkAndPurchase(Plan plan) {
		int count = model.checkAndPurchase(plan);
		updateTicketState();
		return count;
	}

	@Override
	public void onPurchase() {
		updateTicketState();
	}

	/**
	 * The reward has been collected: the ball clears for the next rub.
	 */
	@Override
	public void onGamePlayed() {
		super.onGamePlayed();
		crystalBallWidget.resetCrystalBall();
		updateTicketState();
	}

	@Override
	public void stash(boolean byCloseButton) {
		crystalBallWidget.onClose();
		super.stash(byCloseButton);
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case CLOSE_BUTTON:
			if (crystalBallWidget.getState() != CrystalBallWidget.CrystalBallState.IDLE) {
				PopupGroup.getInstance().addPopUp(new CrystalBallExitPopUp(this, 1));
			} else if (model.getTicketCount() > 0) {
				PopupGroup.getInstance().addPopUp(new CrystalBallExitPopUp(this, 0));
			} else {
				stash(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * While the sale runs the HUD icon is placed, and the popup shows by itself once per
	 * progressive timer.
	 */
	public static void checkandActivate() {
		if (SaleSystem.FeatureClass.crystal_ball.isFeatureOn()) {
			KiwiGame.uiStage.initializeHudInUIThread(CrystalBallHUDIcon.class);
			long currentTime = Utility.getCurrentEpochTimeOnServer();
			long lastShown = Long.parseLong(IUserPrefs.CRYSTALBALL_POPUP_SHOWN_TIME.getPrefsValue("", "0"));
			if (currentTime >= GameParameter.saleProgressiveTimer + lastShown) {
				PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
					@Override
					public void showPopup() {
						PopupGroup.getInstance().addPopUp(new CrystalBallPopup("auto"));
					}
				});
				IUserPrefs.CRYSTALBALL_POPUP_SHOWN_TIME.setPrefsValue("", Long.toString(currentTime));
			}
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
		setRequiredAsset(UiAsset.CRYSTALBALL.getAsset());
	}
}
