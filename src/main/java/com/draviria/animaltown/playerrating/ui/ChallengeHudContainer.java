/*
 * Drives the team-challenge button on the HUD. It shows a countdown and a badge that adds unread
 * chat messages to pending team invites. On every frame it moves the challenge quest through its
 * statuses, sends the activation to the server and ends the challenge when its times pass. It also
 * polls for the challenge assets and reopens the grotto or raid once a downloading popup is
 * waiting. A tap routes to the leaderboard popup tab that fits the challenge's phase, to a guided
 * quest, or to an unlock-info popup. Nearly all of this behaviour needs setChallengeQuest to have
 * supplied a quest first.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.ChallengeAssetsDownloader;
import com.draviria.animaltown.db.quests.ChallengeTask;
import com.draviria.animaltown.db.quests.GameEventTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.Raid.RaidFishingPopup;
import com.draviria.animaltown.feature.Raid.RaidNetworkManager;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.ChatBox;
import com.draviria.animaltown.ui.common.AssetsDownloadingPopup;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.quest.QuestUI;
import com.draviria.animaltown.ui.social.GenericInfoPopup;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.animaltown.ui.uitool.data.GrottoFrameData;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialUser;

import java.util.ArrayList;
import java.util.List;

public class ChallengeHudContainer extends Container implements TimerListener{

    private Quest challengeQuest;
    private int invitesCount = 0;
    private int chatCount = 0;
    private boolean teamFormationActive = false;
    /**
     * Seconds since the last asset check. A value of exactly 0 is what triggers actPerFiveSecond
     * in act.
     */
    protected float lastActCalledTimestamp = 0;
    private boolean assetsDownloaded = false;
    private Container timerContainer = new Container();
    private TextureAssetImage timerBackground = new TextureAssetImage(UiAsset.SALE_TIMER);
    private TimerLabel challengeHudTimer;
    private Label challengeNotifications;
    ChallengeTask task;

    public ChallengeHudContainer(WidgetId widgetId) {
		// Outside the default location the button uses the alternate icon and ignores touch.
		super(Config.CURRENT_LOCATION != GameLocation.DEFAULT ? UiAsset.HUD_CHALLENGE_ICON_D : UiAsset.HUD_CHALLENGE_ICON, widgetId);
        timerBackground.setScale(0.9f, 0.9f) ;
        timerContainer.addImage(timerBackground);
        // Starts with an end time ten seconds before the server's now. setChallengeQuest or the
        // activation in act later set the real end.
        challengeHudTimer = new TimerLabel(Utility.getCurrentEpochTimeOnServer()-10, "", true, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_10_WHITE, false), this);
        timerContainer.add(challengeHudTimer).padLeft(AssetConfig.scale(-83));
        timerContainer.setX(AssetConfig.scale(40));
        timerContainer.setY(AssetConfig.scale(12));
        addActor(timerContainer);
        Container badgeHolder = new Container();
        Container c = new Container(UiAsset.ALERT);
        challengeNotifications = new IntlLabel("0",KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE));
        c.add(challengeNotifications).padTop(AssetConfig.scale(-3));
        badgeHolder.setX(AssetConfig.scale(66));
        badgeHolder.setY(AssetConfig.scale(54));
        badgeHolder.add(c).width(AssetConfig.scale(18)).height(AssetConfig.scale(18));
        addActor(badgeHolder);
        if (Config.CURRENT_LOCATION != GameLocation.DEFAULT)
        	setTouchable(Touchable.disabled);
        else
        	setTouchable(Touchable.enabled);
	}

	/**
	 * Picks the countdown target from the phase the server clock falls in, with inclusive bounds.
	 * Example: actualStartTime 1000, userStartTime 2000, userEndTime 5000. At 1500 the timer
	 * counts to 2000; at 2000 or 3000 it counts to 5000. Outside both windows the timer is left as
	 * it was. addActor puts the timer back in case endTimer removed it.
	 */
	public void setChallengeQuest(Quest challengeQuest) {
        this.challengeQuest = challengeQuest;
        if (challengeQuest != null) {
            long curTime = Utility.getCurrentEpochTimeOnServer();
            if (curTime >= challengeQuest.getSpecialTime("userStartTime") && curTime <= challengeQuest.getSpecialTime("userEndTime")) {
                challengeHudTimer.setEndTime(challengeQuest.getSpecialTime("userEndTime"));
                addActor(timerContainer);
            }
            else if (curTime >= challengeQuest.getSpecialTime("actualStartTime") && curTime <= challengeQuest.getSpecialTime("userStartTime")){
                challengeHudTimer.setEndTime(challengeQuest.getSpecialTime("userStartTime"));
                addActor(timerContainer);
            }
        }
    }

	protected boolean assetsDownloaded() {
		return assetsDownloaded;
	}


	/**
	 * Runs once, when act's periodic check first sees the downloader report the assets as present.
	 */
	protected void onAssetsDownload() {
		assetsDownloaded = true;
        hideLoadingPopup();
	}
    /**
     * Acts only when the open downloading popup was opened for the grotto or the raid fishing
     * popup. It then closes that popup and opens the challenge feature that was waiting for the
     * assets.
     */
    private void hideLoadingPopup() {
        PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.ASSETS_DOWNLOADING_POPUP);
        if(popup != null && popup instanceof AssetsDownloadingPopup) {
            if(((AssetsDownloadingPopup) popup).getSource().equalsIgnoreCase(WidgetId.GROTTO_MAIN_POPUP.getName())) {
                popup.stash();
                showChallengeFeature();
            }
            if (((AssetsDownloadingPopup) popup).getSource().equalsIgnoreCase(WidgetId.RAID_FISHING_POPUP.getName())) {
                popup.stash();
                showChallengeFeature();
            }
        }
    }

	protected void actPerFiveSecond() {
		if (!assetsDownloaded() && ChallengeAssetsDownloader.assetsDownloaded()) {
			onAssetsDownload();
		}
	}

	@Override
    public void act(float delta) {
        // The counter grows by each frame's delta and is reset to 0 once it reaches 5. The check
        // therefore runs on the first frame and on the frame after each reset, so roughly every
        // five seconds.
        super.act(delta);
        if (lastActCalledTimestamp == 0)
        	actPerFiveSecond();

		lastActCalledTimestamp += delta;
		if (lastActCalledTimestamp >= 5) {
			lastActCalledTimestamp = 0;
		}
        // The badge text changes only when the chat or invite count changes, and always shows
        // their sum.
        if (chatCount != ChatBox.unReadMessages) {
            chatCount = ChatBox.unReadMessages;
            challengeNotifications.setText("" + (invitesCount + chatCount));
        }
        if (challengeQuest != null) {
            // Invites are counted only while team formation is active, which the PRE_ACTIVATED
            // branch turns on.
            if (teamFormationActive && invitesCount != UserTeamInvite.getPendingInvitesForChallenge(challengeQuest.id).size()) {
                invitesCount = UserTeamInvite.getPendingInvitesForChallenge(challengeQuest.id).size();
                challengeNotifications.setText("" + (invitesCount + chatCount));
            }
            long currentEpochTime = Utility.getCurrentEpochTimeOnServer();
            switch (challengeQuest.getStatus()) {
                case PRE_ACTIVATED:
                    teamFormationActive = true;
                    // When the server clock reaches userStartTime, the quest becomes ACTIVATED, is
                    // sent to the server as a QUEST_UPDATE and is activated locally. The timer
                    // then counts to userEndTime. Formation ends, invites are cleared and the
                    // badge falls back to the chat count alone.
                    if(currentEpochTime - challengeQuest.getSpecialTime("userStartTime") >= 0) {
                        challengeQuest.setStatus(QuestStatus.ACTIVATED, false);
                        ServerApi.takeAction(ServerAction.QUEST_UPDATE, challengeQuest, new ArrayList(), null, true);
                        challengeQuest.activate(false);
                        setChallengeQuest(challengeQuest);
                        challengeHudTimer.setEndTime(challengeQuest.getSpecialTime("userEndTime"));
                        addActor(timerContainer);
                        if (challengeQuest.isChallengeQuest())
                            TeamChallenge.onChallengeActivation(challengeQuest, false);
                        invitesCount = 0;
                        teamFormationActive = false;
                        if (challengeNotifications != null)
                            challengeNotifications.setText(""+chatCount);
                    }
                    break;
                case ACTIVATED:
                    // The per-frame raid tick runs before the end check, so it still runs on the
                    // frame the challenge ends.
                    refreshActiveChallengeSepcificData(delta);
                    if(currentEpochTime - challengeQuest.getSpecialTime("userEndTime") >= 0) {
                        TeamChallenge.onChallengeTimeCompletion(challengeQuest);
                        // When getDeltaEndTime() is 0, the quest ends outright: it is marked
                        // ACTUAL_EXPIRED, dropped from the active quests and the quest UI is
                        // rebuilt. Any other value leaves it at USER_EXPIRED.
                        if(challengeQuest.getDeltaEndTime() == 0) {
                            challengeQuest.setStatus(QuestStatus.ACTUAL_EXPIRED, true);
                            Quest.removeFromActiveQuests(challengeQuest);
                            QuestUI.populateQuestQueueUIStatic();
                        }else {
                            challengeQuest.setStatus(QuestStatus.USER_EXPIRED, true);
                        }
                    }
                    break;
                case READY_FOR_ACTUAL_EXPIRY:
                    // Once actualExpiryTime passes, an open expired-quest popup is stashed, then
                    // the quest is marked ACTUAL_EXPIRED and force-completed. Any status the
                    // switch does not name is left alone.
                    if(currentEpochTime - challengeQuest.actualExpiryTime >= 0) {
                        PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.EXPIRED_QUEST_POPUP);
                        if (popup != null) {
                            popup.stash(false);
                        }
                        challengeQuest.setStatus(QuestStatus.ACTUAL_EXPIRED, false);
                        challengeQuest.forceComplete(true);
                    }
                    break;
            }
        }
    }

    /**
     * Expects the quest's first task to be a ChallengeTask, because the cast throws
     * ClassCastException otherwise. The raid's network manager is ticked only when the lower-cased
     * task type contains the raid fishing name.
     */
    public void refreshActiveChallengeSepcificData(float delta){
        task = (ChallengeTask) challengeQuest.getQuestTasks().get(0);
        if(StringUtils.toLowerCase(task.getType().toString()).contains(ChallengeTask.ChallengeType.RAID_FISHING.getName())){
            RaidNetworkManager.getInstance().act(delta);
        }
    }

	@Override
	public void notifyTimerUpdate() {
	}

	/**
	 * Clears the label and removes the timer from the button. setChallengeQuest and the activation
	 * in act add it back.
	 */
	@Override
	public void endTimer() {
		challengeHudTimer.setText("");
		removeActor(timerContainer);
	}

    /**
     * Goes straight to the popup routing, skipping the level, profile and dependent-quest checks
     * the plain click makes.
     */
    public void click(IWidgetId widgetId, WidgetId selectedTabWidget) {
        checkGUEandshowPopup(selectedTabWidget);
    }

    @Override
    public void click(IWidgetId widgetId) {
        // The id is cast to WidgetId, and only HUD_CHALLENGE_BUTTON is handled.
        WidgetId widgetIdEnum = (WidgetId) widgetId;
        boolean showUnlockChallengesPopup = true;
        switch (widgetIdEnum) {
            case HUD_CHALLENGE_BUTTON:
                SocialUser socialUser = User.socialProfiles.get(SocialNetworkSource.get(SocialNetworkName.KIWI.getName()));
                // The popup opens only when the player meets the social minimum level, has a KIWI
                // social profile, and the dependent quest exists and is not active. Otherwise
                // showUnlockChallengesPopup stays true and the unlock info popup opens.
                if (User.getLevel(DbResource.Resource.XP) >= Config.SOCIAL_MINIMUM_USER_LEVEL &&
                        socialUser != null) {
                    Quest quest = AssetHelper.getQuest(Config.TEAM_CHALLENGE_DEPENDENT_QUEST);
                    if (quest != null && !Quest.activeQuests.contains(quest)) {
                        showUnlockChallengesPopup = false;
                        // Unread chat or pending invites open the team tab first. Otherwise the
                        // info tab opens during team formation or play, and the leaderboard tab
                        // opens at any other time.
                        if (chatCount + invitesCount > 0)
                            checkGUEandshowPopup(WidgetId.MY_TEAM_TAB);
                        else {
                            if (challengeQuest != null && (challengeQuest.isBetweenActualandUserStartTime() || challengeQuest.isBetweenUserStartandUserEndTime()))
                                checkGUEandshowPopup(WidgetId.CHALLENGE_INFO_TAB);
                            else
                                checkGUEandshowPopup(WidgetId.LEADERBOARD_TAB);
                        }
                    }
                }
                if (showUnlockChallengesPopup)
                    PopupGroup.getInstance().addPopUp(new GenericInfoPopup(WidgetId.CHALLENGE_UNLOCK_INFO_POPUP, UiText.CHALLENGE_UNLOCK_TITLE.getText(), UiText.CHALLENGE_UNLOCK_DESC.getText()));
                break;
        }
    }

    /**
     * Whether the challenge is played now and has a game of its own: the grotto that
     * challenge_grottos links to it, or the raid's fishing for a raid fishing challenge.
     */
    public boolean hasChallengeFeature() {
        if (challengeQuest == null || challengeQuest.getStatus() != QuestStatus.ACTIVATED || !challengeQuest.isBetweenUserStartandUserEndTime()) {
            return false;
        }
        return AssetHelper.getChallengeGrotto(challengeQuest.id) != null
                || ((ChallengeTask) challengeQuest.getQuestTasks().get(0)).getType() == ChallengeTask.ChallengeType.RAID_FISHING;
    }

    /**
     * While the challenge is played, opens its game (the challenge info tab's PLAY NOW asks for
     * it); until the challenge's assets are in, the downloading popup stands in for it.
     */
    public void showChallengeFeature() {
        if (!hasChallengeFeature()) {
            return;
        }
        // A challenge with a linked grotto always opens the grotto, even when its first task is
        // raid fishing.
        if (AssetHelper.getChallengeGrotto(challengeQuest.id) != null) {
            GrottoFrameData.show("hud");
        } else if (TeamChallenge.getTeamChallengeByChallengeId(challengeQuest.id) == null) {
            // The raid counts the player's points in the team: a player without one gets the team
            // tab, whose JOIN A RANDOM TEAM joins one.
            checkGUEandshowPopup(WidgetId.MY_TEAM_TAB);
        } else {
            // When the assets are missing, the downloading popup records the raid fishing popup as
            // its source. Once the assets arrive, hideLoadingPopup finds that source, closes the
            // popup and calls back here.
            PopupGroup.getInstance().addPopUp(ChallengeAssetsDownloader.assetsDownloaded() ? new RaidFishingPopup("hud") : new AssetsDownloadingPopup(WidgetId.RAID_FISHING_POPUP.getName()));
        }
    }

    /**
     * With no quest, or outside the formation and play windows, the leaderboard popup opens on the
     * given tab. Inside them, guided challenge quests get a chance to take over first.
     */
    public void checkGUEandshowPopup(WidgetId selectedTabWidget){
        if (challengeQuest == null )
            PopupGroup.getInstance().addPopUp(new LeaderboardPopup(LeaderboardPopup.TeamChallengeHeaderTab.LEADERBOARD, WidgetId.LEADERBOARD_POPUP, selectedTabWidget, false, "hud"));
        else if (challengeQuest.isBetweenActualandUserStartTime() || challengeQuest.isBetweenUserStartandUserEndTime()) {
            List<Quest> gueQuests = getActiveChallengeGUEQuests();
            boolean gueActive = false;
            for (Quest gueQuest : gueQuests) {
                // Sent once per guided quest inside the loop, so with no active guided quests no
                // event is sent.
                QuestTask.notifyAction(ActivityTaskType.GAME_EVENT, GameEventTask.TARGET, "team_challenge_gue");
                if (gueQuest.isPopupDescQuest()) {
                    if (challengeQuest.isBetweenActualandUserStartTime())
                        Config.TEAM_FORMATION_GUE_IN_PROGRESS = true;
                    else if (challengeQuest.isBetweenUserStartandUserEndTime())
                        Config.TEAM_ACTIVITY_STARTED_GUE_IN_PROGRESS = true;
                    // A description quest sets the in-progress flag for the current phase. It
                    // blocks the leaderboard only when checkAndShowPopupDesc returns false.
                    if (!gueQuest.checkAndShowPopupDesc())
                        gueActive = true;
                }
                // The first-challenge guided quest always blocks the leaderboard after setting the
                // flag for the current phase.
                if (gueQuest.isFirstChallengeGUEQuest()) {
                    if (challengeQuest.isBetweenActualandUserStartTime())
                        Config.TEAM_FORMATION_GUE_IN_PROGRESS = true;
                    else if (challengeQuest.isBetweenUserStartandUserEndTime())
                        Config.TEAM_ACTIVITY_STARTED_GUE_IN_PROGRESS = true;
                    gueActive = true;
                }
            }
            if (!gueActive)
                PopupGroup.getInstance().addPopUp(new LeaderboardPopup(LeaderboardPopup.TeamChallengeHeaderTab.LEADERBOARD, WidgetId.LEADERBOARD_POPUP, selectedTabWidget, false, "hud"));
        }else
            PopupGroup.getInstance().addPopUp(new LeaderboardPopup(LeaderboardPopup.TeamChallengeHeaderTab.LEADERBOARD, WidgetId.LEADERBOARD_POPUP, selectedTabWidget, false, "hud"));
    }

    /**
     * Returns a new list of the active quests that are challenge guided quests, in the order of
     * Quest.activeQuests. The list is empty when none match.
     */
    public static List<Quest> getActiveChallengeGUEQuests() {
        List<Quest> gueQuests = new ArrayList<Quest>();
        for(Quest quest: Quest.activeQuests) {
            if (quest.isChallengeGUEQuest())
                gueQuests.add(quest);
        }
        return gueQuests;
    }
}
