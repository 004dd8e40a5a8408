package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Mixes what it draws with one colour: u_mixColor (the "color" param, a Color) by
 * u_mixAmount (the "amount" param).
 */
public class ColorMixEffectHelper extends BaseShaderEffectHelper {

	public ColorMixEffectHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.COLOR_MIX, baseShaderName, fboParam, originalObject);
	}

	@Override
	public void initSetup() {
		super.initSetup();
		startShaderEffect();
	}

	private float floatParam(String key, float defaultValue) {
		Object value = shaderParams.get(key);
		return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
	}

	private void setUniforms() {
		Object color = shaderParams.get("color");
		Color mixColor = color instanceof Color ? (Color) color : Color.WHITE;
		shaderProg.setUniformf("u_mixColor", mixColor.r, mixColor.g, mixColor.b, mixColor.a);
		shaderProg.setUniformf("u_mixAmount", floatParam("amount", 0.5f));
	}

	@Override
	public void preRender(OrthographicCamera orthoCamera) {
		super.preRender(orthoCamera);
		if (isShaderEnabled()) {
			shaderProg.begin();
			setUniforms();
			shaderProg.end();
			originalRenderObject.setShader(shaderProg);
		}
		originalRenderObject.onPreRender(orthoCamera);
	}

	@Override
	public void render(OrthographicCamera orthoCamera) {
		super.render(orthoCamera);
		originalRenderObject.onRender(orthoCamera);
		if (isShaderEnabled()) {
			originalRenderObject.setShader(null);
		}
	}

	@Override
	public void postRender(OrthographicCamera orthoCamera) {
		super.postRender(orthoCamera);
		originalRenderObject.onPostRender(orthoCamera);
	}

	/**
	 * The batch is drawing with the program here (set by the base), so the uniforms go in
	 * directly.
	 */
	@Override
	public void preDraw(SpriteBatch batch, float parentAlpha) {
		super.preDraw(batch, parentAlpha);
		if (isShaderEnabled) {
			setUniforms();
		}
	}
}
