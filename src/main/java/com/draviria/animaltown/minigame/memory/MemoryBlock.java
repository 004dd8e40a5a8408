package com.draviria.animaltown.minigame.memory;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.draviria.animaltown.assets.UiAsset;

public class MemoryBlock extends Button {
    // The index from which this one matters solely for the mechanics
    private int index = -1;
    // Specifies whether this index contains the answer
    private boolean isAnswerSquare = false;

    /**
     * This is static, so one setting applies to every block at once.
     */
    public static boolean showReward = false;
    // Is the block revealed
    public boolean isRevealed;
    // Is this block matched and already removed from the board
    public boolean isRemoved;

    /**
     * The same drawable is used for the up, down and checked states.
     */
    public MemoryBlock(UiAsset upButtonAsset) {
        super(upButtonAsset.getDrawable(), upButtonAsset.getDrawable(), upButtonAsset.getDrawable());
        isRevealed = false;
        isRemoved = false;
    }

    /**
     * downButtonAsset becomes the checked drawable, and the pressed state still shows the up
     * asset.
     */
    public MemoryBlock(UiAsset upButtonAsset,UiAsset downButtonAsset) {
        super(upButtonAsset.getDrawable(), upButtonAsset.getDrawable(), downButtonAsset.getDrawable());
        isRevealed = false;
        isRemoved = false;
    }

    /**
     * The index stays at -1 until this is called.
     */
    public void setIndex(int _index){
        index = _index;
    }

    public int getIndex(){ return index; }

    public void setAnswerSquare(boolean isAnswer){
        isAnswerSquare = isAnswer;
    }

    public boolean isAnswerSquare(){ return isAnswerSquare; }

    /**
     * Shows or hides the first child according to showReward, so the block must have at least one
     * child.
     */
    public void onActionCompleted(Action action) {
        getChildren().get(0).setVisible(showReward);
    }
}
