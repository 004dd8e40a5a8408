/*
 * A point that follows an actor. It records the actor's position and rotation at construction,
 * then reports its own offset and angle shifted by how far the actor has moved or turned since.
 * The setters do nothing, so only the actor can change the values.
 */
package com.draviria.core.utility;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.core.assets.utils.Point;

public class DynamicVectorPoint extends Point {
	
	protected Vector2 vector = new Vector2();
	protected Vector2 actorInitialPosistion = new Vector2();
	protected float angleInDegree = 0;
	protected float actorInitianlAngleInDegree = 0;
	Actor attachedActor;
	
	/**
	 * The actor must not be null, because its position and rotation are read here as the baseline.
	 */
	public DynamicVectorPoint(float x, float y, float angle, Actor actor) {
		super(x, y);
		vector.x = x;
		vector.y = y;
		this.angleInDegree = angle;
		attachedActor = actor;
		actorInitialPosistion.set(actor.getX(), actor.getY());
		actorInitianlAngleInDegree = actor.getRotation();
	}

	@Override
	public float getX() {
		// Example: made at x 5 while the actor is at 100, the point reports 15 once the actor
		// reaches 110.
		return vector.x+attachedActor.getX()-actorInitialPosistion.x;
	}

	@Override
	public void setX(float x) {
		//do nothing
	}

	@Override
	public float getY() {
		return vector.y+attachedActor.getY()-actorInitialPosistion.y;
	}

	@Override
	public void setY(float y) {
		//do nothing
	}

	@Override
	public float getRotation() {
		return angleInDegree+attachedActor.getRotation()-actorInitianlAngleInDegree;
	}

	@Override
	public void setRotation(float angleInDegree) {
		//do nothing
	}

	@Override
	public float getScaleX() {
		return attachedActor.getScaleX();
	}

	@Override
	public float getScaleY() {
		return attachedActor.getScaleY();
	}
	
}
