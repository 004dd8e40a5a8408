package com.draviria.core.particles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An effect (particles or a sprite animation) that is taken from a pool per effect file and given
 * back by onComplete.
 */
public interface IPooledEffect {
	IPooledEffectListener getListener();

	void start();

	boolean isComplete();

	/**
	 * Gives the effect back to its pool and tells the listener that it ended.
	 */
	void onComplete();

	/**
	 * Another effect of the same file, from the pool when one is free, with this one's listener.
	 */
	IPooledEffect copy();

	/**
	 * Draws the effect, first advancing it by delta seconds.
	 */
	void draw(SpriteBatch batch, float parentAlpha, float delta);

	Vector2 getPosition(Vector2 position);

	void setPosition(Actor actor);

	void setPosition(float x, float y);

	void setRotation(float degrees);

	void setContinous(boolean continous);

	void flip(boolean flip);

	void moveBy(float x, float y);

	void setAttached(boolean isAttached);

	boolean isAttached();

	void reset();
}
