/*
 * Keeps a named scene2d group that logs and drops null actors instead of adding them. When the
 * group is not transformed, it draws each visible child shifted by the group's own position, then
 * puts the child back where it was.
 */
package com.draviria.core.groups;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.draviria.core.utility.Utility;

/**
 *	Named group that ignores null actors and, when not transformed, draws its children offset by its own position
 */
public class BaseGroup extends Group {

	public BaseGroup(String name) {
		this(name, false);
	}

	public BaseGroup(String name, boolean transform) {
		setName(name);
		setTransform(transform);
	}
	
	@Override
	public void addActor(Actor actor) {
		// Each add override logs a null actor through the main game and returns, so no null child
		// ever enters the children array.
		if (actor == null) {
			Utility.getMainGame().logInfo("Adding null actor");
		} else {
			super.addActor(actor);
		}
	}
	
	@Override
	public void addActorAfter(Actor actorAfter, Actor actor) {
		if (actor == null) {
			Utility.getMainGame().logInfo("Adding null actor");
		} else {
			super.addActorAfter(actorAfter, actor);
		}
	}
	
	@Override
	public void addActorAt(int index, Actor actor) {
		if (actor == null) {
			Utility.getMainGame().logInfo("Adding null actor");
		} else {
			super.addActorAt(index, actor);
		}
	}
	
	@Override
	public void addActorBefore(Actor actorBefore, Actor actor) {
		if (actor == null) {
			Utility.getMainGame().logInfo("Adding null actor");
		} else {
			super.addActorBefore(actorBefore, actor);
		}
	}
	
	/**
	 * Without a transform, the group temporarily moves each child by its own offset. With the
	 * group at (100,50) and a child at (10,20), the child is drawn at (110,70) and then set back
	 * to (10,20).
	 */
	@Override
	protected void drawChildren (SpriteBatch batch, float parentAlpha) {
		if (isTransform()) 
			super.drawChildren(batch, parentAlpha);
		else {
			SnapshotArray<Actor> actors = getChildren();
			Actor[] actorsArray = actors.begin();
			// The group's position is zeroed while its children draw, so any read of it during a
			// child's draw sees zero. The real offset is carried on the children instead.
			float offsetX = getX(), offsetY = getY();
			setX(0);
			setY(0);
			
			parentAlpha *= getColor().a;
			Actor actor;
			for (int i = 0, n = actors.size; i < n; i++) {
				actor = actorsArray[i];
				if (!actor.isVisible()) continue;
				//	if the offset is not zero ... i.e we need to scroll 
				if (offsetX !=0 || offsetY !=0) {
					float oldX = actor.getX(), oldY = actor.getY();
					actor.setX(oldX + offsetX);
					actor.setY(oldY + offsetY);
					actor.draw(batch, parentAlpha);
					// A child is restored only if its draw left the shifted value in place, so a
					// position the child changed on purpose during draw is kept.
					if(actor.getX() == oldX + offsetX) actor.setX(oldX);
					if(actor.getY() == oldY + offsetY) actor.setY(oldY);
				} else
					actor.draw(batch, parentAlpha);
			}
			// The group's own position must be restored, and the snapshot ended, after the loop.
			// The snapshot from begin lets children be removed while drawing without upsetting the
			// iteration.
			setX(offsetX);
			setY(offsetY);
			actors.end();
		}
	}
	
}
