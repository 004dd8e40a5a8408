/*
 * Intro popup for a limited-time quest, built from the PopupDefinition stored under the quest's
 * id. The constructor loads that definition first, then adds the title, a description panel and
 * the announcer image. The panel holds an ends-in line, a countdown to the quest's userEndTime,
 * the definition text and an OK button. Close and OK both stash this popup and then open the
 * quest's regular intro popup. Most layout values here are raw pixel numbers; only a few pass
 * through AssetConfig.scale.
 */
package com.draviria.animaltown.ui.quest;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.HorizontalButtonViewNew;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

public class LimitedTimeQuestIntro extends PopUp implements TimerListener {
    /**
     * Holds the intro text, countdown and OK button. initializeDescription creates it, and
     * initializeLayout then positions and adds it.
     */
    VerticalContainer descriptionContainer;

    /**
     * Skin cached at construction and used to look up the OK button style.
     */
    CustomSkin skin;
    Quest quest;

    HorizontalButtonViewNew mainButton;
    Image announcerImage = null;

    /**
     * Loaded by quest id. The title, description and announcer image all read it, so it must be
     * loaded before any of them are built.
     */
    private PopupDefinition myDef;
    private TextureAsset questTaskAnnouncer;

    public LimitedTimeQuestIntro(Quest quest) {
        super(UiAsset.BACKGROUND_LARGE, WidgetId.LIMITED_TIME_QUEST_INTRO_POPUP);
        this.quest = quest;
        this.skin = KiwiGame.getSkin();
        initializeLayout();
    }

    protected void initializeLayout() {
        myDef = AssetHelper.getInstance(PopupDefinition.class, quest.id);

        initTitleAndCloseButton(myDef.title, (int) getHeight() - 68, (int) getWidth(),
                UiAsset.CLOSE_BUTTON, LabelStyleName.QUEST_TASK_LIST_TITLE, false);

        // This creates descriptionContainer, so it must run before the container is positioned and
        // added.
        initializeDescription();
        // These offsets are raw pixels, not scaled through AssetConfig.scale.
        descriptionContainer.setX(180);
        descriptionContainer.setY(30);
        addActor(descriptionContainer);

        addAnnouncerImage();
    }

    private void initializeDescription() {
        descriptionContainer = new VerticalContainer(UiAsset.QUEST_TASKS_BG_SUB);

        //Text "Quest Ends in"
        Label questEndsInLabel = new IntlLabel(UiText.LTQ_INTRO_QUEST_ENDS_IN.getText(),
                KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC), true);
        questEndsInLabel.setAlignment(Align.center, Align.center);
        // Children stack in the order they are added: heading, countdown, description, then OK
        // button.
        descriptionContainer.add(questEndsInLabel).padTop(30);

        //Timer icon and counter
        addTimer();

        //Description
        Label descLabel = new IntlLabel(myDef.description, KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC),
                true);
        descLabel.setAlignment(Align.center, Align.center);
        descLabel.setWrap(true);
        // The fixed 450 width is where the wrapped description breaks its lines.
        descriptionContainer.add(descLabel).maxWidth(450).minWidth(450);

        TextButton.TextButtonStyle okButtonStyle = skin.getStyle(Config.SKIN_POPUP_SELL_BUTTON, TextButton.TextButtonStyle.class);
        // expand plus bottom push the OK button to the foot of the panel, lifted by scaled 15;
        // click handles its id.
        Cell<TransformableButton> okButtonCell = descriptionContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.LIMITED_TIME_QUEST_INTRO_OKAY_BUTTON, UiText.OKAY.getText(), okButtonStyle, true).expand().bottom().padBottom(AssetConfig.scale(15));
        TextButton okButton = ((TextButton) okButtonCell.getWidget().getButton());
        // The button's first cell holds its caption, and a bottom pad of 8 raises the text inside
        // the button.
        okButton.getCells().get(0).padBottom(8);

        // Passes this popup as the container's listener, and this popup's click handles the OK
        // button id.
        descriptionContainer.setListener(this);
    }

    private void addTimer() {
        // Timer row built with 200 and 200 passed to Container, holding the clock icon and a
        // countdown 5 pixels to its right.
        Container timer = new Container(200, 200);
        TextureAssetImage timerIcon = new TextureAssetImage(UiAsset.LIMITED_TIME_ICON);
        timer.add(timerIcon);
        // Counts down to the quest's userEndTime special time. endTimer is empty here, so the
        // popup stays open once it runs out.
        Label counter = new TimerLabel(quest.getSpecialTime("userEndTime")
                , KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_ORANGE_RED), this);
        timer.add(counter).padLeft(5);
        descriptionContainer.add(timer).padBottom(AssetConfig.scale(10));
    }

    private void addAnnouncerImage() {
        announcerImage = new TextureAssetImage(getQuestTaskAnnouncer());
        // Placed at raw (-30, -103), left of and below the popup's origin.
        announcerImage.setX(-30);
        announcerImage.setY(-103);
        addActor(announcerImage);
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
            // Close and OK share one path: this popup is stashed before the quest's own intro
            // popup is shown.
            case LIMITED_TIME_QUEST_INTRO_OKAY_BUTTON:
                stash(false);
                quest.getQuestUI().showQuestIntroPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Loaded once and then cached. The texture loaded is the 256x512 region at (0, 0) of the
     * definition's announcer image, or of pig.png when the definition names none.
     */
    public TextureAsset getQuestTaskAnnouncer() {
        if (questTaskAnnouncer == null) {
            // With a null announcer name the concatenation still yields a path, but the check
            // below then chooses pig.png instead.
            String imagePath = Config.ASSET_FOLDER_QUEST_TASKS + myDef.announcerImage;
            String defaultImagePath = Config.ASSET_FOLDER_QUEST_TASKS + "pig.png";

            questTaskAnnouncer = TextureAsset.get(myDef.announcerImage != null ? imagePath : defaultImagePath,
                    0, 0, 256, 512, false);
        }
        return questTaskAnnouncer;
    }

    @Override
    protected void pushRequiredTextureAssets() {
        // Requires the texture that descriptionContainer's background is drawn from.
        setRequiredAsset(UiAsset.QUEST_TASKS_BG_SUB.getAsset());
    }

    /**
     * Nothing happens when the countdown ends.
     */
    @Override
    public void endTimer() {

    }

    @Override
    public void notifyTimerUpdate() {

    }
}
