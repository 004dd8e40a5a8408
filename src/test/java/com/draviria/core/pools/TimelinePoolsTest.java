/*
 * Checks that both timeline pools reuse freed actors: after free, obtain returns that same
 * instance, and a freed helper comes back with rotation 0 and an empty name although it was
 * rotated and renamed first.
 */
package com.draviria.core.pools;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.core.actors.TimelineAnimationActor;
import com.draviria.core.actors.TimelineHelperActor;

import org.junit.Test;

public class TimelinePoolsTest {
	@Test
	public void freedActorsAreHandedOutAgainReset() {
		TimelineAnimationPool pool = new TimelineAnimationPool();
		TimelineAnimationActor actor = pool.obtain();
		actor.addClampedActor(new Actor());
		pool.free(actor);

		TimelineAnimationActor again = pool.obtain();
		assertSame(actor, again);
		// The freed actor was already taken back, so the pool is empty here and obtain must build
		// a new one.
		assertNotSame(actor, pool.obtain());

		TimelineHelperActorsPool helpers = new TimelineHelperActorsPool();
		TimelineHelperActor helper = helpers.obtain();
		helper.setRotation(45);
		helper.setName("ui/a.png");
		helpers.free(helper);
		TimelineHelperActor reused = helpers.obtain();
		assertSame(helper, reused);
		assertTrue(reused.getRotation() == 0 && "".equals(reused.getName()));
	}
}
