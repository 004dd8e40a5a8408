package com.draviria.core.shaders;

/**
 * Makes bright parts glow: pixels over u_threshold are added again, times u_intensity
 * (the "threshold" and "intensity" params).
 */
public class BloomEffectHelper extends UniformShaderEffectHelper {

	public BloomEffectHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.BLOOM, baseShaderName, fboParam, originalObject);
	}

	@Override
	protected void setUniforms() {
		shaderProg.setUniformf("u_threshold", floatParam("threshold", 0.6f));
		shaderProg.setUniformf("u_intensity", floatParam("intensity", 1.3f));
	}

	@Override
	public boolean isShaderEnabled() {
		return isShaderEnabled && ShaderConfig.ACTORS_BLOOM_SHADER_ENABLED;
	}
}
