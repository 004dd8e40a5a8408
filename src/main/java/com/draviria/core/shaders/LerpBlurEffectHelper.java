package com.draviria.core.shaders;

/**
 * A blur that grows from none to u_radius (the "radius" param) over the effect's
 * duration; an untimed one is fully blurred at once.
 */
public class LerpBlurEffectHelper extends UniformShaderEffectHelper {

	public LerpBlurEffectHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.LERP_BLUR, baseShaderName, fboParam, originalObject);
	}

	@Override
	protected void setUniforms() {
		float progress = EFFECT_TOTAL_DURATION > 0 ? Math.min(1f, timeSpent / EFFECT_TOTAL_DURATION) : 1f;
		shaderProg.setUniformf("u_radius", floatParam("radius", 2f) * progress);
		shaderProg.setUniformf("u_texelSize", 1f / fboParam.fboWidth, 1f / fboParam.fboHeight);
	}
}
