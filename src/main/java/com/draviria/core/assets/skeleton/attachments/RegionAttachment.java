/*
 * Turns one texture region into the four corners of a tinted quad for a slot. setRegion stores the
 * region's size and texture coordinates, updateOffset turns that size into corner offsets from the
 * bone, and updateWorldVertices adds the bone and skeleton positions and the packed tint. The
 * calls must run in that order, since each reads what the one before it stored.
 */
package com.draviria.core.assets.skeleton.attachments;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.NumberUtils;
import com.draviria.core.assets.skeleton.Bone;
import com.draviria.core.assets.skeleton.Skeleton;
import com.draviria.core.assets.skeleton.Slot;

/**
 * Draws one texture region as a quad centred on its bone: four vertices of five floats (x, y,
 * packed color, u, v) in the order bottom-right, bottom-left, top-left, top-right.
 */
public class RegionAttachment {
	private final String name;
	private float width, height;
	/**
	 * Corner offsets as x, y pairs, in the same corner order as the vertices.
	 */
	private final float[] offset = new float[8];
	private final float[] vertices = new float[20];
	protected final Color color = new Color(1, 1, 1, 1);

	public RegionAttachment (String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null.");
		this.name = name;
	}

	public String getName () {
		return name;
	}

	public void setRegion (TextureRegion region) {
		if (region == null) throw new IllegalArgumentException("region cannot be null.");
		width = region.getRegionWidth();
		height = region.getRegionHeight();
		float[] vertices = this.vertices;
		// In a libGDX region V2 is the bottom edge, so (U2, V2) is the bottom-right corner at
		// vertex 0.
		vertices[3] = region.getU2();
		vertices[4] = region.getV2();
		vertices[8] = region.getU();
		vertices[9] = region.getV2();
		vertices[13] = region.getU();
		vertices[14] = region.getV();
		vertices[18] = region.getU2();
		vertices[19] = region.getV();
	}

	/**
	 * The corners' offsets from the bone, x then y for each vertex.
	 */
	public void updateOffset () {
		float right = width / 2, top = height / 2;
		float[] offset = this.offset;
		offset[0] = right;
		offset[1] = -top;
		offset[2] = -right;
		offset[3] = -top;
		offset[4] = -right;
		offset[5] = top;
		offset[6] = right;
		offset[7] = top;
	}

	public void updateWorldVertices (Slot slot, boolean premultipliedAlpha) {
		Skeleton skeleton = slot.getSkeleton();
		Color skeletonColor = skeleton.getColor(), slotColor = slot.getColor();
		// Example: skeleton alpha 1, slot alpha 0.5 and own alpha 1 give 127.5, which the packing
		// below truncates to 127.
		float alpha = skeletonColor.a * slotColor.a * color.a * 255;
		// With premultiplied alpha the red, green and blue channels are scaled by alpha as well.
		float multiplier = premultipliedAlpha ? alpha : 255;
		int r = (int)(skeletonColor.r * slotColor.r * color.r * multiplier);
		int g = (int)(skeletonColor.g * slotColor.g * color.g * multiplier);
		int b = (int)(skeletonColor.b * slotColor.b * color.b * multiplier);
		// The red channel goes in the low byte and alpha in the high byte.
		float packed = NumberUtils.intToFloatColor(((int)alpha << 24) | (b << 16) | (g << 8) | r);
		Bone bone = slot.getBone();
		float x = bone.getWorldX() + skeleton.getX(), y = bone.getWorldY() + skeleton.getY();
		for (int i = 0; i < 4; i++) {
			// Example: a region 40 wide gives offset 20; a bone at x 100 with M00 1 and the
			// skeleton at x 0 puts vertex 0 at x 120.
			vertices[i * 5] = x + offset[i * 2] * bone.getM00();
			vertices[i * 5 + 1] = y + offset[i * 2 + 1] * bone.getM11();
			vertices[i * 5 + 2] = packed;
		}
	}

	/**
	 * This returns the internal array, which the next updateWorldVertices call overwrites.
	 */
	public float[] getWorldVertices () {
		return vertices;
	}
}
