/*
 * Keeps libGDX particle effects in pools per effect file. Static maps hold one loaded prototype
 * per file, the free instances per file and one atlas per pack path, all shared by every instance.
 * get pops a free instance or builds a copy of the prototype, then sets its listener and resets
 * it; onComplete pushes it back and tells the old listener, and copy fetches another instance the
 * same way. Position and rotation are stored here so moveBy can offset from them and setRotation
 * can turn by the change.
 */
package com.draviria.core.particles;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.draviria.core.assets.GameAssetManager;

/**
 * A libGDX particle effect kept in a pool per effect file. The first get of a file loads it (its
 * images from a folder, or from a pack file); later instances are copies that share the images.
 * Call onComplete to give an instance back to the pool.
 */
public class PooledParticleEffect implements IPooledEffect {

	/**
	 * Keyed by effect file only, so the images path and pack flag of the first get for a file
	 * decide how its images load; later values for that file are not used.
	 */
	private static ObjectMap<String, ParticleEffect> prototypes = new ObjectMap<String, ParticleEffect>();
	/**
	 * An instance sits here only between its onComplete and the next get of its file.
	 */
	private static ObjectMap<String, Array<PooledParticleEffect>> pool = new ObjectMap<String, Array<PooledParticleEffect>>();
	/**
	 * Keyed by pack path, so effects of different files packed together share one atlas.
	 */
	private static ObjectMap<String, TextureAtlas> atlases = new ObjectMap<String, TextureAtlas>();

	private final ParticleEffect effect;
	private final String effectFileName;
	private final String imagesPath;
	private final boolean isPackFile;
	private IPooledEffectListener listener;
	private boolean isAttached = false;
	/**
	 * Rotation starts at 0, meaning the angles as loaded from the file.
	 */
	private float x, y, rotation;

	private PooledParticleEffect(ParticleEffect effect, String effectFileName, String imagesPath, boolean isPackFile) {
		this.effect = effect;
		this.effectFileName = effectFileName;
		this.imagesPath = imagesPath;
		this.isPackFile = isPackFile;
	}

	/**
	 * The effect's images are read from the folder imagesFolder.
	 */
	public static PooledParticleEffect get(String effectFileName, String imagesFolder) {
		return get(effectFileName, imagesFolder, false);
	}

	/**
	 * With isPackFile, imagesPath names the pack (atlas) file holding the images, else the folder
	 * they lie in.
	 */
	public static PooledParticleEffect get(String effectFileName, String imagesPath, boolean isPackFile) {
		return get(effectFileName, imagesPath, isPackFile, null);
	}

	private static PooledParticleEffect get(String effectFileName, String imagesPath, boolean isPackFile, IPooledEffectListener listener) {
		PooledParticleEffect pooledEffect = null;
		Array<PooledParticleEffect> items = pool.get(effectFileName);
		if (items != null && items.size > 0) {
			// Pops the last freed instance; the array is unordered, so any free one may come.
			pooledEffect = items.pop();
		}
		if (pooledEffect == null) {
			// The ParticleEffect copy constructor copies the prototype's emitters, which share its
			// images.
			pooledEffect = new PooledParticleEffect(new ParticleEffect(getPrototype(effectFileName, imagesPath, isPackFile)),
					effectFileName, imagesPath, isPackFile);
		}
		// The public gets pass null, so only copy hands a listener on to the new instance.
		pooledEffect.listener = listener;
		// A reused instance is reset so it starts from its beginning, not where it ended.
		pooledEffect.effect.reset();
		return pooledEffect;
	}

	private static ParticleEffect getPrototype(String effectFileName, String imagesPath, boolean isPackFile) {
		ParticleEffect prototype = prototypes.get(effectFileName);
		if (prototype == null) {
			prototype = new ParticleEffect();
			if (isPackFile) {
				TextureAtlas atlas = atlases.get(imagesPath);
				if (atlas == null) {
					atlas = new TextureAtlas(GameAssetManager.assetResolver.resolve(imagesPath, true));
					atlases.put(imagesPath, atlas);
				}
				prototype.load(GameAssetManager.assetResolver.resolve(effectFileName, true), atlas);
			} else {
				prototype.load(GameAssetManager.assetResolver.resolve(effectFileName, true),
						GameAssetManager.assetResolver.resolve(imagesPath, false));
			}
			prototypes.put(effectFileName, prototype);
		}
		return prototype;
	}

	/**
	 * Drops the pools and the loaded effects with their images.
	 */
	public static void disposeOnFinish() {
		// Instances still handed out share the images disposed below.
		pool.clear();
		for (ParticleEffect prototype : prototypes.values()) {
			prototype.dispose();
		}
		prototypes.clear();
		for (TextureAtlas atlas : atlases.values()) {
			atlas.dispose();
		}
		atlases.clear();
	}

	@Override
	public IPooledEffectListener getListener() {
		return listener;
	}

	@Override
	public void start() {
		effect.start();
		if (listener != null) {
			listener.onEffectStart();
		}
	}

	@Override
	public boolean isComplete() {
		return effect.isComplete();
	}

	@Override
	public void onComplete() {
		IPooledEffectListener effectListener = listener;
		// Cleared before pooling so an idle instance holds no listener; the local copy lets
		// onEffectEnd run after the instance is back in the pool, where a get inside that call may
		// receive this same instance.
		listener = null;
		Array<PooledParticleEffect> items = pool.get(effectFileName);
		if (items == null) {
			items = new Array<PooledParticleEffect>(false, 2);
			pool.put(effectFileName, items);
		}
		// Identity check: a second onComplete does not pool the instance twice, which would hand
		// it to two users.
		if (!items.contains(this, true)) {
			items.add(this);
		}
		if (effectListener != null) {
			effectListener.onEffectEnd();
		}
	}

	@Override
	public IPooledEffect copy() {
		// After onComplete the listener is null, so a copy made then has none.
		return get(effectFileName, imagesPath, isPackFile, listener);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha, float delta) {
		effect.draw(batch, delta);
	}

	@Override
	public Vector2 getPosition(Vector2 position) {
		return position.set(x, y);
	}

	@Override
	public void setPosition(Actor actor) {
		setPosition(actor.getX(), actor.getY());
	}

	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		effect.setPosition(x, y);
	}

	/**
	 * Turns the emission angle of every emitter by the change from the last rotation.
	 */
	@Override
	public void setRotation(float degrees) {
		// Example: from 0, setRotation(90) adds 90 to every angle range; a later setRotation(45)
		// subtracts 45.
		float change = degrees - rotation;
		if (change != 0) {
			for (ParticleEmitter emitter : effect.getEmitters()) {
				ParticleEmitter.ScaledNumericValue angle = emitter.getAngle();
				angle.setLow(angle.getLowMin() + change, angle.getLowMax() + change);
				angle.setHigh(angle.getHighMin() + change, angle.getHighMax() + change);
			}
			rotation = degrees;
		}
	}

	@Override
	public void setContinous(boolean continous) {
		for (ParticleEmitter emitter : effect.getEmitters()) {
			emitter.setContinuous(continous);
		}
	}

	@Override
	public void flip(boolean flip) {
		// Flips horizontally only.
		effect.setFlip(flip, false);
	}

	@Override
	public void moveBy(float x, float y) {
		// Container calls this with its own position before drawing and with the negated one
		// after, so the stored position is restored.
		setPosition(this.x + x, this.y + y);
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
		// Only the effect restarts; listener, position, rotation and attachment stay.
		effect.reset();
	}
}
