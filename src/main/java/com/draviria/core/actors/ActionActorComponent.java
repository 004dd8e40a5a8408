/*
 * Moves an actor across a tile grid one tile at a time and tracks its walking state. walkToTile
 * records a destination, and resetPath builds a PathFinder (or none, for straight-line or
 * unassisted moves) and raises the pending flag. On a later act call the walk starts once the path
 * is found. Each hop picks the next tile and computes its position and heading. If needed it
 * queues a FrameRotateTo and then an AfterRotateAction, and otherwise a moveTo followed by a
 * listener that calls onNextTileReached, which chains the next hop or finishes. State changes are
 * requested through the walkable, while currentState holds the value that setState stores.
 */
package com.draviria.core.actors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.utility.ActorUtility;
import com.draviria.core.utility.CoreLogger;
import com.draviria.core.utility.PathFinder;
import com.draviria.core.utility.Utility;

public class ActionActorComponent {
	/**
	 * Only WALKING_READY and WALKING count as walking in isWalking, and only TRANSITIONING is
	 * handled specially by act.
	 */
	public enum ActionActorState {
		TRANSITIONING,
		WALKING_READY,
		WALKING,
		PAUSED,
		RESUMED,
		CELEBRATING,
		WAVING,
		IDLE,
		REACHED,
		BUSY,
	}

	/**
	 * Each constant carries a mutable lowercase name that suffix methods rewrite in place; because
	 * each enum constant is a single instance, a suffix set through one caller is seen by every
	 * other user of that constant.
	 */
	public enum ActionType {
		DEPLOY,
		WALK,
		WALK_UPLEFT,
		WALK_DOWNLEFT,
		WALK_UPRIGHT,
		WALK_DOWNRIGHT,
		ACTIVITY,
		ACTIVITY_MISC,
		FIRE,
		SHADOW,
		CAST,
		IDLE,
		DEATH,
		VICTORY,
		;

		private String name = StringUtils.toLowerCase(name());

		/**
		 * Maps the four diagonal directions to their walk types; any other value falls through to
		 * plain WALK.
		 */
		public static ActionType valueOf(WalkDirection unitDirRelativeToViewer) {
			ActionType type = switch (unitDirRelativeToViewer) {
				case UPLEFT -> WALK_UPLEFT;
				case DOWNLEFT -> WALK_DOWNLEFT;
				case UPRIGHT -> WALK_UPRIGHT;
				case DOWNRIGHT -> WALK_DOWNRIGHT;
				default -> WALK;
			};
			return type;
		}

		/**
		 * The type parameter shares the enum's name, so any object is accepted and only its
		 * toString is used, e.g. a WAVING state turns ACTIVITY's name into "activity_waving".
		 */
		public static <ActionActorState> ActionType valueOf(ActionActorState actionActorState) {
			return ACTIVITY.setSuffix(StringUtils.toLowerCase(actionActorState.toString()));
		}

		//adds a numeric suffix (modifies the name)
		public ActionType valueOf(int weaponId) {
			// For example WALK.valueOf(3) returns WALK itself with its name set to "walk_3".
			return setSuffix("" + weaponId);
		}

		public String getName() {
			return name;
		}

		/**
		 * Builds the name without storing it: null gives the plain lowercase name, and "2" on FIRE
		 * gives "fire_2".
		 */
		public String getName(String weaponId) {
			return weaponId == null ? StringUtils.toLowerCase(name()) : StringUtils.toLowerCase(name() + "_" + weaponId);
		}

		public ActionType removeSuffix() {
			name = StringUtils.toLowerCase(name());
			return this;
		}

		/**
		 * The suffix replaces any earlier one, since the name is rebuilt from name() rather than
		 * from the current value.
		 */
		public ActionType setSuffix(String weaponId) {
			name = getName(weaponId);
			return this;
		}
	}

	public enum WalkDirection {
		UPRIGHT,
		UPLEFT,
		DOWNRIGHT,
		DOWNLEFT,
	}

	private static final String TAG = "ACTIONACTORCOMPONENT";
	/**
	 * Number of rings placeAroundBasePrimaryTile widens its search through before falling back to
	 * a random free tile.
	 */
	private static int SCAN_RADIUS = 6;
	private ActionActorState currentState;//current state of walkable asset

	/**
	 * Raised by resetPath and cleared by startWalking or onPathFailed; act only tries to start a
	 * walk while it is set.
	 */
	private boolean newPathPending = false;

	public CoreTileActor destinationTile; // current destination
	public CoreTileActor nextTileOnPath; // next tile in current path

