package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/**
 * Tints what it draws: the colour multiplier u_tint goes from the maximum down to the
 * minimum and back over ShaderConfig.TINT_DURATION_IN_SEC, while ShaderConfig.TINT_SHADER_ENABLED.
 */
public class TintActorEffectsHelper extends BaseShaderEffectHelper {

	public TintActorEffectsHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.TINT_ACTOR, baseShaderName, fboParam, originalObject);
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
		float phase = (timeSpent % ShaderConfig.TINT_DURATION_IN_SEC) / ShaderConfig.TINT_DURATION_IN_SEC;
		float wave = 0.5f + 0.5f * MathUtils.cos(phase * MathUtils.PI2);
		shaderProg.setUniformf("u_tint", ShaderConfig.TINT_MIN_COLOR_MULTIPLIER
				+ (ShaderConfig.TINT_MAX_COLOR_MULTIPLIER - ShaderConfig.TINT_MIN_COLOR_MULTIPLIER) * wave);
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

	@Override
	public boolean isShaderEnabled() {
		return isShaderEnabled && ShaderConfig.TINT_SHADER_ENABLED;
	}
}
