/*
 * Stand-in for the GL surface of gdx's AndroidGraphics, which never comes where no device is (the
 * activity runs under Robolectric here). It puts StubGraphics in place of the device's graphics and
 * then drives the application's listener as AndroidGraphics' onSurfaceCreated and onDrawFrame would:
 * create and resize once, then, each frame, the posted runnables and render.
 */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.stub.StubGraphics;

public class StubSurface {
	private final AndroidApplication app;
	private final StubGraphics graphics;

	public StubSurface(AndroidApplication app, int width, int height) {
		this.app = app;
		graphics = new StubGraphics(width, height);
		Gdx.app = app;
		Gdx.graphics = graphics;
		Gdx.gl = Gdx.gl20 = graphics.getGL20();
		app.listener.create();
		app.listener.resize(width, height);
	}

	public void render(int frames) {
		for (int frame = 0; frame < frames; frame++) {
			graphics.frame();
			synchronized (app.runnables) {
				app.executedRunnables.clear();
				app.executedRunnables.addAll(app.runnables);
				app.runnables.clear();
			}
			for (int i = 0; i < app.executedRunnables.size; i++) {
				app.executedRunnables.get(i).run();
			}
			app.listener.render();
		}
	}
}
