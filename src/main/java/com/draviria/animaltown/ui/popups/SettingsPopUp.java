/*
 * Builds a settings popup from two grids. The toggles grid holds label and ON/OFF button pairs,
 * three pairs to a row, each showing a UserGameSettings value. The links grid holds buttons that
 * open other popups. A toggle click flips the stored setting, then reads it back to relabel its
 * button. Link clicks stash this popup before adding the next one. The achievements button starts
 * disabled unless a Google service listener exists and reports signed in; the public enable and
 * disable methods let that change later.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserGameSettings;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * The settings window: ON/OFF toggles for music, sound, HD support and the three kinds of
 * notifications, and buttons to the language, more games, about and help popups and to the
 * Google achievements, which are enabled only while signed in to Google.
 */
public class SettingsPopUp extends SettingsBasicPopUp {

	/**
	 * setToggleText looks up buttons in this container by widget id, so every toggle id must come
	 * from addToggle.
	 */
	private Container toggles;
	/**
	 * Holds the link buttons, including the achievements button that the enable and disable
	 * methods switch.
	 */
	private Container links;

	public SettingsPopUp() {
		super(WidgetId.SETTINGS_POPUP);
		initTitleAndCloseButton(UiText.SETTINGS_TITLE.getText(), UiAsset.CLOSE_BUTTON, true).padTop(AssetConfig.scale(12));
		setListener(this);
		initializeContents();
	}

	@Override
	protected void initializeContents() {
		toggles = new Container(this);
		addToggle(UiText.SETTINGS_MUSIC_LABEL, WidgetId.SETTINGS_MUSIC_BUTTON, UserGameSettings.getMusic());
		addToggle(UiText.SETTINGS_SOUND_LABEL, WidgetId.SETTINGS_SOUND_BUTTON, UserGameSettings.getSound());
		addToggle(UiText.SETTINGS_HD_LABEL, WidgetId.SETTINGS_HD_BUTTON, UserGameSettings.getHDSupport());
		toggles.row();
		// colspan(6) stretches the heading across the row above, whose three label-button pairs
		// take six cells.
		toggles.addLabel(UiText.SETTINGS_NOTIFICATIONS_LABEL.getText(), skin.getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN), true).colspan(6).padTop(AssetConfig.scale(8));
		toggles.row();
		addToggle(UiText.SETTINGS_SOCIAL_LABEL, WidgetId.SETTINGS_SOCIAL_NOTIFICATIONS_BUTTON, UserGameSettings.getSocialNotifications());
		addToggle(UiText.SETTINGS_HARVEST_LABEL, WidgetId.SETTINGS_HARVEST_NOTIFICATIONS_BUTTON, UserGameSettings.getHarvestNotifications());
		addToggle(UiText.SETTINGS_REMINDERS_LABEL, WidgetId.SETTINGS_REMINDER_NOTIFICATIONS_BUTTON, UserGameSettings.getReminderNotifications());
		add(toggles).expandX().padTop(AssetConfig.scale(10));
		row();

