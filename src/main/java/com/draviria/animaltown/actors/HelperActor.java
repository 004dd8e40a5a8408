package com.draviria.animaltown.actors;

import com.badlogic.gdx.math.Vector2;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.UserAnimalHelper;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.ActionActorComponent;
import com.draviria.core.actors.ActionActorInterface;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.TiledAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the player's animal helpers. It stands on a tile without holding it, walks to the actor
 * it is sent to, works there until the activity is over and goes idle again. It wears one of its
 * helper's outfits.
 */
public class HelperActor extends PlaceableActor implements ActionActorInterface {

	private final Helper helper;
	private final ActionActorComponent actionComponent;
	private UserAnimalHelper userAnimalHelper;
	private float walkRotation;
	private int activeOutfit;

	public PlaceableActor lastTargetActor;
	public List<Integer> purchasedOutfits = new ArrayList<Integer>();

	public HelperActor(Helper helper, SpriteAsset idleAsset, SpriteAsset loadingAsset, TileActor targetBaseTile, boolean isFlipped) {
		super(helper.name, idleAsset, loadingAsset, null, null, isFlipped);
		this.helper = helper;
		this.activeOutfit = Integer.parseInt(Helper.getOutfitIdFromHelperId(helper.id));
		actionComponent = new ActionActorComponent(this, this, targetBaseTile, true, false);
		if (targetBaseTile == null) {
			targetBaseTile = TileActor.getRandomFreeTile(TileActor.TileType.LAND);
		}
		setBasePrimaryTile(targetBaseTile);
		setState(ActionActorComponent.ActionActorState.IDLE);
	}

	/**
	 * The loading sprite the helper shows until its own sprite is there.
	 */
	public TextureAsset getFallbackAsset() {
		return fallbackAsset;
	}

	public String getHelperId() {
		return helper.id;
	}

	public UserAnimalHelper getUserAnimalHelper() {
		return userAnimalHelper;
	}

	public void setUserAnimalHelper(UserAnimalHelper userAnimalHelper) {
		this.userAnimalHelper = userAnimalHelper;
		userAnimalHelper.helperId = helper.id;
		if (getBasePrimaryTile() != null) {
			userAnimalHelper.x = getBasePrimaryTile().isoX;
			userAnimalHelper.y = getBasePrimaryTile().isoY;
		}
	}

	// Public for OutfitItem: the actor of an outfit put on is kept as the helper's asset.
	@Override
	public void setUserAsset(UserAsset userAsset) {
		super.setUserAsset(userAsset);
	}

	public void setTilesX(int tilesX) {
		this.tilesX = tilesX;
	}

	public void setTilesY(int tilesY) {
		this.tilesY = tilesY;
	}

	public boolean checkIfBusy() {
		return Helper.assignedHelpers.containsKey(this);
	}

	public boolean isWalking() {
		return actionComponent.isWalking();
	}

	/* ------------------------------------------ outfits ------------------------------------------ */

	public void setActiveOutfit(int outfitId) {
		activeOutfit = outfitId;
	}

	public void addPurchasedOutfit(String outfitId) {
		Integer id = Integer.valueOf(outfitId);
		if (!purchasedOutfits.contains(id)) {
			purchasedOutfits.add(id);
		}
	}

	/**
	 * The helper now wears the outfit: the saved helper id, and the asset the helper is kept as,
	 * is the helper's base id, with the outfit's number past the first outfit.
	 */
	public void updateActiveOutfit(String outfitId) {
		setActiveOutfit(Integer.parseInt(outfitId));
		String baseId = Helper.normalizeHelperId(helper.id);
		String outfitHelperId = activeOutfit == 1 ? baseId : baseId + "_" + activeOutfit;
		if (userAnimalHelper != null) {
			userAnimalHelper.helperId = outfitHelperId;
		}
		if (userAsset != null) {
			userAsset.setState(AssetHelper.getAsset(outfitHelperId).getFirstState());
		}
	}

	/* ------------------------------------------ walking ------------------------------------------ */

	/**
	 * Walks to the tile, or stands there at once with teleport.
	 */
	public void goTo(TileActor tile, boolean teleport) {
		if (tile == null) {
			return;
		}
		if (teleport) {
			actionComponent.stopWalking();
			setBasePrimaryTile(tile);
			onDestinationTileReached();
		} else {
			actionComponent.walkToTile(tile);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		actionComponent.act(delta);
	}

	@Override
	public boolean setState(ActionActorComponent.ActionActorState state) {
		return actionComponent.setState(state);
	}

	@Override
	public boolean canWalk() {
		return getStage() != null;
	}

	@Override
	public boolean shouldStartWalk() {
		return true;
	}

	// Two tiles a second.
	@Override
	public float getWalkSpeed() {
		return 2 * TiledAsset.getTileWidth();
	}

	// The walk moves the helper by actions from tile to tile, so no velocity is kept.
	@Override
	public void setVelocity(float velocityX, float velocityY) {
	}

	@Override
	public float getCurrentWalkRotation() {
		return walkRotation;
	}

	@Override
	public void setCurrentWalkRotation(float rotation) {
		walkRotation = rotation;
	}

	/**
	 * The helper looks left while it walks to the left half of the circle.
	 */
	@Override
	public void setWalkDirectionAsset(float rotation) {
		boolean toLeft = rotation > 90 && rotation < 270;
		if (toLeft != isFlipped()) {
			flip();
		}
	}

	// A helper stands on a tile's own position.
	@Override
	public void updatePositionOffsets(Vector2 position) {
	}

	@Override
	public CoreTileActor getNextTile() {
		return actionComponent.getDestinationTile();
	}

	// Between tiles the walk goes on by itself.
	@Override
	public void onNextTileReached() {
	}

	@Override
	public void onNextTileUnavailable() {
		Helper.helperReached(this);
	}

	/**
	 * At the destination, kept as the helper's tile and its asset's, the helper reports to its
	 * target, or idles when it has none.
	 */
	@Override
	public void onDestinationTileReached() {
		if (userAnimalHelper != null && getBasePrimaryTile() != null) {
			userAnimalHelper.x = getBasePrimaryTile().isoX;
			userAnimalHelper.y = getBasePrimaryTile().isoY;
			if (userAsset != null) {
				userAsset.x = userAnimalHelper.x;
				userAsset.y = userAnimalHelper.y;
			}
			ServerApi.takeAction(ServerAction.HELPER_MOVE, this, null, null, true);
		}
		Helper.helperReached(this);
	}

	@Override
	public void onPathFailed() {
		Helper.helperReached(this);
	}

	// What follows a walk is decided where it ends (onDestinationTileReached).
	@Override
	public void afterStopWalking() {
	}

	/**
	 * Helpers walk among the other actors and never hold tiles.
	 */
	@Override
	public boolean isWalkable() {
		return true;
	}

	@Override
	public boolean canPlaceOn(CoreTileActor tile) {
		return tile != null && tile.isWalkable(this);
	}

	@Override
	public void freeTiles() {
	}

	/**
	 * A helper taken off the stage (an outfit put on replaces it) is no longer one of the helpers.
	 */
	@Override
	public boolean remove() {
		Helper.getAllHelpers().remove(this);
		return super.remove();
	}

	/**
	 * A tap sends the helper for a walk to a random free tile.
	 */
	@Override
	public void tap(float x, float y, int count) {
		if (!checkIfBusy()) {
			goTo(TileActor.getRandomFreeTile(TileActor.TileType.LAND), false);
		}
	}
}
