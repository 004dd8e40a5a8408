/*
 * Draws one image that was packed as a grid of atlas tiles, keeping a 20-float quad per tile: x,
 * y, packed color, u and v for each of four corners. setRegions must run first. It sizes the
 * vertex array, writes the texture coordinates once and calls updateOffset, which places each tile
 * from its grid index. updateWorldVertices then rewrites positions and color on every call.
 * getWorldVertices hands out that same array, and getBounds reads positions from it.
 */
package com.draviria.core.assets.skeleton.attachments;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.NumberUtils;
import com.draviria.core.assets.skeleton.Bone;
import com.draviria.core.assets.skeleton.Skeleton;
import com.draviria.core.assets.skeleton.Slot;

public class CompositeRegionAttachment extends RegionAttachment {
	/**
	 * Tile i owns floats i*20 to i*20+19 of vertices, plus entries i and regions.size+i of offset.
	 */
	private Array<TextureAtlas.AtlasRegion> regions;
	private float[] vertices = null,offset = null,bounds;
	/**
	 * These are set only when setRegions gets an original region. Otherwise all stay zero, and
	 * every tile is treated as row 0, column 0.
	 */
	private float originalWidth, originalHeight,splitWidth,splitHeight;
	private int rows,cols;
	public CompositeRegionAttachment (String name) {
		super(name);
	}

	public void setRegions (Array<TextureAtlas.AtlasRegion> regions,TextureAtlas.AtlasRegion originalRegion) {
		vertices = new float[regions.size * 20];
		if(originalRegion!=null) {
			originalWidth = originalRegion.originalWidth;
			originalHeight = originalRegion.originalHeight;
			// The original region's packed size becomes the cell size of the grid for every tile.
			splitWidth = originalRegion.packedWidth;
			splitHeight = originalRegion.packedHeight;
			// cols comes from widths and rows from heights. For example, an original width of 500
			// with a packed width of 256 gives ceil(1.95) = 2.
			cols  =  (int) Math.ceil(originalWidth/splitWidth);
			rows  = (int) Math.ceil(originalHeight/splitHeight);
		}
		if (regions == null) throw new IllegalArgumentException("regions cannot be null.");
		this.regions = regions;
		this.setRegion(regions.first()); // Needed for RegionAttachment.
		float[] vertices = this.vertices;
		for (int i = 0; i < regions.size; i++) {
			TextureAtlas.AtlasRegion region = regions.get(i);
			int offset = i * 20;
			// Rotated tiles get the same four UV pairs shifted by one corner, which turns the
			// sampled texture a quarter turn to match the atlas rotate flag.
			if (region.rotate) {
				vertices[offset + 13] = region.getU();
				vertices[offset + 14] = region.getV2();
				vertices[offset + 18] = region.getU();
				vertices[offset + 19] = region.getV();
				vertices[offset + 3] = region.getU2();
				vertices[offset + 4] = region.getV();
				vertices[offset + 8] = region.getU2();
				vertices[offset + 9] = region.getV2();
			} else {
				// Corner 5, which is bottom left after updateWorldVertices, takes U,V2. Corner 10
				// takes U,V, corner 15 takes U2,V and corner 0 takes U2,V2.
				vertices[offset + 8] = region.getU();
				vertices[offset + 9] = region.getV2();
				vertices[offset + 13] = region.getU();
				vertices[offset + 14] = region.getV();
				vertices[offset + 18] = region.getU2();
				vertices[offset + 19] = region.getV();
				vertices[offset + 3] = region.getU2();
				vertices[offset + 4] = region.getV2();
			}
		}
		this.updateOffset();
	}

