/*
 * Keeps an offscreen RGBA frame buffer the size of the scaled screen, which can be painted on and
 * then erased piece by piece, as on a scratch card. Callers draw textures into it with
 * addAssetInFBO, cut holes with drawPattern or removeAssetFromFBO, and show the result through
 * getFBORegion. dispose frees the buffer and the lazily created sprite batch. All drawing shares
 * one orthographic projection that matches the buffer size.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;

public class ScratchImage {

	private FrameBuffer fbo = null;
	private TextureRegion fboRegion = null;
	SpriteBatch batch = null;
	private Matrix4 projectionMatrix = new Matrix4();
	private Texture scratchTexture;
	float scratchTextureWidth;
	float scratchTextureHeight;

	public ScratchImage(Texture scratchTexture, float scratchTextureWidth, float scratchTextureHeight) {
		this.scratchTexture = scratchTexture;

		this.scratchTextureWidth = scratchTextureWidth;
		this.scratchTextureHeight = scratchTextureHeight;

		// The projection covers the same scaled screen extent as the buffer, so coordinates map
		// one to one onto buffer pixels.
		projectionMatrix.setToOrtho2D(0, 0, AssetConfig.scale(Gdx.graphics.getWidth()), AssetConfig.scale(Gdx.graphics.getHeight()));
		initializeScratchImage();
	}

	public void initializeScratchImage() {
		if (fbo == null) {
			fbo = new FrameBuffer(Pixmap.Format.RGBA8888, (int) AssetConfig.scale(Gdx.graphics.getWidth()), (int) AssetConfig.scale(Gdx.graphics.getHeight()), false);
			fboRegion = new TextureRegion(fbo.getColorBufferTexture());
			// Frame buffer textures are stored bottom-up, so the region is flipped vertically to
			// show upright.
			fboRegion.flip(false, true);
		}
	}

	public void addAssetInFBO(Texture forgroundTexture, float x, float y) {
		if (batch == null) {
			// Created on first use and shared by all three drawing methods.
			batch = new SpriteBatch();
		}
		fbo.begin();
		batch.setProjectionMatrix(projectionMatrix);
		batch.begin();
		batch.draw(forgroundTexture, x, y, AssetConfig.scale(forgroundTexture.getWidth()), AssetConfig.scale(forgroundTexture.getHeight()));
		batch.end();
		fbo.end();
	}

	public TextureRegion getFBORegion() {
		return fboRegion;
	}

	public void drawPattern(float x, float y) {
		if (batch == null) {
			batch = new SpriteBatch();
		}
		fbo.begin();
		batch.setProjectionMatrix(projectionMatrix);
		batch.begin();
		// A zero source factor with a one-minus-source-alpha destination scales each pixel's alpha
		// by one minus the pattern's alpha. An opaque pattern pixel makes the buffer transparent;
		// a half-transparent one halves its alpha. The colour mask allows only alpha writes, so
		// RGB is left untouched.
		batch.setBlendFunction(GL20.GL_ZERO, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.enableBlending();
		Gdx.gl.glColorMask(false, false, false, true);
		batch.draw(scratchTexture, x, y, scratchTextureWidth, scratchTextureHeight);
		// The flush must come while the mask is still set. The batch draws lazily, and a flush
		// after the mask is restored would write colour as well.
		batch.flush();
		Gdx.gl.glColorMask(true, true, true, true);
		// Restores the normal blend function and colour mask so later drawing behaves as usual.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.end();
		fbo.end();
	}

	public void removeAssetFromFBO(TextureAsset forgroundTexture, float x, float y) {
		if (batch == null) {
			batch = new SpriteBatch();
		}
		fbo.begin();
		batch.setProjectionMatrix(projectionMatrix);
		batch.begin();
		batch.setBlendFunction(GL20.GL_ZERO, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.enableBlending();
		Gdx.gl.glColorMask(false, false, false, true);
		// The same erase as drawPattern, but using the asset's own texture and size.
		batch.draw(forgroundTexture.getTexture(), x, y, forgroundTexture.getWidth(), forgroundTexture.getHeight());
		batch.flush();
		Gdx.gl.glColorMask(true, true, true, true);
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.end();
		fbo.end();
	}

	public void dispose() {
		if (batch != null) {
			batch.dispose();
		}
		fbo.dispose();
	}
}
