package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;

/**
 * Tile of one member of the player's team: picture, name and the member's score in the
 * challenge, or a note while the challenge has not started. Other members' tiles carry the
 * button (buttonTitle, buttonWidgetId) that visits them.
 */
public class TeamMemberWidget extends SocialWidget.SocialContentWidget<TeamChallenge.TeamMember> {

	private String buttonTitle;
	private WidgetId buttonWidgetId;
	private String challengeId;

	public TeamMemberWidget(TeamChallenge.TeamMember member, String buttonTitle, WidgetId buttonWidgetId, String challengeId) {
		super(UiAsset.SOCIAL_TEAM_MEMBER_BG, member, WidgetId.SOCIAL_NEIGHBOR_TILE, false);
		this.buttonTitle = buttonTitle;
		this.buttonWidgetId = buttonWidgetId;
		this.challengeId = challengeId;
		buildLayout();
	}

	private boolean isMe() {
		return target.userId == Long.parseLong(User.getUserId());
	}

	@Override
	protected void initializeLayout() {
		String name = isMe() ? UiText.YOUR_SCORE.getText() : target.getNetworkUserName();
		add(new IntlLabel(name, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_CUSTOM_BROWN), false)).expandX().padTop(AssetConfig.scale(8));
		row();

		Container imageContainer = new Container();
		UiAsset background = SocialNetwork.getProfileBackgroundAsset(target);
		if (background != null) {
			imageContainer.setBackground(background);
		}
		TextureAssetImage picture = SocialNetwork.getProfilePicImage(target);
		// A fifth of the default picture, so that a tile with its VISIT keeps its background's height.
		picture.setScale(0.2f);
		imageContainer.addActor(picture);
		add(imageContainer).size(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getWidth() / 5, UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getHeight() / 5).expand();
		row();

		Quest quest = AssetHelper.getQuest(challengeId);
		boolean started = quest != null && quest.getSpecialTime("userStartTime") <= Utility.getCurrentEpochTimeOnServer();
		IntlLabel score = new IntlLabel(started ? UiText.SCORE.getText() + " " + target.score : UiText.CHALLENGE_TEXT9.getText(),
				KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_14_CUSTOM_BROWN), false);
		score.setAlignment(Align.center, Align.center);
		add(score).expandX();
		row();

		if (!isMe()) {
			Container buttonContainer = new Container(this);
			buttonContainer.addTextButton(UiAsset.SOCIAL_SELECT_BUTTON, buttonWidgetId, buttonTitle, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
			add(buttonContainer).padBottom(AssetConfig.scale(8));
		}
	}

	/**
	 * The member's button visits the member's town, as from a neighbour's tile.
	 */
	@Override
	public void click(IWidgetId widgetId) {
		super.click(widgetId);
		if (widgetId == buttonWidgetId) {
			SocialNetwork.visitNeighbor(target);
		}
	}
}
