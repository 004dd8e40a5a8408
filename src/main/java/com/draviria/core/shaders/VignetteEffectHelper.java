package com.draviria.core.shaders;

/**
 * Darkens the edges of the screen: u_radius is where the darkening starts (0.75 of the
 * half diagonal unless the "radius" param says otherwise), u_softness how gradually.
 */
public class VignetteEffectHelper extends UniformShaderEffectHelper {

	public VignetteEffectHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.VIGNETTE, baseShaderName, fboParam, originalObject);
	}

	@Override
	protected void setUniforms() {
		shaderProg.setUniformf("u_radius", floatParam("radius", 0.75f));
		shaderProg.setUniformf("u_softness", floatParam("softness", 0.45f));
	}
}
