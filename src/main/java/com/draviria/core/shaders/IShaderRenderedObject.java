package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * This is the interface for a object that is rendered using shaders, and
 * the object rendered during the shader effect life cycle should be rendered 
 * using this interface.
 * 
 */
public interface IShaderRenderedObject
{
	/**
	 * Called before rendering.
	 */
	public void onPreRender(OrthographicCamera orthoCamera);

	/**
	 * Render the shapes.
	 */
	public void onRender(OrthographicCamera orthoCamera);

	/**
	 * Called after rendering.
	 */
	public void onPostRender(OrthographicCamera orthoCamera);
	
	/**
	 * Set the shader to be applied to the original object.
	 * 
	 * @param shaderProg
	 */
	public void setShader(ShaderProgram shaderProg);
	
}
