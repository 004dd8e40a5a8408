package com.draviria.animaltown.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * A placed actor of the static locations that darkens and lights up together with the
 * location's darkness effect, so it matches the shaded ground around it.
 */
public class RelativeActor extends PlaceableActor {

	private static final List<RelativeActor> relativeActors = new ArrayList<RelativeActor>();

	public RelativeActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
		relativeActors.add(this);
	}

	@Override
	public boolean remove() {
		relativeActors.remove(this);
		return super.remove();
	}

	/**
	 * Darkens every relative actor to the factor (1 is unchanged, 0 black) over sec seconds; a
	 * negative duration darkens at once.
	 */
	public static void startDarkenessEffectForDuration(float value, float sec) {
		for (RelativeActor actor : relativeActors) {
			actor.clearActions();
			actor.addAction(Actions.color(new Color(value, value, value, 1f), Math.max(sec, 0)));
		}
	}

	/**
	 * Lights every relative actor up again from the factor to full light over sec seconds.
	 */
	public static void increaseDarkenessEffectOverDuration(float value, float sec) {
		for (RelativeActor actor : relativeActors) {
			actor.clearActions();
			actor.setColor(value, value, value, 1f);
			actor.addAction(Actions.color(new Color(Color.WHITE), Math.max(sec, 0)));
		}
	}

	public static void stopDarkenessEffect() {
		for (RelativeActor actor : relativeActors) {
			actor.clearActions();
			actor.setColor(Color.WHITE);
		}
	}
}
