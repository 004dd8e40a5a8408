package com.draviria.core.pools;

import com.badlogic.gdx.utils.Pool;
import com.draviria.core.actors.TimelineHelperActor;

/**
 * Reuses the images a timeline animation moves.
 */
public class TimelineHelperActorsPool extends Pool<TimelineHelperActor> {
	@Override
	protected TimelineHelperActor newObject() {
		return new TimelineHelperActor();
	}
}
