/*
 * Shows one challenge reward as a card that flips when tapped. The front shows the reward's image
 * and amount, plus a rating boost when the reward carries a user rating; the back shows a
 * countdown to the reward's end time. A tap runs click, which starts animate. The fold-in action
 * reports to onActionCompleted, which swaps the faces through flip and then scales the card back
 * up. The flipped field records which face oneOfFrontBack holds, so flip has to stay the only
 * place that swaps them.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.ChallengeReward;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserChallenge;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.intl.KiwiSkin;

public class ChallengeHistoryItem extends Container implements ActionCompleteListener, TimerListener{

    /**
     * False while oneOfFrontBack holds front; flip toggles it after each swap.
     */
    private boolean flipped = false;
    ChallengeReward challengeReward;
    Container oneOfFrontBack;
    Container front, back;
    Action moveAction;
    private TimerLabel timer;

    /**
     * Both faces get the same banner background for the grade. Only front is added at first, which
     * matches flipped starting as false. Touch is enabled so the card can take the taps that click
     * reacts to.
     */
    public ChallengeHistoryItem(ChallengeReward challengeReward, int grade) {
    	super(WidgetId.CHALLENGE_BANNER_WIDGET);
        this.challengeReward = challengeReward;
        oneOfFrontBack = new Container();
        addListener(getListener());
        setTouchable(Touchable.enabled);
        front = new Container(ChallengeInfoBody.getChallengeRewardBanners(grade));
        back = new Container(ChallengeInfoBody.getChallengeRewardBanners(grade));
        initFront();
        initBack();
        oneOfFrontBack.add(front);
        add(oneOfFrontBack).width(AssetConfig.scale(250));
    }

    public void initFront() {
        Container c = new Container();
        // The reward name is upper-cased to look up both enums by constant name, so a reward with
        // no matching constant makes valueOf throw IllegalArgumentException.
        c.addImage(ChallengeInfoBody.ChallengeRewardImage.valueOf(Utility.toUpperCase(challengeReward.reward)).getUiAsset());
        // Only the first three characters of the description are kept, and any '#' among them is
        // replaced by the amount.
        String str = ChallengeReward.ChallengeRewardDesc.valueOf(Utility.toUpperCase(challengeReward.reward)).getDesc().substring(0, 3).replace("#",""+challengeReward.amount);
        c.add(CustomSkin.getOptimizedLabel(null, str, (int)AssetConfig.scale(16), KiwiSkin.FontWeight.NORMAL, KiwiSkin.FontColor.BLACK, 0, 0)).padBottom(AssetConfig.scale(7));
        front.add(c).width(AssetConfig.scale(105));
        // The boost column appears only for a non-negative userRating. If no UserChallenge matches
        // the challenge id, it shows the icon with no "+" value label.
        if (challengeReward.userRating >= 0){
            Container c1 = new Container();
            c1.addImage(UiAsset.BOOST_RATING).padTop(AssetConfig.scale(-5));
            UserChallenge uChallenge = UserChallenge.getUserChallengebyId(challengeReward.challengeid);
            if (uChallenge != null)
                c1.add(CustomSkin.getOptimizedLabel(null, "+"+ChallengeReward.getUserRating(challengeReward.challengeid, uChallenge.rank), (int) AssetConfig.scale(16), KiwiSkin.FontWeight.NORMAL, KiwiSkin.FontColor.BLACK, 0, 0)).padBottom(AssetConfig.scale(7));
            c1.left();
            front.add(c1).width(AssetConfig.scale(100)).left();
        }
    }

    public void initBack() {
        timer = new TimerLabel(challengeReward.getEndTime(), "Expires in ", true, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN, false), this);
        back.add(CustomSkin.getOptimizedLabel(timer, "", (int) AssetConfig.scale(16), KiwiSkin.FontWeight.NORMAL, KiwiSkin.FontColor.BLACK, 0, 0)).padBottom(AssetConfig.scale(7));
        // An end time already behind the server clock shows the fixed text instead of a countdown.
        // For example, end 900 against server time 1000 shows Expired; equal times take the
        // countdown branch.
        if (challengeReward.getEndTime() < Utility.getCurrentEpochTimeOnServer())
            timer.setText("Expired");
        else
            timer.setEndTime(challengeReward.getEndTime());
    }

    /**
     * Removes the shown face, resets the holder and adds the other face, giving the back the same
     * 250 width the item uses. invalidate then asks for a new layout.
     */
    public void flip() {
        if (flipped) {
            back.remove();
            oneOfFrontBack.reset();
            oneOfFrontBack.add(front);
            invalidate();
        }
        else {
            front.remove();
            oneOfFrontBack.reset();
            oneOfFrontBack.add(back).width(AssetConfig.scale(250));
            invalidate();
        }
        flipped = !flipped;
    }

    public void animate() {
        // Transform must be on for the scale to apply, and the centred origin makes the card fold
        // toward its middle line.
        oneOfFrontBack.setTransform(true);
        oneOfFrontBack.setOriginX(oneOfFrontBack.getWidth() / 2);
        oneOfFrontBack.setOriginY(oneOfFrontBack.getHeight() / 2);
        // X stays 1 and Y drops to 0.001 over 0.15 s, so the card is nearly edge-on; this item is
        // the completion listener, so onActionCompleted runs next.
        moveAction = Actions.sequence(Actions.scaleTo(1.0f, 0.001f, 0.15f));
        oneOfFrontBack.addAction(moveAction, this);
    }

    @Override
    public void onActionCompleted(Action action) {
        // The faces swap while the card is edge-on. After a 0.2 s pause it grows back to full
        // height in 0.15 s. This second action is added with a null listener, unlike the first, so
        // its end triggers no further flip.
        flip();
        moveAction = Actions.sequence(Actions.delay(0.2f),Actions.scaleTo(1.0f, 1.0f, 0.15f));
        oneOfFrontBack.addAction(moveAction, null);
    }

    @Override
    public void click(IWidgetId widgetId) {
        super.click(widgetId);
        animate();
    }

    @Override
    public void notifyTimerUpdate() {

    }

    @Override
    public void endTimer() {

    }
}
