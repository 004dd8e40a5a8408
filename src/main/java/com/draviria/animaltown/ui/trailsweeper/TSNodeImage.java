/*
 * Renders one trail map node as a tappable image and moves its obstacle through a small state
 * machine whose state is stored on the TrailSweeperNode. A tap on an INITIALIZED node plays smoke
 * and a sound, shows a callout with the first required collectable, and moves the node to CALLOUT.
 * A further tap on the node or on its callout opens CollectableRequiredPopUp. An OBSTACLE_COMPLETE
 * click then deducts the resources computed by checkResourceAvailibility, marks the node complete,
 * grants its rewards and logs BI events. updateNodeAsset gives each state its look (pulsing
 * obstacle, unlit or lit campsite, hidden), and the parent pop-up receives the completion and
 * close clicks.
 */
package com.draviria.animaltown.ui.trailsweeper;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.minigame.MiniGameActivityTask;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperNode;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperObstacle;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.CollectableRequiredPopUp;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.drawables.BaseAssetDrawable;
import com.draviria.core.drawables.SpriteDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.events.EventManager;

import java.util.HashMap;
import java.util.Map;

public class TSNodeImage extends TextureAssetImage implements IClickListener {
    /**
     * Static and loaded lazily by the first constructor call, so every node image reuses the same
     * smoke and fire sprite assets.
     */
    private static SpriteAsset smokeAnimation;
    private static SpriteAsset fireAnimation;
    private TrailSweeperNode tsNode;
    /**
     * Starts false in the constructor and changes only through setIsReachable.
     */
    private boolean isReachable;
    /**
     * True from when the smoke is added until act has counted past two seconds; act advances
     * emitterStartTime only while this is set.
     */
    private boolean emitterShowing = false;
    /**
     * Created by the first addCallout call and then reused; removeCallout only deactivates it, so
     * later taps reactivate the same widget.
     */
    Container callout;
    Container emitterContainer;
    /**
     * Seconds the smoke has been visible, accumulated in act and reset to 0 once it passes 2.
     */
    float emitterStartTime;
    PopUp parentPopUp;
    private String mapCategory;
    /**
     * Entry counter taken from the map at construction and reported in every analytics and server
     * payload as field_20, total_rounds or entry_id.
     */
    private int entryId = 0;

    public TSNodeImage(TrailSweeperNode tsNode, TextureAsset gameAsset, TextureAsset fallbackAsset, String name, String mapCategory, PopUp parentPopUp) {
        // Low-resolution assets are scaled to fit the image bounds; others are drawn at native
        // size with Scaling.none.
        super(gameAsset, fallbackAsset, true, gameAsset.isLowResAsset()? Scaling.fit: Scaling.none, name);
        this.isReachable = false;
        this.parentPopUp = parentPopUp;
        this.mapCategory = mapCategory;
        // Nodes start untouchable; nothing in this class enables touch, and updateNodeAsset
        // disables it again for VISITED and OCCUPIED.
        this.setTouchable(Touchable.disabled);
        this.tsNode = tsNode;
        entryId = TrailSweeper.getInstance().getTrailSweeperMap(this.getTSNode().getMapId()).getIncrementedEntryId();
        if(smokeAnimation == null){
            smokeAnimation = new SpriteAsset(TrailSweeperConfig.ASSET_FOLDER_TRAILSWEEPER_SMOKE + "smoke.txt", 8, false);
        }
        if(fireAnimation == null){
            fireAnimation = new SpriteAsset(TrailSweeperConfig.ASSET_FOLDER_TRAILSWEEPER_MISC + TrailSweeperConfig.TRAILSWEEPER_FIRE_ANIM, 5, false);
        }
        // The widget name is TRAIL_SWEEPER_NODE suffixed with the node id, so the node can be
        // found by its id.
        this.setName(com.draviria.animaltown.ui.common.WidgetId.TRAIL_SWEEPER_NODE.setSuffix(tsNode.getNodeId()).getName());
        // Fallback path passed to TextureAsset.get when updateNodeAsset looks up the obstacle
        // image.
        defaultAssetPath = TrailSweeperConfig.ASSET_FOLDER_TRAILSWEEPER_DEFAULT + TrailSweeperConfig.TRAILSWEEPER_DEFAULT_OBSTACLE;
    }