	private CorePlaceableActor actionActor;
	protected PathFinder pathFinder;

	private boolean isRotating = false;

	private Action currentWalkAction;
	private Action perHopWalkListener;
	private AfterRotateAction afterRotateAction;
	private FrameRotateTo currentRotateAction;

	/**
	 * Shared scratch target for the current hop, rewritten by updateNextPosition and read by the
	 * velocity, duration and moveTo code.
	 */
	protected Vector2 nextPosition = new Vector2();

	private boolean enablePathFinding;
	private boolean enableRotation;

	private boolean isMoveInStriaghtLine;//when true, tile by tile pathFinding to destination isn't required

	/**
	 * Target state held back by asyncSetState until the next act call applies it.
	 */
	private ActionActorState asyncState;
	private ActionActorInterface walkable;//Actor that uses this component to decide if it can walk.
	/**
	 * One-shot offset added to the destination tile's position, then zeroed by updateNextPosition.
	 */
	private Vector2 destinationTileOffsets = new Vector2();

	/**
	 * Runs at the end of a rotation sequence and queues the actual move, so the move always starts
	 * after the turn ends; returning true finishes it in the same frame.
	 */
	private class AfterRotateAction extends Action {
		@Override
		public boolean act(float delta) {
			if (nextTileOnPath != null && nextTileOnPath != destinationTile) {
				updateNextPosition(nextTileOnPath);
			}
			// The next position is recomputed after the turn, since it may have changed while
			// rotating. The destination keeps the position, with offsets, computed before the turn.
			setVelocity();
			// Replacing currentWalkAction here makes act and clearActions target the move sequence
			// rather than the finished rotation sequence.
			currentWalkAction = Actions.sequence(getWalkAction(), perHopWalkListener);
			actionActor.addAction(currentWalkAction, null);
			isRotating = false;
			return true;
		}
	}

	/**
	 * Animates the scene2d rotation between two angles, but after every step copies the angle into
	 * the walkable and zeroes the actor's rotation, so direction is shown by the chosen asset
	 * rather than by a rotated sprite.
	 */
	public static class FrameRotateTo extends TemporalAction {
		protected static final int MIN_ROTATION_ANGLE = 5; //specify min value to avoid erroneous computation
		private ActionActorInterface targetActionActor;
		private float startRotation, endRotation;

		//total time is required for uniform rotation speed,
		//with 0.5f this gives us walk in degree/sec = 360degs/0.5sec i.e. 720 degs/sec
		public static FrameRotateTo getAction(ActionActorInterface actor, float rotation, float totalTime) {
			// Picks the shorter way round. From 90 to 10 it turns clockwise through 80 degrees.
			// From 350 to 10 it turns counter clockwise: the target becomes 370, giving 20
			// degrees. From 10 to 350 the start becomes 370, also 20 degrees clockwise.
			float start = actor.getCurrentWalkRotation();
			//Note: this block is essential as all angles don't easily map to a closest opposite direction.
			boolean clockWiseRotation;

			if (start > rotation) {
				if (start - rotation < 180) {
					clockWiseRotation = true;
				} else {
					clockWiseRotation = false;
				}
			} else {
				if (rotation - start > 180) {
					clockWiseRotation = true;
				} else {
					clockWiseRotation = false;
				}
			}
			if (!clockWiseRotation && rotation < start) {
				//add a full circle, allows us to have counter clockwise rotation
				rotation += 360;
			} else if (clockWiseRotation && start < rotation) {
				//add a full circle, allows us to have clockwise rotation
				start += 360;
			}
			float rotationDelta = Math.abs(rotation - start);

			// Equal angles give a delta of 0 and also return null, so callers must handle a
			// missing action.
			if (rotationDelta < MIN_ROTATION_ANGLE) {
				return null;
			}

			FrameRotateTo action = Actions.action(FrameRotateTo.class);

			// Duration is proportional to the angle, e.g. 20 degrees with a 0.5 s full turn gives
			// about 0.028 s.
			float rotationTime = totalTime * rotationDelta / 360;
			action.setDuration(rotationTime);
			action.setRotation(rotation);
			action.targetActionActor = actor;
			action.startRotation = start;

			return action;
		}

		@Override
		protected void update(float percent) {
			// Interpolates from the stored start each frame, so zeroing the actor's rotation in
			// act does not disturb the next step.
			actor.setRotation(startRotation + (endRotation - startRotation) * percent);
		}

		public float getRotation() {
			return endRotation;
		}

