package com.draviria.core.shaders;

import com.badlogic.gdx.math.MathUtils;

/**
 * Tints what it draws: the colour multiplier u_tint goes from the maximum down to the
 * minimum and back over ShaderConfig.TINT_DURATION_IN_SEC, while ShaderConfig.TINT_SHADER_ENABLED.
 */
public class TintActorEffectsHelper extends UniformShaderEffectHelper {

	public TintActorEffectsHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.TINT_ACTOR, baseShaderName, fboParam, originalObject);
	}

	@Override
	protected void setUniforms() {
		float phase = (timeSpent % ShaderConfig.TINT_DURATION_IN_SEC) / ShaderConfig.TINT_DURATION_IN_SEC;
		float wave = 0.5f + 0.5f * MathUtils.cos(phase * MathUtils.PI2);
		shaderProg.setUniformf("u_tint", ShaderConfig.TINT_MIN_COLOR_MULTIPLIER
				+ (ShaderConfig.TINT_MAX_COLOR_MULTIPLIER - ShaderConfig.TINT_MIN_COLOR_MULTIPLIER) * wave);
	}

	@Override
	public boolean isShaderEnabled() {
		return isShaderEnabled && ShaderConfig.TINT_SHADER_ENABLED;
	}
}
