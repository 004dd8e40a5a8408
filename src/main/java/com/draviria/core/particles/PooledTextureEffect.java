package com.draviria.core.particles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.draviria.core.actors.IAnimationListener;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.SpriteAsset;

/**
 * This class is used to handle Texture based particle effect.
 * <p/>
 * Instances are pooled per effect file, so it can be used in the EffectGroup like a particle effect.
 */
public class PooledTextureEffect extends TextureAssetImage implements IPooledEffect, IAnimationListener {

    /**
     * Static and keyed by effect file name, so all users share it. pop hands out the most recently
     * returned instance.
     */
    private static ObjectMap<String, Array<PooledTextureEffect>> pool = new ObjectMap<String, Array<PooledTextureEffect>>();
    private IPooledEffectListener listener;
    private boolean isFramesCompleted = false;
    private boolean isAttached = false;
    public String effectFileName;
    public String assetName;

    public PooledTextureEffect(TextureAssetImage actualAsset) {
        // The temporary image only supplies its asset.
        super(actualAsset.getAsset());
    }

    /**
     * Gets the pooled particle effect if exists in pool for the effect file with file name as particle asset name .
     * Else return the new object.
     * call actor.getEffect().onComplete() to send the effect to pool. If not called from the actor it can create
     * multiple objects for the same asset
     *
     * @param effectFileName the effect file name
     */
    public static IPooledEffect get(String effectFileName, String particleFolderName) {
        return get(effectFileName, particleFolderName, null);
    }

    /**
     * Gets the pooled particle effect if exists in pool else returns the new object.
     * call actor.getEffect().onComplete() to send the effect to pool. If not called from the actor it can create
     * multiple objects for the same asset
     *
     * @param effectFileName the effect file name
     */
    public static IPooledEffect get(String effectFileName, String particleFolderName, IPooledEffectListener listener) {
        PooledTextureEffect pooledTextureEffect = null;
        // Check in pool.
        if (pool.containsKey(effectFileName)) {
            Array<PooledTextureEffect> items = pool.get(effectFileName);
            if (items.size > 0) {
                pooledTextureEffect = items.pop();
            }
        }
        // If not available in the pool, then create a new one.
        if (pooledTextureEffect == null) {
            TextureAssetImage actualAsset = new TextureAssetImage(SpriteAsset.get(effectFileName, particleFolderName, 10));
            // Loaded immediately so the first draw has its frames.
            actualAsset.getAsset().load();
            pooledTextureEffect = new PooledTextureEffect(actualAsset);
            // Kept on the object so addToPool and copy can key by them when it is reused.
            pooledTextureEffect.effectFileName = effectFileName;
            pooledTextureEffect.assetName = particleFolderName;
        }
        // Replaced on every get, including with null, so a listener from an earlier user is not
        // kept.
        pooledTextureEffect.listener = listener;
        return pooledTextureEffect;
    }

    @Override
    public IPooledEffectListener getListener() {
        return listener;
    }

    @Override
    public void start() {
        // Set the animation listener to itself
        setAnimationListener(this);
        // Cleared so a reused instance does not report itself complete straight away.
        isFramesCompleted = false;
        if (listener != null) {
            listener.onEffectStart();
        }
    }

    @Override
    public boolean isComplete() {
        return isFramesCompleted;
    }

    @Override
    public void onComplete() {
        // addToPool clears the listener, so keep it for the end notification
        IPooledEffectListener effectListener = listener;
        addToPool();
        // The effect is already back in the pool here. A listener that calls get for the same file
        // can receive this same instance.
        if (effectListener != null) {
            effectListener.onEffectEnd();
        }
    }

    /**
     * Add the current object to pool
     */
    private void addToPool() {
        listener = null;
        if (!pool.containsKey(effectFileName)) {
            pool.put(effectFileName, new Array<PooledTextureEffect>(false, 2));
        }
        // The identity check stops a second onComplete from adding the instance twice.
        if (!pool.get(effectFileName).contains(this, true)) {
            pool.get(effectFileName).add(this);
        }
    }

    @Override
    public void onAnimationComplete() {
    }

    @Override
    public void onAnimationFrameComplete(long frameIndex) {
        // Frame indexes start at 0. With 8 frames, the effect is complete when frame 7 finishes.
        // The flag stays set until start or reset.
        if (frameIndex == ((SpriteAsset) getAsset()).getTotalFrameCount() - 1) {
            isFramesCompleted = true;
        }
    }

    @Override
    public IPooledEffect copy() {
        // Comes from the pool when one is free and takes over this effect's listener.
        return PooledTextureEffect.get(effectFileName, assetName, listener);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha, float delta) {
        // delta is not used here
        super.draw(batch, parentAlpha);
    }

    @Override
    public Vector2 getPosition(Vector2 position) {
        // Fills the caller's vector and returns it, so no new vector is created.
        return position.set(getX(), getY());
    }

    @Override
    public void setPosition(Actor actor) {
        // Uses the actor's x and y as given, not its centre.
        setX(actor.getX());
        setY(actor.getY());
    }

    @Override
    public void setPosition(float x, float y) {
        setX(x);
        setY(y);
    }

    @Override
    public void setContinous(boolean continous) {
    }

    @Override
    public void flip(boolean flip) {
    }

    @Override
    public void moveBy(float x, float y) {
        setX(getX() + x);
        setY(getY() + y);
    }

    @Override
    public void setAttached(boolean isAttached) {
        this.isAttached = isAttached;
    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }

    @Override
    public void reset() {
        ((SpriteAsset) getAsset()).restart();
        isFramesCompleted = false;
    }
}