		public void setRotation(float rotation) {
			this.endRotation = rotation;
		}

		@Override
		public boolean act(float delta) {
			final boolean val = super.act(delta);

			Actor target = getActor();
			// Angles raised by 360 to force a direction are brought back by one subtraction, e.g.
			// 370 becomes 10, then truncated to a whole degree.
			int rotation = (short) (int) ((target.getRotation() > 360) ? (target.getRotation() - 360) : target.getRotation());

			//update target rotation
			targetActionActor.setCurrentWalkRotation(rotation);
			targetActionActor.setWalkDirectionAsset(targetActionActor.getCurrentWalkRotation());
			target.setRotation(0);

			return val;
		}
	}

	/**
	 * Builds one hop: either a rotation followed by AfterRotateAction, or, when no turn of at
	 * least five degrees is needed or rotation is disabled, an immediate asset change, velocity
	 * and moveTo followed by the per-hop listener.
	 */
	protected void rotateByAndMoveTo(float newRotation) {
		// The listener and the after-rotate action are created once and reused for every hop until
		// reset clears them.
		if (perHopWalkListener == null) {
			perHopWalkListener = new Action() {
				@Override
				public boolean act(float delta) {
					onNextTileReached();
					return true;
				}
			};
		}
		if (afterRotateAction == null && enableRotation) {
			afterRotateAction = new AfterRotateAction();
		}
		Action rotateToAction = FrameRotateTo.getAction(walkable, newRotation, getFullRotationTimeInSeconds());
		if (rotateToAction != null && enableRotation) {
			isRotating = true;
			currentWalkAction = Actions.sequence(rotateToAction, afterRotateAction);
		} else {
			walkable.setWalkDirectionAsset(newRotation);
			setVelocity();
			currentWalkAction = Actions.sequence(getWalkAction(), perHopWalkListener);
		}
		// The value returned by addAction is kept, so later removal uses whatever the actor
		// registered.
		currentWalkAction = actionActor.addAction(currentWalkAction, null);
	}

	private float getFullRotationTimeInSeconds() {
		return .5f;
	}

	/**
	 * Stand-alone turn that is not tied to walking; the angle is passed to getAction as the target
	 * heading, and a running turn from an earlier call is removed first so only one drives the
	 * rotation.
	 */
	public FrameRotateTo rotateBy(float angle) {
		FrameRotateTo rotateToAction = FrameRotateTo.getAction(walkable, angle, getFullRotationTimeInSeconds());
		if (rotateToAction != null) {
			if (currentRotateAction != null) {
				actionActor.removeAction(currentRotateAction);
			}
			actionActor.addAction(rotateToAction, null);
			currentRotateAction = rotateToAction;
			return currentRotateAction;
		} else {
			return null;
		}
	}

	public ActionActorComponent(CorePlaceableActor actionActor, ActionActorInterface walkable
			, CoreTileActor defaultTile, boolean enablePathFinding, boolean enableRotation) {
		this.actionActor = actionActor;
		this.walkable = walkable;
		this.enablePathFinding = enablePathFinding;
		this.enableRotation = enableRotation;
	}

	/**
	 * Drops the references so the next hop rebuilds its listener and after-rotate action.
	 */
	public void reset() {
		//resets walkAction
		destinationTile = null;
		nextTileOnPath = null;
		currentWalkAction = null;
		perHopWalkListener = null;
		afterRotateAction = null;
		currentRotateAction = null;
		if(pathFinder != null){
			pathFinder.reset();
		}
	}

	public void initConfig(boolean enablePathFinding, boolean enableRotation) {
		this.enablePathFinding = enablePathFinding;
		this.enableRotation = enableRotation;
	}

	public void pause() {
		walkable.setState(ActionActorState.PAUSED);
	}

	public void resume() {
		placeAroundBasePrimaryTile();
		walkable.setState(ActionActorState.RESUMED);
	}

