package com.draviria.core.shaders;

/**
 * Bloom in one pass: the bright neighbours of each pixel (over u_threshold) are added,
 * times u_intensity, so no second buffer is needed.
 */
public class BloomSinglePassEffectsHelper extends UniformShaderEffectHelper {

	public BloomSinglePassEffectsHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.BLOOM_SINGLE_PASS, baseShaderName, fboParam, originalObject);
	}

	@Override
	protected void setUniforms() {
		shaderProg.setUniformf("u_threshold", floatParam("threshold", 0.6f));
		shaderProg.setUniformf("u_intensity", floatParam("intensity", 1.3f));
		shaderProg.setUniformf("u_texelSize", 1f / fboParam.fboWidth, 1f / fboParam.fboHeight);
	}

	@Override
	public boolean isShaderEnabled() {
		return isShaderEnabled && ShaderConfig.ACTORS_BLOOM_SHADER_ENABLED;
	}
}
