/*
 * Stand-in for the graphics device's Graphics: a screen of a given size on the do-nothing GL20 of
 * StubGL20. The driver of the frames calls frame() before each render, which times the frames.
 */
package com.badlogic.gdx.backends.stub;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;

/**
 * A fixed-size screen on StubGL20; frame(), called before each render, stores the seconds since
 * the last call as the delta and, once a second has passed, the frames counted since then as fps.
 */
public class StubGraphics implements Graphics {
	private final GL20 gl = new StubGL20();
	private final int width, height;
	private long lastFrameTime = System.nanoTime(), frameStart = lastFrameTime;
	private float deltaTime;
	private int frames, fps;

	public StubGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void frame() {
		long time = System.nanoTime();
		deltaTime = (time - lastFrameTime) / 1000000000.0f;
		lastFrameTime = time;
		frames++;
		if (time - frameStart >= 1000000000L) {
			fps = frames;
			frames = 0;
			frameStart = time;
		}
	}

	public boolean isGL11Available() { return false; }
	public boolean isGL20Available() { return true; }
	public GLCommon getGLCommon() { return gl; }
	public GL10 getGL10() { return null; }
	public GL11 getGL11() { return null; }
	public GL20 getGL20() { return gl; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public float getDeltaTime() { return deltaTime; }
	public float getRawDeltaTime() { return deltaTime; }
	public int getFramesPerSecond() { return fps; }
	public GraphicsType getType() { return GraphicsType.AndroidGL; }
	public float getPpiX() { return 160; }
	public float getPpiY() { return 160; }
	public float getPpcX() { return 160 / 2.54f; }
	public float getPpcY() { return 160 / 2.54f; }
	public float getDensity() { return 1; }
	public boolean supportsDisplayModeChange() { return false; }
	public DisplayMode[] getDisplayModes() { return new DisplayMode[] { getDesktopDisplayMode() }; }
	public DisplayMode getDesktopDisplayMode() { return new DisplayMode(width, height, 60, 32) {}; }
	public boolean setDisplayMode(DisplayMode displayMode) { return false; }
	public boolean setDisplayMode(int width, int height, boolean fullscreen) { return false; }
	public void setTitle(String title) { }
	public void setVSync(boolean vsync) { }
	public BufferFormat getBufferFormat() { return new BufferFormat(8, 8, 8, 8, 16, 0, 0, false); }
	public boolean supportsExtension(String extension) { return false; }
	/**
	 * The setting is ignored, so rendering stays continuous, whereas libGDX backends can switch to
	 * rendering only on request.
	 */
	public void setContinuousRendering(boolean isContinuous) { }
	public boolean isContinuousRendering() { return true; }
	public void requestRendering() { }
	public boolean isFullscreen() { return true; }
}
