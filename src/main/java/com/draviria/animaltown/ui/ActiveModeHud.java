package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.playerrating.ui.ChallengeHudContainer;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.ui.common.HudBase;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.SocialWidget;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.animaltown.ui.popups.JackpotRewardPopup;
import com.draviria.animaltown.ui.popups.PopUpCallOuts;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.utility.Size;
import com.draviria.social.data.SocialUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The HUD of the player's own town: the resource counters, the market and social buttons, and a
 * menu (edit mode, ...) that the toggle button shows and hides.
 */
public class ActiveModeHud extends HudBase {

	private static final DbResource.Resource[] HUD_RESOURCES = {DbResource.Resource.GOLD, DbResource.Resource.SILVER,
			DbResource.Resource.ENERGY, DbResource.Resource.CHEER};

	/** The size of a button in the bar at the bottom of the screen. */
	public static final Size BUTTON_SIZE = new Size((int) AssetConfig.scale(64), (int) AssetConfig.scale(48));

	public VerticalContainer extraMenuHUD;
	/** Buttons for the actor picked in edit or purchase mode; the game stage places it above it. */
	public Container purchaseModeContextMenu;
	public ChallengeHudContainer challengeHud;
	private SocialWidget socialWidget;
	private Map<DbResource.Resource, Label> resourceLabels = new HashMap<DbResource.Resource, Label>();
	private Container socialNotificationBadge;
	private Label socialNotificationLabel;
	/** Shown while the player visits a neighbor: whose town it is, and the button home. */
	private Container visitBar;
	private Label visitLabel;

	public ActiveModeHud(int width, int height, Skin skin) {
		super(width, height);
		setListener(this);
		initializeButtons();
	}

	private void initializeButtons() {
		for (DbResource.Resource resource : HUD_RESOURCES) {
			WidgetId buttonId = getResourceButton(resource);
			addHudButton(UiAsset.BUTTON_MID, buttonId).left().padLeft(AssetConfig.scale(4));
			Label count = new Label("" + User.getResourceCount(resource), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
			resourceLabels.put(resource, count);
			add(count).left().padRight(AssetConfig.scale(10));
		}
		add().expandX();
		addHudButton(UiAsset.GO_TO_RESOURCES_SHOP_BUTTON, WidgetId.GO_TO_SHOP_BUTTON).right();
		Cell<TransformableButton> socialCell = addHudButton(UiAsset.SOCIAL_INVITE_TILE, WidgetId.SOCIAL_WIDGET);
		socialCell.right();
		TransformableButton socialButton = socialCell.getWidget();
		// The count of pending social requests sits on the social button's top right corner.
		socialNotificationBadge = new Container(UiAsset.MESSAGE_NUMBER_PANEL, WidgetId.MESSAGE_COUNT);
		socialNotificationLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_CUSTOM_BROWN));
		socialNotificationBadge.add(socialNotificationLabel).expand().center();
		socialNotificationBadge.setTouchable(Touchable.disabled);
		socialNotificationBadge.setX(BUTTON_SIZE.getWidth() - UiAsset.MESSAGE_NUMBER_PANEL.getWidth() / 2);
		socialNotificationBadge.setY(BUTTON_SIZE.getHeight() - UiAsset.MESSAGE_NUMBER_PANEL.getHeight() / 2);
		socialButton.addActor(socialNotificationBadge);
		updateSocialNotificationCount();
		addHudButton(UiAsset.BUTTON_MID, WidgetId.HUD_VERTICAL_TOGGLE_BUTTON).right().padRight(AssetConfig.scale(4));

		extraMenuHUD = new VerticalContainer();
		extraMenuHUD.setListener(this);
		extraMenuHUD.addButton(UiAsset.EDIT_DONE_BUTTON, WidgetId.HUD_EDIT_BUTTON);
		extraMenuHUD.addButton(UiAsset.SETTINGS_BUTTON_SMALL, WidgetId.HUD_SETTINGS_BUTTON);
		extraMenuHUD.setSize(extraMenuHUD.getPrefWidth(), extraMenuHUD.getPrefHeight());
		extraMenuHUD.attach(getButton(WidgetId.HUD_VERTICAL_TOGGLE_BUTTON), RelativePosition.TOPLEFT);
		extraMenuHUD.hide();
		addActor(extraMenuHUD);

		purchaseModeContextMenu = new Container(WidgetId.PURCHASE_MODE_CONTEXT_MENU);
		purchaseModeContextMenu.setListener(this);
		purchaseModeContextMenu.addButton(UiAsset.FLIP_BUTTON, WidgetId.FLIP_BUTTON);
		purchaseModeContextMenu.setSize(purchaseModeContextMenu.getPrefWidth(), purchaseModeContextMenu.getPrefHeight());
		purchaseModeContextMenu.setVisible(false);

