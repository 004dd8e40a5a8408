package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.draviria.core.config.CoreConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * A helper class for all the custom shader effects.  
 */
public class BaseShaderEffectHelper 
{
	/**
	 * The shader effect type.
	 */
	protected ShaderEffectsLoader.ShaderEffect shaderEffect;
	
	/**
	 * The name of the base shaders without the occurrence of vert/frag
	 */
	protected String baseShaderName;

	/**
	 * Seconds accumulated from CoreConfig.deltaTime by preRender and preDraw, and compared with
	 * EFFECT_TOTAL_DURATION.
	 */
	protected float timeSpent;

	/**
	 * The dynamic parameters used for customizing the fragment shader further.
	 */
	protected Map <String, Object> shaderParams;

	/**
	 * The boolean flag to tell if the shader is enabled/disabled.
	 */
	protected boolean isShaderEnabled;

	/**
	 * Whether this is a timed effect - if yes the effect will be turned off after EFFECT_TOTAL_DURATION.
	 */
	protected boolean IS_TIMED_SHADER_EFFECT;

	/**
	 * The total time to apply this effect in seconds, Set this if this is a timed effect. 
	 * IS_TIMED_SHADER_EFFECT should be made true.
	 */
	protected  float EFFECT_TOTAL_DURATION;

	/**
	 * The shader program supporting this shader effect object.
	 */
	protected ShaderProgram shaderProg;

	/**
	 * Framebuffer settings. This class only stores them and hands them out.
	 */
	protected ShaderFBOAttribute fboParam;

	/**
	 * The original object to which screen level shader effect is to be applied.
	 */
	protected IShaderRenderedObject originalRenderObject;

	/**
	 * ShaderEffectsLoader sets this after construction and after initSetup, so it is null in both.
	 */
	protected SpriteBatch gameSpriteBatch;

	public BaseShaderEffectHelper (ShaderEffectsLoader.ShaderEffect shaderEffect, String baseShaderName, 
			ShaderFBOAttribute fboParam, IShaderRenderedObject originalRenderObject)
	{
		this.shaderParams = new HashMap <String, Object>(0);
		this.isShaderEnabled = true;
		this.IS_TIMED_SHADER_EFFECT = false;
		this.EFFECT_TOTAL_DURATION = 0;

		this.timeSpent = 0;
		this.baseShaderName = baseShaderName;
		this.shaderEffect = shaderEffect;
		this.fboParam = fboParam;
		this.originalRenderObject = originalRenderObject;

		// Ignore compile warnings and errors
		ShaderProgram.pedantic = false;
		
		// Looked up once by base name. setShader can replace it later.
		this.shaderProg = ShaderProgramFactory.getShaderForBaseName(this.baseShaderName);
	}

	/**
	 * Constructor for the shader effect helper. The name of the base shader should be a file name 
	 * without the vert/frag extensions.
	 * 
	 * @param shaderEffect		The shader type to create
	 * @param baseShaderName	The actual name of the base shader without the vert/frag extensions
	 * @param originalObject 	The original sprite object, that can be rendered using the shader program.
	 * @param totalEffectTime	The total required effect time in seconds, set this if the effect has to be turned off
	 * 							after time duration. Set it to 0 for infinite time. The effect will be automatically
	 * 							made false after this time.
	 */
	public BaseShaderEffectHelper (ShaderEffectsLoader.ShaderEffect shaderEffect, String baseShaderName, 
			ShaderFBOAttribute fboParam, IShaderRenderedObject originalObject, float totalEffectTime)
	{
		this(shaderEffect, baseShaderName, fboParam, originalObject);
		// The four-argument constructor always starts enabled. This one follows
		// CoreConfig.isShaderEnabled instead.
		isShaderEnabled = CoreConfig.isShaderEnabled;
		
		// Zero or negative durations leave the effect untimed, so it runs until stopped.
		if (totalEffectTime > 0)
		{
			this.IS_TIMED_SHADER_EFFECT = true;
			this.EFFECT_TOTAL_DURATION = totalEffectTime;
		}
	}


	/**
	 * A non-positive duration switches timing off and clears the duration, so the effect runs
	 * until stopped.
	 */
	public void setEffectTimeDuration(float effectTimeDuration) 
	{
		if(effectTimeDuration > 0){
			this.IS_TIMED_SHADER_EFFECT = true;
			this.EFFECT_TOTAL_DURATION = effectTimeDuration;
		} else {
			this.IS_TIMED_SHADER_EFFECT = false;
			this.EFFECT_TOTAL_DURATION = 0;
		}
	}
	
	/**
	 * Perform any initial setup.
	 */
	public void initSetup ()
	{
		// Only the timer is reset here. The enabled flag is left as is.
		timeSpent = 0;
	}

	/**
	 * Set the {@link SpriteBatch} to be used for rendering.
	 * 
	 * @param gameSpriteBatch
	 */
	public void setGameSpriteBatch (SpriteBatch gameSpriteBatch)
	{
		this.gameSpriteBatch = gameSpriteBatch;
	}

