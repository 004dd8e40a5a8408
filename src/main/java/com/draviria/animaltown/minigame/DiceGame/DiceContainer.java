/*
 * Shows one die as a scene2d container and plays its roll. The constructor builds the die image,
 * and startAnimation queues a shake-spin, enlarge, shrink-and-slide and re-emerge chain, passing
 * this object as the ActionCompleteListener. onActionCompleted then draws a top face with equal
 * weights through setRandomFace. notifyParent swaps the die image for that face's flat image and
 * tells the parent DiceGamePopup the roll is over. topFaceCharacterIndex is shared between the
 * draw, the face image lookup and the parent.
 */
package com.draviria.animaltown.minigame.DiceGame;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.listeners.ActionCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class DiceContainer extends Container implements ActionCompleteListener {
    protected static Random random = new Random(System.currentTimeMillis());
    /**
     * Sets how many weights setRandomFace builds; the chosen index goes straight into
     * faceCharacters, so that list needs an entry for each weight.
     */
    private final int DICE_FACE_COUNT = 6;
    /**
     * Appended to the upper-cased face character to form the flat face asset name, e.g. "cat"
     * becomes "CAT_FLAT".
     */
    private final String TOP_FACE_IMAGENAME_SUFFIX = "_FLAT";

    private float originX;
    private float originY;
    private float xPosition;
    private float yPosition;

    UiAsset diceAsset;
    public String id;
    DiceGamePopup parentPopup;
    /**
     * Written by setRandomFace before notifyParent runs, so addTopFaceContainer and the parent
     * both read the freshly drawn face.
     */
    public int topFaceCharacterIndex;
    List<String> faceCharacters;

    Container mainContainer;
    Container topFaceContainer;
    private boolean diceShouldReset = false;

    /**
     * The main container is built here so width, height and origin are already set when
     * startAnimation reads getWidth for its slide offsets.
     */
    public DiceContainer(UiAsset diceAsset,DiceGamePopup parentPopup, List<String> faceCharacters){
        this.diceAsset = diceAsset;
        this.id = diceAsset.getAsset().toString();
        this.parentPopup = parentPopup;
        this.faceCharacters = faceCharacters;

        addMainContainer();
    }

    public void setRandomFace() {
        List<Float> distribution = new ArrayList<>();

        // every face gets the same weight
        for(int i = 0; i < DICE_FACE_COUNT; i++){
            float normalizedDistribution = 17.0f;
            distribution.add(normalizedDistribution);
        }
        // All six weights are the same value, so no face is weighted above another.
        DistributedProbabilityModel model = new DistributedProbabilityModel(distribution, true);
        topFaceCharacterIndex = model.getNextIndex();
        notifyParent();
    }

    /**
     * Timeline: a 0.4s shake (right 60, left 120, back 60, net zero) runs alongside a 3600-degree
     * spin, then a 0.2s grow to 1.2, a 0.1s shrink to 0.01 with a slide, a 0.1s pause, and a 0.1s
     * return to scale 1 with the reverse slide and a 360-degree spin, about 0.9s in all.
     */
    public void startAnimation(int position){
        float animationTimeX = 0.1f;
        float xChange = 60;
        float yChange = 0;

        float droppingTime = 0.1f;
        float emergingTime = 0.1f;
        float enlargeTime = 0.2f;

        float enlargeScaleFactor = 1.2f;
        float shrinkScaleFactor = 0.01f;

        // Scale and rotation actions only show on a group with transform enabled.
        setTransform(true);

        MoveByAction changePositionRight = moveBy(xChange , yChange , animationTimeX);
        MoveByAction changePositionLeft = moveBy(-2 * xChange , -2 * yChange , 2 * animationTimeX);
        MoveByAction changePositionBackToCenter = moveBy(xChange , yChange , animationTimeX);

        MoveByAction changePositionWhileDropping = null;
        MoveByAction changePositionWhileEmerging = null;

        // The 3600 here plus the 360 on re-emerging total eleven full turns, so the die ends at
        // its starting angle.
        RotateByAction rotateClockwise = rotateBy(3600, 4*animationTimeX);
        RotateByAction rotateAntiClockwise = rotateBy(360, emergingTime);

        ScaleToAction enlargeAction = Actions.scaleTo(enlargeScaleFactor , enlargeScaleFactor  , enlargeTime);
        ScaleToAction dropAction = Actions.scaleTo(shrinkScaleFactor , shrinkScaleFactor , droppingTime);
        ScaleToAction emergeAction = Actions.scaleTo(1 , 1 , emergingTime);

        // Each emerging slide exactly reverses its dropping slide, so the die ends where it
        // started; with width 100, position 1 slides -90 then +90, and position 2 slides +20,-100
        // then -20,+100.
        switch (position){
            case 1 :
                changePositionWhileDropping = Actions.moveBy(-1 * (40 + getWidth() / 2), 0, droppingTime);
                changePositionWhileEmerging = Actions.moveBy(1 * (40 + getWidth() / 2), 0, emergingTime);
                break;
            case 2 :
                changePositionWhileDropping = Actions.moveBy(-1 * (30 - getWidth() / 2), -100, droppingTime);
                changePositionWhileEmerging = Actions.moveBy(30 - getWidth() / 2, 100, emergingTime);
                break;
            case 3 :
                changePositionWhileDropping = Actions.moveBy(-1 * (40 - getWidth() / 2), 100, droppingTime);
                changePositionWhileEmerging = Actions.moveBy(40 - getWidth() / 2, -100, emergingTime);
                break;
            default:
                break;
        }

        ParallelAction droppingAction = parallel(changePositionWhileDropping, dropAction);
        ParallelAction emergingAction = parallel(changePositionWhileEmerging, emergeAction);

        SequenceAction shakeAnimation = sequence(changePositionRight, changePositionLeft, changePositionBackToCenter);
        ParallelAction shake = parallel(shakeAnimation, rotateClockwise);
        SequenceAction fallAnimation = sequence(shake, enlargeAction, droppingAction);
        SequenceAction shakeAndFall = sequence(fallAnimation, delay(0.1f, parallel(emergingAction, rotateAntiClockwise)));

        addAction(shakeAndFall, this);

    }

    /**
     * Called when the action passed in startAnimation finishes, so the face is drawn only after
     * the die has re-emerged.
     */
    @Override
    public void onActionCompleted(Action sequence) {
        setRandomFace();
    }

    /**
     * Clears the children before adding the face so only the face image remains, and notifies the
     * parent last so it sees the finished state.
     */
    public void notifyParent() {
        cleanAndResetDiceContainer();
        addTopFaceContainer();
        parentPopup.notifyRollingAnimationCompletion();
    }

    public void addMainContainer(){
        mainContainer =  new Container(diceAsset);
        mainContainer.setTransform(true);

        add(mainContainer).expand().center();
        // Puts the pivot at the centre of the die image, so the spin and scaling stay centred
        // instead of turning around a corner.
        setOrigin(mainContainer.getOriginX() + mainContainer.getWidth()/2, mainContainer.getOriginY() + mainContainer.getHeight()/2);
        setWidth(mainContainer.getWidth());
        setHeight(mainContainer.getHeight());
    }

    public void addTopFaceContainer(){
        // Locale.ENGLISH keeps the upper-casing the same on every device locale, so asset names
        // still match.
        String imageName = faceCharacters.get(topFaceCharacterIndex).toUpperCase(Locale.ENGLISH) + this.TOP_FACE_IMAGENAME_SUFFIX;
        topFaceContainer = new Container(UiAsset.getAssetByName(imageName));
        add(topFaceContainer).expand().center();
    }

    /**
     * Removes every child, the die image included; after this only the top face added by
     * addTopFaceContainer is shown.
     */
    public void cleanAndResetDiceContainer() {
        for(Actor actor : getChildren()){
            removeActor(actor);
        }
        mainContainer = null;
        topFaceContainer = null;
    }
}
