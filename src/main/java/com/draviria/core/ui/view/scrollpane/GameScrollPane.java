/*
 * Scrolls a table of equal-width cells horizontally and runs lazy initialization only on the cells
 * in or next to the visible window. Each frame, act compares the scroll offset with the previous
 * frame's offset, and any change marks the view for refresh. Once the pane is neither flinging nor
 * panning, refreshActiveAssets turns the offset into a cell index range. reLoadItems then calls
 * lazyInitialize on each Container in that range, or on the Container held by a
 * TransformableContainer. setRefreshAssets lets callers force one more pass.
 */
package com.draviria.core.ui.view.scrollpane;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.TransformableContainer;

import java.util.List;

public class GameScrollPane extends ScrollPane {
    float gAmountLastX;
    float gAmountX;
    Table itemTable;
    float itemWidth = 0;
    private boolean refreshAssets = true;

    public GameScrollPane(Table itemTable, int itemWidth) {
        super(itemTable);
        itemTable.align(Align.left);
        // Only vertical scrolling is disabled (x false, y true), so the pane moves sideways only.
        setScrollingDisabled(false, true);
        this.itemTable = itemTable;
        this.itemWidth = itemWidth;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        gAmountX = this.getScrollX();
        if (gAmountX - gAmountLastX != 0) {
            refreshAssets = true;
        }
        // Waiting until motion has stopped means initialization runs once per settled position
        // rather than every frame during a drag or fling.
        if (!isFlinging() && !isPanning() && refreshAssets) {
            refreshActiveAssets(gAmountX);
            refreshAssets = false;
        }
        gAmountLastX = gAmountX;
    }

    public void refreshActiveAssets(float _posX) {
        // Adds one cell of margin on each side, e.g. itemWidth 100, posX 250, width 400 gives
        // startIdx 1 and endIdx 7.
        int startIdx = (int) (_posX / itemWidth) - 1;
        int endIdx = (int) ((_posX + getWidth()) / itemWidth) + 1;
        if (startIdx < itemTable.getCells().size()) {
            // A negative start happens when posX is below one itemWidth, so the range is rebuilt
            // from cell 0 using the pane width alone.
            if (startIdx < 0) {
                startIdx = 0;
                endIdx = (int) (getWidth() / itemWidth) + 1;
                if (endIdx >= itemTable.getCells().size()) {
                    endIdx = itemTable.getCells().size() - 1;
                }
            } else {
                if (endIdx >= itemTable.getCells().size()) {
                    endIdx = itemTable.getCells().size() - 1;
                }
            }
            // endIdx 0 falls through here, as with a one-cell table; if the content is no wider
            // than the pane, every cell is loaded instead.
            if (startIdx >= 0 && endIdx > 0) {
                reLoadItems(startIdx, endIdx);
            } else if (getWidget().getWidth() <= getWidth()) {
                reLoadItems(0, ((Table) getWidget()).getCells().size() - 1);
            }
        }
    }

    private void reLoadItems(int startIdx, int endIdx) {
        List<Cell> cells = ((Table) getWidget()).getCells();
        for (int i = startIdx; i <= endIdx; i++) {
            Object actor = cells.get(i).getWidget();
            if (actor != null && actor instanceof Container) {
                ((Container) cells.get(i).getWidget()).lazyInitialize();
            }
            if (actor != null && actor instanceof TransformableContainer) {
                Container container = ((TransformableContainer) actor).getContainer();
                if (container != null) {
                    container.lazyInitialize();
                }
            }
        }
    }

    public void setRefreshAssets(boolean refreshAssets) {
        this.refreshAssets = refreshAssets;
    }

}
