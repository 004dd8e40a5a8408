/*
 * Builds a tappable banner for one challenge reward tier: a front face (rank range, reward icon
 * with amount, optional rating boost) and a back face (full reward description). Only one face
 * sits in oneOfFrontBack at a time, and flip swaps them while the flipped flag records which one
 * is shown. animate squashes the holder vertically, and when that ends, onActionCompleted flips
 * the faces and stretches the holder back, giving a card-turn effect. initFront must run before
 * initBack, because the back copies the front's width.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.ChallengeReward;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

public class ChallengeInfoBannerWidget extends Container implements ActionCompleteListener {
    private boolean flipped = false;
    ChallengeReward challengeReward;
    Container oneOfFrontBack;
    Container front;
    Container back;
    Action moveAction;

    public ChallengeInfoBannerWidget(ChallengeReward reward, int grade) {
        super(WidgetId.CHALLENGE_BANNER_WIDGET);
        this.challengeReward = reward;
        oneOfFrontBack = new Container();
        // Registering the widget's own listener and enabling touch lets a tap reach click, which
        // opens the detail popup.
        addListener(getListener());
        setTouchable(Touchable.enabled);
        // Front and back use the same banner background for grade, so both faces match in
        // size.
        front = new Container(ChallengeInfoBody.getChallengeRewardBanners(grade));
        back = new Container(ChallengeInfoBody.getChallengeRewardBanners(grade));
        initFront();
        initBack();
        oneOfFrontBack.add(front).width(AssetConfig.scale(460));
        add(oneOfFrontBack);
    }

    public void initFront() {
        String rankRange = "Team " + challengeReward.startRank + "-" + challengeReward.endRank;
        IntlLabel label = new IntlLabel(rankRange, KiwiGame.getSkin().getStyle(LabelStyleName.EXTRABOLD_BORDER_16));
        Container c = new Container();
        c.add(label).padLeft(AssetConfig.scale(-5)).padTop(AssetConfig.scale(-22));
        c.left();
        // The rank label's cell is half the reward background width minus a scaled 27, leaving the
        // rest of the row to the icon and boost cells.
        front.add(c).width(UiAsset.CHALLENGE_REWARD_BG_0.getWidth() / 2 - AssetConfig.scale(27));

        Container c1 = new Container();
        c1.addImage(ChallengeInfoBody.ChallengeRewardImage.valueOf(Utility.toUpperCase(challengeReward.reward)).getUiAsset());
        // Keeps only the first three characters of the short description and puts the amount in
        // place of any '#' among them; valueOf throws IllegalArgumentException if the upper-cased
        // reward name matches no constant, both here and in the image lookup above.
        String str = ChallengeReward.ChallengeRewardDesc.valueOf(Utility.toUpperCase(challengeReward.reward)).getDesc().substring(0, 3).replace("#", "" + challengeReward.amount);
        c1.add(new IntlLabel(str, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_14_BLACK))).padBottom(AssetConfig.scale(7));
        c1.left();
        front.add(c1).width(AssetConfig.scale(100)).left();

        // A boost of zero still shows as ' +0 max'; only a negative userRating hides the boost
        // cell.
        if (challengeReward.userRating >= 0) {
            Container c2 = new Container();
            c2.addImage(UiAsset.BOOST_RATING).padTop(AssetConfig.scale(-5));
            c2.add(new IntlLabel(" +" + challengeReward.userRating + " max", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_14_BLACK))).padBottom(AssetConfig.scale(5)).padLeft(AssetConfig.scale(-8));
            c2.left();
            front.add(c2).width(AssetConfig.scale(127)).left();
        }
    }

    public void initBack() {
        back.setWidth(front.getWidth());
        // '#' becomes the amount and '$' becomes duration divided by 24, so a duration of 72 shows
        // as 3 when duration is an integer.
        String str = ChallengeReward.NewChallengeRewardDesc.valueOf(Utility.toUpperCase(challengeReward.reward)).getDesc().replace("#", "" + challengeReward.amount).replace("$", "" + challengeReward.duration / 24);
        IntlLabel label = new IntlLabel(str, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_BLACK));
        label.setWrap(true);
        label.setAlignment(Align.center, Align.center);
        back.add(label).padBottom(AssetConfig.scale(7)).width(AssetConfig.scale(340));
    }

    public void flip() {
        if (flipped) {
            oneOfFrontBack.removeActor(back);
            oneOfFrontBack.addActor(front);
        } else {
            oneOfFrontBack.removeActor(front);
            oneOfFrontBack.addActor(back);
        }
        flipped = !flipped;
    }

    public void animate() {
        oneOfFrontBack.setTransform(true);
        oneOfFrontBack.setOriginX(oneOfFrontBack.getWidth() / 2);
        oneOfFrontBack.setOriginY(oneOfFrontBack.getHeight() / 2);
        // Scales the height down to 0.001 over 0.15 seconds around the centre origin set above, so
        // the card shrinks to a thin line; passing this as listener makes onActionCompleted run
        // when it ends.
        moveAction = Actions.sequence(Actions.scaleTo(1, 0.001f, .15f));
        oneOfFrontBack.addAction(moveAction, this);
    }

    @Override
    public void onActionCompleted(Action action) {
        // Swaps the faces while the holder is flattened, then waits 0.2 seconds and restores full
        // height over 0.15 seconds; no listener is passed here, so the cycle stops after this
        // step.
        flip();
        moveAction = Actions.sequence(Actions.delay(0.2f), Actions.scaleTo(1, 1, .15f));
        oneOfFrontBack.addAction(moveAction, null);
    }

    @Override
    public void click(IWidgetId widgetId) {
        super.click(widgetId);
        // Each click opens a new detail popup for the same reward.
        PopupGroup.getInstance().addPopUp(new ChallengeRewardInfoPopup(challengeReward));
    }


}
