package com.draviria.animaltown.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.assets.GameTiledAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.AssetStateCollectable;
import com.draviria.animaltown.db.AssetStateCost;
import com.draviria.animaltown.db.AssetStateReward;
import com.draviria.animaltown.db.AssetStateRewardCollectable;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.feature.gateddebirs.CollectableSalePopup;
import com.draviria.animaltown.notifications.NotificationEventType;
import com.draviria.animaltown.notifications.NotificationTask;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.AbandonTaskPopup;
import com.draviria.animaltown.ui.popups.CollectableRequiredPopUp;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.ActionActorComponent;
import com.draviria.core.actors.AnimationPartImage;
import com.draviria.core.actors.CorePlaceableActor;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.particles.IPooledEffect;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * A placed asset of the player on the town's tiles. It holds its tiles (no two actors share a
 * tile), can be dragged to free tiles in edit mode, and walks its user asset through the asset's
 * states: a tap pays the state's cost and starts its activity (building), once the activity time
 * is over the actor is ready, and the next tap collects: the rewards pop out as doobers and the
 * asset moves on (see getStateAfter); an asset used up leaves the map.
 */
public class PlaceableActor extends CorePlaceableActor {

	public enum Status {
		IDLE, BUILDING, READY
	}

	private static final Random random = new Random();

	public UserAsset userAsset;

	// The tile the actor is dragged over in edit mode.
	private TileActor dragTile;
	private TextureAssetImage statusIcon;
	private TextureAssetImage footprintImage;