	/**
	 * Skipped while WALKING so a moving actor is never snapped to a tile.
	 */
	public void placeAroundBasePrimaryTile() {
		if (currentState != ActionActorState.WALKING) {
			CoreTileActor newTileActor;
			if (actionActor.getBasePrimaryTile() == null) {
				//current tile is null because the component wasn't placedOn any tile
				actionActor.modifyBasePrimaryTile(Utility.getMainGame().getRandomFreeTile(actionActor.getTileType(), true));
			}
			//if the actor can't be placed on the current tile
			if (actionActor.getBasePrimaryTile() != null && !canPlaceOn(actionActor.getBasePrimaryTile())) {
				newTileActor = null;
				// Each pass widens the box by one tile per side: for a 2-wide actor at isoX 10,
				// pass 0 scans x 9 to 12 and pass 5 scans x 4 to 17.
				for (int i = 0; i < SCAN_RADIUS; i++) {
					//generate new safe position:
					newTileActor = ActorUtility.scanForAvailableTile(actionActor.getTilesX(), actionActor.getTilesY(),
							actionActor.getBasePrimaryTile().isoX - 1 - i, actionActor.getBasePrimaryTile().isoX + actionActor.getTilesX() + i,
							actionActor.getBasePrimaryTile().isoY - 1 - i, actionActor.getBasePrimaryTile().isoY + actionActor.getTilesY() + i,
							false, actionActor.getTileType());
					if (newTileActor != null) {
						actionActor.setBasePrimaryTile(newTileActor);
						break;
					}
				}


				// If no ring had room, a random free tile of the actor's tile type is used
				// instead, which may still be null.
				if (newTileActor != null) {
					actionActor.setBasePrimaryTile(newTileActor);
				} else {
					actionActor.setBasePrimaryTile(Utility.getMainGame().getRandomFreeTile(actionActor.getTileType(), true));
				}
			}

			if (actionActor.getBasePrimaryTile() != null) {
				placeOn(actionActor.getBasePrimaryTile());
			}
		}
	}

	/**
	 * Marks the actor visible when its bounding rectangle overlaps the configured viewport, with
	 * touching edges counted as overlap.
	 */
	public void updateViewportState() {
		Rectangle rect = actionActor.getBoundingRectangle();
		actionActor.setViewportVisible(rect.x <= CoreConfig.viewport.x + CoreConfig.viewport.width &&
				rect.y <= CoreConfig.viewport.y + CoreConfig.viewport.height
				&& rect.x + rect.width >= CoreConfig.viewport.x
				&& rect.y + rect.height >= CoreConfig.viewport.y);
	}


	/**
	 * Snaps the actor at once to the tile's position plus the walkable's offsets, with no movement
	 * action.
	 */
	private void placeOn(CoreTileActor destinationTile) {
		if (destinationTile != null) {
			if (destinationTile != actionActor.getBasePrimaryTile()) {
				actionActor.modifyBasePrimaryTile(destinationTile);
			}
			updateNextPosition(destinationTile);
			actionActor.setX(nextPosition.x);
			actionActor.setY(nextPosition.y);
			updateViewportState();
		}
	}

	protected boolean canPlaceOn(CoreTileActor currentTile) {
		return currentTile.isWalkable(actionActor);
	}


	/**
	 * Returns false and changes nothing when the state is already current.
	 */
	public boolean setState(ActionActorState newState) {
		if (currentState == newState) {
			return false;
		}
		currentState = newState;
		return true;
	}


	/**
	 * Requests for TRANSITIONING itself are ignored, so asyncState never holds it.
	 */
	public void asyncSetState(ActionActorState newState) {
		if (newState != ActionActorState.TRANSITIONING) {
			this.asyncState = newState;
			walkable.setState(ActionActorState.TRANSITIONING);
		}
	}

	private boolean isTransitioning() {
		return (currentState == ActionActorState.TRANSITIONING);
	}

	/**
	 * Order matters: a deferred state is applied first, then a walk action left from a stopped
	 * walk is removed, and only then a pending path may start a new one.
	 */
	public void act(float delta) {
		if (isTransitioning()) {
			//processed transition requests
			walkable.setState(asyncState);
		}
		if (currentWalkAction != null && !isWalking()) {
			actionActor.removeAction(currentWalkAction);
			currentWalkAction = null;
			isRotating = false;
		}
		if (shouldWalk()) {
			if (pathFinder != null) {
				// While the path finder has neither found nor failed a path, nothing happens and
				// the pending flag stays set, so the check repeats on later frames.
				if (pathFinder.isPathFound()) {
					startWalking(actionActor.getBasePrimaryTile(), destinationTile);
				} else if (pathFinder.isPathFailed()) {
					onPathFailed();
				}
			} else {
				//pathFinding not enabled or straight line movement
				startWalking(actionActor.getBasePrimaryTile(), destinationTile);
			}
		}
	}

	public boolean shouldWalk() {
		return isNewPathPending() && walkable.canWalk();
	}

	public void onPathFailed() {
		stopWalking();
		setNewPathPending(false);
		walkable.onPathFailed();
	}

