package com.draviria.core.shaders;

import com.badlogic.gdx.math.MathUtils;

/**
 * A glow that pulses once a second: u_glow runs between 0 and the "strength" param.
 */
public class GlowEffectHelper extends UniformShaderEffectHelper {

	public GlowEffectHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.GLOW, baseShaderName, fboParam, originalObject);
	}

	@Override
	protected void setUniforms() {
		float pulse = 0.5f + 0.5f * MathUtils.sin(timeSpent * MathUtils.PI2);
		shaderProg.setUniformf("u_glow", floatParam("strength", 0.5f) * pulse);
	}
}
