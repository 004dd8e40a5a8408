/*
 * Builds a modal popup that details one challenge reward tier. It shows a title with the team rank
 * range and a close button, a rating-boost row, a reward row whose text comes from a stored popup
 * definition, and a Done button. Both the close and Done buttons dismiss it through click.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.ChallengeReward;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;

import java.text.NumberFormat;
import java.util.Locale;

public class ChallengeRewardInfoPopup extends PopUp implements IClickListener {
    public ChallengeReward challengeReward;

    public ChallengeRewardInfoPopup(ChallengeReward challengeReward) {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.CHALLENGE_REWARD_INFO_POPUP);
        this.challengeReward = challengeReward;
        initializeLayout();
    }

    public void initializeLayout() {
        String title = "Teams " + challengeReward.startRank + "-" + challengeReward.endRank;
        Cell<Container> titleAndCloseContainer = initTitleAndCloseButton(title,
                KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, true);
        titleAndCloseContainer.getWidget().getCells().get(0).padTop(20);
        Container descContainer = new VerticalContainer();

        //TeamRating
        Container c = new Container();
        TextureAssetImage image;
        image = new TextureAssetImage(UiAsset.BOOST_RATING);
        image.setScale(1.3f, 1.3f);
        c.addImage(image);
        c.left();
        // Formats the boost with US digit grouping, so 12345 becomes '+12,345', followed by a line
        // break and a fixed note.
        String str = "+" + NumberFormat.getNumberInstance(Locale.US).format(challengeReward.userRating) + " \n(minus overall team rank)";
        IntlLabel label = new IntlLabel(str, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_BLACK), true);
        label.setAlignment(Align.left);
        c.add(label).width(AssetConfig.scale(300)).padLeft(AssetConfig.scale(20)).left();
        label.setWrap(true);
        descContainer.add(c).width(AssetConfig.scale(400));

        //Reward
        Container c1 = new Container();
        // valueOf throws IllegalArgumentException when the upper-cased reward name matches no
        // ChallengeRewardImage constant.
        image = new TextureAssetImage(ChallengeInfoBody.ChallengeRewardImage.valueOf(Utility.toUpperCase(challengeReward.reward)).getUiAsset());
        image.setScale(1.3f, 1.3f);
        c1.addImage(image);
        str = "";
        // The reward text comes from the 'base_challenge_popup' definition, not from the reward
        // itself; if that definition or its description is missing or empty, the label stays
        // blank.
        PopupDefinition def = GenericDbHelper.getInstance(PopupDefinition.class, "base_challenge_popup");
        if (def != null && def.description != null && def.description.length() > 0) {
            // '#' becomes the amount and '$' becomes duration divided by 24, so 48 shows as 2 for
            // an integer duration.
            str = def.description.replace("#", "" + challengeReward.amount);
            str = str.replace("$", "" + challengeReward.duration / 24);
        }
        IntlLabel label1 = new IntlLabel(str, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_BLACK), true);
        label1.setAlignment(Align.left);
        c1.add(label1).width(AssetConfig.scale(300)).padLeft(AssetConfig.scale(20)).left();
        c1.left();
        label1.setWrap(true);
        descContainer.add(c1).padTop(AssetConfig.scale(30)).width(AssetConfig.scale(400));

        // The negative top padding pulls the description block up by 280 scaled units.
        add(descContainer).padLeft(AssetConfig.scale(30)).padTop(AssetConfig.scale(-280));
        row();
        addTextButton(UiAsset.BUTTON_MID, WidgetId.YES_BUTTON, "Done", KiwiGame.getSkin().getStyle(TextButtonStyleName.RATE_APP_POPUP_BUTTON), true).padTop(AssetConfig.scale(-17)).padBottom(AssetConfig.scale(30));
        // Routes clicks on the close and Done buttons to click below.
        setListener(this);
    }

    @Override
    public void click(IWidgetId widgetId) {
        // The cast assumes every id sent here is a WidgetId; ids other than close and Done are
        // ignored.
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
            case YES_BUTTON:
                stash();
                break;

        }
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }


}
