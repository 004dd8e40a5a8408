package com.draviria.animaltown.actors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.Citizen;
import com.draviria.animaltown.feature.saleballoon.SaleBalloonBIEventManager;
import com.draviria.animaltown.feature.saleballoon.SaleBalloonWheelPopup;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * The bird carrying the sale balloon. It flies once across the town, along a row of tiles, for
 * timeOnStage seconds; a tap on it opens the balloon's wheel.
 */
public class SaleBalloonBirdActor extends PlaceableActor {

	public SaleBalloonBirdActor(Citizen citizen, SpriteAsset asset, SpriteAsset fallbackAsset, boolean isFlipped, int timeOnStage, boolean flippable) {
		super(citizen.id, asset, fallbackAsset, null, null, isFlipped);
		// The row under the middle of the screen, so the bird flies across what the player sees.
		Vector3 centre = KiwiGame.gameStage.getCamera().position;
		int row = MathUtils.clamp((int) isoAt(centre.x, centre.y).y, CoreConfig.mapStartY, CoreConfig.mapEndY);
		Vector2 from = TileActor.isoToStage(CoreConfig.mapEndX + 2, row);
		Vector2 to = TileActor.isoToStage(CoreConfig.mapStartX - 2, row);
		// A flippable bird may come from the other side, facing the other way.
		if (flippable && MathUtils.randomBoolean()) {
			Vector2 swap = from;
			from = to;
			to = swap;
			flip();
		}
		setPosition(from.x, from.y);
		addAction(Actions.sequence(Actions.moveTo(to.x, to.y, timeOnStage), Actions.removeActor()));
	}

	/**
	 * The tile coordinates the bird is over now; its position is a tile's corner, half a tile
	 * from that tile's grid point.
	 */
	public Vector2 getIsoPosition() {
		return isoAt(getX(), getY());
	}

	private static Vector2 isoAt(float x, float y) {
		float u = (x - CoreConfig.tileOffset.x) / (TiledAsset.getTileWidth() / 2f) + 1;
		float v = (y - CoreConfig.tileOffset.y) / (TiledAsset.getTileHeight() / 2f) + 1;
		return new Vector2(Math.round((u + v) / 2), Math.round((v - u) / 2));
	}

	@Override
	public void tap(float x, float y, int count) {
		Vector2 iso = getIsoPosition();
		SaleBalloonBIEventManager.logBalloonclicked((long) iso.x, (long) iso.y);
		remove();
		PopupGroup.getInstance().addPopUp(new SaleBalloonWheelPopup());
	}
}
