/*
 * Moves the game stage camera by a fixed offset spread over a time span. panOverTime records the
 * offset, the target and the timings. updateCamera is called each frame with a delta in seconds;
 * it steps the camera and snaps it to the target when the time runs out. All times are kept in
 * milliseconds.
 */
package com.draviria.animaltown;

public class PanHandler {

    private float remainingX = 0;
    private float remainingY = 0;
    private float remainingTime = 0;
    private float targetX = 0;
    private float targetY = 0;
    private boolean isPanPending = false;
    private float waitingTime = 0;

    public void panOverTime(float moveX, float moveY, float time) {
        remainingX = moveX;
        remainingY = moveY;

        targetX = KiwiGame.gameStage.getCamera().position.x + moveX;
        targetY = KiwiGame.gameStage.getCamera().position.y + moveY;

        isPanPending = true;
        if (KiwiGame.isNeighborVillage) {
            // In a neighbor village the pan waits about two seconds, then runs 500 ms longer than
            // requested.
            remainingTime = 500 + time;
            waitingTime = 2000;
        } else {
            remainingTime = time;
            waitingTime = 0;
        }
    }

    public void updateCamera(float delta) {

        delta *= 1000;
        // Even a zero wait uses up one call, since the check allows zero; panning begins on the
        // following call.
        if (waitingTime >= 0) {
            waitingTime -= delta;
        } else {
            remainingTime -= delta;
            if (remainingTime <= 0) {
                // Snaps to the stored target, so rounding in the steps cannot leave the camera
                // short.
                KiwiGame.gameStage.getCamera().position.x = targetX;
                KiwiGame.gameStage.getCamera().position.y = targetY;
                isPanPending = false;
            } else {
                // Moves the share of the remaining offset that this delta is of the time that was
                // left before it. For example, 100 units and 1000 ms left before a 100 ms delta
                // give a step of 10 units.
                float xUpdate = remainingX * delta / (remainingTime + delta);
                float yUpdate = remainingY * delta / (remainingTime + delta);
                remainingX -= xUpdate;
                remainingY -= yUpdate;
                KiwiGame.gameStage.moveCamera(xUpdate, yUpdate);
            }
        }
    }

    public boolean isPanPending() {
        return isPanPending;
    }

    public void resetPanPending() {
        isPanPending = false;
    }
}
