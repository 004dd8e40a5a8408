/*
 * Confirms leaving the dice game, with a title, an announcer figure, a wrapped message and
 * buttons, all chosen by two flags. With neither flag it is a plain confirmation with confirm and
 * cancel. usedForFirstExit uses the first-exit title and a text that depends on the parent's wager
 * count, and usedForLastExit shows the final message with one OK button. Confirming closes the
 * parent popup and then this one, while cancelling closes only this one.
 */
package com.draviria.animaltown.minigame.DiceGame;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

public class DiceGameExitPopup extends PopUp implements IClickListener {

    protected VerticalContainer announcement;
    protected TextureAssetImage character;
    PopUp parentPopup;
    /**
     * With both exit flags false the popup is a plain confirmation; if both are true, the title
     * follows usedForLastExit and the text follows usedForFirstExit.
     */
    boolean usedForFirstExit, usedForLastExit, isAnimationActive;

    /**
     * The flags are stored before initializeLayout because the title, text and buttons are all
     * chosen from them.
     */
    public DiceGameExitPopup(PopUp parentPopup, boolean usedForFirstExit, boolean usedForLastExit, boolean isAnimationActive){
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.MG_DICE_GAME_EXIT_POPUP);
        this.parentPopup = parentPopup;
        this.usedForFirstExit = usedForFirstExit;
        this.usedForLastExit = usedForLastExit;
        this.isAnimationActive = isAnimationActive;
        initializeLayout();
    }

    public void initializeLayout(){

        addTitleAndCloseButton();

        announcement  = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
        announcement.setWidth(AssetConfig.scale(430));
        announcement.setHeight(AssetConfig.scale(238));
        // Centres the panel across the popup, then shifts it 3 scaled units left.
        announcement.setX((this.getWidth() - announcement.getWidth()) / 2 - AssetConfig.scale(3));
        announcement.setY(AssetConfig.scale(80));
        addActor(announcement);

        character = new TextureAssetImage(UiAsset.EVERYONE_IS_BUSY_ANNOUNCER);
        character.setScale(0.7f, 0.7f);
        character.setX(AssetConfig.scale(70));
        character.setY(AssetConfig.scale(120));
        addActor(character);

        Label announcementLabel = new Label(getAnnouncerText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
        announcementLabel.setAlignment(Align.center, Align.center);
        announcementLabel.setWrap(true);
        // The label is pushed right with a fixed width of 250 so it wraps beside the announcer
        // figure placed on the left.
        announcement.add(announcementLabel).expand().right().padRight(AssetConfig.scale(30)).width(AssetConfig.scale(250));
        Container eventButtonMainContainer = new Container();
        eventButtonMainContainer.setListener(this);
        eventButtonMainContainer.addListener(eventButtonMainContainer.getListener());

        // The single OK button reuses the confirm id, so click treats it exactly like confirm.
        if(usedForLastExit){
            eventButtonMainContainer.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.DICE_GAME_EXIT_CONFIRM,UiText.DICE_GAME_EXIT_OK.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
        }else {
            eventButtonMainContainer.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.DICE_GAME_EXIT_CONFIRM,UiText.DICE_GAME_CONFIRM.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
            eventButtonMainContainer.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.DICE_GAME_EXIT_CANCEL, UiText.DICE_GAME_CANCEL.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padLeft(AssetConfig.scale(30));
        }

        eventButtonMainContainer.setListener(this);
        eventButtonMainContainer.setX(AssetConfig.scale(280));
        eventButtonMainContainer.setY(AssetConfig.scale(50));
        addActor(eventButtonMainContainer);
    }

    public void addTitleAndCloseButton(){
        if(!usedForFirstExit && !usedForLastExit){
            // Every branch puts the title 62 scaled units below the top edge and uses the same
            // style; only the text differs.
            initTitle(UiText.DICE_GAME_CONFIRMATION_TITLE.getText().toUpperCase(), (int) (this.getHeight() - AssetConfig.scale(62)), (int) this.getWidth(), LabelStyleName.EVERYONE_BUSY_POPUP_TITLE, false);
        }else if(usedForLastExit){
            initTitle(UiText.DICE_GAME_EXIT_FINAL_MESSAGE.getText().toUpperCase(), (int) (this.getHeight() - AssetConfig.scale(62)), (int) this.getWidth(), LabelStyleName.EVERYONE_BUSY_POPUP_TITLE, false);
        }else{
            initTitle(UiText.DICE_GAME_EXIT_FIRST_MESSAGE.getText().toUpperCase(), (int) (this.getHeight() - AssetConfig.scale(62)), (int) this.getWidth(), LabelStyleName.EVERYONE_BUSY_POPUP_TITLE, false);
        }
    }

    /**
     * On first exit the parent is cast to DiceGamePopup, so it must be one; a totalWagerCount of 3
     * gives the confirmation text, and 0 gives the first-exit text.
     */
    public String getAnnouncerText(){
        String announcementText;

        if(usedForFirstExit || usedForLastExit){
            if(usedForFirstExit){
                DiceGamePopup parentDicePopup = (((DiceGamePopup) parentPopup));
                if(parentDicePopup.totalWagerCount > 0){
                    announcementText = UiText.DICE_GAME_CONFIRMATION_TEXT.getText();
                }else{
                    announcementText = UiText.DICE_GAME_FIRST_EXIT_TEXT.getText();
                }

            }else{
                announcementText = UiText.DICE_GAME_FINAL_EXIT_TEXT.getText();
            }
        }else{
            announcementText = UiText.DICE_GAME_CONFIRMATION_TEXT.getText();
        }
        return announcementText;
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId id = (WidgetId) widgetId;

        switch (id){
            case DICE_GAME_EXIT_CANCEL:
                DiceGameExitPopup.this.setEventPayloadOnClose("close_no");
                stash(true);
                break;
            case DICE_GAME_EXIT_CONFIRM:
                if(usedForFirstExit){
                    DiceGamePopup.isDicePopupShownAuto = false;
                }
                parentPopup.stash(false);
                DiceGameExitPopup.this.setEventPayloadOnClose("close_yes");
                stash(true);
                break;
        }
    }

}