	/**
	 * Set the parameters for the shader.
	 *
	 * @param kvMap		The key/ mapping to be customized.
	 */
	public void setShaderParams (Map <String, Object> kvMap)
	{
		// Merges into the existing parameters. Keys absent from kvMap keep their earlier values.
		shaderParams.putAll(kvMap);
		updateShaderParams();
	}

	/**
	 * Set the parameter for the shader.
	 * 
	 * @param key		The key/ of the value to be set
	 * @param value	The value for given key
	 */
	public void setShaderParam (String key, Object value)
	{
		shaderParams.put(key, value);
		updateShaderParams();
	}

	/**
	 * Update the shader params for the given shader program. All the parameter
	 * values should be kept constant as there can be fragment updates, and 
	 * values are to be carried forward from previous parameters.
	 * 
	 */
	protected void updateShaderParams ()
	{

	}

	/**
	 * Use this method to check if the particular shader should be used
	 * right now.
	 * 
	 * @return whether the shader is enabled
	 */
	public boolean isShaderEnabled ()
	{
		return isShaderEnabled;
	}

	/*
	 * Following methods are only valid when the shader is being used with original sprites to perform
	 * particular action.
	 */

	/**
	 * Called before rendering; advances the effect timer.
	 * 
	 */
	public void preRender (OrthographicCamera orthoCamera)
	{
		// The timer advances even while disabled. A frame that calls both preRender and preDraw
		// adds deltaTime twice.
		timeSpent += CoreConfig.deltaTime;
		if (isShaderEnabled)
		{
			// The comparison is strict: with a 2 s duration the effect is still on at exactly 2 s.
			// Unlike preDraw, expiry here leaves timeSpent unchanged.
			if(IS_TIMED_SHADER_EFFECT && timeSpent > EFFECT_TOTAL_DURATION){
				isShaderEnabled = false;
			}
		}

	}

	/**
	 * This method will be called when the sprite has to be rendered using the original objects object.
	 * 
	 * @param orthoCamera
	 */
	public void render (OrthographicCamera orthoCamera)
	{

	}

	/**
	 * Called after rendering.
	 */
	public void postRender (OrthographicCamera orthoCamera)
	{
	}

	/**
	 * The sprite render is about to start.
	 */
	public void preDraw (SpriteBatch batch, float parentAlpha)
	{
		this.timeSpent += CoreConfig.deltaTime;
		
		if (isShaderEnabled)
		{
			if(IS_TIMED_SHADER_EFFECT && timeSpent > EFFECT_TOTAL_DURATION)
			{
				isShaderEnabled = false;
				// Expiry in this path also resets the timer.
				timeSpent = 0;
			} 
		}

		if (isShaderEnabled)
		{
			// postDraw restores the batch only while the flag is still set, so the flag should not
			// change between preDraw and postDraw.
			batch.setShader(shaderProg);
		}

	}

	/**
	 * The sprite render has ended.
	 */
	public void postDraw (SpriteBatch batch, float parentAlpha)
	{
		if (isShaderEnabled)
		{
			// Null makes SpriteBatch return to its default shader.
			batch.setShader(null);
		}

	}

	/**
	 * Dispose the resources allocated by the shader helper.
	 */
	public void dispose ()
	{

	}

	/**
	 * Update the camera details.
	 * 
	 * @param orthoCamera
	 */
	public void updateCamera (Camera orthoCamera)
	{

	}

	/**
	 * Get the shader effect type.
	 * 
	 * @return the shader effect type
	 */
	public ShaderEffectsLoader.ShaderEffect getShaderEffect ()
	{
		return shaderEffect;
	}

	/**
	 * Get the base shader name.
	 * 
	 * @return the base shader name
	 */
	public String getShaderBaseName ()
	{
		return baseShaderName;
	}

	/**
	 * Starts the shader effect.
	 * 
	 */
	public void startShaderEffect ()
	{
		// Resetting the timer gives a timed effect its full duration from this call.
		isShaderEnabled = true;
		timeSpent = 0;
	}

	/**
	 * Stops the shader effect.
	 */
	public void stopShaderEffect ()
	{
		isShaderEnabled = false;
		timeSpent = 0;
	}

	/**
	 * Sets the specified shaderProgram to be used for drawing.
	 * @param shaderProgam
	 */
	public void setShader(ShaderProgram shaderProgam){
		shaderProg = shaderProgam;
	}

	/**
	 * Gets the shaderProgam thas has been set for the shader effect.
	 * @return the shader program
	 */
	public ShaderProgram getShaderProgram(){
		return shaderProg;
	}

	public ShaderFBOAttribute getFboParam() {
		return fboParam;
	}

	public void setFboParam(ShaderFBOAttribute fboParam) {
		this.fboParam = fboParam;
	}

}
