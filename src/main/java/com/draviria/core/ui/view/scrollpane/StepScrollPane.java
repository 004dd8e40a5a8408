/*
 * Scrolls a VerticalContainer vertically one row per step request instead of by free dragging.
 * stepScrollUp and stepScrollDown pick the row at the top or bottom edge of the view.
 * setScrollParamaters sets a speed that covers that row's height in STEP_SCROLL_TIMER seconds, and
 * act applies it each frame until the timer runs out. A step request made while a step is running
 * is ignored. STEP_SCROLL_TIMER is static, so the three-argument constructor and
 * setStepScrollTimer change it for every instance.
 */
package com.draviria.core.ui.view.scrollpane;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.ui.basic.VerticalContainer;

public class StepScrollPane extends ScrollPane implements StepScrollListener {

    enum ScrollState {
        SCROLL_DOWN,
        SCROLL_UP,
        SCROLL_NONE;
    }

    private int stepLen = 20;

    private static float STEP_SCROLL_TIMER = 0.3f;

    private ScrollState scrollDirection = ScrollState.SCROLL_NONE;
    private float scrollTimer = 0;
    private int stepScrollVelocity = 100;

    private VerticalContainer container;

    public StepScrollPane(Actor container, String name) {
        super(container);
        this.setName(name);
        // A widget that is not a VerticalContainer fails this cast with ClassCastException.
        this.container = (VerticalContainer) container;
        // Only children receive touches; the pane itself does not.
        setTouchable(Touchable.childrenOnly);
    }

    public StepScrollPane(Actor container, String name, float stepTimer) {
        this(container, name);
        STEP_SCROLL_TIMER = stepTimer;
    }

    public void setStepScrollTimer(float stepTimer) {
        STEP_SCROLL_TIMER = stepTimer;
    }

    @Override
    public VerticalContainer getWidget() {
        return container;
    }

    @Override
    public void act(float delta) {
        if (scrollTimer > 0) {
            switch (scrollDirection) {
                case SCROLL_DOWN:
                    // Example: stepLen 60 and timer 0.3 give velocity 200, so about 60 px are
                    // covered over 0.3 s; a down step lowers scrollY.
                    setScrollY(getScrollY() - (stepScrollVelocity * delta));
                    break;
                case SCROLL_UP:
                    setScrollY(getScrollY() + (stepScrollVelocity * delta));
                    break;
            }
            scrollTimer -= delta;
            if (scrollTimer <= 0) {
                // Resetting the direction here is what allows the next stepScrollUp or
                // stepScrollDown to be accepted.
                scrollDirection = ScrollState.SCROLL_NONE;
            }
        }
        super.act(delta);
    }

    @Override
    public void stepScrollUp() {
        if (scrollDirection == ScrollState.SCROLL_NONE) {
            // With y-up container coordinates and scrollY measured from the top, this is 10 px
            // below the visible top edge, passed to getRow.
            setScrollParamaters(container.getHeight() - getScrollY() - 10);
            scrollDirection = ScrollState.SCROLL_UP;
        }
    }

    @Override
    public void stepScrollDown() {
        if (scrollDirection == ScrollState.SCROLL_NONE) {
            // Subtracting the pane height moves to the visible bottom edge, and +10 keeps the
            // point just inside it.
            setScrollParamaters(container.getHeight() - getScrollY() - getHeight() + 10);
            scrollDirection = ScrollState.SCROLL_DOWN;
        }
    }

    private void setScrollParamaters(float y) {
        int row = container.getRow(y);
        // Clamps a row past the end to the last cell; an empty container leaves row -1 and get
        // throws.
        if (row >= container.getCells().size()) {
            row = container.getCells().size() - 1;
        }
        Cell cell = container.getCells().get(row);
        stepLen = getCellVLength(cell);
        // Truncated to int, e.g. stepLen 50 and timer 0.3 give 166 rather than 166.67.
        stepScrollVelocity = (int) ((float) stepLen / (STEP_SCROLL_TIMER));
        scrollTimer = STEP_SCROLL_TIMER;
    }

    private int getCellVLength(Cell cell) {
        // Each pad is truncated to int separately before being added to the widget height.
        return (int) (cell.getWidgetHeight() + (int) cell.getPadBottom() + (int) cell.getPadTop());
    }
}
