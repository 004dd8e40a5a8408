package com.draviria.core.actors;

import com.draviria.core.assets.TextureAsset;

/**
 * A placeable actor with a Box2D body that collides with others (see PlaceableActorBodyData).
 */
public abstract class CombatPlaceableActor extends CorePlaceableActor {

	public CombatPlaceableActor(String name, TextureAsset asset, TextureAsset fallbackAsset, ITileType tileType, int tilesX, int tilesY) {
		super(name, asset, fallbackAsset, tileType, tilesX, tilesY);
	}

	/**
	 * Whether the actor's body takes part in collisions now.
	 */
	public abstract boolean shouldCollide();

	public abstract boolean shouldCollideWith(CombatPlaceableActor actor);
}
