package com.draviria.core.shaders;

/**
 * Blurs what it draws over u_radius texels (the "radius" param, 1 by default).
 */
public class BlurEffectHelper extends UniformShaderEffectHelper {

	public BlurEffectHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.BLUR, baseShaderName, fboParam, originalObject);
	}

	@Override
	protected void setUniforms() {
		shaderProg.setUniformf("u_radius", floatParam("radius", 1f));
		shaderProg.setUniformf("u_texelSize", 1f / fboParam.fboWidth, 1f / fboParam.fboHeight);
	}
}
