/*
 * Builds a small register popup whose announcement area holds a text-input button over an
 * instruction label. A tap on the input button opens the platform's text dialog, prefilled with
 * the button's current text, and the answer is filtered and written back onto the button. REGISTER
 * (YES_BUTTON) reads that text, checks its length and either shows an error popup or sends the ID
 * and closes. The static isRetry and triedKiwiId outlive one popup, so a later popup opens
 * prefilled with the tried ID and the retry instruction.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericSmallPopUp;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.SocialNetworkResponseListener;
import com.draviria.social.data.SocialUser;

/**
 * Asks the player for a PlayCove ID to join the game's own network (KIWI) with. The ID is typed
 * through the input button; REGISTER checks its length and has the game server register it, and
 * the listener hears the answer. After a taken ID (isRetry) the popup says so and starts with the
 * ID tried.
 */
public class SocialRegisterPopup extends GenericSmallPopUp {
	/**
	 * Both bounds are inclusive: an ID of 5 characters is refused, 6 to 14 are sent, 15 is
	 * refused.
	 */
	public static final int MIN_KIWI_ID_LENGTH = 6;
	public static final int MAX_KIWI_ID_LENGTH = 14;
	/** Set when the last ID sent was taken; triedKiwiId is that ID. */
	public static boolean isRetry = false;
	/**
	 * Written on every ID that is sent, before any answer arrives; read only while isRetry is set.
	 */
	public static String triedKiwiId = "";

	private final SocialNetworkResponseListener<SocialUser> listener;
	private Container inputContainer;
	/**
	 * Kept so that getInputButton can reach the button later, both for reading the ID and for
	 * writing the filtered text.
	 */
	private Cell<TransformableButton> inputCell;

	public SocialRegisterPopup(SocialNetworkResponseListener<SocialUser> listener) {
		super(WidgetId.INAPPROPRIATE_NAME_POPUP, UiText.REGISTER_USER_POPUP_TITLE.getText(), UiAsset.SOCIAL_ANNOUNCER, UiText.REGISTER.getText());
		this.listener = listener;
		// Runs after the super constructor, which must already have set up the inherited
		// announcement table that this method fills.
		initializeContent();
	}

	@Override
	public void initializeContent() {
		inputContainer = new Container();
		// Clicks on the input button reach this popup's click, where
		// SOCIAL_KIWI_REGISTER_INPUT_BUTTON opens the dialog.
		inputContainer.setListener(this);
		inputCell = inputContainer.addTextButton(UiAsset.SEARCH_TEXT_BUTTON, UiAsset.SEARCH_TEXT_BUTTON, WidgetId.SOCIAL_KIWI_REGISTER_INPUT_BUTTON,
				isRetry ? triedKiwiId : "", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), false);
		announcement.add(inputContainer).padTop(AssetConfig.scale(15));
		Label instruction = new Label((isRetry ? UiText.SOCIAL_REGISTER_RETRY_INSTRUCTION : UiText.SOCIAL_REGISTER_INSTRUCTION).getText(),
				KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
		instruction.setAlignment(Align.center, Align.center);
		instruction.setWrap(true);
		announcement.add(instruction).width(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getWidth() - AssetConfig.scale(20)).padTop(AssetConfig.scale(10));
	}

	private TextButton getInputButton() {
		return (TextButton) inputCell.getWidget().getButton();
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case SOCIAL_KIWI_REGISTER_INPUT_BUTTON:
				// Cancelling the dialog leaves the button's text as it was.
				Gdx.input.getTextInput(new Input.TextInputListener() {
					@Override
					public void input(String text) {
						// Only letters and digits make an ID.
						getInputButton().setText(text.replaceAll("[^a-zA-Z0-9]", ""));
					}

					@Override
					public void canceled() {
					}
				}, UiText.REGISTER_USER_POPUP_TITLE.getText(), getInputButton().getText().toString());
				break;
			case YES_BUTTON:
				// The text is already filtered, so the length counts only letters and digits:
				// typing "ab_cd-ef" stores "abcdef", which is 6 characters and passes.
				String kiwiId = getInputButton().getText().toString();
				if (kiwiId.length() < MIN_KIWI_ID_LENGTH) {
					// A bad length shows an error over the input container and leaves this popup
					// open for another try.
					PopupGroup.getInstance().addPopUp(new InappropriateNamePopup(UiText.REGISTER_KIWIID_MIN_LENGTH, inputContainer));
				} else if (kiwiId.length() > MAX_KIWI_ID_LENGTH) {
					PopupGroup.getInstance().addPopUp(new InappropriateNamePopup(UiText.REGISTER_KIWIID_MAX_LENGTH, inputContainer));
				} else {
					// Retry state is cleared before the request, so a later popup starts blank
					// unless isRetry is set again.
					isRetry = false;
					triedKiwiId = kiwiId;
					SocialNetwork.registerKiwiId(kiwiId, listener);
					super.click(widgetId);
				}
				break;
			case CLOSE_BUTTON:
				// Closing drops the retry state and cancels the pending social request before the
				// popup goes away.
				isRetry = false;
				BaseSocialNetwork.onRequestCancel();
				super.click(widgetId);
				break;
			default:
				super.click(widgetId);
				break;
		}
	}
}
