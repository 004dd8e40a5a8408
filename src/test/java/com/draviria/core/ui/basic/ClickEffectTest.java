/*
 * Checks that a ColorOverlayClickEffect on a TransformableContainer tints the wrapped Container
 * away from white on down and back to white on up, that resetActions leaves the tint in place once
 * the container is untouchable, and that a VerticalContainer puts two added actors in rows 0 and
 * 1.
 */
package com.draviria.core.ui.basic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.core.ui.transformations.ColorOverlayClickEffect;

import org.junit.Test;

import static org.junit.Assert.*;

public class ClickEffectTest {

	@Test
	public void overlayDarkensWhileDownAndALockedContainerKeepsItsState() {
		Container container = new Container();
		TransformableContainer button = new TransformableContainer(container, new ColorOverlayClickEffect());
		button.startDownAction();
		assertNotEquals(Color.WHITE, container.getColor());
		button.startUpAction();
		assertEquals(Color.WHITE, container.getColor());

		button.startDownAction();
		container.setTouchable(Touchable.disabled);
		button.resetActions();
		assertNotEquals(Color.WHITE, container.getColor());
	}

	@Test
	public void verticalContainerPutsEachActorOnItsOwnRow() {
		VerticalContainer column = new VerticalContainer();
		column.add(new Actor());
		column.add(new Actor());
		assertEquals(0, column.getCells().get(0).getRow());
		assertEquals(1, column.getCells().get(1).getRow());
	}
}