    /**
     * The state is written to the TrailSweeperNode, not kept here; pass false to change state
     * without touching visuals, as removeCallout does.
     */
    public void setTSNodeState(TSNodeState state, boolean updateAsset){
        getTSNode().setState(state);
        if(updateAsset){
            updateNodeAsset();
        }
    }

    public TSNodeState getTSNodeState(){
        return getTSNode().getState();
    }

    public TrailSweeperNode getTSNode(){
        return tsNode;
    }

    public void setIsReachable(boolean toggle){
        this.isReachable = toggle;
    }

    public boolean getIsReachable(){
        return this.isReachable;
    }

    /**
     * Runs its body only once per node image: the container is kept after removeParticleAnimation
     * deactivates it, so later calls neither show the smoke again nor replay the sound. The smoke
     * is attached to the node's top centre but added to the parent pop-up, not to this actor.
     */
    private void addParticleAnimationAndSound(){
        if(emitterContainer==null){
            emitterContainer = new Container();
            emitterContainer.add(new TextureAssetImage(smokeAnimation));
            emitterContainer.attach(this, RelativePosition.TOPCENTER);
            parentPopUp.addActor(emitterContainer);
            emitterShowing = true;
            playSmokeSound();
        }
    }

    // Hides the smoke two seconds after it was shown
    public void act(float delta){
        super.act(delta);
        // The timer advances only while smoke is showing; at 60 fps, about 120 frames pass before
        // the check below fires.
        if(emitterShowing){
            emitterStartTime += delta;
        }
        // The timer resets once it passes 2 s, so the hide runs once rather than on every later
        // frame.
        if(emitterStartTime > 2){
            emitterStartTime = 0;
            removeParticleAnimation();
        }
    }

    private void removeParticleAnimation(){
        if(emitterContainer!=null){
            // Deactivates but keeps the container, which is what stops
            // addParticleAnimationAndSound from creating it again.
            emitterContainer.deactivate();
            emitterShowing = false;
        }
    }

    /**
     * Builds the callout at most once: a CALLOUT_BG container on the node's top centre holding a
     * scaled 54x54 icon of the first collectable. This image is its click listener, so tapping it
     * reaches click with OBSTACLE_CALLOUT. Every call, new or reused, ends by activating it.
     */
    private void addCallout() {
        if (callout == null) {
            callout = new Container(UiAsset.CALLOUT_BG, com.draviria.animaltown.ui.common.WidgetId.OBSTACLE_CALLOUT.setSuffix(getTSNode().getNodeId()));
            callout.attach(this, RelativePosition.TOPCENTER);
            callout.add(new TextureAssetImage(getCalloutCollectable().getDooberTextureAsset())).expand().top().left().pad(AssetConfig.scale(5), AssetConfig.scale(8), 0, 0).width(AssetConfig.scale(54)).height(AssetConfig.scale(54));
            callout.setListener(this);
            callout.addListener(callout.getListener());
            parentPopUp.addActor(callout);
        }
        callout.activate();
    }

    public void removeCallout() {
        if (callout != null) {
            callout.deactivate();
            // An UNREACHABLE node keeps that state; any other node drops to CALLOUT_HIDDEN, so its
            // next tap shows the callout again instead of opening the pop-up. The asset is not
            // refreshed, so the pulse continues.
            if(getTSNodeState() != TSNodeState.UNREACHABLE){
                setTSNodeState(TSNodeState.CALLOUT_HIDDEN, false);
            }
        }
    }

