package com.draviria.animaltown.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.Config;
import com.draviria.core.actors.AnimationPartImage;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.particles.IPooledEffect;

/**
 * Plays a particle effect over a town actor: centred on the position actor, in the location's
 * effect layer above the placed actors.
 */
class ActorEffects {

	static AnimationPartImage add(TextureAssetImage actor, IPooledEffect effect, Actor positionActor, float scaleX, float scaleY, float degrees, float duration, boolean isOffsetScale) {
		AnimationPartImage image = Config.currentLocation.getAfterObjectGroup().addEffect(effect,
				positionActor.getX() + positionActor.getWidth() / 2, positionActor.getY() + positionActor.getHeight() / 2, degrees, duration);
		// An offset scale grows with the actor's own scale.
		if (isOffsetScale) {
			image.setScale(scaleX * actor.getScaleX(), scaleY * actor.getScaleY());
		} else {
			image.setScale(scaleX, scaleY);
		}
		image.setParentActor(actor);
		return image;
	}
}
