package com.draviria.core.shaders;

/**
 * Sways what it draws (trees, grass) sideways: the top moves most, by u_amplitude, as
 * u_time goes on; while ShaderConfig.SWAY_SHADER_ENABLED.
 */
public class SwayActorEffectHelper extends UniformShaderEffectHelper {

	public SwayActorEffectHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.SWAY_ACTOR, baseShaderName, fboParam, originalObject);
	}

	@Override
	protected void setUniforms() {
		shaderProg.setUniformf("u_time", timeSpent);
		shaderProg.setUniformf("u_amplitude", floatParam("amplitude", 0.02f));
	}

	@Override
	public boolean isShaderEnabled() {
		return isShaderEnabled && ShaderConfig.SWAY_SHADER_ENABLED;
	}
}
