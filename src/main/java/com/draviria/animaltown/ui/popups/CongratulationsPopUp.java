/*
 * Builds the popup shown when a player completes a challenge. The header holds the congratulation
 * title and a close button. A brown container below it stacks, one per row, a completion line
 * naming the quest, a rewards line, a widget for the first reward found for the challenge and
 * rank, and a get-ready line. A titles button is added only when a game parameter flag is set.
 * Clicking close stashes the popup; clicking the titles button stashes it and then opens the
 * titles popup.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.core.assets.AssetConfig;
import static com.draviria.core.assets.AssetConfig.scale;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.ChallengeReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.playerrating.ui.ChallengeHistoryItem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.TitlesPopup;
import com.draviria.animaltown.user.UserChallenge;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.List;

public class CongratulationsPopUp extends PopUp implements IClickListener  {
    /**
     * Adds the header cell with its 10-unit top padding first, then builds the body through
     * initContents.
     */
    public CongratulationsPopUp(UserChallenge userChallenge) {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.CONGRATULATION_POPUP);

        Cell headerCell = initTitleAndCloseButton(UiText.CONGRATULATION.getText(),
                KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_28_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, true);
        headerCell.padTop(AssetConfig.scale(10));

        initContents(userChallenge);
    }


    /**
     * Each container.row() starts a new table row, so the labels and the reward widget stack
     * vertically in the order they are added.
     */
    private void initContents(UserChallenge userChallenge) {
        Container container = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
        Cell cell = add(container);
        cell.padBottom(AssetConfig.scale(70));

        // quest.name is read below, so a quest must exist for userChallenge.challengeId.
        Quest quest = AssetHelper.getQuest(userChallenge.challengeId);

        // String.replace swaps every "#" in the localized completion text for the quest name.
        String promptString = UiText.CHALLENGE_COMPLETED.getText().replace("#", quest.name);

        IntlLabel congratulationLabel = new IntlLabel(promptString, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE), true);
        congratulationLabel.setAlignment(Align.center);
        congratulationLabel.setWrap(true);
        // The negative top padding pulls this first label upward inside the container by 80 scaled
        // units.
        container.add(congratulationLabel).width(AssetConfig.scale(400)).padTop(AssetConfig.scale(-80)).padLeft(AssetConfig.scale(20));

        container.row();
        IntlLabel rewardsLabel = new IntlLabel(UiText.YOU_ARE_REWARDED.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE), true);
        rewardsLabel.setAlignment(Align.center);
        container.add(rewardsLabel).width(AssetConfig.scale(380)).padLeft(AssetConfig.scale(40)).padLeft(AssetConfig.scale(-10));

        container.row();
        // Rewards are looked up by challenge id and the player's rank, with "" and -1 passed as
        // the remaining arguments.
        List<ChallengeReward>  rewardItems = AssetHelper.getChallegneRewardStartWith(userChallenge.challengeId, userChallenge.rank,"",-1);
        // Only the first reward is shown. On an empty list no widget is added, but row() below
        // still runs, so the next label simply follows in a new row.
        if(rewardItems.size() > 0){
            ChallengeHistoryItem widget = new ChallengeHistoryItem(rewardItems.get(0),rewardItems.get(0).getGrade());
            container.add(widget).width(AssetConfig.scale(250)).padTop(AssetConfig.scale(10)).padBottom(AssetConfig.scale(-15));
        }

        container.row();
        promptString = UiText.GET_READY_FOR_NEXT_CHALLENGE.getText();

        IntlLabel newChallengeLabel = new IntlLabel(promptString, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE), true);
        container.add(newChallengeLabel).width(AssetConfig.scale(380)).padLeft(AssetConfig.scale(40)).padBottom(AssetConfig.scale(-80));

        // Without this flag the popup has no titles button and can only be left through the close
        // button.
        if (GameParameter.enableOldTeamChallengesFlow) {
            cell = addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.SEE_ACHIVEMENT_BUTTON,
                    UiText.SEE_TITLES.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true);
            cell.padBottom(AssetConfig.scale(23));
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId widget = (WidgetId) widgetId;

        switch (widget) {
            case CLOSE_BUTTON :
                stash();
                break;

            case SEE_ACHIVEMENT_BUTTON:
                // Stashes this popup before adding the titles popup to the popup group, so the two
                // do not stay open together.
                stash();
                PopupGroup.getInstance().addPopUp(new TitlesPopup());
                break;
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

}
