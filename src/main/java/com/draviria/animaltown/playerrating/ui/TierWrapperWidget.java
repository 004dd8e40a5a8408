/*
 * Shows one rating tier as a header above a scrolling list of ranked players, and loads more
 * players from the server a page at a time as the list is scrolled. Players are kept per tier id
 * in tierMemberMap. The constructor fills the user's own tier from LeaderboardPopup.aroundMeUsers,
 * and initLayout builds the rows or, when there are none, requests the first page. act asks for
 * the page below or above once the scroll passes a threshold. onGameServerResponse merges the
 * reply, moves topIndex or bottomIndex, and rebuilds every row on the UI thread.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.cedarsoftware.util.io.android.JsonReader;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.playerrating.LeaderboardData;
import com.draviria.animaltown.playerrating.TeamPlayerRank;
import com.draviria.animaltown.playerrating.UserRatingTier;
import com.draviria.animaltown.playerrating.UserSeason;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.drawables.CoreNinePatchDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.workers.CustomRunnable;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class TierWrapperWidget extends Container implements GameServerNotifier,ActionCompleteListener{
    
    ScrollPane leaderboardPane;
    VerticalContainer  innerContainer;
    TierWidget widget;
    UserRatingTier tier;
    LeaderboardBody parent;
    /**
     * Set while a paging request from act is in flight, so act sends only one at a time; both
     * server callbacks clear it.
     */
    private boolean isLoading = false;
    /**
     * Tells the response handler which way the last request went: true means a page below, which
     * moves bottomIndex and is checked against PRS_AFTER_COUNT; false means a page above.
     */
    boolean scrolledUp;
    boolean isUserTier = false;
    /**
     * Once set, act stops asking for that direction; a short or empty page sets these.
     */
    boolean topUserInTierFetched = false;
    boolean bottomUserInTierFetched = false;
    /**
     * Rank bounds of the loaded players; the next request asks for bottomIndex + 1 or topIndex -
     * 1.
     */
    long topIndex = 0l;
    long bottomIndex = 0l;
    /**
     * How many aroundMe entries come before the user, used to scroll the user's row into view.
     */
    int beforeMe =0;
    public TierWrapperWidget(UserRatingTier tier,LeaderboardBody parent){
    	this.parent = parent;
        widget = new TierWidget(tier, WidgetId.TIER_WIDGET,parent , 0);
        this.setListener(this);
        widget.setListener(this);
        widget.addListener(getListener());
        add(widget).width(AssetConfig.scale(593)).height(AssetConfig.scale(61));
        row();
        this.tier = tier;
        // The map is created with each widget, so this adds an empty set for the tier before
        // anything reads it.
        if(tierMemberMap.get(tier.id) == null){
            tierMemberMap.put(tier.id, new TreeSet<TeamPlayerRank>());
        }
        UserRatingTier userTier = null;
        UserSeason uSeason = UserSeason.getUserSeasonById(parent.currentSeason.id);
        if(uSeason != null) {
        	userTier = AssetHelper.getUserRatingTierForRank(parent.currentSeason.id, uSeason.rank);
        }
        // Only the user's own tier is seeded, and only when there is no data yet, from the players
        // the popup already fetched around the user.
        if(userTier != null && userTier.id.equals(tier.id) && tierMemberMap.get(tier.id).isEmpty() && LeaderboardPopup.aroundMeUsers != null){
            // The popup's shared list is read under the popup's lock.
            synchronized (com.draviria.animaltown.playerrating.ui.LeaderboardPopup.lockObj) {
                // This local counter shadows the field. When the user's name matches, the field
                // gets the number of entries seen before the user, e.g. 2 if the user is the third
                // entry.
                int beforeMe = 0;
                for (TeamPlayerRank teamPlayer : LeaderboardPopup.aroundMeUsers) {
                    if(teamPlayer.getNetworkUserName().equalsIgnoreCase(User.getNetworkUserName("kiwi"))){
                        this.beforeMe = beforeMe;
                        isUserTier = true;
                    }
                    beforeMe++;
                    tierMemberMap.get(tier.id).add(teamPlayer);
                }
            }
        }
        initLayout();
        if(isUserTier){
            // A zero-distance move lasting 0.1 seconds changes nothing on screen. It is queued
            // with this widget as its completion listener so onActionCompleted can scroll once the
            // rows are laid out.
            Action innerAction = Actions.moveBy(0, 0, 0.1f);
            addAction(innerAction,this);
        }
    }
    
    private void initLayout() {
        CoreNinePatchDrawable backgroundNinePatch = new CoreNinePatchDrawable(UiAsset.LEADERBOARD_TIER_BACKGROUND.getAsset(), 20, 20 ,20, 20);
        innerContainer= new VerticalContainer();
        innerContainer.setBackground(backgroundNinePatch);
        leaderboardPane = new ScrollPane(innerContainer);
        // Only vertical scrolling is allowed.
        leaderboardPane.setScrollingDisabled(true, false);
        innerContainer.top();
        leaderboardPane.setCancelTouchFocus(false);
        TreeSet<TeamPlayerRank> leaderboardList = tierMemberMap.get(tier.id);
        if(leaderboardList.size() > 0){
            // The bounds come from the first and last player in the set's ordering; an empty set
            // leaves both at 0.
            topIndex = leaderboardList.first().rank;
            bottomIndex = leaderboardList.last().rank;
        }
        int i = 0; 
        for(TeamPlayerRank player : leaderboardList){
        	if(i == 0){
        		// The first row is padded by -1 and later rows by -8, so the rows overlap slightly
        		// below their separator rules.
        		innerContainer.add(new LeaderboardItem(player, parent.currentSeason.id, tier.startRank - 1)).padTop(AssetConfig.scale(-1));
        	}else{
        		innerContainer.add(new LeaderboardItem(player, parent.currentSeason.id, tier.startRank - 1)).padTop(AssetConfig.scale(-8));
        	}
        	innerContainer.addImage(UiAsset.HORIZONTAL_RULE).width(AssetConfig.scale(588));
        	i++;
        }
        
        // The 200-unit empty space at the bottom lets the list scroll past its last row, which the
        // threshold in act needs.
        innerContainer.add(new Container()).padBottom(AssetConfig.scale(200));
        Cell<ScrollPane> cell1 = add(leaderboardPane);
        cell1.height(AssetConfig.scale(270));
        cell1.center().padTop(AssetConfig.scale(-3));
        // With no players, it asks for the tier from index 0 as a downward page.
        // topUserInTierFetched is set so act never asks above the start.
        if(tierMemberMap.get(tier.id).isEmpty())
        {
            ServerApi.takeAction(ServerAction.PLAYER_RATING_AROUND_ME, this, tier.id, 0L, false , parent.currentSeason.id, true);
            topUserInTierFetched = true;
            scrolledUp = true;
            BaseSocialNetwork.onRequestStart();
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        parent.onCollapseTier();
    }
    
    @Override
    public void act(float delta) {
        super.act(delta);
        // Runs every frame, but at most one request is in flight because isLoading is set when one
        // is sent.
        if(leaderboardPane != null && !isLoading) {
            int listSize = tierMemberMap.get(tier.id).size();
            if(listSize > 0) {
                // Rows are about 42 scaled units tall. Example at scale 1 with 10 players: 420 -
                // 200 = 220, so a page below is requested once scrollY - 162 passes 220, i.e.
                // scrollY above 382.
                if (leaderboardPane.getScrollY() - AssetConfig.scale(162) > tierMemberMap.get(tier.id).size() * AssetConfig.scale(42) - AssetConfig.scale(200)) {
                    long lastRank = tierMemberMap.get(tier.id).last().rank;
                    if (lastRank <= tier.endRank && !bottomUserInTierFetched) {
                        ServerApi.takeAction(ServerAction.PLAYER_RATING_AROUND_ME, this, tier.id, bottomIndex + 1, false, parent.currentSeason.id, true);
                        isLoading = true;
                        scrolledUp = true;
                        BaseSocialNetwork.onRequestStart();
                    }
                } else if (leaderboardPane.getScrollY() < AssetConfig.scale(-20)) {
                    long firstRank = tierMemberMap.get(tier.id).first().rank;
                    if (firstRank >= tier.startRank && !topUserInTierFetched) {
                        ServerApi.takeAction(ServerAction.PLAYER_RATING_AROUND_ME, this, tier.id, topIndex - 1, true, parent.currentSeason.id, true);
                        isLoading = true;
                        scrolledUp = false;
                        BaseSocialNetwork.onRequestStart();
                    }
                }
            }
        }
    }

    /**
     * Keyed by tier id. Each TreeSet keeps players in the order TeamPlayerRank defines and stores
     * players that compare equal only once, so overlapping pages do not duplicate rows.
     */
    public Map<String, TreeSet<TeamPlayerRank>> tierMemberMap = new HashMap<String, TreeSet<TeamPlayerRank>>();

    @Override
    public void onGameServerResponse(GameResponse response) {
        // Cleared first, so act can send the next request once this one is handled.
        isLoading = false;
        String jsonData = response.itemId;
        if (!jsonData.equals("")) {
            String[] strArray = jsonData.split(":");
            // The payload is expected in the form 'aroundMe':[...] with single quotes; any other
            // payload falls through to onRequestFinish below.
            if (strArray[0].equals("'aroundMe'")) {
                // Only a quote that opens or closes a key or value, or that a backslash escapes, becomes a
                // double quote, so an apostrophe inside a name stays.
                jsonData = jsonData.replaceAll("(?<=^|[{\\[,:\\\\])'|'(?=[,:}\\]]|$)", "\"");
                // The @type entry tells JsonReader which class to build, e.g. 'aroundMe':[...]
                // becomes {"@type":"...LeaderboardData","aroundMe":[...]}.
                jsonData = "{\"@type\":\"com.draviria.animaltown.playerrating.LeaderboardData\"," + jsonData + "}";
                LeaderboardData leaderboardData = (LeaderboardData) JsonReader.toJava(jsonData,Config.DEBUG);
                // With no usable data, paging stops in both directions.
                if(leaderboardData == null || leaderboardData.aroundMe == null){
                    bottomUserInTierFetched = true;
                    topUserInTierFetched = true;
                } else {
                    // A page shorter than the configured count means the end of the tier was
                    // reached in that direction.
                    if(scrolledUp && leaderboardData.aroundMe.length < Config.PRS_AFTER_COUNT){
                        bottomUserInTierFetched = true;
                    }
                    if(!scrolledUp && leaderboardData.aroundMe.length < Config.PRS_BEFORE_COUNT){
                        topUserInTierFetched = true;
                    }
                    for(TeamPlayerRank player : leaderboardData.aroundMe){
                        tierMemberMap.get(tier.id).add(player);
                    }
                    // The bounds move only for non-empty pages, and only on the side that was
                    // requested.
                    if(leaderboardData != null && leaderboardData.aroundMe.length > 0 && scrolledUp){
                        bottomIndex = leaderboardData.lastUserIndex;
                    }
                    if(leaderboardData != null && leaderboardData.aroundMe.length > 0 && !scrolledUp){
                        topIndex = leaderboardData.firstUserIndex;
                    }
                }
                // Rebuild the list on the UI thread
                CustomRunnable.setRunnable(new Runnable() {

                    @Override
                    public void run() {
                        // The whole list is rebuilt from the merged set, not appended to, so rows
                        // stay in set order.
                        if (leaderboardPane != null) {
                            Container container = (Container)leaderboardPane.getWidget();
                            container.clear();
                            int i = 0;
                            for (TeamPlayerRank teamPlayer : tierMemberMap.get(tier.id)) {
                                if(i == 0){
                                    container.add(new LeaderboardItem(teamPlayer, parent.currentSeason.id, tier.startRank - 1)).padTop(AssetConfig.scale(-1));
                                }else{
                                    container.add(new LeaderboardItem(teamPlayer, parent.currentSeason.id, tier.startRank - 1)).padTop(AssetConfig.scale(-8));
                                }
                                container.row();
                                container.addImage(UiAsset.HORIZONTAL_RULE).width(AssetConfig.scale(588));
                                i++;
                            }
                            
                            container.add(new Container()).height(AssetConfig.scale(200));
                            // For an empty tier, the "no_user_in_tier" popup text replaces the
                            // default message when it exists; a blank description shows nothing.
                            if(tierMemberMap.get(tier.id).size()  == 0){
                                Label text = new IntlLabel(UiText.NO_USERS_IN_TIER.getText() , KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE),true);
                                PopupDefinition def     = GenericDbHelper.getInstance(PopupDefinition.class,"no_user_in_tier");
                                if(def!=null){
                                    if(def.description!=null && def.description.length()!=0)
                                        text.setText(def.description);
                                    else
                                        text.setText("");
                                }
                                container.add(text).padTop(AssetConfig.scale(-150));
                            }
                            leaderboardPane.invalidate();
                        }
                        // Called here and followed by the return below, so each onRequestStart is
                        // matched by exactly one onRequestFinish.
                        BaseSocialNetwork.onRequestFinish();
                    }
                });
                return;
            }
        }
        BaseSocialNetwork.onRequestFinish();
    }

    @Override
    public void onGameServerRequestFailure() {
        // Both paging flags stay unset, so act sends the same request again on a later frame while
        // the list is still past the threshold.
        isLoading = false;
        BaseSocialNetwork.onRequestFinish();
    }

    @Override
    public String updateUserAssetIdInUrl(String actionUrl) {
        return actionUrl;
    }

	@Override
	public void onActionCompleted(Action action) {
		// The scroll target is capped at 15 rows. Example at scale 1: beforeMe 4 gives 168 - 100 =
		// 68, and beforeMe 20 is capped to 15, giving 630 - 100 = 530.
		beforeMe = Math.min(beforeMe, 15);
		leaderboardPane.setScrollY(AssetConfig.scale(beforeMe*42) - AssetConfig.scale(100));
	}
}
