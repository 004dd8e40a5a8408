package com.draviria.core.pools;

import com.badlogic.gdx.utils.Pool;
import com.draviria.core.actors.TimelineAnimationActor;

/**
 * Reuses timeline animation actors: an actor is freed here when its timeline completes.
 */
public class TimelineAnimationPool extends Pool<TimelineAnimationActor> {
	@Override
	protected TimelineAnimationActor newObject() {
		return new TimelineAnimationActor();
	}
}
