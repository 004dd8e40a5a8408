/*
 * Pops up after the player connects to a social network, showing the network's icon and an invite
 * message. The invite button closes this popup and opens the friend-invite list for the same
 * network.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

/**
 * Shown once the player has connected to a network: the invite message of the news feed and a
 * button that opens the list of the network's friends to invite.
 */
public class SocialInviteFriendsNewsWidget extends PopUp {

	private SocialNetworkName socialNetwork;

	public SocialInviteFriendsNewsWidget(SocialNetworkName socialNetwork) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.SOCIAL_INVITE_FRIENDS_NEWS_WIDGET);
		this.socialNetwork = socialNetwork;
		initializeLayout();
	}

	private void initializeLayout() {
		initTitleAndCloseButton(UiText.INVITE_FRIENDS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, true)
				.padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(8));
		// The icon and the message share one brown panel; the message wraps at the panel width
		// minus 40 scaled units.
		VerticalContainer mainContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		mainContainer.add(new TextureAssetImage(socialNetwork.getIconAsset())).expand();
		IntlLabel message = new IntlLabel(UiText.NEWS_FEED_MESSAGE_INVITE_FRIENDS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE), true);
		message.setWrap(true);
		message.setAlignment(Align.center, Align.center);
		mainContainer.add(message).width(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM.getWidth() - AssetConfig.scale(40)).expand();
		add(mainContainer).expand().top();
		row();
		// The invite button goes in its own row under the panel, and its clicks come back to
		// click().
		addTextButton(UiAsset.BUTTON_LARGE, WidgetId.SOCIAL_INVITE_BUTTON, UiText.SOCIAL_INVITE.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).padBottom(AssetConfig.scale(20));
	}

	/**
	 * Declares no required textures.
	 */
	@Override
	protected void pushRequiredTextureAssets() {
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case SOCIAL_INVITE_BUTTON:
				// This popup is stashed before the invite list is pushed.
				stash(true);
				// The player's stored profile is looked up by the network's source, and the social
				// widget of the active HUD is passed along with it.
				PopupGroup.getInstance().addPopUp(new SocialInviteFriendsWidget(socialNetwork, User.socialProfiles.get(socialNetwork.getSocialNetworkSource()), true, null,
						KiwiGame.uiStage.activeModeHud.getSocialWidget()));
				break;
			default:
				// Any other id, such as the close button, falls through to PopUp's own handling.
				super.click(widgetId);
				break;
		}
	}
}
