package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * An effect that starts on initSetup and only sets its uniforms: before the original object
 * renders (with the program on it until its render ends) and before each sprite draw.
 */
public abstract class UniformShaderEffectHelper extends BaseShaderEffectHelper {

	public UniformShaderEffectHelper(ShaderEffectsLoader.ShaderEffect shaderEffect, String baseShaderName,
			ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(shaderEffect, baseShaderName, fboParam, originalObject);
	}

	/**
	 * Sets the effect's uniforms on shaderProg, which is in use when this is called.
	 */
	protected abstract void setUniforms();

	@Override
	public void initSetup() {
		super.initSetup();
		startShaderEffect();
	}

	protected float floatParam(String key, float defaultValue) {
		Object value = shaderParams.get(key);
		return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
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
