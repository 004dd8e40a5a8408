package com.draviria.core.actors;

import com.badlogic.gdx.math.Vector2;

/**
 * The actor an ActionActorComponent walks: it decides whether and how fast it walks, and is told
 * how the walk goes.
 */
public interface ActionActorInterface {
	boolean setState(ActionActorComponent.ActionActorState state);

	boolean canWalk();

	boolean shouldStartWalk();

	float getWalkSpeed();

	void setVelocity(float velocityX, float velocityY);

	float getCurrentWalkRotation();

	void setCurrentWalkRotation(float rotation);

	/**
	 * Shows the image facing the walk direction (degrees, 0 to 360).
	 */
	void setWalkDirectionAsset(float rotation);

	/**
	 * Shifts a tile position to where the actor stands on that tile.
	 */
	void updatePositionOffsets(Vector2 position);

	/**
	 * The next tile when no path finder leads the walk.
	 */
	CoreTileActor getNextTile();

	void onNextTileReached();

	void onNextTileUnavailable();

	void onDestinationTileReached();

	void onPathFailed();

	void afterStopWalking();
}