	public boolean isWalking() {
		return currentState == ActionActorState.WALKING_READY || currentState == ActionActorState.WALKING;
	}

	/**
	 * Returns false only for a null tile; asking again for the tile already being walked to keeps
	 * the current walk instead of replanning it.
	 */
	public boolean walkToTile(CoreTileActor destinationTile) {
		if (destinationTile == null) {
			return false;
		}
		//check that component isn't walking, or if walking, destination is not the same
		if (!isWalking() || (this.destinationTile == null || !this.destinationTile.equals(destinationTile))) {
			this.destinationTile = destinationTile;
			walkToDestinationTile();
		}
		return true;
	}

	public void walkToDestinationTile() {
		resetPath(actionActor.getBasePrimaryTile(), destinationTile);
		walkable.setState(ActionActorState.WALKING_READY);
	}

	/**
	 * Does nothing, not even raising the pending flag, if either tile is null.
	 */
	public void resetPath(CoreTileActor sourceTile, CoreTileActor destinationTile) {
		if (sourceTile != null && destinationTile != null) {
			if (this.currentWalkAction != null) {
				this.currentWalkAction.reset();
				this.currentWalkAction = null;
				isRotating = false;
			}

			if (pathFinder != null) {
				pathFinder.free();
			}

			// A null pathFinder means hops come either straight to the destination or from
			// walkable.getNextTile.
			if (enablePathFinding && !isMoveInStriaghtLine) {
				pathFinder = PathFinder.findPath(actionActor, sourceTile, destinationTile, null, false);
			} else {
				pathFinder = null;
			}
			setNewPathPending(true);
		}
	}


	public void onDestinationTileReached() {
		stopWalking();
		if (pathFinder != null) {
			pathFinder.free();
			pathFinder = null;
		}
		walkable.onDestinationTileReached();
	}

	/**
	 * The pending flag is cleared first, so a request refused by shouldStartWalk is dropped rather
	 * than retried on the next act.
	 */
	public void startWalking(CoreTileActor sourceTile, CoreTileActor destinationTile) {
		setNewPathPending(false);
		if (walkable.shouldStartWalk()) {
			// When source and destination are the same tile, the walk finishes at once without any
			// movement.
			if (sourceTile == destinationTile) {
				//already reached
				onDestinationTileReached();
			} else {
				walkable.setState(ActionActorState.WALKING);
				nextTileOnPath = sourceTile;
				this.destinationTile = destinationTile;
				walkToNextTileInPath();
			}
		}
	}

	/**
	 * Tile choice goes in this order: straight-line mode, then the path finder, then the walkable.
	 * The returned vector is the shared nextPosition, or null when no tile is available.
	 */
	public Vector2 walkToNextTileInPath() {
		if (isMoveInStriaghtLine) {
			nextTileOnPath = destinationTile;
		} else if (pathFinder != null) {
			//Note: use base primary tile
			nextTileOnPath = (pathFinder.getNextTile(actionActor.getBasePrimaryTile()));
		} else {
			nextTileOnPath = walkable.getNextTile();
		}

		if (nextTileOnPath == null) {
			onNextTileUnavailable();
			return null;
		}

		//find angle between
		updateNextPosition(nextTileOnPath);
		// atan2 gives -180 to 180 degrees, e.g. a target 10 px left and 10 px below gives -135,
		// which the shift below turns into 225.
		float angle = ((float) Math.atan2(nextPosition.y - actionActor.getY(), nextPosition.x - actionActor.getX()
		)) * MathUtils.radiansToDegrees;
		// converting it to 0-360 scale
		if (angle < 0) {
			angle += 360;
		}
		rotateByAndMoveTo(angle);
		return nextPosition;
	}

	public void onNextTileUnavailable() {
		// The debug message is logged only when the actor is not already at the destination and a
		// path finder exists.
		if (actionActor.getBasePrimaryTile() != destinationTile && pathFinder != null) {
			CoreLogger.debug("Next tile is coming null for path between  " + pathFinder.getSourceTile() + " & "
					+ pathFinder.getDestinationTile());
		}
		stopWalking();
		walkable.onNextTileUnavailable();
	}

	protected Action getWalkAction() {
		float walkDuration = getWalkDuration();
		//prepare the action
		Action action = Actions.moveTo(nextPosition.x, nextPosition.y, walkDuration);
		return action;
	}

