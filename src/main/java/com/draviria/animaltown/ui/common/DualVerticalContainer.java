/*
 * A container with two vertical columns side by side. It acts as click listener for both columns
 * and reports their cells as one combined list.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.ArrayList;
import java.util.List;

public class DualVerticalContainer extends Container implements IClickListener{
    private VerticalContainer leftVContainer = new VerticalContainer();
    private VerticalContainer rightVContainer = new VerticalContainer();

    List<Cell> allCells;

    public DualVerticalContainer(){

        leftVContainer.setListener(this);
        rightVContainer.setListener(this);
        // The left column is top-aligned in its cell; the right one keeps the default alignment.
        this.add(leftVContainer).top();
        this.add(rightVContainer);
        allCells = new ArrayList<Cell>();
    }

    public Cell addToLeftVerticalContainer(Actor actor){
        return leftVContainer.add(actor);
    }

    public Cell addToRightVerticalContainer(Actor actor){
        return rightVContainer.add(actor);
    }

    @Override
    public void unfocus() {
    }

    @Override
    public void focus() {
    }

    public VerticalContainer getLeftVerticalContainer(){
        return leftVContainer;
    }

    public VerticalContainer getRightVerticalContainer(){
        return rightVContainer;
    }

    @Override
    public List<Cell> getCells() {
        allCells.clear();
        allCells.addAll(leftVContainer.getCells());
        allCells.addAll(rightVContainer.getCells());
        return allCells;
    }
}