		challengeHud = new ChallengeHudContainer(WidgetId.HUD_CHALLENGE_BUTTON);
		challengeHud.addListener(challengeHud.getListener());
		// The HUD is a bar at the bottom: the challenge button sits in the screen's top right corner.
		challengeHud.setPosition(getWidth() - challengeHud.getWidth(), Config.UI_VIEWPORT_HEIGHT - challengeHud.getHeight());
		addActor(challengeHud);
	}

	/**
	 * Adds a button to the bar at the bar's button size, so that the row fits the screen's width.
	 */
	private Cell<TransformableButton> addHudButton(UiAsset asset, WidgetId widgetId) {
		Cell<TransformableButton> cell = addButton(asset, widgetId);
		cell.getWidget().resize(BUTTON_SIZE);
		return cell;
	}

	/**
	 * The HUD button showing resource: the one of its base resource in the current location.
	 */
	public static WidgetId getResourceButton(DbResource.Resource resource) {
		return DbResource.getWidgetId(Config.CURRENT_LOCATION.getBaseResource(resource));
	}

	/** The HUD's own cell of the button, where doobers fly to. */
	public Cell getCellByWidgetId(WidgetId widgetId) {
		return getCell(getButton(widgetId));
	}

	public void updateResources() {
		for (Map.Entry<DbResource.Resource, Label> entry : resourceLabels.entrySet()) {
			entry.getValue().setText("" + User.getResourceCount(entry.getKey()));
		}
	}

	/**
	 * Shows the player's pending social requests on the social button; none hides the badge.
	 */
	public void updateSocialNotificationCount() {
		socialNotificationLabel.setText("" + User.socialNotificationCount);
		socialNotificationBadge.setVisible(User.socialNotificationCount > 0);
	}

	/**
	 * Names the neighbor whose town the player visits, with the button that returns home; a null
	 * neighbor (back home) hides them.
	 */
	public void showVisit(SocialUser neighbor) {
		if (visitBar == null) {
			visitBar = new Container(this);
			visitLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
			visitBar.add(visitLabel).padRight(AssetConfig.scale(10));
			visitBar.addTextButton(UiAsset.BUTTON_MID, WidgetId.HUD_RETURN_HOME_BUTTON, UiText.KIWI_HOME.getText(),
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true);
			addActor(visitBar);
		}
		visitBar.setVisible(neighbor != null);
		visitLabel.setText(neighbor == null ? "" : UiText.SOCIAL_NOW_VISITING.getText().replace("#", neighbor.getNetworkUserName()));
		visitBar.setSize(visitBar.getPrefWidth(), visitBar.getPrefHeight());
		visitBar.setPosition((getWidth() - visitBar.getWidth()) / 2, Config.UI_VIEWPORT_HEIGHT - visitBar.getHeight());
	}

	public SocialWidget getSocialWidget() {
		if (socialWidget == null) {
			socialWidget = new SocialWidget();
		}
		return socialWidget;
	}

	/**
	 * Drops the social widget, so the next one is built for the current login.
	 */
	public void resetSocialWidget() {
		socialWidget = null;
	}

	/**
	 * After a login or registration: a new social widget, and the jackpot, which a player joins
	 * with a profile of the game's own network, is checked.
	 */
	public void onLoginSuccess() {
		resetSocialWidget();
		updateResources();
		JackpotRewardPopup.check();
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case GO_TO_SHOP_BUTTON:
				Shop shop = KiwiGame.uiStage.market;
				PopupGroup.getInstance().addPopUp(shop);
				shop.initializeMainWindow();
				break;
			case GOLD_BUTTON:
			case SILVER_BUTTON:
			case ENERGY_BUTTON:
			case CHEER_BUTTON:
				PopupGroup.getInstance().addPopUp(KiwiGame.uiStage.market);
				KiwiGame.uiStage.market.initResourceShop((WidgetId) widgetId);
				break;
			case SOCIAL_WIDGET:
				PopupGroup.getInstance().addPopUp(getSocialWidget());
				break;
			case HUD_VERTICAL_TOGGLE_BUTTON:
				if (extraMenuHUD.isHidden()) {
					extraMenuHUD.show();
				} else {
					extraMenuHUD.hide();
				}
				break;
			case HUD_SETTINGS_BUTTON:
				extraMenuHUD.hide();
				PopUpCallOuts.showSettings();
				break;
			case FLIP_BUTTON:
				if (KiwiGame.gameStage != null && KiwiGame.gameStage.contextSelectedActor != null) {
					KiwiGame.gameStage.contextSelectedActor.flip();
					// An asset being bought is sent flipped with its purchase.
					if (!KiwiGame.gameStage.purchaseMode) {
						ServerApi.takeAction(ServerAction.FLIP, KiwiGame.gameStage.contextSelectedActor, null, true);
					}
				}
				break;
			case HUD_RETURN_HOME_BUTTON:
				SocialNetwork.returnHome();
				break;
			case HUD_EDIT_BUTTON:
				extraMenuHUD.hide();
				if (KiwiGame.gameStage != null) {
					KiwiGame.gameStage.startEditMode();
				}
				break;
			default:
				break;
		}
	}
}
