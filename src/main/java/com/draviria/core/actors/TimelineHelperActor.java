/*
 * A pooled image for one animated sprite inside a TimelineAnimationActor, carrying a z depth used
 * to order its siblings. get loads the texture, names the image after its path and applies the
 * configured tween scale. reset restores rotation, colour and name, while z is set again by the
 * caller after each get.
 */
package com.draviria.core.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Pool;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.TweenConfig;
import com.draviria.core.pools.TimelineHelperActorsPool;

public class TimelineHelperActor extends TextureAssetImage implements Pool.Poolable,Comparable<TimelineHelperActor> {
	protected static TimelineHelperActorsPool pool = new TimelineHelperActorsPool();
	protected float z;
	
	

	@Override
	public void reset() {
		setRotation(0);
		setColor(Color.WHITE);
		setName("");
	}
	
	public static void disposeOnFinish() {
		pool.clear();
	}
	
	public static TimelineHelperActor get (String actionActorPath) {
		TimelineHelperActor hla = pool.obtain();
		hla.setAsset(TextureAsset.get(actionActorPath,false));
		hla.setName(actionActorPath);
		hla.setScale(TweenConfig.SCALE);
		return hla;
	}
	
	public void free () {
		pool.free(this);
	}
	
	@Override
	public void setAsset (TextureAsset newAsset) {
		super.setAsset(newAsset);
		// Lays the image out again so its drawn size and offset follow the new texture.
		layout();
	}
	
	public void setZ (float z) {
		this.z = z;
	}
	
	public float getZ() {
		return this.z;
	}
	

	@Override
	public int compareTo(TimelineHelperActor actor) {
		Float depth1 = new Float(getZ());
		Float depth2 = new Float(actor.getZ());
		return depth1.compareTo(depth2);
	}

}
