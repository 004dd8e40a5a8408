/*
 * Builds one team member's card for a team challenge view: a name label, profile picture, score,
 * rating badge and, for seasonal challenges, a tier ribbon and a button to invite the member as a
 * neighbor. The constructor decides once whether the challenge is an active pie-baker challenge
 * and then lays out the card. While that flag holds, act() rewrites the score every frame, so
 * scoreLable must exist before the first act call. The invite icon sends its clicks back to this
 * container's click(), which sends the invite and removes the icon.
 */
package com.draviria.animaltown.playerrating.ui;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.quests.ChallengeTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.piebaker.PieCalculator;
import com.draviria.animaltown.playerrating.UserRatingTier;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.ATToastMessage;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.intl.KiwiSkin;
import com.draviria.social.data.AllNeighborsDetail;
import com.draviria.social.data.PendingSocialNeighbor;
import com.draviria.social.data.SocialNeighbor;
import com.draviria.social.data.SocialUser;

import java.text.NumberFormat;
import java.util.Locale;

public class TeamMemberContainer extends Container {
	/**
	 * Shared member record; act() writes live pie counts back into its score field.
	 */
	private TeamChallenge.TeamMember user;
    IntlLabel scoreLable;
    private Quest challengeQuest;
    /**
     * Stays null unless the invite icon was added; click() checks this before removing it.
     */
    TransformableContainer inviteNeighborIcon;
    private boolean isPieBakerChallengeActive;
    
    public TeamMemberContainer(TeamChallenge.TeamMember user, Quest challengeQuest) {
        this.user = user;
        this.challengeQuest = challengeQuest;
        
        // Only the first task of the quest decides the challenge type, and the cast requires
        // challenge quests to hold ChallengeTask entries.
        ChallengeTask task = (ChallengeTask) challengeQuest.getQuestTasks().get(0);
        // Computed once here, so if the quest later stops being active, act() keeps updating the
        // score until the container is rebuilt.
        isPieBakerChallengeActive = task.getType().equals(ChallengeTask.ChallengeType.PIE_BAKER) && challengeQuest.isActiveQuest();
        
        VerticalContainer teamMemberContainer = new VerticalContainer(UiAsset.CHALLENGE_INFO_DESC_BG);
        initTeamMember(teamMemberContainer);
        add(teamMemberContainer);
    }
    
    private void initTeamMember(final VerticalContainer memberContainer) {
    	String ntwUsername;
    	// Names longer than 10 characters keep only their first 10, so a 14-character name loses
    	// its last 4.
    	if(user.getNetworkUserName().length() > 10) {
    		ntwUsername = user.getNetworkUserName().substring(0, 10);
    	} else {
    		ntwUsername = user.getNetworkUserName();
    	}
    	// The local player is found by comparing the member's id with the parsed id of the
    	// signed-in user, and is labeled "Me" instead of by network name.
    	if(user.userId == Long.parseLong(User.getUserId())) {
    		ntwUsername = "Me";
    	}
    	
    	memberContainer.add(new IntlLabel(ntwUsername, KiwiGame.getSkin().getStyle(LabelStyleName.EXTRABOLD_BORDER_16)))
        	.padTop(AssetConfig.scale(-14f)).padBottom(AssetConfig.scale(-8f)).padLeft(AssetConfig.scale(10f));
        
    	 Container infoContainer = new Container();
    	 infoContainer.add(initProfileContainer(user)).width(UiAsset.CHALLENGE_INFO_DESC_BG.getWidth()/2).padLeft(AssetConfig.scale(15f));
         
    	 VerticalContainer scoreContainer = new VerticalContainer();
    	 scoreContainer.add(new IntlLabel("Score:",KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_YELLOW)));
    	 String score = user.score + "";
    	 // Scores of a million or more are shown in whole millions by integer division, so
    	 // 2,750,000 becomes "2 M"; act() applies the same rule.
    	 if (user.score >= 1000000) {
    		  score = ""+user.score/1000000 + " M";
    	 }
         scoreLable = CustomSkin.getOptimizedLabel(null, score , (int)	AssetConfig.scale(16), KiwiSkin.FontWeight.BOLD, KiwiSkin.FontColor.THICKYELLOW, 0, (int) AssetConfig.scale(90));
         scoreContainer.add(scoreLable).padTop(AssetConfig.scale(-8f));
         
         infoContainer.add(scoreContainer).width(UiAsset.CHALLENGE_INFO_DESC_BG.getWidth()/2).padLeft(AssetConfig.scale(-25f)).padTop(AssetConfig.scale(-8f));
         memberContainer.add(infoContainer).width(UiAsset.CHALLENGE_INFO_DESC_BG.getWidth());
         
