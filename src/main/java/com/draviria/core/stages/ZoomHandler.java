/*
 * Moves an OrthographicCamera's zoom linearly from a start value to a target over a fixed time,
 * one step per update call from the owning stage. When started with an actor, each step first
 * shifts the camera so the actor's position stays inside a margin-reduced viewport. update writes
 * only camera fields and never calls camera.update; in CoreFluidStage, act follows each step with
 * updateCamera.
 */
package com.draviria.core.stages;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ZoomHandler {

    private boolean zoomStart = false;

    /**
     * Seconds elapsed since the last start.
     */
    float start;
    float initialZoom;
    float targetZoom;
    float totalTime;
    Stage stage;
    /**
     * Viewport size captured at start and used for the margin test.
     */
    private float viewportWidth;
    private float viewportHeight;

    private Actor actor;

    public ZoomHandler(Stage stage) {
        this.stage = stage;
    }

    /**
     * Restarting resets the elapsed time, so a call during a zoom begins a fresh run from
     * initialZoom.
     */
    public void start(Actor actor, float initialZoom, float targetZoom, float time) {
        this.initialZoom = initialZoom;
        this.targetZoom = targetZoom;

        zoomStart = true;
        totalTime = time;
        start = 0;

        this.actor = actor;

        viewportWidth = stage.getCamera().viewportWidth;
        viewportHeight = stage.getCamera().viewportHeight;
    }

    public void start(float initialZoom, float targetZoom, float time) {
        start(null, initialZoom, targetZoom, time);
    }

    public void stop() {
        zoomStart = false;
    }

    public boolean isZooming() {
        return zoomStart;
    }

    /**
     * Once the elapsed time passes totalTime, the target is set exactly and zooming stops. A time
     * of 0 reaches the target on the first update with a positive delta.
     */
    public void update(float deltaTime) {
        start = start + deltaTime;

        if (actor != null) {
            beforeZoomUpdate(deltaTime);
        }

        OrthographicCamera camera = (OrthographicCamera) stage.getCamera();
        if (start > totalTime) {
            camera.zoom = targetZoom;
            zoomStart = false;
        } else {
            camera.zoom = initialZoom + (targetZoom - initialZoom) * (start / totalTime);
        }
    }

    /**
     * Keeps the actor's x and y within half a viewport shrunk by 140 units per axis and scaled by
     * zoom; only the actor's origin is checked, not its size. Example: viewport 800 at zoom 1
     * gives a half-width of 330; actor x 1000 with camera x 500 gives deltaX 170, leaving the
     * actor 330 from center.
     */
    private void beforeZoomUpdate(float deltaTime) {
        float deltaX = 0;
        float deltaY = 0;

        OrthographicCamera camera = (OrthographicCamera) stage.getCamera();
        float viewPortWidth = (viewportWidth - 140) * camera.zoom;
        float viewPortHeight = (viewportHeight - 140) * camera.zoom;

        if (actor.getX() - camera.position.x > 0) {

            if (actor.getX() - camera.position.x > viewPortWidth / 2) {
                deltaX = actor.getX() - viewPortWidth / 2 - camera.position.x;
            }

        } else {
            if ((camera.position.x - actor.getX()) > viewPortWidth / 2) {
                deltaX = actor.getX() + viewPortWidth / 2 - camera.position.x;
            }
        }

        if (actor.getY() - camera.position.y > 0) {
            if ((actor.getY() - camera.position.y) > viewPortHeight / 2) {
                deltaY = actor.getY() - viewPortHeight / 2 - camera.position.y;
            }
        } else {
            if ((camera.position.y - actor.getY()) > viewPortHeight / 2) {
                deltaY = actor.getY() + viewPortHeight / 2 - camera.position.y;
            }
        }

        camera.position.add(Vector3.tmp.set(deltaX, deltaY, 0));
    }

}
