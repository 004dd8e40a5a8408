/*
 * Shows a small social popup with a title, a social announcer image, one centered wrapped message
 * and one action button. The message comes from a UiText or a plain string passed to the
 * constructor, and initializeContent builds the label from whichever was set. The static getPopup
 * methods reuse a popup already registered under the same widget id, or build a new one, and then
 * add it to the PopupGroup. Clicks on the action button go to an optional parent listener, open a
 * gold purchase popup for the invite-slot-exceeded id, or fall back to the base popup's handling.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.social.SocialInviteSlotBuyPopUp;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericSmallPopUp;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

public class SocialGenericSmallPopUp extends GenericSmallPopUp {
    protected Label promptLabel; /* label for showing the text */
	private UiText announcementText;
	private String text;
	private IClickListener parent;

    public SocialGenericSmallPopUp(WidgetId widgetId, String title, UiText _announcementText) {
		this(widgetId, title, _announcementText, UiText.OKAY.getText());
	}

    public SocialGenericSmallPopUp(WidgetId widgetId, String title, UiText _announcementText, String buttonText) {
		super(widgetId, title, UiAsset.SOCIAL_ANNOUNCER, buttonText);
		announcementText = _announcementText;
		initializeContent();
	}

    public SocialGenericSmallPopUp(WidgetId widgetId, String title, String text) {
		this(widgetId, title, text, UiText.OKAY.getText());
	}

    public SocialGenericSmallPopUp(WidgetId widgetId, String title, String _text, String buttonText) {
		super(widgetId, title, UiAsset.SOCIAL_ANNOUNCER, buttonText);
		text = _text;
		initializeContent();
	}

    /**
     * The parent is assigned after the chained constructor has already built the content, which
     * works because only click reads it.
     */
    public SocialGenericSmallPopUp(WidgetId widgetId, String title, String _text, String buttonText, IClickListener _parent) {
        this(widgetId, title, _text, buttonText);
		parent = _parent;
	}

	@Override
    public void initializeContent() {
        // A non-null announcementText takes priority, and its text is looked up here when the
        // popup is built; otherwise the plain text string is used.
        promptLabel = new IntlLabel(announcementText!=null? announcementText.getText(): text, KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC), true); /* init label */
		character.setX(AssetConfig.scale(40));
		character.setY(AssetConfig.scale(80));
		promptLabel.setAlignment(Align.center, Align.center);
		promptLabel.setWrap(true); /* sets if to wrap */
		announcement.add(promptLabel).minWidth(AssetConfig.scale(260)).padLeft(AssetConfig.scale(23)).center().expandY().padBottom(AssetConfig.scale(15));
	}

    /**
     * If a popup with this widget id already exists, that same instance is re-added and the title,
     * text and button arguments are ignored. A null buttonText falls back to the constructor that
     * uses the OKAY label.
     */
    public static void getPopup(WidgetId widgetId, String title, UiText _announcementText, String buttonText) {
		PopUp popUp = (PopUp) PopupGroup.getInstance().findPopUp(widgetId);
		if(popUp == null) {
			if(buttonText != null)
				PopupGroup.getInstance().addPopUp(new SocialGenericSmallPopUp(widgetId, title, _announcementText, buttonText));
			else
				PopupGroup.getInstance().addPopUp(new SocialGenericSmallPopUp(widgetId, title, _announcementText));
		}
		else
			PopupGroup.getInstance().addPopUp(popUp);
	}

	@Override
	public void click(IWidgetId widgetId) {
		// The switch has no default, so any widget id other than the close and yes buttons does
		// nothing.
		switch ((WidgetId) widgetId) {
			case CLOSE_BUTTON:
				super.click(widgetId);
				break;
			case YES_BUTTON:
				// When a parent listener was given, it receives the yes click and this popup is
				// then stashed.
				if(parent != null) {
					parent.click(widgetId);
					stash();
				}
				else {
					// Only the invite-slot-exceeded popup opens the gold slot purchase popup; any
					// other id without a parent gets the base class click handling.
					if(this.widgetId.equals(WidgetId.INVITE_SLOT_EXCEED_POPUP)) {
						stash(false);
						SocialInviteSlotBuyPopUp.show(DbResource.Resource.GOLD, JamPopup.JamPopupSource.SOCIAL_BUY_SLOT, UiText.SOCIAL_INVITE_SLOT_BUY_POPUP_TITLE, "inviteslot_refill", null, null);
					}
					else
						super.click(widgetId);
				}
				break;
		}
	}

    public static void getPopup(WidgetId widgetId, String title, String text, String buttonText) {
		PopUp popUp = (PopUp) PopupGroup.getInstance().findPopUp(widgetId);
		if(popUp == null) {
			if(buttonText != null)
				PopupGroup.getInstance().addPopUp(new SocialGenericSmallPopUp(widgetId, title, text, buttonText));
			else
				PopupGroup.getInstance().addPopUp(new SocialGenericSmallPopUp(widgetId, title, text));
		}
		else
			PopupGroup.getInstance().addPopUp(popUp);
	}
}
