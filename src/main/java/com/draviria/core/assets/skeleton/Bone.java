package com.draviria.core.assets.skeleton;

/**
 * A bone of a skeleton: where it stands in the skeleton and the matrix (rotation and scale) that
 * the attachments of its slots are drawn with.
 */
public class Bone {
	private final float worldX, worldY;
	private final float m00, m11;

	public Bone (float worldX, float worldY, float rotation, float scaleX, float scaleY) {
		this.worldX = worldX;
		this.worldY = worldY;
		double radians = Math.toRadians(rotation);
		m00 = (float)Math.cos(radians) * scaleX;
		m11 = (float)Math.cos(radians) * scaleY;
	}

	public float getWorldX () {
		return worldX;
	}

	public float getWorldY () {
		return worldY;
	}

	public float getM00 () {
		return m00;
	}

	public float getM11 () {
		return m11;
	}
}