		links = new Container(this);
		addLink(UiText.SETTINGS_LANGUAGE_LABEL, WidgetId.LANGUAGE_SETTINGS_POPUP);
		addLink(UiText.SETTINGS_MORE_GAMES, WidgetId.MORE_GAMES_POPUP);
		addLink(UiText.SETTINGS_ABOUT_KIWI, WidgetId.ABOUT_KIWI_POPUP);
		// Breaks the links into a row of three buttons and a row of two.
		links.row();
		addLink(UiText.SETTINGS_HELP_AND_SUPPORT, WidgetId.SETTINGS_HELP_AND_SUPPORT_BUTTON);
		addLink(UiText.GOOGLE_ACHIEVEMENTS, WidgetId.GOOGLE_ACHIEVEMENTS);
		add(links).expand().top().padTop(AssetConfig.scale(10));
		// Without a listener, or while the player is signed out, the achievements button is
		// disabled. The click handler checks for the listener again before using it.
		if (KiwiGame.googleServiceListener == null || !KiwiGame.googleServiceListener.isSignedIn()) {
			disableGoogleAchievementButton();
		}
	}

	private void addToggle(UiText label, WidgetId widgetId, boolean isOn) {
		// Labels are right aligned and buttons left aligned, so each label sits against its
		// button.
		toggles.addLabel(label.getText(), skin.getStyle(LabelStyleName.BOLD_20_WHITE), true).right().padLeft(AssetConfig.scale(20));
		toggles.addTextButton(UiAsset.SETTINGS_BUTTON_SMALL, widgetId, getToggleText(isOn), skin.getStyle(TextButtonStyleName.SETTINGSMISCBUTTON), true)
				.left().padLeft(AssetConfig.scale(8));
	}

	private void addLink(UiText text, WidgetId widgetId) {
		links.addTextButton(UiAsset.SETTINGS_BUTTON_MIDDLE, widgetId, text.getText(), skin.getStyle(TextButtonStyleName.SETTINGS_MAIN_BUTTON), true)
				.pad(AssetConfig.scale(4));
	}

	/**
	 * Needs only the flag: true gives the ON text and false gives the OFF text.
	 */
	private static String getToggleText(boolean isOn) {
		return isOn ? UiText.SETTINGS_ON_LABEL.getText() : UiText.SETTINGS_OFF_LABEL.getText();
	}

	private void setToggleText(WidgetId widgetId, boolean isOn) {
		// The cast relies on addToggle having put a TextButton in each toggle cell, so only toggle
		// ids are passed here.
		TextButton button = (TextButton) toggles.getCell(widgetId).getWidget();
		button.setText(getToggleText(isOn));
	}

	public void disableGoogleAchievementButton() {
		links.disableButton(WidgetId.GOOGLE_ACHIEVEMENTS);
	}

	public void enableGoogleAchievementPopupButton() {
		links.enableButton(WidgetId.GOOGLE_ACHIEVEMENTS);
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case SETTINGS_MUSIC_BUTTON:
				// Each toggle case stores the flipped value first, then reads it back, so the
				// button shows what was actually stored.
				UserGameSettings.setMusic(!UserGameSettings.getMusic());
				setToggleText(WidgetId.SETTINGS_MUSIC_BUTTON, UserGameSettings.getMusic());
				break;
			case SETTINGS_SOUND_BUTTON:
				UserGameSettings.setSound(!UserGameSettings.getSound());
				setToggleText(WidgetId.SETTINGS_SOUND_BUTTON, UserGameSettings.getSound());
				break;
			case SETTINGS_HD_BUTTON:
				// Textures are loaded at start, so the change shows after a restart.
				UserGameSettings.setHDSupport(!UserGameSettings.getHDSupport());
				setToggleText(WidgetId.SETTINGS_HD_BUTTON, UserGameSettings.getHDSupport());
				KiwiGame.uiStage.showToastMessage(UiText.RESTART_GAME_DESC2.getText(), 3);
				break;
			case SETTINGS_SOCIAL_NOTIFICATIONS_BUTTON:
				UserGameSettings.setSocialNotifications(!UserGameSettings.getSocialNotifications());
				setToggleText(WidgetId.SETTINGS_SOCIAL_NOTIFICATIONS_BUTTON, UserGameSettings.getSocialNotifications());
				break;
			case SETTINGS_HARVEST_NOTIFICATIONS_BUTTON:
				UserGameSettings.setHarvestNotifications(!UserGameSettings.getHarvestNotifications());
				setToggleText(WidgetId.SETTINGS_HARVEST_NOTIFICATIONS_BUTTON, UserGameSettings.getHarvestNotifications());
				break;
			case SETTINGS_REMINDER_NOTIFICATIONS_BUTTON:
				UserGameSettings.setReminderNotifications(!UserGameSettings.getReminderNotifications());
				setToggleText(WidgetId.SETTINGS_REMINDER_NOTIFICATIONS_BUTTON, UserGameSettings.getReminderNotifications());
				break;
			case LANGUAGE_SETTINGS_POPUP:
				// The language link stashes with false and then adds its popup, the same order
				// openMiscPopUp uses.
				stash(false);
				PopupGroup.getInstance().addPopUp(new LanguageSettingsPopUp(WidgetId.LANGUAGE_SETTINGS_POPUP));
				break;
			case MORE_GAMES_POPUP:
				openMiscPopUp(UiText.SETTINGS_MORE_GAMES, WidgetId.MORE_GAMES_POPUP);
				break;
			case ABOUT_KIWI_POPUP:
				openMiscPopUp(UiText.SETTINGS_ABOUT_KIWI, WidgetId.ABOUT_KIWI_POPUP);
				break;
			case SETTINGS_HELP_AND_SUPPORT_BUTTON:
				openMiscPopUp(UiText.SETTINGS_HELP_AND_SUPPORT, WidgetId.SETTINGS_HELP_AND_SUPPORT_BUTTON);
				break;
			case GOOGLE_ACHIEVEMENTS:
				if (KiwiGame.googleServiceListener != null) {
					// The listener receives the achievements widget id and handles the request
					// itself.
					KiwiGame.googleServiceListener.onClick(widgetId);
				}
				break;
			case CLOSE_BUTTON:
				stash(true);
				break;
			default:
				break;
		}
	}

	/**
	 * The sub-popups come back to the settings when closed.
	 */
	private void openMiscPopUp(UiText title, WidgetId widgetId) {
		// Stashes with false, unlike the close button's true, before the sub-popup is added.
		stash(false);
		// The sub-popup's title is the link's own text upper-cased, and the link's widget id
		// becomes the sub-popup's id.
		PopupGroup.getInstance().addPopUp(new SettingsMiscPopUp(title.getText().toUpperCase(), widgetId));
	}
}
