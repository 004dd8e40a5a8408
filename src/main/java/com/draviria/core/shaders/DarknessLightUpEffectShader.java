package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Eases the "darkness" uniform from initialDarknessFactor to finalDarknessFactor over
 * EFFECT_TOTAL_DURATION. An untimed effect stays at the initial value.
 */
public class DarknessLightUpEffectShader extends BaseShaderEffectHelper 
{
	/**
	 * The darkness factor for the current object.
	 */
	private float initialDarknessFactor = 0f; 
	/**
	 * Holds the last value given to setDarknessFactor, which reverse uses as the end value. The
	 * locals in preRender and preDraw shadow it.
	 */
	private float darknessFactor = 0f;
	private float finalDarknessFactor = 1f;

	public DarknessLightUpEffectShader (String baseShaderName, ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject)
	{
		super (ShaderEffectsLoader.ShaderEffect.DARKNESS, baseShaderName, fboParam, originalObject);
	}

	/**
	 * Start the shader effect right away.
	 */
	@Override
	public void initSetup ()
	{
		super.initSetup();
		// A new helper therefore starts enabled, with its timer at zero.
		startShaderEffect ();
	}

	@Override
	public void preRender (OrthographicCamera orthoCamera)
	{
		super.preRender(orthoCamera);

		// If shader is not enabled, don't do any fancy stuff, just render the sprite as it is.
		if (!isShaderEnabled)
		{
			originalRenderObject.onPreRender(orthoCamera);
			return;
		}

		// Darkness is active, lets set process the starting operations.
		float darknessFactor = initialDarknessFactor;
		if (EFFECT_TOTAL_DURATION > 0)
		{
			// The super call disables the effect once timeSpent passes the duration, so factor
			// stays within 0..1. Example: initial 0.1, final 1, duration 10 s, timeSpent 5 s gives
			// factor 0.5, sine 0.5, darkness 0.55.
			float factor = timeSpent / EFFECT_TOTAL_DURATION;
			darknessFactor = initialDarknessFactor + (finalDarknessFactor - initialDarknessFactor) * Interpolation.sine.apply(factor);
		}
			
		// The program is bound here only long enough to set the uniform.
		shaderProg.begin();
		shaderProg.setUniformf("darkness", darknessFactor);
		shaderProg.end();
		
		originalRenderObject.setShader(this.shaderProg);
		originalRenderObject.onPreRender(orthoCamera);
	}

	@Override
	public void preDraw (SpriteBatch batch, float parentAlpha)
	{
		super.preDraw(batch, parentAlpha);

		if (isShaderEnabled){
			float darknessFactor = initialDarknessFactor;
			if (EFFECT_TOTAL_DURATION > 0)
			{
				float factor = timeSpent / EFFECT_TOTAL_DURATION;
				darknessFactor = initialDarknessFactor + (finalDarknessFactor - initialDarknessFactor) * Interpolation.sine.apply(factor);
			}
			// No begin/end here. While the batch is drawing, its setShader call in super.preDraw
			// binds this program.
			shaderProg.setUniformf("darkness", darknessFactor);
		}
	}

	/**
	 * This method will be called when the sprite has to be rendered using the original objects object.
	 * 
	 * @param orthoCamera
	 */
	@Override
	public void render (OrthographicCamera orthoCamera)
	{	
		super.render(orthoCamera);
		// Only the disabled path renders the object here.
		if (!isShaderEnabled)
		{
			originalRenderObject.onRender(orthoCamera);
		}
	}

	/**
	 * Called after rendering.
	 */
	@Override
	public void postRender (OrthographicCamera orthoCamera)
	{
		super.postRender(orthoCamera);
		originalRenderObject.onPostRender(orthoCamera);
	}

	@Override
	public void updateCamera (Camera orthoCamera)
	{
		super.updateCamera(orthoCamera);
	}


	/**
	 * The given factor becomes the start, and the effect darkens toward 1.
	 */
	public void setDarknessFactor(float darknessFactor) 
	{
		this.darknessFactor = darknessFactor;
		this.initialDarknessFactor = darknessFactor;
		this.finalDarknessFactor = 1;
	}

	/**
	 * Runs from 1 back to the last factor given to setDarknessFactor, or 0 if none was set. The
	 * timer is not reset.
	 */
	public void reverse()
	{
		finalDarknessFactor = darknessFactor;
		initialDarknessFactor = 1;
	}
}
