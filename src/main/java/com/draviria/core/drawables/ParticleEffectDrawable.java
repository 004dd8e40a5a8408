/*
 * Renders a particle effect at the drawable's position instead of a texture region. The effect is
 * either stored through setEffect, which keeps what copy() returns, or fetched from the pool when
 * a ParticleEffectAsset loads, and both paths set it to continuous. updateDeltaTime records the
 * frame delta that draw later passes to the effect. All size and border getters report 0, their
 * setters ignore input, and getRegion returns null, so layout gives it no size.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.particleeffects.ParticleEffectAsset;
import com.draviria.core.particles.IPooledEffect;
import com.draviria.core.particles.PooledParticleEffect;

public class ParticleEffectDrawable extends BaseAssetDrawable
{

	private IPooledEffect particleEffect;

	/**
	 * oldX and oldY hold the last position sent to the effect, starting at -1. lastDelta is the
	 * delta from the latest updateDeltaTime call.
	 */
	private float oldX, oldY, lastDelta;

	public ParticleEffectDrawable(IPooledEffect particleEffect, TextureAssetImage image)
	{
		super();
		oldX = -1;
		oldY = -1;
		lastDelta = 0;
		setEffect(particleEffect);
		// The actor is assigned after setEffect, so setEffect must not depend on it.
		this.associatedActor = image;
	}

	public ParticleEffectDrawable(ParticleEffectAsset particleEffectAsset)
	{
		super(particleEffectAsset);
		this.oldX = -1;
		this.oldY = -1;
		lastDelta = 0;
	}

	public void setEffect(IPooledEffect particleEffect)
	{
		this.particleEffect = particleEffect.copy();
		this.particleEffect.setContinous(true);
	}

	@Override
	public boolean updateDeltaTime(float delta)
	{
		super.updateDeltaTime(delta);
		lastDelta = delta;
		// Always reports true after storing the delta for the next draw.
		return true;
	}

	@Override
	public void draw(SpriteBatch batch, float x, float y, float width, float height)
	{
		// The effect's position is set only when the draw position changes; rotation is copied
		// from the actor on every call.
		if (x != oldX || y != oldY)
		{
			particleEffect.setPosition(x, y);
			oldX = x;
			oldY = y;
		}
		particleEffect.setRotation(associatedActor.getRotation());
		particleEffect.draw(batch, 1, lastDelta);

		// Completion is checked after each draw, and the effect and then the actor are notified.
		if(particleEffect.isComplete())
		{
			particleEffect.onComplete();
			associatedActor.onEffectComplete();
		}
	}

	@Override
	public float getBottomHeight()
	{
		return 0;
	}

	@Override
	public float getLeftWidth()
	{
		return 0;
	}

	@Override
	public float getMinHeight()
	{
		return 0;
	}

	@Override
	public float getMinWidth()
	{
		return 0;
	}

	@Override
	public float getRightWidth()
	{
		return 0;
	}

	@Override
	public float getTopHeight()
	{
		return 0;
	}

	@Override
	public void setBottomHeight(float bottomHeight)
	{

	}

	@Override
	public void setLeftWidth(float leftWidth)
	{

	}

	@Override
	public void setMinHeight(float minHeight)
	{

	}

	@Override
	public void setMinWidth(float minWidth)
	{

	}

	@Override
	public TextureRegion getRegion()
	{
		return null;
	}

	@Override
	public void setRegion(TextureRegion region)
	{

	}

	@Override
	public void setRightWidth(float rightWidth)
	{

	}

	@Override
	public void setTopHeight(float topHeight)
	{

	}

	public IPooledEffect getParticleEffect()
	{
		return particleEffect;
	}

	@Override
	public void onFlip()
	{
		super.onFlip();
		// Passes the actor's current flip state to the effect after the parent handles the flip.
		particleEffect.flip(this.associatedActor.isFlipped());
	}

	@Override
	public void onLoadAsset()
	{
		super.onLoadAsset();
		if (textureAsset instanceof ParticleEffectAsset)
		{
			ParticleEffectAsset particleEffectAsset = (ParticleEffectAsset) textureAsset;
			String assetFileName = particleEffectAsset.getFileName();
			// The pack file name is derived from the asset file name, and the pooled effect
			// replaces any effect set earlier.
			particleEffect = PooledParticleEffect.get(assetFileName, ParticleEffectAsset.getPackFileName(assetFileName),true);
			particleEffect.setContinous(true);
		}
	}
}
