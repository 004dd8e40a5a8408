/*
 * A Point that keeps x and y in a Vector2 and its rotation as a stored angle in degrees, with
 * scale fixed at 1 on both axes.
 */
package com.draviria.core.utility;

import com.badlogic.gdx.math.Vector2;
import com.draviria.core.assets.utils.Point;

public class VectorPoint extends Point {

	/**
	 * A vector to hold the x and y coordinates.
	 */
	protected Vector2 vector = new Vector2();

	protected float angleInDegree = 0f;

	public VectorPoint() {
		super();
	}

	/**
	 * The coordinates are written into the vector explicitly, since getX and getY read only the
	 * vector.
	 */
	public VectorPoint(float x, float y) {
		super(x, y);
		setX(x);
		setY(y);
	}

	@Override
	public float getX() {
		return vector.x;
	}

	@Override
	public float getY() {
		return vector.y;
	}

	@Override
	public void setX(float x) {
		vector.x = x;
	}

	@Override
	public void setY(float y) {
		vector.y = y;
	}

	@Override
	public float getRotation() {
		return angleInDegree;
	}

	@Override
	public void setRotation(float angleInDegree) {
		this.angleInDegree = angleInDegree;
	}

	@Override
	public float getScaleX() {
		// Scale is a constant 1 on both axes for every instance.
		return 1f;
	}

	@Override
	public float getScaleY() {
		return 1f;
	}
}
