package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Darkens the edges of the screen: u_radius is where the darkening starts (0.75 of the
 * half diagonal unless the "radius" param says otherwise), u_softness how gradually.
 */
public class VignetteEffectHelper extends BaseShaderEffectHelper {

	public VignetteEffectHelper(String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject) {
		super(ShaderEffectsLoader.ShaderEffect.VIGNETTE, baseShaderName, fboParam, originalObject);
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
		shaderProg.setUniformf("u_radius", floatParam("radius", 0.75f));
		shaderProg.setUniformf("u_softness", floatParam("softness", 0.45f));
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
