/*
 * Particle effect group that only passes its name to the parent constructor.
 */
package com.draviria.animaltown;

import com.draviria.core.particles.ParticleEffectGroup;

public class AfterObjectGroup extends ParticleEffectGroup {

	public AfterObjectGroup (String name){
		super(name);
	}
}