	public PlaceableActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		this(name, asset, fallbackAsset, userAsset, baseTile, isFlipped, false);
	}

	public PlaceableActor(String name, TiledAsset asset, TiledAsset fallbackAsset, TileActor baseTile, boolean isFlipped, boolean forceLocalLoad) {
		this(name, asset, fallbackAsset, null, baseTile, isFlipped, forceLocalLoad);
	}

	public PlaceableActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped, boolean forceLocalLoad) {
		super(name, asset, fallbackAsset, getTileType(userAsset), asset.tilesX, asset.tilesY);
		this.forceLocalLoad = forceLocalLoad;
		setUserAsset(userAsset);
		if (isFlipped != this.isFlipped) {
			flip();
		}
		// An actor whose saved tiles are taken is moved to free tiles once all are placed.
		if (baseTile != null && !placeOn(baseTile) && userAsset != null) {
			UserAssetStaticRenderer.checkAndToMisPlacedAssets(this);
		}
	}

	protected void setUserAsset(UserAsset userAsset) {
		this.userAsset = userAsset;
		if (userAsset != null) {
			userAsset.associatedActor = this;
		}
	}

	@Override
	public TileActor getBasePrimaryTile() {
		return (TileActor) super.getBasePrimaryTile();
	}

	@Override
	public TileActor.TileType getTileType() {
		return getTileType(userAsset);
	}

	private static TileActor.TileType getTileType(UserAsset userAsset) {
		return userAsset != null && userAsset.getAsset() != null ? userAsset.getAsset().getTileType() : TileActor.TileType.LAND;
	}

	public int getLevel() {
		return userAsset == null ? 1 : userAsset.getLevel();
	}

	/**
	 * Whether helpers and citizens may walk over the actor's tiles.
	 */
	public boolean isWalkable() {
		return false;
	}

	/* ------------------------------------------- tiles ------------------------------------------- */

	/**
	 * The overlap rule: every tile of the footprint from the given base tile must exist, be of a
	 * type this actor may stand on, and hold no other actor.
	 */
	@Override
	public boolean canPlaceOn(CoreTileActor tile) {
		if (tile == null) {
			return false;
		}
		for (int x = tile.isoX; x < tile.isoX + getTilesX(); x++) {
			for (int y = tile.isoY; y < tile.isoY + getTilesY(); y++) {
				TileActor footTile = TileActor.getTileActorAt(x, y);
				if (footTile == null || !footTile.canHold(this)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Moves the actor onto the tiles from baseTile, when the overlap rule allows it. Its old tiles
	 * become free and the user asset takes the new place.
	 */
	public boolean placeOn(TileActor baseTile) {
		if (!canPlaceOn(baseTile)) {
			return false;
		}
		freeTiles();
		for (int x = baseTile.isoX; x < baseTile.isoX + getTilesX(); x++) {
			for (int y = baseTile.isoY; y < baseTile.isoY + getTilesY(); y++) {
				TileActor.getTileActorAt(x, y).occupy(this);
			}
		}
		setBasePrimaryTile(baseTile);
		moveOver(baseTile);
		if (userAsset != null) {
			userAsset.x = baseTile.isoX;
			userAsset.y = baseTile.isoY;
		}
		return true;
	}

	/**
	 * Places the actor on the first free tile that takes its whole footprint.
	 */
	public boolean placeOnFreeTile() {
		for (TileActor tile : TileActor.getFreeTileList(getTileType())) {
			if (placeOn(tile)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives the actor's tiles back to the free tiles.
	 */
	public void freeTiles() {
		TileActor baseTile = getBasePrimaryTile();
		if (baseTile == null) {
			return;
		}
		for (int x = baseTile.isoX; x < baseTile.isoX + getTilesX(); x++) {
			for (int y = baseTile.isoY; y < baseTile.isoY + getTilesY(); y++) {
				TileActor tile = TileActor.getTileActorAt(x, y);
				if (tile != null && tile.placedActor == this) {
					tile.release();
				}
			}
		}
	}

	// The footprint's left corner is the tile at the far end of its y side; its bottom is the base
	// tile.
	private void moveOver(TileActor baseTile) {
		Vector2 left = TileActor.isoToStage(baseTile.isoX, baseTile.isoY + getTilesY() - 1);
		Vector2 bottom = TileActor.isoToStage(baseTile.isoX, baseTile.isoY);
		setPosition(left.x, bottom.y);
	}

	/* ------------------------------------------- moving ------------------------------------------ */

	@Override
	public boolean handleTouchDrag() {
		return KiwiGame.gameStage.editMode && KiwiGame.gameStage.contextSelectedActor == this;
	}

	@Override
	public void onTouchDragged(InputEvent event, float x, float y, int pointer) {
		super.onTouchDragged(event, x, y, pointer);
		if (!handleTouchDrag()) {
			return;
		}
		Vector2 stagePoint = localToStageCoordinates(new Vector2(x, y));
		TileActor tile = (TileActor) KiwiGame.gameStage.baseTileGroup.hit(stagePoint.x, stagePoint.y, true);
		if (tile != null && tile != dragTile) {
			dragTile = tile;
			moveOver(tile);
			showFootprint(canPlaceOn(tile));
		}
	}

	@Override
	public void onTouchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.onTouchUp(event, x, y, pointer, button);
		if (dragTile != null) {
			dropOnPlace();
		}
	}

	/**
	 * Marks the tiles under the dragged actor green where it may be dropped, red where not.
	 */
	private void showFootprint(boolean free) {
		GameTiledAsset.initialize();
		TiledAsset[][] footprints = free ? GameTiledAsset.BASE_BORDER_TILES : GameTiledAsset.BASE_OBSTRUCTED_TILES;
		TiledAsset footprint = getTilesX() <= footprints.length && getTilesY() <= footprints[getTilesX() - 1].length
				? footprints[getTilesX() - 1][getTilesY() - 1] : null;
		if (footprint == null) {
			footprintImage = null;
		} else if (footprintImage == null) {
			footprintImage = new TextureAssetImage(footprint);
		} else {
			footprintImage.setAsset(footprint);
		}
	}

	/**
	 * Ends a drag: the actor takes the tiles it was dropped on when they are free, else it goes
	 * back to where it stood. A moved actor is sent to the server with the next sync.
	 */
	public void dropOnPlace() {
		TileActor target = dragTile;
		dragTile = null;
		footprintImage = null;
		if (target != null && target != getBasePrimaryTile() && placeOn(target)) {
			if (!KiwiGame.gameStage.repositionedActors.contains(this)) {
				KiwiGame.gameStage.repositionedActors.add(this);
			}
		} else if (getBasePrimaryTile() != null) {
			moveOver(getBasePrimaryTile());
		}
	}

	/**
	 * Mirrors the actor; the user asset keeps which way it faces.
	 */
	@Override
	public void flip() {
		super.flip();
		if (userAsset != null) {
			userAsset.flipped = isFlipped;
		}
	}

	/* ------------------------------------------- states ------------------------------------------ */

	public Status getStatus() {
		if (userAsset == null || userAsset.activityStartTime == 0) {
			return Status.IDLE;
		}
		return userAsset.isInTransition() ? Status.BUILDING : Status.READY;
	}

	/**
	 * In edit mode a tap picks the actor up for moving and shows its menu. Otherwise a tap starts
	 * the state's activity, offers to abandon a running one, or collects a finished one.
	 */
	@Override
	public void tap(float x, float y, int count) {
		if (KiwiGame.gameStage.editMode) {
			KiwiGame.gameStage.contextSelectedActor = this;
			KiwiGame.gameStage.getContextMenu();
			return;
		}
		if (userAsset == null || userAsset.getState() == null) {
			return;
		}
		switch (getStatus()) {
			case IDLE:
				// A state that is free has nothing to start.
				Activity activity = userAsset.getState().getActivity();
				if (activity != null && !Config.ActivityName.FREE.name().equalsIgnoreCase(activity.id)) {
					checkPreConditionsAndStartStateTransition(true);
				}
				break;
			case BUILDING:
				PopupGroup.getInstance().addPopUp(new AbandonTaskPopup(this));
				break;
			case READY:
				completeStateTransition();
				break;
		}
	}

	/**
	 * Starts the activity of the current state once it has been paid for. With chargeCosts false
	 * the caller has taken the cost already.
	 */
	public boolean checkPreConditionsAndStartStateTransition(boolean chargeCosts) {
		AssetState state = userAsset.getState();
		Map<DbResource.Resource, Integer> cost = chargeCosts ? getStateCost(state, getLevel()) : new HashMap<DbResource.Resource, Integer>();
		if (chargeCosts) {
			for (Map.Entry<DbResource.Resource, Integer> entry : cost.entrySet()) {
				if (JamPopup.show(userAsset.getAsset(), entry.getKey(), entry.getValue(), JamPopup.JamPopupSource.OTHERS, "", state.getActivity().id)) {
					return false;
				}
			}
			if (!state.areCollectablesSufficient(getLevel())) {
				showRequiredCollectables(state, cost);
				return false;
			}
		}
		checkAndStartSpecifiedStateTransition(state, cost);
		return true;
	}

	/**
	 * A state that needs collectables the player lacks (a gated debris): the required-collectables
	 * popup buys the missing ones with gold and, once all are there, spends them and starts the
	 * activity. A missing collectable that gold does not buy is offered in its sale instead.
	 */
	private void showRequiredCollectables(final AssetState state, final Map<DbResource.Resource, Integer> cost) {
		Map<Collectable, Integer> required = new LinkedHashMap<Collectable, Integer>();
		for (AssetStateCollectable needed : state.getAllCollectables(getLevel())) {
			Collectable collectable = needed.getCollectable();
			if (User.getCollectableCount(collectable.id) < needed.quantity && collectable.getExchangeCount(false) <= 0) {
				PopupGroup.getInstance().addPopUp(new CollectableSalePopup(userAsset.getAsset().id, collectable.id));
				return;
			}
			required.put(collectable, needed.quantity);
		}
		PopupGroup.getInstance().addPopUp(new CollectableRequiredPopUp(new IClickListener() {
			public void click(IWidgetId widgetId) {
				checkAndStartSpecifiedStateTransition(state, cost);
			}

			public void doubleClick(IWidgetId widgetId) {
			}

			public void focus() {
			}

			public void unfocus() {
			}
		}, WidgetId.COMPLETE_ASSET_BUTTON, required, KiwiGame.getSkin(), userAsset.getAsset().name, JamPopup.JamPopupSource.OTHERS, Utility.getExtraParamMap()));
	}

	/**
	 * Pays the cost and starts the state's activity; an activity without duration is ready at
	 * once. A free helper walks over to do the work.
	 */
	public void checkAndStartSpecifiedStateTransition(AssetState state, Map<DbResource.Resource, Integer> cost) {
		startStateTransition(state, cost, state.activityDuration);
	}

	/**
	 * Pays the cost and runs the state's activity for duration seconds; the notification of what
	 * the asset is ready for at its end is scheduled.
	 */
	protected void startStateTransition(AssetState state, Map<DbResource.Resource, Integer> cost, int duration) {
		if (state != userAsset.getState()) {
			userAsset.setState(state);
		}
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		for (Map.Entry<DbResource.Resource, Integer> entry : cost.entrySet()) {
			resourcesDifference.put(entry.getKey(), -entry.getValue());
		}
		User.updateResourceCount(resourcesDifference);
		long now = Utility.getCurrentEpochTimeOnServer();
		userAsset.activityStartTime = now;
		userAsset.activityEndTime = now + duration;
		sendActvityStartEventToServer(resourcesDifference);
		NotificationTask.notifyAction(NotificationEventType.ASSET_ACTIVITY, state, duration * 1000L, User.getGamePlayNotificationId(userAsset.id));
		NotificationTask.notifyAction(NotificationEventType.ASSET_STATE, state, duration * 1000L, User.getGamePlayNotificationId(userAsset.id));
		if (Helper.count() > 0 && (state.getActivity() == null || !state.getActivity().isAuto())) {
			try {
				Helper.actWithNearestFreeHelper(this);
			} catch (Helper.HelperUnavailableException e) {
				// The activity runs without a helper.
			}
		}
	}

	/**
	 * What the state's activity costs at the level, by resource.
	 */
	public Map<DbResource.Resource, Integer> getStateCost(AssetState state, int level) {
		Map<DbResource.Resource, Integer> cost = new HashMap<DbResource.Resource, Integer>();
		for (AssetStateCost stateCost : state.getAllCosts(level)) {
			Integer sum = cost.get(stateCost.getResource());
			cost.put(stateCost.getResource(), (sum == null ? 0 : sum) + stateCost.quantity);
		}
		return cost;
	}

	/**
	 * Stops the running activity; the cost is not given back. Any refund comes in
	 * resourcesDifference.
	 */
	public void cancelStateTransition(Map<DbResource.Resource, Integer> resourcesDifference) {
		if (resourcesDifference != null) {
			User.updateResourceCount(resourcesDifference);
		}
		endActivity();
		NotificationTask.cancel(User.getGamePlayNotificationId(userAsset.id));
		sendCancelActivityEventToServer(resourcesDifference);
	}

	protected void endActivity() {
		userAsset.activityStartTime = 0;
		userAsset.activityEndTime = 0;
		statusIcon = null;
		Helper.freeAssignedHelper(this);
	}

	/**
	 * Collects a finished activity: its rewards pop out as doobers, then the asset moves on to its
	 * next state (or leaves the map).
	 */
	public void completeStateTransition() {
		AssetState state = userAsset.getState();
		Map<IGameItem, Integer> rewards = getAllStateRewards(state, getLevel());
		dropDoobers(rewards);
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		for (Map.Entry<IGameItem, Integer> reward : rewards.entrySet()) {
			if (reward.getKey() instanceof DbResource) {
				resourcesDifference.put(((DbResource) reward.getKey()).getResource(), reward.getValue());
			}
		}
		endActivity();

		AssetState nextState = getStateAfter(state);
		if (nextState != null) {
			userAsset.setState(nextState);
			TiledAsset nextAsset = nextState.getTiledAsset(getLevel());
			setAsset(nextAsset, nextAsset);
		}
		syncStateChange(nextState, resourcesDifference);
		notifyQuestTasks(state, nextState);
		if (nextState == null) {
			delete();
		} else if (nextState.getActivity() != null && nextState.getActivity().isAuto()) {
			checkAndStartSpecifiedStateTransition(nextState, new HashMap<DbResource.Resource, Integer>());
		}
	}

	/**
	 * Counts the finished activity, and the state the asset has come to, for the quests' tasks.
	 */
	protected void notifyQuestTasks(AssetState state, AssetState nextState) {
		Asset asset = state.getAsset();
		QuestTask.notifyAction(ActivityTaskType.ASSET_ACTIVITY, asset, state.getActivity());
		QuestTask.notifyAction(ActivityTaskType.CATEGORY_ACTIVITY, asset.getAssetCategory(), state.getActivity());
		if (nextState != null) {
			QuestTask.notifyAction(ActivityTaskType.ASSET_STATE, asset, nextState.name);
			QuestTask.notifyAction(ActivityTaskType.CATEGORY_STATE, asset.getAssetCategory(), nextState.name);
		}
	}

	/**
	 * A harvest starts over and a collected contract waits for the next contract; after any other
	 * activity the asset goes on to its next state, and one with no next state is used up.
	 */
	protected AssetState getStateAfter(AssetState state) {
		Activity activity = state.getActivity();
		if (activity != null && (activity.isHarvest() || activity.isLimitedHarvest())) {
			return state;
		}
		if (activity != null && activity.isPostContract()) {
			return state.getAsset().getStateFromActivity(Config.ActivityName.ZCONTRACT);
		}
		return state.getNextAssetState();
	}

	/**
	 * The rewards of the state at the level: every resource reward, and each collectable reward
	 * with its probability.
	 */
	public Map<IGameItem, Integer> getAllStateRewards(AssetState aState, int level) {
		Map<IGameItem, Integer> rewards = new HashMap<IGameItem, Integer>();
		for (AssetStateReward reward : aState.getAllRewards(level)) {
			add(rewards, reward.getDbResource(), reward.quantity);
		}
		for (AssetStateRewardCollectable reward : aState.getRewardCollectables(level)) {
			if (random.nextFloat() < reward.getProbability()) {
				add(rewards, reward.getReward(), reward.quantity);
			}
		}
		return rewards;
	}

	private static void add(Map<IGameItem, Integer> rewards, IGameItem item, int quantity) {
		Integer sum = rewards.get(item);
		rewards.put(item, (sum == null ? 0 : sum) + quantity);
	}

	/**
	 * Each reward pops out of the actor's tile as a doober; the doober credits it when it reaches
	 * the HUD.
	 */
	protected void dropDoobers(Map<IGameItem, Integer> rewards) {
		for (Map.Entry<IGameItem, Integer> reward : rewards.entrySet()) {
			reward.getKey().throwDooberAroundTileActor(getBasePrimaryTile(), reward.getValue());
		}
	}

	/**
	 * Starts the state's activity when it runs by itself, and keeps the helper on a running one.
	 */
	public void initializeStateTransitions() {
		if (userAsset == null || userAsset.getState() == null) {
			return;
		}
		Activity activity = userAsset.getState().getActivity();
		if (getStatus() == Status.IDLE && activity != null && activity.isAuto()) {
			checkAndStartSpecifiedStateTransition(userAsset.getState(), new HashMap<DbResource.Resource, Integer>());
		}
	}

	/**
	 * Whether a status icon shows over the actor.
	 */
	protected boolean toShowActivityStatus() {
		return true;
	}

	/**
	 * A ready actor shows the callout of its activity above it.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (footprintImage != null) {
			footprintImage.setPosition(getX(), getY());
			footprintImage.draw(batch, parentAlpha);
		}
		super.draw(batch, parentAlpha);
		if (toShowActivityStatus() && getStatus() == Status.READY && userAsset.getState().getActivity() != null) {
			if (statusIcon == null) {
				statusIcon = new TextureAssetImage(userAsset.getState().getActivity().getActionIconTextureAsset(""));
			}
			statusIcon.setPosition(getX() + (getWidth() - statusIcon.getWidth()) / 2, getY() + getHeight());
			statusIcon.draw(batch, parentAlpha);
		}
	}

	/**
	 * Puts a new asset of the player on the free tile nearest the screen's middle, or nowhere
	 * when no free tile takes it.
	 */
	protected static <T extends PlaceableActor> T placeNew(Asset asset, Class<T> actorClass) {
		TileActor tile = TileActor.findClosestFreeTileOnScreenCenter(asset.numTilesX, asset.numTilesY, asset.getTileType());
		if (tile == null) {
			return null;
		}
		T actor = asset.place(tile, actorClass);
		actor.userAsset.addToAssetStateMap();
		ServerApi.takeAction(ServerAction.ADD, actor, null, true);
		actor.initializeStateTransitions();
		return actor;
	}

	/* ------------------------------------------- helpers ----------------------------------------- */

	public void doHelperAction(HelperActor helper) {
		doHelperAction(helper, false);
	}

	/**
	 * Sends the helper to the front of the actor (a tile below its base tile that it may stand
	 * on), or puts it there at once.
	 */
	public void doHelperAction(HelperActor helper, boolean teleport) {
		helper.lastTargetActor = this;
		TileActor base = getBasePrimaryTile();
		TileActor front = base;
		for (TileActor tile : new TileActor[] { TileActor.getTileActorAt(base.isoX - 1, base.isoY), TileActor.getTileActorAt(base.isoX, base.isoY - 1) }) {
			if (tile != null && tile.isWalkable(helper)) {
				front = tile;
				break;
			}
		}
		helper.goTo(front, teleport);
		sendHelperActorEventToServer(helper);
	}

	/**
	 * The helper has arrived: it works until the activity is over.
	 */
	public void helperReached(HelperActor helper, AssetState state) {
		if (getStatus() == Status.BUILDING) {
			helper.setState(ActionActorComponent.ActionActorState.BUSY);
		} else {
			Helper.freeHelper(helper);
		}
	}

	@Override
	public AnimationPartImage addEffect(IPooledEffect effect, Actor positionActor, boolean isOffsetScale) {
		return ActorEffects.add(this, effect, positionActor, 1, 1, 0, 0, isOffsetScale);
	}

	@Override
	public AnimationPartImage addEffect(IPooledEffect effect, boolean isOffsetScale) {
		return ActorEffects.add(this, effect, this, 1, 1, 0, 0, isOffsetScale);
	}

	@Override
	public AnimationPartImage addEffect(IPooledEffect effect, float scaleX, float scaleY, boolean isOffsetScale) {
		return ActorEffects.add(this, effect, this, scaleX, scaleY, 0, 0, isOffsetScale);
	}

	@Override
	public AnimationPartImage addEffect(IPooledEffect effect, float scaleX, float scaleY, float degrees, boolean isOffsetScale) {
		return ActorEffects.add(this, effect, this, scaleX, scaleY, degrees, 0, isOffsetScale);
	}

	@Override
	public AnimationPartImage addEffect(IPooledEffect effect, float scaleX, float scaleY, float degrees, float duration, boolean isOffsetScale) {
		return ActorEffects.add(this, effect, this, scaleX, scaleY, degrees, duration, isOffsetScale);
	}

	/* ------------------------------------------- server ------------------------------------------ */

	protected void syncStateChange(AssetState currentState, Map<DbResource.Resource, Integer> resourcesDifference) {
		ServerApi.takeAction(currentState != null ? ServerAction.CHANGE_ASSET_STATE : ServerAction.HARVEST_AND_REMOVE, this, resourcesDifference, true);
	}

	public void sendActvityStartEventToServer(Map<DbResource.Resource, Integer> stateTransitionCost) {
		ServerApi.takeAction(ServerAction.ACTIVITY_START, this, stateTransitionCost, true);
	}

	protected void sendCancelActivityEventToServer(Map<DbResource.Resource, Integer> resourcesDifference) {
		ServerApi.takeAction(ServerAction.ACTIVITY_CANCEL, this, resourcesDifference, true);
	}

	protected void sendHelperActorEventToServer(HelperActor helper) {
		ServerApi.takeAction(ServerAction.HELPER_ACT, helper, this, null, true);
	}

	/**
	 * Takes the actor off the map for good.
	 */
	public void delete() {
		Helper.freeAssignedHelper(this);
		if (userAsset != null) {
			userAsset.removeFromAssetStateMap();
			userAsset.associatedActor = null;
		}
		KiwiGame.gameStage.removeActor(this);
	}

}
