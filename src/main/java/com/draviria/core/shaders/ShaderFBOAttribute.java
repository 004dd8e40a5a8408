/*
 * Holds the frame buffer settings for a shader effect (blending, bit depth, size, background
 * color) and derives the pixmap format from the first two flags.
 */
package com.draviria.core.shaders;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

public class ShaderFBOAttribute {
	
	public ShaderFBOAttribute(boolean useBlending, boolean use32BitFbo, int fboWidth, int fboHeight, Color bgColor){
		updateShaderFBOAttribute(useBlending, use32BitFbo, fboWidth, fboHeight, bgColor);
	}
	
	
	
	/**
	 * These defaults are overwritten at once, because field initializers run before the
	 * constructor body calls updateShaderFBOAttribute.
	 */
	boolean useBlending = false;
	boolean use32BitFbo = true;
	int fboWidth = 800;
	int fboHeight = 480;
	Pixmap.Format pixmapFormat = Pixmap.Format.RGBA8888;
	Color bgColor = Color.BLACK;
	public void updateShaderFBOAttribute(boolean useBlending, boolean use32BitFbo, int fboWidth, int fboHeight, Color bgColor){
		this.useBlending = useBlending;
		this.use32BitFbo = use32BitFbo;
		this.fboWidth = fboWidth;
		this.fboHeight = fboHeight;
		this.bgColor = bgColor;
		// 32-bit uses RGBA8888 with blending or RGB888 without; 16-bit uses RGBA4444 with blending
		// or RGB565 without. The alpha channel is kept only when blending is on.
		if (use32BitFbo) 
		{
			if(useBlending) 
				pixmapFormat = Pixmap.Format.RGBA8888;
			else
				pixmapFormat = Pixmap.Format.RGB888;
		}
		else 
		{
			if(useBlending) 
				pixmapFormat = Pixmap.Format.RGBA4444;
			else
				pixmapFormat = Pixmap.Format.RGB565;
		}
	}
}
