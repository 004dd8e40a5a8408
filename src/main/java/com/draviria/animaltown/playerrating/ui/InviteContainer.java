/*
 * Shows one pending team invite as a row: the inviter's picture, rating badge and shortened name
 * on the left, and a 'Join my Team?' prompt with a Join button on the right. The container is its
 * own click listener, so the Join button lands in click. There it takes one of three outcomes: a
 * notice when the player is already in the inviting team, a leave-team popup when the current team
 * challenge has been sent to the server, or else accepting the invite, removing this row and
 * telling the parent body. Each outcome refreshes the social notification badge.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.social.TeamChallengeNotifications;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.GenericInfoPopup;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.utility.Size;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.data.SocialNeighbor;

public class InviteContainer extends Container {
    private TeamChallenge teamChallenge;
    private UserTeamInvite invite;
    private LeaderboardPopup parentPopup;
    /**
     * The invites body that owns this row; it is told when the invite is accepted.
     */
    private InvitesBody parent;

    public InviteContainer(TeamChallenge teamChallenge, final UserTeamInvite invite, LeaderboardPopup parentPopup, InvitesBody parent) {
        this.teamChallenge = teamChallenge;
        this.invite = invite;
        this.parentPopup = parentPopup;
        this.parent = parent;
        // Makes this container receive clicks from its own buttons, including Join.
        setListener(this);
        initLayout();
    }

    private void initLayout() {
        add(initMemberContainer());
        VerticalContainer vContainer = new VerticalContainer(this);
        Label name = new Label("Join my \n Team?", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
        name.setWrap(true);
        name.setAlignment(Align.center);
        name.setWidth(AssetConfig.scale(150));
        vContainer.add(name);
        vContainer.addTextButton(new Size((int)AssetConfig.scale(100), (int)AssetConfig.scale(40)), UiAsset.BUTTON_SMALL, UiAsset.BUTTON_SMALL, WidgetId.JOIN_TEAM_BUTTON, "Join!", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
        add(vContainer).padLeft(AssetConfig.scale(0)).padTop(AssetConfig.scale(40));
    }

    private Container initMemberContainer() {
        SocialNeighbor neighbor = invite.getSocialNeighbor();
        UiAsset backgroundAsset = SocialNetwork.getProfileBackgroundAsset(neighbor);
        TextureAssetImage friendImage = SocialNetwork.getProfilePicImage(neighbor);

        Container imageContainer = new Container(WidgetId.SOCIAL_NEIGHBOR_WIDGET);
        // A userId of -1 gets no background frame, and its picture keeps its own size below.
        if (neighbor.userId != -1 && backgroundAsset != null) {
            TextureAssetImage backgroundImage = new TextureAssetImage(backgroundAsset);
            backgroundImage.setScale(.45f, .45f);
            imageContainer.addActor(backgroundImage);
        }
        imageContainer.setWidth(.57f * UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getWidth());
        imageContainer.setHeight(.75f * UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getHeight());
        if (neighbor.userId != -1) {
            // Scales the picture to half the default avatar size, whatever its source size; for
            // example, a 200-pixel picture against a 100-pixel default gets scale 0.25 and draws
            // 50 pixels wide.
            friendImage.setScaleX(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getWidth() * .5f / friendImage.getWidth());
            friendImage.setScaleY(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getHeight() * .5f / friendImage.getHeight());
        }
        imageContainer.addActor(friendImage);
        // Names longer than 10 characters keep only their first 10.
        String s = neighbor.getNetworkUserName().length() > 10 ? neighbor.getNetworkUserName().substring(0, 10) : neighbor.getNetworkUserName();
        Label name = new Label(s, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE));
        imageContainer.row();
        Container friendRating = new Container(UiAsset.FRIEND_RATING);
        friendRating.add(new Label("" + neighbor.userRating, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE))).padLeft(AssetConfig.scale(22));
        // The rating badge is added as a free actor, not as a table cell, so it is drawn at its
        // own position over the picture rather than laid out in a row.
        imageContainer.addActor(friendRating);
        imageContainer.row();
        // The name sits in the bottom cell, and the negative padding pushes it 17 scaled units
        // below the slot's lower edge.
        imageContainer.add(name).expand().bottom().padBottom(AssetConfig.scale(-17));
        return imageContainer;
    }


    @Override
    public void click(IWidgetId widgetId) {
        WidgetId widgetIdEnum = (WidgetId) widgetId;
        switch (widgetIdEnum) {
            case JOIN_TEAM_BUTTON:
                // An invite from the player's current team only shows a notice, though the
                // notification count still drops under the old flow.
                if (teamChallenge != null && invite.teamId == teamChallenge.teamId) {
                    PopupGroup.getInstance().addPopUp(new GenericInfoPopup(WidgetId.TEAM_FULL_POPUP, UiText.SOCIAL_ALREADY_MEMBER.getText(), UiText.SOCIAL_ALREADY_MEMBER_DESC.getText()));
                    if (GameParameter.enableOldTeamChallengesFlow) {
                        // The count is decremented only when the old team challenge flow is on,
                        // and never below zero; the badge is refreshed either way.
                        if (User.socialNotificationCount > 0) {
                            User.socialNotificationCount--;
                        }
                    }
                    KiwiGame.uiStage.updateSocialNotificationCount();
                    break;
                }
                // Once the current team challenge has been sent to the server, joining goes
                // through LeaveTeamPopup, which is given this row.
                if (teamChallenge != null && teamChallenge.sentToServer) {
                    if (GameParameter.enableOldTeamChallengesFlow) {
                        if (User.socialNotificationCount > 0) {
                            User.socialNotificationCount--;
                        }
                    }
                    KiwiGame.uiStage.updateSocialNotificationCount();
                    PopupGroup.getInstance().addPopUp(new LeaveTeamPopup(invite, this));
                    break;
                }
                // Status 1 is passed to respondToRequest as the response status; because it is
                // fixed at 1, the accepted path below runs on every pass through this branch.
                int STATUS = 1;
                SocialNetwork.respondToRequest(invite, null, true, STATUS, true);
                if (GameParameter.enableOldTeamChallengesFlow) {
                    if (User.socialNotificationCount > 0) {
                        User.socialNotificationCount--;
                    }
                }
                KiwiGame.uiStage.updateSocialNotificationCount();
                remove();
                if (STATUS == 1) {
                    onInviteAccepted();
                }
                break;
        }
    }

    public void onInviteAccepted() {
        parent.onInviteAccepted();
        TeamChallengeNotifications.getInstance().getTeamChallengeNotifications(true);
        BaseSocialNetwork.onRequestStart();
    }
}
