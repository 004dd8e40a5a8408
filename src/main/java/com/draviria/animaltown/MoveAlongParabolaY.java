/*
 * A pooled scene2d TemporalAction that moves its actor from wherever it stands when attached to a
 * given end point. Its x advances linearly over the duration, while y follows a parabola whose
 * coefficients come from the parameters array. getParabolicAction takes an instance from the
 * Actions pool, allocates its points and sets the end point and duration. setActor then captures
 * the start, so the end must be set before the actor is attached. On completion the actor is
 * placed exactly on the end point.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Pool;

public class MoveAlongParabolaY extends TemporalAction implements Pool.Poolable {

    // starting point
    private Vector2 firstPoint;

    // final point
    private Vector2 lastPoint;

    private float currentX;
    private float currentY;

    private float previousX;

    /**
     * parameters[0] and parameters[1] act as a and b of y = a·x² + b·x + c; only these two entries
     * are read, so the array needs at least two.
     */
    private float[] parameters;

    private float totalDeltaX;
    /**
     * Latest percent passed in by TemporalAction.update, read afterwards by act.
     */
    private float completePercent = 0;

    /**
     * Change in x on the previous call; it is zero on the first call, so the first frame moves x
     * but not y.
     */
    private float deltaXForFrame;

    public static MoveAlongParabolaY getParabolicAction(final float endX,
                                                        final float endY,
                                                        final float[] parameters,
                                                        float duration) {
        MoveAlongParabolaY action = Actions.action(MoveAlongParabolaY.class);
        // Fresh start and end vectors are allocated on every take from the pool, since reset only
        // zeroes them.
        action.initialize();
        action.parameters = parameters;
        action.lastPoint.x = endX;
        action.lastPoint.y = endY;
        action.setDuration(duration);
        return action;
    }

    private void initialize() {
        firstPoint = new Vector2(0, 0);
        lastPoint = new Vector2(0, 0);
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
        if (actor != null) {
            firstPoint.x = actor.getX();
            firstPoint.y = actor.getY();

            currentX = firstPoint.x;
            currentY = firstPoint.y;

            previousX = currentX;
            // Horizontal distance covered over the whole duration; for example, start x 100 and
            // end x 300 give 200.
            totalDeltaX = lastPoint.x - firstPoint.x;
        }
    }

    @Override
    protected void update(float percent) {
        completePercent = percent;
    }

    @Override
    public boolean act(float delta) {
        // super.act drives update, so completePercent already holds this frame's percent here.
        boolean complete = super.act(delta);
        if (complete) {
            if (getActor() != null) {
                // The final position is set straight to the end point, so error accumulated in y
                // does not remain in the resting position.
                getActor().setX(lastPoint.x);
                getActor().setY(lastPoint.y);
            }
        } else {
            // Linear in percent: with start 100, distance 200 and percent 0.25, x is 150.
            currentX = firstPoint.x + totalDeltaX * completePercent;

            // Formula for calculating y-axis position according to 'x' position as parameters. Here x = previousX
            currentY += 2 * parameters[0] * previousX * deltaXForFrame + parameters[1] * deltaXForFrame;

            // The step is recorded after y is updated, so y advances by the slope 2a·x + b times
            // the step of the preceding call. For a = 0.01, b = 1, previous x 150 and previous
            // step 50, y rises by (3 + 1)·50 = 200.
            deltaXForFrame = currentX - previousX;
            previousX = currentX;

            final Actor actor = getActor();
            if (actor != null) {
                actor.setX(currentX);
                actor.setY(currentY);
            }
        }
        return complete;
    }

    @Override
    public void reset() {
        currentX = 0;
        currentY = 0;
        previousX = 0;
        totalDeltaX = 0;
        deltaXForFrame = 0;
        completePercent = 0;

        // The points are zeroed in place, not released, so a pooled instance keeps its vectors
        // until getParabolicAction replaces them.
        firstPoint.set(0, 0);
        lastPoint.set(0, 0);

        parameters = null;

        super.reset();
    }

}
