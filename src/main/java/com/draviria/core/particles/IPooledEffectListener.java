package com.draviria.core.particles;

/**
 * Told when a pooled effect starts and when it has ended and gone back to its pool.
 */
public interface IPooledEffectListener {
	void onEffectStart();

	void onEffectEnd();
}
