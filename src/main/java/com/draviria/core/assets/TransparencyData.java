/*
 * Builds and queries a coarse transparency map of an image. update first scans for the bounding
 * box of pixels with non-zero alpha. It then samples every tenth pixel inside that box in both
 * directions and sets one bit for each fully transparent sample. isTransparent(x, y) reports true
 * outside the box and otherwise looks up the bit of the sample cell that holds the point. The
 * boundary fields start at sentinel values, and isPrepared reports whether update has run.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector2;

import java.io.Serializable;
import java.util.BitSet;

public class TransparencyData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Step of the inner sampling grid: each bit covers a 10×10 pixel cell.
	 */
	private static int ALPHA_INFO_SCAN_DELTA = 10;
	/**
	 * Step of the boundary scans: 1 means every row and every column is checked.
	 */
	private static int OUTER_SCAN_DELTA = 1;
	//The boundaries start at sentinel values (-1 / Short.MAX_VALUE) until the data is calculated;
	//isPrepared checks for these values.
	public short leftNonTransparentX = -1;
	public short rightNonTransparentX = Short.MAX_VALUE;
	public short topNonTransparentY = -1;
	public short bottomNonTransparentY = Short.MAX_VALUE;
	private int width = 0;
	private Vector2 tempVector = new Vector2();
	/**
	 * One bit per sampled cell, set when its sample pixel has alpha 0; null when built with false,
	 * yet update and in-box lookups read it, so those need the storing constructor.
	 */
	private BitSet alphaInfo;

	public TransparencyData(boolean storeInnerTransparencyData) {
		if(storeInnerTransparencyData)
			alphaInfo = new BitSet();
	}
	
	public TransparencyData() {
		this(true);
	}
	
	/**
	 * After update every boundary has left its sentinel, even for a fully transparent image, so
	 * this returns true from then on.
	 */
	public boolean isPrepared(){
		return !(leftNonTransparentX == -1 && rightNonTransparentX == Short.MAX_VALUE
				&& topNonTransparentY == -1 && bottomNonTransparentY == Short.MAX_VALUE );
	}

	public void update(Pixmap pixmap) {
		width = pixmap.getWidth();
		updateBoundaries(pixmap);
		updateInner(pixmap);
		AssetLogger.debug("Transparency Data Calculation done..");
	}
	
	/**
	 * Alpha is the low byte of the RGBA8888 value from getPixel; only alpha exactly 0 counts as
	 * transparent.
	 */
	private boolean isTransparent(int x, int y, Pixmap pixmap) {
		int rgbaValue = pixmap.getPixel(x, y);
		int alpha = (rgbaValue >> 0) & 0xff;
		return alpha == 0;
	}
	
	/**
	 * Before update has run, every point is reported as opaque.
	 */
	public boolean isTransparent(int x, int y, boolean isFlipped) {
		return isPrepared() ? isTransparent(x, y) : false;
	}
	
	/**
	 * Inside the box, the point maps to the cell whose sample lies at or before it on each axis;
	 * with left=top=0, point (25,37) reads the sample taken at (20,30).
	 */
	public boolean isTransparent(int x, int y) {
		if(y < topNonTransparentY || y > bottomNonTransparentY 
				|| x < leftNonTransparentX || x > rightNonTransparentX)
			return true;
		return alphaInfo.get(getIndex(tempVector.set(x, y)));
	}
	
	/**
	 * Example: left=0, right=99, top=0 gives a row length of 99/10+1=10; point (25,37) scales to
	 * (2,3), so the index is 2+3*10=32.
	 */
	private int getIndex(Vector2 vector) {
		// getScaledCoordinates overwrites the passed vector in place, so the caller's tempVector
		// is changed.
		Vector2 scaledCoordinates = getScaledCoordinates(vector);
		return (int) (scaledCoordinates.x +  scaledCoordinates.y * 
				((rightNonTransparentX - leftNonTransparentX) / ALPHA_INFO_SCAN_DELTA + 1));
	}
	
	
	
	/**
	 * Sampling starts at the box's top-left corner, so the number of x samples per row is
	 * (right-left)/10+1, matching the row length in getIndex; cells whose sample is opaque keep a
	 * cleared bit.
	 */
	private void updateInner(Pixmap pixmap) {
		for(int x = leftNonTransparentX; x <= rightNonTransparentX; x += ALPHA_INFO_SCAN_DELTA) {
			for(int y = topNonTransparentY; y <= bottomNonTransparentY; y += ALPHA_INFO_SCAN_DELTA) {
				if(isTransparent(x, y, pixmap)) {
					tempVector.set(x, y);
					alphaInfo.set(getIndex(tempVector));
				}
			}
		}
	}
	
	private Vector2 getScaledCoordinates(Vector2 vector) {
		vector.set((int) ((vector.x - leftNonTransparentX)/ ALPHA_INFO_SCAN_DELTA), 
				(int) ((vector.y - topNonTransparentY) / ALPHA_INFO_SCAN_DELTA) );
		return vector;
	}

	/**
	 * The scans detect a hit by a field leaving its sentinel, so they rely on the fields still
	 * holding the sentinels; a fully transparent image falls back to the whole image, 0..width-1
	 * by 0..height-1.
	 */
	private void updateBoundaries(Pixmap pixmap) {
		int width = pixmap.getWidth();
		int height = pixmap.getHeight();

		for (int y = 0; y < height; y += OUTER_SCAN_DELTA) {
			for (int x = 0; x < width; x += OUTER_SCAN_DELTA) {
				if (!isTransparent(x, y, pixmap)) {
					topNonTransparentY = (short) y;
					break;
				}
			}
			if (topNonTransparentY != -1) {
				break;
			}
		}
		if(topNonTransparentY == -1)
			topNonTransparentY = 0;

		for (int y = height - 1; y >= 0; y -= OUTER_SCAN_DELTA) {
			for (int x = 0; x < width; x += OUTER_SCAN_DELTA) {
				if (!isTransparent(x, y, pixmap)) {
					bottomNonTransparentY = (short) y;
					break;
				}
			}
			if (bottomNonTransparentY != Short.MAX_VALUE) {
				break;
			}
		}
		if(bottomNonTransparentY == Short.MAX_VALUE)
			bottomNonTransparentY = (short) (height - 1);

		for (int x = 0; x < width; x += OUTER_SCAN_DELTA) {
			// The left and right scans only check rows from top to bottom, the range already
			// found.
			for (int y = topNonTransparentY; y <= bottomNonTransparentY; y += OUTER_SCAN_DELTA) {
				if (!isTransparent(x, y, pixmap)) {
					leftNonTransparentX = (short) x;
					break;
				}
			}
			if (leftNonTransparentX != -1) {
				break;
			}
		}
		if(leftNonTransparentX == -1)
			leftNonTransparentX = 0;

		for (int x = width - 1; x >= 0; x -= OUTER_SCAN_DELTA) {
			for (int y =  topNonTransparentY; y <= bottomNonTransparentY; y += OUTER_SCAN_DELTA) {
				if (!isTransparent(x, y, pixmap)) {
					rightNonTransparentX = (short) x;
					break;
				}
			}
			if (rightNonTransparentX != Short.MAX_VALUE) {
				break;
			}
		}
		if(rightNonTransparentX == Short.MAX_VALUE)
			rightNonTransparentX = (short) (width - 1);
	}
	
	/**
	 * The pixmap width from the last update, or 0 before any update.
	 */
	public int getOriginalWidth() {
		return width;
	}
}
