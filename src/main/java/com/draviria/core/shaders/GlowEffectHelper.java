package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/**
 * A glow that pulses once a second: u_glow runs between 0 and the "strength" param.
 */
public class GlowEffectHelper extends BaseShaderEffectHelper {

	public GlowEffectHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.GLOW, baseShaderName, fboParam, originalObject);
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
		float pulse = 0.5f + 0.5f * MathUtils.sin(timeSpent * MathUtils.PI2);
		shaderProg.setUniformf("u_glow", floatParam("strength", 0.5f) * pulse);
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