	public void updateOffset () {
		super.updateOffset();
		// x offsets go in the first half of the array and y offsets in the second.
		offset = new float[regions.size * 2];
		for (int i = 0; i < regions.size; i++) {
			TextureAtlas.AtlasRegion region = regions.get(i);
			int row = 0,col = 0;
			if(rows>0) {
				// The index is read row by row. With 2 columns, index 3 gives row 1, column 1.
				row = region.index/cols;
				col = region.index-(cols*row);
			}
			offset[i] = (col+1)*splitWidth+region.offsetX-originalWidth/2+70;
			// Both axes are measured from minus half the original size, plus fixed shifts. y uses
			// rows-row, so row 0 sits highest: with 2 rows of 256, row 0 adds 512 and row 1 adds
			// 256.
			offset[regions.size + i] = (rows-row)*splitHeight+region.offsetY - originalHeight / 2-115;
		}
	}

	public void updateWorldVertices (Slot slot, boolean premultipliedAlpha) {
		Skeleton skeleton = slot.getSkeleton();
		Color skeletonColor = skeleton.getColor(), slotColor = slot.getColor(), regionColor = this.color;
		// alpha already carries the 0 to 255 scale. With premultiplied alpha, r, g and b are
		// scaled by it too, so a white tint at alpha 0.5 gives 127.5 for every channel, truncated
		// to 127 when packed.
		float alpha = skeletonColor.a * slotColor.a * regionColor.a * 255;
		float multiplier = premultipliedAlpha ? alpha : 255;
		float r = skeletonColor.r * slotColor.r * regionColor.r * multiplier;
		float g = skeletonColor.g * slotColor.g * regionColor.g * multiplier;
		float b = skeletonColor.b * slotColor.b * regionColor.b * multiplier;
		float a = alpha;
		// The channels are packed as ABGR with alpha in the top byte, the order libGDX float
		// colors use.
		float color = NumberUtils.intToFloatColor(((int)a << 24) | ((int)b << 16) | ((int)g << 8) | (int)r);
		float[] vertices = this.vertices;
		Bone bone = slot.getBone();
		float x = bone.getWorldX() + skeleton.getX(), y = bone.getWorldY() + skeleton.getY();
		int vertexOffset = 0;
		for (int i = 0; i < regions.size; i++) {
			TextureAtlas.AtlasRegion region = regions.get(i);
			// Axis-aligned quad: corner 5/6 is the origin, the others are offset by the packed size.
			vertices[5 + vertexOffset] = x + offset[i] * bone.getM00();
			vertices[6 + vertexOffset] = y + offset[regions.size + i] * bone.getM11();
			vertices[0 + vertexOffset] = vertices[5 + vertexOffset] + region.packedWidth * bone.getM00();
			vertices[1 + vertexOffset] = vertices[6 + vertexOffset];
			vertices[15 + vertexOffset] = vertices[0 + vertexOffset];
			vertices[16 + vertexOffset] = vertices[6 + vertexOffset] + region.packedHeight * bone.getM11();
			vertices[10 + vertexOffset] = vertices[5 + vertexOffset];
			vertices[11 + vertexOffset] = vertices[16 + vertexOffset];
			vertices[2 + vertexOffset] = color;
			vertices[7 + vertexOffset] = color;
			vertices[12 + vertexOffset] = color;
			vertices[17 + vertexOffset] = color;
			vertexOffset += 20;
		}
	}

	/**
	 * Returns min x, min y, max x, max y over all tiles. The array starts at zero, so the box
	 * always takes in (0,0). It is filled on the first call only, from whatever positions were
	 * last written.
	 */
	public float[] getBounds() {
		if(bounds==null) {
			bounds = new float[4];
			int vertexOffset = 0;
			for (int i = 0; i < regions.size; i++) {
				if (vertices[5+vertexOffset] < bounds[0])
					bounds[0] = vertices[5+vertexOffset];
				if (vertices[6+vertexOffset] < bounds[1])
					bounds[1] = vertices[6+vertexOffset];
				if (bounds[2] < vertices[15+vertexOffset])
					bounds[2] = vertices[15+vertexOffset];
				if (bounds[3] < vertices[16+vertexOffset])
					bounds[3] = vertices[16+vertexOffset];
				vertexOffset += 20;
			}
		}
		return bounds;
	}

	public float[] getWorldVertices () {
		return vertices;
	}
}