    @Override
    public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.onTouchDown(event, x, y, pointer, button);
    }

    @Override
    public void onTouchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.onTouchUp(event, x, y, pointer, button);
    }

    /**
     * OBSTACLE_COMPLETE is passed as the pop-up's widget id and is also the id that click treats
     * as completion; the map carries node, map, category and entry id for analytics.
     */
    private void openCollectableRequiredPopup(){
        Map<String, String> extraParamMap = Utility.getExtraParamMap();
        extraParamMap.put("node_id", getTSNode().getNodeId());
        extraParamMap.put("asset_type", "map");
        extraParamMap.put("minigame_id", "trailsweeper");
        extraParamMap.put("minigame_source", mapCategory);
        extraParamMap.put("position", getTSNode().getMapId());
        extraParamMap.put("field_20", Integer.toString(entryId));
        PopupGroup.getInstance().addPopUp(new CollectableRequiredPopUp(this, com.draviria.animaltown.ui.common.WidgetId.OBSTACLE_COMPLETE, getRequiredCollectables(), KiwiGame.getSkin(), getTSNode().getObstacle().getName(), JamPopup.JamPopupSource.FEATURE_TS, extraParamMap));
    }

    /**
     * Filled by checkResourceAvailibility and read by deductResources; stays null until a node
     * with a non-blank cost has been checked.
     */
    private   Map<DbResource.Resource, Integer> resourcesDifference;
    /**
     * Parses the cost as comma-separated id:quantity pairs and checks each one against the user's
     * balance. Each passing pair goes into a fresh resourcesDifference as a negative amount: cost
     * 'a:50,b:2' with enough of both gives {a:-50, b:-2} and returns true. At the first shortfall
     * it shows JamPopup for that resource, stops and returns false, leaving only the earlier
     * pairs. A null or blank cost returns true and leaves the map as it was.
     */
    public boolean checkResourceAvailibility() {
        boolean status = true;
        if(getTSNode().getCost() != null) {
            String resource_cost_string = getTSNode().getCost();
            if(resource_cost_string.trim().length() > 0) {
                String[] resource_cost_array = resource_cost_string.split(",");
                resourcesDifference = User.getNewResourceDifferenceMap();
                for (String resource_and_quantity: resource_cost_array) {
                    String[] resource_and_quantity_array = resource_and_quantity.split(":");
                    DbResource.Resource resource = DbResource.findByResourceId(resource_and_quantity_array[0]);
                    int value = Integer.parseInt(resource_and_quantity_array[1]);
                    if(User.getResourceCount(resource) < value) {
                        status = false;
                        JamPopup.show(null, resource, value, JamPopup.JamPopupSource.FEATURE_TS, "", "");
                        break;
                    }
                    resourcesDifference.put(resource, 0 - value);
                }
            }
        }
        return  status;
    }

    /**
     * Sends the stored negative amounts as a 'deduct' RESOURCE_EXCHANGE and applies them locally;
     * does nothing unless checkResourceAvailibility has filled resourcesDifference.
     */
    private void deductResources() {
        if(resourcesDifference != null){
            Map<String, String> extraParamsMap = Utility.getExtraParamMap();
            extraParamsMap.put("category", "");
            extraParamsMap.put("minigame_id", getTSNode().getMapId());
            extraParamsMap.put("minigame_source", getTSNode().getNodeId());
            extraParamsMap.put("probability_table_id", getTSNode().getObstacle().getObstacleId());
            extraParamsMap.put("total_rounds", Integer.toString(entryId));
            String position = "0";
            // Final is tested before start, so a node flagged as both reports '2'; nodes that are
            // neither report '0'. logNodeEvent uses the same encoding.
            if (getTSNode().isFinalNode()) {
                position = "2";
            } else if (getTSNode().isStartNode()) {
                position = "1";
            }
            extraParamsMap.put("position", position);
            ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "deduct", extraParamsMap, true);
            User.updateResourceCount(resourcesDifference);
        }
    }

    /**
     * Splits the reward map. Each collectable is granted on its own through
     * addCollectableCountFromMinigame. Every other item is treated as a DbResource and put into
     * one positive difference map, sent as a single 'collect' exchange. For example, rewards
     * {collectable x:1, resource r:20} add one x and send {r:20}.
     */
    private void giveNodeReward() {
        if(getTSNode().getRewardMap() != null) {
            Map<String, String> extraParamsMap = Utility.getExtraParamMap();
            Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
            for(IGameItem key: getTSNode().getRewardMap().keySet()) {
            	int quantity = getTSNode().getRewardMap().get(key);
                if (key.getGameItemType() == IGameItem.GameItemType.COLLECTABLE) {
                    // One map object is reused, so it is cleared before each collectable's fields
                    // and again before the final resource payload.
                    extraParamsMap.clear();
                	extraParamsMap.put("node_id", getTSNode().getNodeId());
            		extraParamsMap.put("asset_type", "map");
            		extraParamsMap.put("mode", "received");
            		extraParamsMap.put("minigame_id", "trailsweeper");
                    extraParamsMap.put("minigame_source", mapCategory);
            		extraParamsMap.put("position", getTSNode().getMapId());
            		extraParamsMap.put("field_20", Integer.toString(entryId));
                    User.addCollectableCountFromMinigame((Collectable)key, quantity, null, extraParamsMap);
                } else {
                    // Any item that is not a collectable must be a DbResource, or this cast
                    // throws.
                    resourcesDifference.put(((DbResource) key).getResource(), quantity);
                }
            }
            extraParamsMap.clear();
        	extraParamsMap.put("category", "metagame");
        	extraParamsMap.put("mode", "received");
        	extraParamsMap.put("minigame_id", "trailsweeper");
        	extraParamsMap.put("minigame_source", getTSNode().getMapId());
        	extraParamsMap.put("probability_table_id", getTSNode().getNodeId());
        	extraParamsMap.put("position", getTSNode().getObstacle().getObstacleId());
        	extraParamsMap.put("total_rounds", "" + entryId);
            extraParamsMap.put("item_type_7", mapCategory);
            ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", extraParamsMap, true);
            User.updateResourceCount(resourcesDifference);
        }
    }

    /**
     * Order matters: the callout is hidden, briefly setting CALLOUT_HIDDEN, before resources are
     * deducted. Only then is OBSTACLE_COMPLETE set with an asset refresh, which also notifies
     * quest tasks.
     */
    private void onObstacleCompletePopUp(){
        removeCallout();
        deductResources();
        setTSNodeState(TSNodeState.OBSTACLE_COMPLETE, true);
    }

    /**
     * Uses only the first entry and ignores its quantity: info 'x:3,y:1' gives the collectable
     * with id 'x'.
     */
    private Collectable getCalloutCollectable(){
        String collectableInfo = getTSNode().getObstacle().getCollectableInfo();
        String[] arr = collectableInfo.split(",");
        collectableInfo = arr[0];
        String collectableId = collectableInfo.split(":")[0];
        return Collectable.findById(collectableId);
    }

    /**
     * Filled on first use by getRequiredCollectables and never rebuilt, so later changes to the
     * obstacle's info or quantity are not seen.
     */
    Map<Collectable, Integer> collectableMap;

    /**
     * Each entry's count is multiplied by the node's obstacle quantity: with quantity 2 and info
     * 'x:3,y:1' the map is {x:6, y:2}. If an id appears twice, the last entry wins.
     */
    private Map<Collectable, Integer> getRequiredCollectables(){
        if(collectableMap == null) {
            collectableMap = new HashMap<Collectable, Integer>();
            TrailSweeperObstacle obstacle = getTSNode().getObstacle();
            String collectableInfo = obstacle.getCollectableInfo();
            String[] arr = collectableInfo.split(",");
            for(String collectableString: arr){
                String[] collectableNumberSplit = collectableString.split(":");
                collectableMap.put(Collectable.findById(collectableNumberSplit[0]), getTSNode().getObstacleQuantity() * Integer.parseInt(collectableNumberSplit[1]));
            }
        }
        return collectableMap;
    }

    /**
     * Colon-joined analytics strings built once by fillCollectableInfoForBI; while
     * requiredCollectables is empty they count as not yet built.
     */
    private String requiredCollectables = "";
    private String requiredQuantities = "";
    private String userCollecableQuantities = "";
    @Override
    public void onTap(InputEvent event, float x, float y, int count) {
        super.onTap(event, x, y, count);
        // Each tap acts on the current state; taps in UNREACHABLE, VISITED or OCCUPIED do nothing
        // beyond the superclass.
        if(getTSNodeState() == TSNodeState.INITIALIZED) {
            addParticleAnimationAndSound();
            addCallout();
            setTSNodeState(TSNodeState.CALLOUT, true);
            logNodeEvent(TrailSweeperConfig.TRAILSWEEPER_START_NODE_EVENT);
            // nextQuestIntro is checked before showQuestInro sets it, so a tap that shows the
            // first intro only arms the second one, which appears on a later tap of an INITIALIZED
            // node.
            if (TrailSweeper.nextQuestIntro) {
                showQuestIntroDialog(TrailSweeperConfig.TRAILSWEEPER_CHICAGO_MAP_FINISH);
                TrailSweeper.nextQuestIntro = false;
            }
            if (TrailSweeper.showQuestInro) {
                showQuestIntroDialog(TrailSweeperConfig.TRAILSWEEPER_FIRST_NODE_COMPLETE);
                TrailSweeper.showQuestInro = false;
                TrailSweeper.nextQuestIntro = true;
            }
        }else if(getTSNodeState() == TSNodeState.CALLOUT){
            openCollectableRequiredPopup();
        }else if(getTSNodeState() == TSNodeState.CALLOUT_HIDDEN){
            addCallout();
            setTSNodeState(TSNodeState.CALLOUT, true);
        }else if(getTSNodeState() == TSNodeState.OBSTACLE_COMPLETE){
            if (callout != null) {
                callout.deactivate();
            }
        }
    }

    /**
     * Shows the intro of every active quest whose id matches; if none matches, nothing happens.
     */
    private void showQuestIntroDialog(String questId){
        for (Quest quest : Quest.activeQuests) {
            if(quest.id.equals(questId)) {
                quest.getQuestUI().showQuestIntroPopup();
            }
        }
    }

    /**
     * Same lookup as showQuestIntroDialog; it calls hasGuidedTasks after each outro and discards
     * the result.
     */
    private void showQuestOutroDialog(String questId) {
        for (Quest quest : Quest.activeQuests) {
            if(quest.id.equals(questId)) {
                quest.getQuestUI().showQuestOutroPopup();
                quest.hasGuidedTasks();
            }
        }
    }

    /**
     * Puts node, map, entry, obstacle and collectable fields into one BI event tagged with the
     * user's XP level.
     */
    private void logNodeEvent(String eventId){
        fillCollectableInfoForBI();
        Map<String, String> extraParamMap = Utility.getExtraParamMap();
        extraParamMap.put("map_id", getTSNode().getMapId());
        extraParamMap.put("node_id", getTSNode().getNodeId());
        extraParamMap.put("entry_id", Integer.toString(entryId));
        extraParamMap.put("obstacle_id", getTSNode().getObstacle().getObstacleId());
        extraParamMap.put("minigame_id", "trailsweeper");
        extraParamMap.put("collectable_required", requiredCollectables);
        extraParamMap.put("quantity_required", requiredQuantities);
        extraParamMap.put("collectable_balance", userCollecableQuantities);
        String position = "0";
        if (getTSNode().isFinalNode()) {
            position = "2";
        } else if (getTSNode().isStartNode()) {
            position = "1";
        }
        extraParamMap.put("position", position);
        extraParamMap.put("minigame_id", "trailsweeper");
        extraParamMap.put("map_category", mapCategory);
        // getObstacleType is used as an index into ObstacleType.values(), and the name is
        // lowercased for the log.
        String obstacle_type = TrailSweeperNode.ObstacleType.values()[getTSNode().getObstacleType()].toString().toLowerCase();
        extraParamMap.put("obstacle_type", obstacle_type);
        EventManager.logBIEvent(eventId, User.getLevel(DbResource.Resource.XP), extraParamMap);
    }

    /**
     * Runs its body only while requiredCollectables is empty, so balances captured by the first
     * log are repeated unchanged by later events such as complete_node. All three strings come
     * from one loop, so their positions line up: {x:6, y:2} with balances 4 and 0 gives 'x:y',
     * '6:2' and '4:0', in HashMap order. The trailing colon is cut only if something was added.
     */
    private void fillCollectableInfoForBI(){
        if(requiredCollectables.length() == 0) {
            Map<Collectable, Integer> requiredCollectableMap = getRequiredCollectables();
            for(Collectable collectable: requiredCollectableMap.keySet()){
                String collectableId = collectable.getId();
                requiredCollectables = requiredCollectables + collectableId + ":";
                requiredQuantities = requiredQuantities + String.valueOf(requiredCollectableMap.get(collectable)) + ":";
                userCollecableQuantities = userCollecableQuantities + User.getCollectableCount(collectableId) + ":";
            }
            if(requiredCollectables.length() > 0){
                requiredCollectables = requiredCollectables.substring(0, requiredCollectables.length()-1);
                requiredQuantities = requiredQuantities.substring(0, requiredQuantities.length()-1);
                userCollecableQuantities = userCollecableQuantities.substring(0, userCollecableQuantities.length()-1);
            }
        }
    }

    private void playSmokeSound() {
         SoundList.EventSoundList.LARGE_BOMB.play();
    }

    private void onCallOutClick() {
        openCollectableRequiredPopup();
    }

    TextureAsset backedAsset;
    public enum TSNodeState{
        INITIALIZED,
        CALLOUT,
        CALLOUT_HIDDEN,
        OBSTACLE_COMPLETE,
        VISITED,
        UNREACHABLE,
        OCCUPIED;
    }

    /**
     * Clearing actions and resetting alpha first stops an earlier pulse or fade from carrying into
     * the new look; INITIALIZED and UNREACHABLE change nothing else.
     */
    public void updateNodeAsset(){
        TSNodeState state = getTSNodeState();
        clearActions();
        getColor().a = 1;
        SpriteDrawable fireDrawable;
        BaseAssetDrawable backedDrawable;
        switch (state) {
            case CALLOUT:
            case CALLOUT_HIDDEN:
                // Pulse the obstacle so it looks tappable
                Action action = Actions.forever(Actions.sequence(Actions.scaleTo(1.25f, 1.25f, 1.5f), Actions.scaleTo(1, 1, 1.5f)));
                addAction(action, null);
                // Looks up obstacle/<obstacleId>.png and falls back to defaultAssetPath.
                setAsset(TextureAsset.get( TrailSweeperConfig.ASSET_FOLDER_TRAILSWEEPER_OBSTACLE + getTSNode().getObstacle().getObstacleId() + ".png", defaultAssetPath, false));
                break;
            case OBSTACLE_COMPLETE:
                setAsset(UiAsset.TRAIL_SWEEPER_UNLIT_CAMPSITE.getAsset());
                // Every refresh in this state reports completion to quest tasks again.
                QuestTask.notifyAction(ActivityTaskType.MINI_GAME_ACTIVITY, tsNode.getNodeId(), MiniGameActivityTask.MiniGameActivity.COMPLETE);
                break;
            case VISITED:
                // The lit campsite is fetched once and kept; the current drawable is passed as the
                // backing drawable beside the fire sprite.
                if(backedAsset == null){
                    backedAsset = UiAsset.TRAIL_SWEEPER_LIT_CAMPSITE.getAsset();
                }
                fireDrawable = new SpriteDrawable(fireAnimation);
                backedDrawable = getDrawable();
                setAsset(fireAnimation, backedAsset, true, fireDrawable, backedDrawable);
                setTouchable(Touchable.disabled);
                setVisible(true);
                break;
            case OCCUPIED:
                setVisible(false);
                setTouchable(Touchable.disabled);
        }

    }

    String defaultAssetPath;

    /**
     * Completion runs the state change and deduction first, then the rewards and the complete_node
     * log, and finally forwards OBSTACLE_COMPLETE suffixed with the node id to the parent pop-up.
     */
    @Override
    public void click(IWidgetId widgetId) {
        // The id is cast to the animaltown WidgetId enum, so an IWidgetId of any other type throws
        // ClassCastException.
        switch ((com.draviria.animaltown.ui.common.WidgetId) widgetId) {
            case OBSTACLE_COMPLETE:
                onObstacleCompletePopUp();
                giveNodeReward();
                logNodeEvent(TrailSweeperConfig.TRAILSWEEPER_COMPLETE_NODE_EVENT);
                if(parentPopUp != null) {
                    parentPopUp.click(com.draviria.animaltown.ui.common.WidgetId.OBSTACLE_COMPLETE.setSuffix(getTSNode().getNodeId()));
                }
                break;
            case OBSTACLE_CALLOUT:
                onCallOutClick();
                break;
            case CLOSE_BUTTON:
                if(parentPopUp != null) {
                    parentPopUp.click(com.draviria.animaltown.ui.common.WidgetId.CLOSE_BUTTON);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void focus() {

    }

    @Override
    public void unfocus() {

    }

    @Override
    public void doubleClick(IWidgetId widgetId) {

    }
}