         Container ratingContainer = new Container(UiAsset.TEAMMATE_RATING);
         // The rating is grouped with US separators whatever the device locale, so 12345 shows as
         // "12,345".
         ratingContainer.add(new IntlLabel(""+ NumberFormat.getNumberInstance(Locale.US).format(user.userRating),KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_WHITE)))
         	.padLeft(AssetConfig.scale(20f));
         memberContainer.add(ratingContainer).height(AssetConfig.scale(35));
         
         Challenge challenge = AssetHelper.getChallengeById(challengeQuest.id);
         // The ribbon and the invite icon are added only for challenges with a non-empty season;
         // the tier comes from the member's rank in that season, and no ribbon is drawn when no
         // tier covers the rank.
         if(challenge.season != null && !challenge.season.equals("")) {
	         UserRatingTier tier = AssetHelper.getUserRatingTierForRank(challenge.season, user.userRank);
	         if(tier != null) {
				TextureAssetImage ribbon = new TextureAssetImage(UserRatingTier.getRewardAsset(challenge.season, tier.id));
				ribbon.setScale(0.75f, 0.75f);
				ribbon.setX(AssetConfig.scale(-10));
				ribbon.setY(AssetConfig.scale(80));
				memberContainer.addActor(ribbon);
	         }
	         
	         // The invite is offered only for other players who are not already neighbors and whom
	         // the social network allows to be invited.
	         if(user.userId != Long.parseLong(User.getUserId()) && SocialNeighbor.get(user.userId) == null && SocialNetwork.canInvite(user)) {
	         		   
	     		// Add the invite neighbor icon
	            Container invite = new Container(WidgetId.ADD_NEIGHBOR);
		        // Setting this container as the listener routes the icon's ADD_NEIGHBOR clicks to
		        // click() below.
		        invite.setListener(this);
		        invite.addListener(invite.getListener());
	    		TextureAssetImage icon = new TextureAssetImage(UiAsset.FRIEND_REQUEST);
	    		invite.add(icon);
	    		inviteNeighborIcon = new TransformableContainer(invite);
	    		
	    		inviteNeighborIcon.setX(AssetConfig.scale(77));
	    		inviteNeighborIcon.setY(AssetConfig.scale(103));
	    		memberContainer.addActor(inviteNeighborIcon);
	     	}
         }
         
    }
    
    /**
     * The parameter shadows the field but receives the same member; a user id of -1 gets neither
     * the background nor the picture rescale, so the default image keeps its own size.
     */
    private Container initProfileContainer(SocialUser user) {
		UiAsset backgroundAsset = SocialNetwork.getProfileBackgroundAsset(user);
		TextureAssetImage friendImage = SocialNetwork.getProfilePicImage(user);
		
		Container imageContainer = new Container(WidgetId.SOCIAL_NEIGHBOR_WIDGET);
		if (user.userId != -1 && backgroundAsset != null) {
			TextureAssetImage backgroundImage = new TextureAssetImage(backgroundAsset);
			backgroundImage.setScale(0.4f, 0.4f);
			imageContainer.addActor(backgroundImage);
		}
		
		imageContainer.setWidth(0.57f * UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getWidth());
		imageContainer.setHeight(0.75f * UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getHeight());
		
		if (user.userId != -1) {
			// The picture is scaled to 43% of the default image size, measured against a 180-unit
			// source, so it fits inside the container set to 57% by 75% of that image above.
			friendImage.setScaleX(0.43f * UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getWidth() / AssetConfig.scale(180));
			friendImage.setScaleY(0.43f * UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getHeight() / AssetConfig.scale(180));
		}
		
		friendImage.setY(AssetConfig.scale(5));
		
		friendImage.setX(AssetConfig.scale(5));
		// Pictures whose name contains "lily" are placed 10 units further right than the others.
		if (user.picture != null && user.picture.contains("lily"))
			friendImage.setX(AssetConfig.scale(15));
		
		imageContainer.addActor(friendImage);
		return imageContainer;
	}
    
    @Override
    public void act(float delta) {
        super.act(delta);
        
        // The local player's count comes from PieCalculator and other members' counts from their
        // stored pie count; both replace user.score before the label is redrawn.
        if (isPieBakerChallengeActive) {
        	if(user.userId == Long.parseLong(User.getUserId())) {
    			user.score = PieCalculator.getPieCount();
    		} else {
    			user.score = user.getPieCount();
    		}
        	if ( user.score >= 1000000) {
          		scoreLable.setText("" + user.score/1000000 + " M");
           	} else {
           		scoreLable.setText("" + user.score);
           	}
        }
    }
    
    @Override
    public void click(IWidgetId widgetId) {
    	WidgetId widgetIdEnum = (WidgetId) widgetId;
    	switch (widgetIdEnum) {
        case ADD_NEIGHBOR:
        	// The invite is sent to the server first, then a pending request is recorded locally
        	// so the player shows as already requested.
        	ServerApi.SocialServerApi.inviteTeamMemberForNeighbor(user, null);
        	
        	PendingSocialNeighbor pendingNeighbor = new PendingSocialNeighbor(user.userId, user.networkSource, 
 		       		user.networkUserId, user.getNetworkUserName(), 0, 0, AllNeighborsDetail.NeighborRequestStatus.REQUESTPENDING.value, user.picture, true);
 		    PendingSocialNeighbor.addPendingRequests(pendingNeighbor);
 		    // Removing the icon stops a second invite from this card.
 		    if(inviteNeighborIcon != null) {
 		    	 inviteNeighborIcon.remove();
 		    }
        	ATToastMessage.displayMessage(UiText.SOCIAL_REQUEST_SENT.getText());
        	break;
    	}
    }
    
}
