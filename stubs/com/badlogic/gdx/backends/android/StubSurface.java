/*
 * Stand-in for the GL surface of gdx's AndroidGraphics, which never comes where no device is (the
 * activity runs under Robolectric here). It puts StubGraphics in place of the device's graphics and
 * then drives the application's listener as AndroidGraphics' onSurfaceCreated and onDrawFrame would,
 * on a render thread of its own named like GLSurfaceView's: create and resize once, then, each
 * frame, the posted runnables and render, and dispose at the end. The caller waits for each step.
 */
package com.badlogic.gdx.backends.android;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.stub.StubGraphics;

public class StubSurface {
	private final AndroidApplication app;
	private final StubGraphics graphics;
	private final ExecutorService glThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "GLThread 1");
			thread.setDaemon(true);
			return thread;
		}
	});

	public StubSurface(final AndroidApplication app, final int width, final int height) {
		this.app = app;
		graphics = new StubGraphics(width, height);
		onGlThread(new Runnable() {
			@Override
			public void run() {
				Gdx.app = app;
				Gdx.graphics = graphics;
				Gdx.gl = Gdx.gl20 = graphics.getGL20();
				app.listener.create();
				app.listener.resize(width, height);
			}
		});
	}

	public void render(int frames) {
		for (int frame = 0; frame < frames; frame++) {
			onGlThread(new Runnable() {
				@Override
				public void run() {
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
			});
		}
	}

	/**
	 * Ends the game as AndroidGraphics does once its activity finishes: the finish's pause pauses
	 * the lifecycle listeners (the timers' thread) and then the listener, and they are disposed in
	 * the same order, on the render thread.
	 */
	public void dispose() {
		onGlThread(new Runnable() {
			@Override
			public void run() {
				synchronized (app.lifecycleListeners) {
					for (LifecycleListener listener : app.lifecycleListeners) {
						listener.pause();
					}
				}
				app.listener.pause();
				synchronized (app.lifecycleListeners) {
					for (LifecycleListener listener : app.lifecycleListeners) {
						listener.dispose();
					}
				}
				app.listener.dispose();
			}
		});
	}

	private void onGlThread(Runnable step) {
		try {
			glThread.submit(step).get();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e.getCause());
		}
	}
}
