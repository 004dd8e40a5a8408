package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.Color;

/**
 * Mixes what it draws with one colour: u_mixColor (the "color" param, a Color) by
 * u_mixAmount (the "amount" param).
 */
public class ColorMixEffectHelper extends UniformShaderEffectHelper {

	public ColorMixEffectHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.COLOR_MIX, baseShaderName, fboParam, originalObject);
	}

	@Override
	protected void setUniforms() {
		Object color = shaderParams.get("color");
		Color mixColor = color instanceof Color ? (Color) color : Color.WHITE;
		shaderProg.setUniformf("u_mixColor", mixColor.r, mixColor.g, mixColor.b, mixColor.a);
		shaderProg.setUniformf("u_mixAmount", floatParam("amount", 0.5f));
	}
}
