package com.draviria.animaltown;

import com.badlogic.gdx.math.Vector2;

/**
 * The parabola y = p0*x^2 + p1*x + c whose axis of symmetry is the vertical line through the end
 * point, with its vertex there, passing through the start point. getParams gives {p0, p1}, the
 * form MoveAlongParabolaY takes, so a path from start to end rises (or falls) fast and levels off
 * on arrival.
 */
public class SymmetricParabolaAlongY {

	private float[] params = new float[2];

	public SymmetricParabolaAlongY(Vector2 endPoint, Vector2 startPoint) {
		float deltaX = startPoint.x - endPoint.x;
		// Start and end on one vertical line have no parabola along x; the path is left flat.
		if (deltaX != 0) {
			// y = a * (x - endX)^2 + endY, so p0 = a and p1 = -2 * a * endX.
			float a = (startPoint.y - endPoint.y) / (deltaX * deltaX);
			params[0] = a;
			params[1] = -2 * a * endPoint.x;
		}
	}

	public float[] getParams() {
		return params;
	}
}
