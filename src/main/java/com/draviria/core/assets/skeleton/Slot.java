package com.draviria.core.assets.skeleton;

import com.badlogic.gdx.graphics.Color;

/**
 * Holds an attachment on a bone of a skeleton, with its own tint.
 */
public class Slot {
	private final Bone bone;
	private final Skeleton skeleton;
	private final Color color = new Color(1, 1, 1, 1);

	public Slot (Bone bone, Skeleton skeleton) {
		this.bone = bone;
		this.skeleton = skeleton;
	}

	public Bone getBone () {
		return bone;
	}

	public Skeleton getSkeleton () {
		return skeleton;
	}

	public Color getColor () {
		return color;
	}
}
