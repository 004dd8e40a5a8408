/*
 * Runs a scene2d stage whose camera the user can pan, pinch and fling, while taps and drags still
 * reach actors. Raw touches arrive in touchDown, touchDragged and touchUp, which offer them to
 * actors and to an owned GestureDetector. That detector calls back into the listener methods here,
 * and those move the camera through moveCamera and setZoom. Every camera change ends in
 * updateCamera, which clamps zoom and position in beforeUpdateCamera and publishes the visible
 * world rectangle to CoreConfig.viewport. Timed motion runs in act: fling decay, ZoomHandler
 * zooms, and pan or zoom Actions on the root, each replacing the previous one of its kind.
 */
package com.draviria.core.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.groups.ObjectGroup;
import com.draviria.core.groups.OverlayGroup;
import com.draviria.core.groups.TileGroup;
import com.draviria.core.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class CoreFluidStage extends Stage implements IStage, GestureDetector.GestureListener {

    /**
     * Set in touchDown when pointers 0 and 1 are both down. While true, actors get no touchDown,
     * drags passed to the detector report unhandled, and fling does nothing.
     */
    protected boolean isMultiTouch = false;
    /**
     * Set true by every updateCamera and cleared after each draw, so it marks a camera change
     * since the last frame drawn.
     */
    public boolean isViewportChanged = true;

    /**
     * Camera zoom captured at each touchDown. Pinch zoom scales this value, not the live zoom, so
     * a pinch does not compound from event to event.
     */
    private float initialZoom = CoreConfig.defaultZoom;

    public ObjectGroup objectsGroup;
    public TileGroup baseTileGroup;
    protected OrthographicCamera camera = (OrthographicCamera) getCamera();

    /**
     * Told of every moveCamera with the x sign flipped back, so a drag gesture reaches them as the
     * drag deltas truncated to whole pixels.
     */
    protected List<PanListener> panListeners = new ArrayList<PanListener>();

    Vector2 tempVector2 = new Vector2();

    private float panVelocityX = 0;
    private float panVelocityY = 0;
    /**
     * Fling velocity limits in pixels per second, passed through AssetConfig.scale.
     */
    private final float MAX_PAN_VELOCITY_X = AssetConfig.scale(2000);
    private final float MAX_PAN_VELOCITY_Y = AssetConfig.scale(2000);

    /**
     * A fling lasts this many seconds, and MAX_FLING_DELTA caps each frame's step in screen
     * pixels.
     */
    private static final float FLING_TIME = 0.4f;
    private static final float MAX_FLING_DELTA = 50f;

    /**
     * Seconds of animation per unit of zoom change, used by focus to time its zoom.
     */
    private static final float PER_UNIT_ZOOM_TIME = 0.5f;

    /**
     * Seconds of fling left; zero means no fling. A new touch resets it to zero in the listener
     * touchDown.
     */
    private float flingTimer = 0;

    /**
     * Width in pixels of the screen-edge zone that triggers auto-pan, and the step in pixels
     * autoPan moves per call.
     */
    private int deltaForAutoPan = 50;
    private int autoPanSize = 10;

    /**
     * Root action driving the current animated pan. A new pan removes it first, so only one runs
     * at a time.
     */
    private Action currentPanAction = null;
    /**
     * True from the start of pan(deltaX, deltaY, time) until its sequence finishes.
     */
    private boolean panStarted = false;

    private boolean isZoomEnabled = true;

    /**
     * Field initializers, including the GestureDetector and the camera cast, run before this body.
     * beforeInitialize runs last, after both groups and the zoom handler exist.
     */
    public CoreFluidStage(float width, float height, boolean stretch, SpriteBatch spriteBatch) {
        super(width, height, stretch, spriteBatch);
        gestureDetector.isPanning();

        objectsGroup = new ObjectGroup("objects_group");

        baseTileGroup = new TileGroup();

        zoomHandler = new ZoomHandler(this);

        beforeInitialize();

    }

    public void setObjectsGroup(ObjectGroup objectGroup) {
        this.objectsGroup = objectGroup;
    }

    /**
     * Each call builds a new overlay and replaces the stored reference without removing an earlier
     * one. toFront after adding keeps it above actors already on the stage.
     */
    public void addOverlay(OverlayGroup.OverlayGroupListener overlayGroupListener) {
        currentOverlayGroup = new OverlayGroup(this, "OVERLAY_GROUP", overlayGroupListener);
        addActor(currentOverlayGroup);
        currentOverlayGroup.toFront();
    }

    public OverlayGroup getOverlay() {
        return currentOverlayGroup;
    }

    /**
     * Detaches the overlay from the stage but keeps the reference, so getOverlay still returns it
     * afterwards.
     */
    public void removeOverlay() {
        if (getOverlay() != null) {
            getOverlay().remove();
        }
    }

    public boolean isPanning() {
        return gestureDetector != null ? gestureDetector.isPanning() : false;
    }

    /**
     * Offers the touch to the gesture detector first, which normally hands it to the listener
     * touchDown below; that stops any fling and returns true. Only single-pointer touches then
     * reach actors, so a second finger starts a pinch without pressing buttons.
     */
    public boolean touchDown(int x, int y, int pointer, int button) {
        initialZoom = camera.zoom;

        boolean gestureDetectorTouchDownResponse = gestureDetector.touchDown(x, y, pointer, button);
        isMultiTouch = false;
        if (gestureDetectorTouchDownResponse) {
            // Reads the input state rather than the pointer argument, so it is true once a second
            // finger is down alongside the first.
            isMultiTouch = Gdx.input.isTouched(0) && Gdx.input.isTouched(1) ? true : false;
            if (!isMultiTouch) {
                gestureDetectorTouchDownResponse = super.touchDown(x, y, pointer, button);
            }
        }

        return gestureDetectorTouchDownResponse;
    }

    /**
     * Actors get the first chance at a drag. The detector also sees the drag when no actor took
     * it, or when the finger is inside the auto-pan margin, so a drag held near an edge can still
     * pan.
     */
    public boolean touchDragged(int x, int y, int pointer) {
        boolean touchDragged = super.touchDragged(x, y, pointer);
        if (!touchDragged || needsAutoPan(x, y)) {
            gestureDetector.touchDragged(x, y, pointer);
            if (isMultiTouch) {
                touchDragged = false;
            }
        }
        return touchDragged;
    }

    protected int currentTouchUpPointer;
    protected boolean touchUpEventHandled;
    private OverlayGroup currentOverlayGroup;

    /**
     * Actors get the release first, and the detector sees only touch-ups no actor consumed. The
     * pointer and the result are kept in fields.
     */
    public boolean touchUp(int x, int y, int pointer, int button) {

        currentTouchUpPointer = pointer;

        touchUpEventHandled = super.touchUp(x, y, pointer, button);

        if (!touchUpEventHandled) {

            gestureDetector.touchUp(x, y, pointer, button);

            if (isMultiTouch) {
                touchUpEventHandled = false;
            }
        }

        return touchUpEventHandled;

    }

    /**
     * Converts coordinates through the main game's fluid stage, which need not be this stage, then
     * hit-tests baseTileGroup. The hit actor is cast to CoreTileActor, so any hittable child of
     * that group must be one; it receives the tap in stage coordinates.
     */
    public boolean tap(float x, float y, int count, int button) {

        boolean tapHandled = false;

        Utility.getMainGame().getFluidStage().screenToStageCoordinates(tempVector2.set(x, y));

        CoreTileActor actor = (CoreTileActor) Utility.getMainGame().getFluidStage().baseTileGroup.hit(tempVector2.x, tempVector2.y, true);

        if (actor != null) {
            tapHandled = true;
            actor.tap(tempVector2.x, tempVector2.y, count);
        }

        return tapHandled;
    }

    public boolean longPress(float x, float y) {
        return false;
    }

    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    /**
     * Only records a clamped velocity and arms flingTimer; act applies the motion after the finger
     * lifts. Example: velocityX of -5000 beyond the limit becomes -MAX_PAN_VELOCITY_X.
     */
    public boolean fling(float velocityX, float velocityY, int button) {

        if (!CoreConfig.isPanFlingEnabled) {
            return false;
        }

        if (isMultiTouch) {
            return false;
        }

        if (velocityX >= MAX_PAN_VELOCITY_X) {
            velocityX = MAX_PAN_VELOCITY_X;
        } else if (velocityX < -MAX_PAN_VELOCITY_X) {
            velocityX = -MAX_PAN_VELOCITY_X;
        }

        if (velocityY >= MAX_PAN_VELOCITY_Y) {
            velocityY = MAX_PAN_VELOCITY_Y;
        } else if (velocityY < -MAX_PAN_VELOCITY_Y) {
            velocityY = -MAX_PAN_VELOCITY_Y;
        }

        panVelocityX = velocityX;
        panVelocityY = velocityY;

        flingTimer = FLING_TIME;

        return false;
    }

    public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer, Vector2 secondPointer) {
        return false;
    }

    public void beforeInitialize() {

    }

    public boolean afterInitialize(int renderIndex) {
        return false;
    }

    public void firstRender() {

    }

    /**
     * Applies the bounds and publishes the viewport through updateCamera.
     */
    public void secondRender() {
        updateCamera();
    }

    /**
     * Within deltaForAutoPan pixels of an edge, moves the camera autoPanSize pixels toward that
     * edge; screen y grows downward, so near the bottom the camera moves down. Example: width 800,
     * x 770: 50 + 770 > 800, so autoPanVectorX is -10 and moveCamera(10, 0) shifts the view right.
     * A left-margin hit overrides a right one on the same axis.
     */
    public boolean autoPan(int x, int y) {

        boolean isMoved = false;

        boolean autoPanX = Gdx.graphics.getWidth() < deltaForAutoPan + x;
        boolean autoPanY = Gdx.graphics.getHeight() < deltaForAutoPan + y;
        boolean autoPanLeftX = x - deltaForAutoPan < 0 ? true : false;
        boolean autoPanLeftY = y - deltaForAutoPan < 0 ? true : false;

        int autoPanVectorX = 0;
        int autoPanVectorY = 0;

        autoPanVectorX = autoPanX ? -autoPanSize : 0;
        autoPanVectorX = autoPanLeftX ? autoPanSize : autoPanVectorX;
        autoPanVectorY = autoPanY ? -autoPanSize : 0;
        autoPanVectorY = autoPanLeftY ? autoPanSize : autoPanVectorY;

        if (autoPanVectorX != 0 || autoPanVectorY != 0) {
            isMoved = true;
            moveCamera(-autoPanVectorX, autoPanVectorY);
        }

        return isMoved;
    }

    /**
     * Uses the same margin tests as autoPan but moves nothing.
     */
    public boolean needsAutoPan(int x, int y) {

        boolean autoPanX = Gdx.graphics.getWidth() < deltaForAutoPan + x;
        boolean autoPanLeftX = x - deltaForAutoPan < 0 ? true : false;

        boolean autoPanY = Gdx.graphics.getHeight() < deltaForAutoPan + y;
        boolean autoPanLeftY = y - deltaForAutoPan < 0 ? true : false;

        return autoPanX || autoPanLeftX || autoPanY || autoPanLeftY;
    }

    /**
     * Deltas are in screen pixels; multiplying by zoom keeps the on-screen speed the same at any
     * zoom. Listeners get the requested deltas even when updateCamera then clamps the camera.
     */
    public void moveCamera(float deltaX, float deltaY) {
        camera.translate(camera.zoom * deltaX, camera.zoom * deltaY);
        updateCamera();

        notifyToPanListeners(-deltaX, deltaY);
    }

    public void notifyToPanListeners(float x, float y) {
        for (int i = 0; i < panListeners.size(); i++) {
            panListeners.get(i).pan(x, y);
        }
    }

    public void addPanListener(PanListener panListener) {
        panListeners.add(panListener);
    }

    public void removePanListener(PanListener panListener) {
        panListeners.remove(panListener);
    }

    /**
     * Pinching apart makes currentDistance larger and the ratio below 1, which lowers zoom and
     * magnifies. Example: initialZoom 1.0 with fingers going from 200 to 400 pixels apart gives
     * zoom 0.5.
     */
    public boolean zoom(float originalDistance, float currentDistance) {
        float ratio = originalDistance / currentDistance;

        setZoom(initialZoom * ratio);

        return false;
    }

    /**
     * Canceling touch focus stops actors that received the touchDown from also acting on this
     * drag. The casts to int drop sub-pixel movement on each event.
     */
    public boolean pan(float x, float y, float deltaX, float deltaY) {

        cancelTouchFocus();

        moveCamera(-(int) deltaX, (int) deltaY);

        return false;

    }

    /**
     * Pans by a world-space delta over time seconds. Each update aims at the start position plus
     * delta times progress and moves by the gap to the current position, divided by zoom because
     * moveCamera multiplies it back. Clamping or other motion during the pan is therefore
     * corrected on the next frame instead of piling up.
     */
    public void pan(final float deltaX, final float deltaY, float time) {

        final float tmpDeltaX = deltaX;
        final float tmpDeltaY = deltaY;

        if (currentPanAction != null) {
            getRoot().removeAction(currentPanAction);
        }

        panStarted = true;

        final float initCamX = getCamera().position.x;
        final float initCamY = getCamera().position.y;

        currentPanAction = new TemporalAction(time) {
            protected void update(float percent) {
                float deltaX = ((initCamX) + (tmpDeltaX * percent)) - getCamera().position.x;
                float deltaY = ((initCamY) + (tmpDeltaY * percent)) - getCamera().position.y;
                moveCamera(deltaX / camera.zoom, deltaY / camera.zoom);
            };
        };

        // panStarted is cleared only when the sequence reaches this trailing action.
        // A sequence of its own (not a pooled one), so a finished pan's reference never points at a
        // sequence reused elsewhere; the next pan removes it whole.
        currentPanAction = new SequenceAction(currentPanAction, new Action() {

            public boolean act(float delta) {
                panStarted = false;
                return true;
            }
        });
        getRoot().addAction(currentPanAction);
    }

    public boolean hasPanStarted() {
        return panStarted;
    }

    public void toggleZoom(final boolean isZoomEnabled) {
        this.isZoomEnabled = isZoomEnabled;
    }

    /**
     * When zoom is disabled this also ignores pinches, since zoom goes through here.
     */
    public void setZoom(float zoom) {
        if (isZoomEnabled) {
            camera.zoom = zoom;
            updateCamera();
        }
    }

    private Action currentZoomAction = null;

    /**
     * Animates zoom linearly over duration seconds, replacing any earlier animated zoom. It stops
     * ZoomHandler so the two do not both write camera.zoom. afterZoomAction, if given, runs once
     * the zoom ends.
     */
    public void setZoom(final float zoom, float duration, Action afterZoomAction) {
        if (isZoomEnabled) {
            final float initialZoom = camera.zoom;

            if (currentZoomAction != null) {
                getRoot().removeAction(currentZoomAction);
            }

            zoomHandler.stop();

            currentZoomAction = new TemporalAction(duration) {
                @Override
                protected void update(float percent) {
                    setZoom(initialZoom + (zoom - initialZoom) * percent);
                }
            };

            if (afterZoomAction == null) {
                getRoot().addAction(currentZoomAction);
            } else {
                currentZoomAction = new SequenceAction(currentZoomAction, afterZoomAction);
                getRoot().addAction(currentZoomAction);
            }
        }
    }

    /**
     * ZoomHandler interpolates in act and keeps the actor in view while zooming.
     */
    public void zoomTo(Actor actor, float time, float zoom) {
        if (isZoomEnabled) {
            zoomHandler.start(actor, camera.zoom, zoom, time);
        }
    }

    /**
     * Picks a zoom at which the span from the left actor's x to the right actor's far edge fits
     * the viewport on the axis that needs more, then adds a 0.4 margin. Example: 1600 wide over an
     * 800 viewport gives 2, and 300 over 480 gives 0.625, so zoom is 2.4. From 1.0 that takes 1.4
     * × 0.5 = 0.7 s, then a 1 s pan puts the right actor's right edge at screen center.
     */
    public void focus(final Actor leftActor, final Actor rightActor) {

        float distanceX = Math.abs(rightActor.getX() + rightActor.getWidth() - leftActor.getX());
        float zoomX = distanceX / getCamera().viewportWidth;

        float distanceY = Math.abs(rightActor.getY() + rightActor.getHeight() - leftActor.getY());
        float zoomY = distanceY / getCamera().viewportHeight;

        zoomX = zoomY < zoomX ? zoomX : zoomY;
        final float zoom = zoomX + 0.4f;

        setZoom(zoom, Math.abs(getCameraZoom() - zoom) * PER_UNIT_ZOOM_TIME, new Action() {
            @Override
            public boolean act(float delta) {
                panToActor(rightActor, 1, RelativePosition.RIGHT);
                return true;
            }
        });

    }

    protected ZoomHandler zoomHandler;

    public void act(float delta) {
        super.act(delta);

        // ZoomHandler writes camera.zoom directly, so updateCamera follows to apply bounds and
        // publish the viewport.
        if (zoomHandler.isZooming()) {
            zoomHandler.update(delta);
            updateCamera();
        }

        // Fling motion waits until no finger is down and no pan is in progress.
        if (flingTimer > 0 && !isPanning() && !Gdx.input.isTouched()) {

            // The step shrinks with the time left, so speed falls linearly to zero. Example:
            // velocity 1000, delta 1/60: at a full timer the step is about 16.7 pixels, and with
            // 0.2 s left about 8.3; it never exceeds 50.
            float newDelta = (flingTimer * delta) / FLING_TIME;

            float deltaX = panVelocityX * newDelta;
            float deltaY = panVelocityY * newDelta;

            deltaX = Math.max(-MAX_FLING_DELTA, Math.min(deltaX, MAX_FLING_DELTA));
            deltaY = Math.max(-MAX_FLING_DELTA, Math.min(deltaY, MAX_FLING_DELTA));

            // Uses the same sign convention as the pan gesture, so a fling continues the drag's
            // direction.
            moveCamera(-deltaX, deltaY);

            flingTimer -= delta;
        }
    }

    public void draw() {
        super.draw();
        this.isViewportChanged = false;
    }

    /**
     * Example: position (500, 400), zoom 2 and viewport 800 by 480 give a rectangle at (-300, -80)
     * sized 1600 by 960.
     */
    public void updateCamera() {

        beforeUpdateCamera();

        camera.update();
        CoreConfig.viewport.set((camera.position.x - camera.zoom * camera.viewportWidth / 2), (camera.position.y - camera.zoom * camera.viewportHeight / 2), camera.zoom * camera.viewportWidth, camera.zoom
                * camera.viewportHeight);

        this.isViewportChanged = true;
    }

    /**
     * zoom(5, 6) sets zoom to 5/6 of the current value; deltaZoomOut multiplies it by 6/5.
     */
    public void deltaZoomIn() {
        initialZoom = camera.zoom;

        zoom(5, 6);
    }

    public void deltaZoomOut() {
        initialZoom = camera.zoom;

        zoom(6, 5);
    }

    public float getCameraZoom() {
        return camera.zoom;
    }

    protected float[] getPanBounds() {
        return panBounds;
    }

    protected Vector2 getZoomBounds() {
        return zoomBounds;
    }

    public int getPanBoundBuffer() {
        return PAN_BOUND_BUFFER;
    }

    /**
     * zoomBounds.y is the minimum zoom and zoomBounds.x the maximum. With zoom resistance on, the
     * range widens by ZOOM_BOUND_BUFFER, and crossing it starts a ZoomHandler snap back to the
     * unwidened bound over ZOOM_EDGE_SNAP_TIME seconds.
     */
    protected void beforeUpdateCamera() {
        Vector2 zoomBounds = getZoomBounds();

        if (CoreConfig.isZoomEdgeResistanceEnabled) {
            zoomBounds.y -= ZOOM_BOUND_BUFFER;
            zoomBounds.x += ZOOM_BOUND_BUFFER;
        }

        if (camera.zoom < zoomBounds.y) {
            camera.zoom = zoomBounds.y;
            if (CoreConfig.isZoomEdgeResistanceEnabled) {
                zoomHandler.start(camera.zoom, zoomBounds.y + ZOOM_BOUND_BUFFER, ZOOM_EDGE_SNAP_TIME);
            }
        }

        if (camera.zoom > zoomBounds.x) {
            camera.zoom = zoomBounds.x;
            if (CoreConfig.isZoomEdgeResistanceEnabled) {
                zoomHandler.start(camera.zoom, zoomBounds.x - ZOOM_BOUND_BUFFER, ZOOM_EDGE_SNAP_TIME);
            }
        }

        // Limits for the camera center: min x, min y, max x, max y.
        float[] gameBounds = getPanBounds();

        if (CoreConfig.isPanEdgeResistanceEnabled) {
            gameBounds[0] = gameBounds[0] - PAN_BOUND_BUFFER;
            gameBounds[1] = gameBounds[1] - PAN_BOUND_BUFFER;
            gameBounds[2] = gameBounds[2] + PAN_BOUND_BUFFER;
            gameBounds[3] = gameBounds[3] + PAN_BOUND_BUFFER;
        }

        // With pan resistance, a clamp turns into a fling of PAN_EDGE_VELOCITY pointing back
        // inside. Example: past the left bound, velocityX is -250, which act turns into a positive
        // moveCamera step that pushes the camera right.
        float velocityX = 0;
        float velocityY = 0;

        if (camera.position.x < gameBounds[0]) {
            camera.position.x = gameBounds[0];
            velocityX = -PAN_EDGE_VELOCITY;
        }

        if (camera.position.x > gameBounds[2]) {
            camera.position.x = gameBounds[2];
            velocityX = PAN_EDGE_VELOCITY;
        }

        if (camera.position.y < gameBounds[1]) {
            camera.position.y = gameBounds[1];
            velocityY = PAN_EDGE_VELOCITY;
        }

        if (camera.position.y > gameBounds[3]) {
            camera.position.y = gameBounds[3];
            velocityY = -PAN_EDGE_VELOCITY;
        }

        if (CoreConfig.isPanEdgeResistanceEnabled) {
            if ((velocityX != 0 || velocityY != 0)) {
                fling(velocityX, velocityY, 0);
            }
        }
    }

    public void panToActor(Actor actor, float time) {
        panToActor(actor, time, RelativePosition.CENTER);
    }

    public void panToActor(Actor actor, float time, RelativePosition relativePosition) {
        panToDimension(actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight(), time, relativePosition);
    }

    public void panToTileActor(CoreTileActor actor, float time, RelativePosition relativePosition) {
        panToDimension(actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight(), time, relativePosition);
    }

    private Vector2 tmp = new Vector2();

    /**
     * CENTER moves the rectangle's center to the screen center. RIGHT moves its right edge to the
     * screen's horizontal center. LEFT applies the same right-edge formula against the stage x at
     * the screen's left edge. Screen points go through screenToStageCoordinates at the current
     * camera, so the deltas are in world units, as pan expects. A value not listed leaves both
     * deltas at zero.
     */
    public void panToDimension(float startPosX, float startPosY, float width, float height, float time, RelativePosition relativePosition) {

        float deltaX = 0;
        float deltaY = 0;

        switch (relativePosition) {
            case CENTER:
                screenToStageCoordinates(tmp.set(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2));
                deltaX = (width / 2 + startPosX) - tmp.x;
                deltaY = (height / 2 + startPosY) - tmp.y;
                break;

            case RIGHT:
                screenToStageCoordinates(tmp.set(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2));
                deltaX = -(tmp.x - startPosX - width);
                deltaY = (height / 2 + startPosY) - tmp.y;
                break;

            case LEFT:
                screenToStageCoordinates(tmp.set(0, Gdx.graphics.getHeight() / 2));
                deltaX = -(tmp.x - startPosX - width);
                deltaY = (height / 2 + startPosY) - tmp.y;
                break;
        }

        pan(deltaX, deltaY, time);
    }

    /**
     * Created in a field initializer, which runs before the constructor body, with this stage as
     * its listener.
     */
    protected GestureDetector gestureDetector = new GestureDetector(this);

    @Override
    public void onStageInit(Stage stage) {

    }

    /**
     * Fling velocity that pushes the camera back from a pan bound when resistance is on.
     */
    private static final float PAN_EDGE_VELOCITY = 250;

    /**
     * World units the pan range widens by when pan edge resistance is on.
     */
    private static final int PAN_BOUND_BUFFER = 100;

    private float[] panBounds = new float[4];

    /**
     * x is read as the maximum zoom and y as the minimum.
     */
    protected Vector2 zoomBounds = new Vector2();

    private static final float ZOOM_BOUND_BUFFER = .2f;
    private static final float ZOOM_EDGE_SNAP_TIME = .2f;

    /**
     * GestureListener touchDown: any new touch cancels a running fling. Returning true lets the
     * int touchDown pass single touches on to actors.
     */
    public boolean touchDown(float x, float y, int pointer, int button) {

        flingTimer = 0;
        panVelocityX = 0;
        panVelocityY = 0;

        return true;
    }

}
