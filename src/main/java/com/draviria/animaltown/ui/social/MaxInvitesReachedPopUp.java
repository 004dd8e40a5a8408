/*
 * Shows a notice that the invite limit has been reached: a title bar with a close button, an
 * announcer character, a brown message panel and a large confirm button. The constructor that
 * takes text chains to the boolean constructor with translucency on, then stores the text and
 * calls initializeContent, which moves the character and adds the wrapped message. getPopup reuses
 * a popup that PopupGroup already holds under the same widget id, and otherwise builds one with
 * the social announcer. Confirming opens the gold purchase popup for invite slots and stashes this
 * one; closing only stashes.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.social.SocialInviteSlotBuyPopUp;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

public class MaxInvitesReachedPopUp extends PopUp {
	/**
	 * Nothing in this class assigns this field, so initializeContent takes its message from text.
	 */
	private UiText announcementText;
    protected Label promptLabel;
    private String text;
	protected VerticalContainer announcement;
	protected TextureAssetImage character;
	
	public MaxInvitesReachedPopUp(WidgetId widgetId, String title, UiAsset announcer, String confirmButtonText, String text) {
		this(widgetId, title, announcer, confirmButtonText,true);
		// text has to be stored before initializeContent reads it, because the chained constructor
		// has already run without it.
		this.text = text;
		initializeContent();
	}
	
	/**
	 * This constructor builds only the frame; it does not call initializeContent, so it adds no
	 * message label.
	 */
	public MaxInvitesReachedPopUp(WidgetId widgetId, String title, UiAsset announcer, String confirmButtonText, boolean makeTransluscent) {
		super(UiAsset.BACKGROUND_MEDIUM, widgetId);

		// The title bar sits 63 scaled units below the popup's top edge and spans the full popup
		// width.
		initTitleAndCloseButton(title, (int) (getHeight() - AssetConfig.scale(63f)), (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, makeTransluscent, LabelStyleName.RATE_APP_POPUP_TITLE, false);

		announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
		announcement.setX(AssetConfig.scale(193));
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);

		character = new TextureAssetImage(announcer);
		character.setX(AssetConfig.scale(7));
		character.setY(AssetConfig.scale(20));
		addActor(character);

        // The confirm button is anchored bottom-right, 120 scaled units in from the right edge.
        Cell<TransformableButton> nextButtonCell = addTextButton(UiAsset.BUTTON_LARGE, WidgetId.YES_BUTTON, confirmButtonText, KiwiGame.getSkin().getStyle
                (TextButtonStyleName.RATE_APP_POPUP_BUTTON), true).expand().bottom().padBottom(AssetConfig.scale(23)).right().padRight(AssetConfig.scale(120));
        nextButtonCell.padBottom(AssetConfig.scale(20));
	}

	public void initializeContent() {
		// The message is announcementText when it is set and the stored text otherwise.
		promptLabel = new Label(announcementText != null ? announcementText.getText() : text, KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
		// This replaces the character position of (7, 20) set in the constructor with (30, 80).
		character.setX(AssetConfig.scale(30));
		character.setY(AssetConfig.scale(80));
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true);
		// The label is at least 260 scaled units wide, inset 23 units from the left, and it
		// expands vertically to centre itself in the panel.
		announcement.add(promptLabel).minWidth(AssetConfig.scale(260)).padLeft(AssetConfig.scale(23)).center().expandY().padBottom(AssetConfig.scale(15));
	}

	@Override
	public void click(IWidgetId widget) {
		// Ids other than CLOSE_BUTTON and YES_BUTTON are ignored.
		switch ((WidgetId) widget) {
		case CLOSE_BUTTON:
			stash();
			break;
		case YES_BUTTON:
			// The gold-priced invite-slot purchase popup is opened first, and then this popup is
			// stashed with false, whereas the close button uses the stash call that takes no
			// argument.
			SocialInviteSlotBuyPopUp.show(DbResource.Resource.GOLD, JamPopup.JamPopupSource.SOCIAL_BUY_SLOT,
					UiText.SOCIAL_INVITE_SLOT_BUY_POPUP_TITLE,"inviteslot_refill", null, null);
			stash(false);
			break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
		
	}
	
	/**
	 * A popup found under widgetId is re-added unchanged, so the title, text and buttonText of
	 * this call do not reach it; a second call with new text still shows the first text.
	 */
	public static void getPopup(WidgetId widgetId, String title, String text, String buttonText) {
		PopUp maxInvitesPopUp = (PopUp) PopupGroup.getInstance().findPopUp(widgetId);
		if (maxInvitesPopUp == null) {
			PopupGroup.getInstance().addPopUp(new MaxInvitesReachedPopUp(widgetId, title, UiAsset.SOCIAL_ANNOUNCER, buttonText,text));
		}
		else {
			PopupGroup.getInstance().addPopUp(maxInvitesPopUp);
		}
	}

}