	/**
	 * Called by the per-hop listener when a moveTo ends. The tile is accepted if it is walkable or
	 * straight-line mode is on, and then becomes the base tile before the walk either finishes or
	 * continues.
	 */
	protected void onNextTileReached() {
		if (nextTileOnPath != null &&
				(nextTileOnPath.isWalkable(actionActor) || isMoveInStriaghtLine)) {
			actionActor.modifyBasePrimaryTile(nextTileOnPath);

			if (nextTileOnPath == destinationTile) {
				onDestinationTileReached();
			} else {
				walkable.onNextTileReached();
				// The walkable callback may have stopped the walk, so the next hop is only planned
				// if the state is still walking.
				if (isWalking()) {
					walkToNextTileInPath();
				}
			}
		} else {
			walkable.onNextTileUnavailable();
		}
	}


	/**
	 * Does nothing unless walking. The base tile is set again only from WALKING, not
	 * WALKING_READY. Once the state leaves the walking pair, act removes the walk action.
	 */
	public void stopWalking() {
		if (isWalking()) {
			walkable.setVelocity(0, 0);
			if (currentState == ActionActorState.WALKING) {
				actionActor.setBasePrimaryTile();
			}
			walkable.setState(ActionActorState.REACHED);
			walkable.afterStopWalking();
		}
	}

	public PathFinder getPathFinder() {
		return pathFinder;
	}

	public boolean isNewPathPending() {
		return newPathPending;
	}

	public void setNewPathPending(boolean newPathPending) {
		this.newPathPending = newPathPending;
	}

	/**
	 * Scales the unit direction by walk speed, e.g. speed 100 toward an offset of (30, 40),
	 * distance 50, gives (60, 80).
	 */
	private void setVelocity() {
		float dstToNextPosition = nextPosition.dst(actionActor.getX(), actionActor.getY());//px
		walkable.setVelocity((walkable.getWalkSpeed() * (nextPosition.x - actionActor.getX())) / dstToNextPosition,
				(walkable.getWalkSpeed() * (nextPosition.y - actionActor.getY())) / dstToNextPosition);
	}

	/**
	 * Separated from set velocity so that its also reusable when rotation is in progress.
	 */
	protected void updateNextPosition(CoreTileActor tile) {
		// Called both before and after a turn; for the destination the offsets are applied only
		// once, since they are zeroed here.
		nextPosition.set(tile.getX(), tile.getY());
		walkable.updatePositionOffsets(nextPosition);
		if (tile == destinationTile && destinationTileOffsets.len2() > 0) {
			if (!tile.isCorner(actionActor)) {
				//destination offsets are not applied on corner tiles
				nextPosition.add(destinationTileOffsets);
			}
			// The stored vector is the one the caller passed to setDestinationTileOffsets, so
			// zeroing it here also zeroes it for that caller.
			destinationTileOffsets.set(0, 0);
		}
	}

	public CoreTileActor getDestinationTile() {
		return destinationTile;
	}

	public boolean isMoveInStriaghtLine() {
		return isMoveInStriaghtLine;
	}

	public void setMoveInStriaghtLine(boolean moveInStriaghtLine) {
		isMoveInStriaghtLine = moveInStriaghtLine;
	}

	public ActionActorState getCurrentState() {
		return currentState;
	}

	public boolean isRotating() {
		return isRotating;
	}

	public void clearActions() {
		if (currentRotateAction != null) {
			actionActor.removeAction(currentRotateAction);
			currentRotateAction = null;
		}
		if (currentWalkAction != null) {
			actionActor.removeAction(currentWalkAction);
			currentWalkAction = null;
			isRotating = false;
		}
	}

	/**
	 * Scales y by width over height so vertical moves take the same time per tile as horizontal
	 * ones: with 128x64 tiles and speed 128, a 32 px vertical step counts as 64 and takes 0.5 s,
	 * like a 64 px horizontal step.
	 */
	public float getWalkDuration() {
		//NOTE:Fix for walking speed differences caused because of diff in x and y direction
		float dy4DstCalc = TiledAsset.getTileWidth() / TiledAsset.getTileHeight();
		Vector2 tempPos = new Vector2(nextPosition.x, nextPosition.y * dy4DstCalc);
		float walkDuration = tempPos.dst(actionActor.getX(), actionActor.getY() * dy4DstCalc) / walkable.getWalkSpeed();
		return walkDuration;
	}

	/**
	 * Keeps a reference to the vector rather than a copy, and it is used the next time the
	 * destination tile's position is computed.
	 */
	public void setDestinationTileOffsets(Vector2 pendingDestinationLocalTileCoords) {
		this.destinationTileOffsets = pendingDestinationLocalTileCoords;
	}
}
