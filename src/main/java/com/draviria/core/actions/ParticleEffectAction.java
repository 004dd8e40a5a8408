/*
 * Attaches a pooled particle effect to its actor at an offset and lasts until that effect
 * completes. setEffect resolves the file through the asset storage and takes an effect from the
 * pool. On the first frame, act hands it to a Container or BaseActor, and each later frame polls
 * the attached copy.
 */
package com.draviria.core.actions;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.draviria.core.actors.AnimationPartImage;
import com.draviria.core.actors.BaseActor;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.AssetStorage;
import com.draviria.core.particles.IPooledEffect;
import com.draviria.core.particles.PooledParticleEffect;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.utility.CoreLogger;

public class ParticleEffectAction extends Action{
	private float x, y;
	private boolean isFront;
	private String fileName;
	private IPooledEffect effect;
	private IPooledEffect appliedEffect;
	
	public float getX(){return x;}
	public float getY(){return y;}
	public boolean getIsFront(){return isFront;}
	public String getFileName(){return fileName;}
	public IPooledEffect getEffect(){return effect;}
	
	public void setX(float x){this.x = x;}
	public void setY(float y){this.y = y;}
	public void setIsFront(boolean isFront){ this.isFront = isFront;}
	/**
	 * A null name leaves every field unchanged; if loading throws, the error is logged and effect
	 * keeps its earlier value, null on a fresh instance, so act then ends at once.
	 */
	public void setEffect(String fileName){
		if (fileName!= null){
			this.fileName =  fileName;
			
			FileHandle fileHandle = AssetConfig.assetStorage.getFileHandle(this.fileName);
			try{
				// The pool gets the file name plus its directory expressed relative to the asset
				// root.
				effect = PooledParticleEffect.get(fileName, AssetStorage.getRelativeAssetPath(fileHandle.parent().path()));
			} catch(Exception e) {
				CoreLogger.error("Unable to load particle effect : " + fileName, e);
			}
		}
	}

	public ParticleEffectAction(){ 	}
	public ParticleEffectAction(float x, float y, String fileName, boolean isFront){
		setX(x);
		setY(y);
		setIsFront(isFront);
		setEffect(fileName);
	}
	
	@Override
	public boolean act(float delta){
		// Attaching happens only once; later frames reuse appliedEffect, the copy the actor
		// returned.
		if (appliedEffect == null){
			if (effect == null)
				return true;
			
			// Only Container and BaseActor can host the effect; for any other actor appliedEffect
			// stays null and the action ends this frame.
			if (actor instanceof Container){
				appliedEffect = ((Container)actor).addEffect(effect, x, y, isFront);
			} else if (actor instanceof BaseActor){
				AnimationPartImage animationPartImage = ((BaseActor)actor).addEffect(effect, x, y, 0,  isFront);
				appliedEffect = animationPartImage.getEffect();
			}
		}
		
		return appliedEffect != null ? appliedEffect.isComplete() : true;
	}
	
	@Override
	public void reset(){
		super.reset();
		
		x = 0;
		y = 0;
		fileName = null;
		effect = null;
		appliedEffect = null;
	}
}
