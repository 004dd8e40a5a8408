/*
 * Shows a quest's description as a dialogue box with an announcer image, laid out from the quest's
 * ';'-separated description string: text first, then an optional next-button token, then a
 * placement word ("right", "bottom"). With no parent popup it uses a full-size layout anchored
 * bottom-left, slides the announcer in, and reveals the dialogue from onActionCompleted once the
 * slide ends. With a parent, or with popupId "background", the announcer and dialogue sit beside
 * the parent, shifted left or right. The dialogue and announcer are built only when the quest has
 * a non-empty announcer, and the dialogue must be built first. While the popup has a parent, draw
 * stashes any open social widget that is not that parent.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.quests.PopupDescTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.OverlayContainer;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.intl.KiwiSkin;

import java.util.Iterator;

public class PopupDescPopup extends PopUp implements IClickListener, ActionCompleteListener{
    private OverlayContainer mainContainer;
    private IntlLabel descLabel;
    private Container dialogueContainer;
    private TextureAssetImage announcerImage;
    private TextButton nextButton;
    private AnimationType animationType;
    /**
     * Slides the announcer to x 0 and y scaled -49 over 0.25 seconds; it runs only in the
     * no-parent layout.
     */
    private Action entryAnimation =  Actions.moveTo(0, AssetConfig.scale(-49), 0.25f);
    private Quest quest;
    /**
     * True unless the placement field contains "right"; getPointerDirection repeats this test so
     * the pointer faces the announcer's side.
     */
    boolean leftPos;
    boolean bottompos;
    Object parentPopup;
    private TextureAsset introAnnouncer;
    /**
     * 1 when the constructor's parentPopup argument is null, otherwise 0.7; it scales fonts,
     * paddings, the announcer and the button row.
     */
    float scaleFactor; 

    public PopupDescPopup(Quest quest, Object parentPopup, String popupId){
        // Sized one unit smaller than the UI viewport in each direction.
        super(Config.UI_VIEWPORT_WIDTH - 1, Config.UI_VIEWPORT_HEIGHT - 1, WidgetId.POPUP_DESC_POPUP);
        // description parts separated by ';': text, next button flag, placement
        String[] descList = quest.description.split(";");
        // For "Find the hut;popup_desc_next_button;right bottom", the third field holds both
        // words, so leftPos is false and bottompos is true. With fewer than three fields, the
        // popup goes left and not bottom.
        if(descList.length>2 && descList[2].trim().contains("right")) {
            leftPos= false;
        } else {
            leftPos = true;
        }
        if(descList.length>2 && descList[2].trim().contains("bottom")) {
            bottompos= true;
        } else {
            bottompos = false;
        }
        this.quest = quest;
        this.parentPopup = parentPopup;
        // A "background" id gives a placeholder parent, so the popup uses the beside-parent layout
        // even with no real parent popup.
        if(popupId.equals("background")){
            this.parentPopup = new Object();
        }
        // This checks the argument, not the field: a "background" popup with a null argument keeps
        // scaleFactor 1 but still uses the beside-parent layout.
        if(parentPopup == null){
            scaleFactor = 1;
        }
        else{
            scaleFactor = 0.7f;
        }
        initializeMainContainer();
        String announcer = quest.getQuestAnnouncer();
        if(announcer != null && !announcer.equals("")){
            initializeDialogueBox();
            initializeAnnouncer();
        }
    }

    private void initializeMainContainer(){
        mainContainer = new OverlayContainer();
        // Beside a parent, the container is placed absolutely at scaled (-30, -50) on the left or
        // (330, -50) on the right. Otherwise a table cell pins it bottom-left.
        if(parentPopup!=null){
            mainContainer.setY(AssetConfig.scale(-50));
            if(leftPos){
                mainContainer.setX(AssetConfig.scale(-30));
                addActor(mainContainer);
            }
            else{
                mainContainer.setX(AssetConfig.scale(330));
                addActor(mainContainer);
            }
        }
        else{
            add(mainContainer).expand().bottom().left();
        }
    }

    private void initializeAnnouncer() {
        announcerImage = new TextureAssetImage(getIntroAnnouncer());
        if(parentPopup == null){
            // The announcer starts at scaled (-350, -49), left of view. The dialogue is hidden
            // until entryAnimation finishes and calls back onActionCompleted through the listener
            // passed here. This requires initializeDialogueBox to have run first.
            mainContainer.add(announcerImage, AssetConfig.scale(-350), AssetConfig.scale(-49)).left().bottom();
            dialogueContainer.setVisible(false);
            announcerImage.addAction(entryAnimation,this);
            animationType = AnimationType.ENTRY_ANIMATION;
        }
        else{
            announcerImage.setScale(scaleFactor, scaleFactor);
            if(leftPos){
                mainContainer.add(announcerImage, AssetConfig.scale(-160), AssetConfig.scale(0));
                // On the left side the announcer is flipped so it faces the dialogue to its right.
                announcerImage.flip();
            }
            else{
                mainContainer.add(announcerImage, AssetConfig.scale(300), AssetConfig.scale(0));
            }
        }
    }

    private void initializeDialogueBox() {
        if(parentPopup!=null){
            if(leftPos){
                // Left and right placements use mirrored dialogue backgrounds. Only these carry
                // the DIALOG_CONTAINER id that click checks.
                dialogueContainer = new VerticalContainer(UiAsset.QUEST_INTRO_DIALOQUE_LEFT,WidgetId.DIALOG_CONTAINER);
            }
            else{
                dialogueContainer = new VerticalContainer(UiAsset.QUEST_INTRO_DIALOQUE_RIGHT,WidgetId.DIALOG_CONTAINER);
            }
        }
        else{
            dialogueContainer = new VerticalContainer(UiAsset.QUEST_INTRO_DIALOQUE);
        }
        Label titleLabel = CustomSkin.getOptimizedLabel(null, IntlTranslation.getTranslation(quest.name), (int)AssetConfig.scale(32 * scaleFactor), KiwiSkin.FontWeight.BOLD,KiwiSkin.FontColor.CUSTOMBROWN,0, (int)AssetConfig.scale(400 * scaleFactor));
        // The container reports its own clicks to this popup, so tapping the dialogue can close it
        // (see click).
        dialogueContainer.setListener(this);
        dialogueContainer.addListener(getListener());
        dialogueContainer.add(titleLabel).top().padTop(AssetConfig.scale((AssetConfig.scale(16) * scaleFactor) * scaleFactor)).center().expandX().padLeft(AssetConfig.scale(10* scaleFactor));
        if(quest.subtitle!=null){
            IntlLabel subTitle = CustomSkin.getOptimizedLabel(null, IntlTranslation.getTranslation(quest.subtitle), (int)AssetConfig.scale(24 * scaleFactor), KiwiSkin.FontWeight.BOLD,KiwiSkin.FontColor.CUSTOMBROWN,0, (int)AssetConfig.scale(400 * scaleFactor));
            dialogueContainer.add(subTitle).top().padTop(AssetConfig.scale(-8 * scaleFactor)).center().expandX().padLeft(AssetConfig.scale(10* scaleFactor));
        }
        Label.LabelStyle descStyle = KiwiGame.getSkin().getStyle(LabelStyleName.QUEST_INTRO_DESC);
        if(parentPopup!=null){
            descStyle= KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN);
        }
        String[] descList = quest.description.split(";");
        // Text with no '#' becomes one wrapped label. Text with '#' is split on ':' into lines,
        // and each '#' line becomes text, quest icon, text. For example, "Tap #to collect:Then
        // wait" gives "Tap ", the icon, "to collect", then a centred line "Then wait".
        if(!descList[0].contains("#")){
            descLabel = new IntlLabel("", descStyle, true);
            descLabel.setWrap(true);
            descLabel.setAlignment(Align.bottom, Align.top);
            // setDescription writes to descLabel, so it must follow the assignment above. In the
            // '#' branch descLabel ends up as the last label built.
            setDescription(descList[0]);
            Container textContainer = new Container();
            Cell<Label> descLabelCell = textContainer.add(descLabel).expandX().top().center().padTop(AssetConfig.scale(16 * scaleFactor));
            if(parentPopup==null){
                // The label width is the dialogue width minus scaled 100 in the full layout, or
                // minus scaled 35 in the smaller beside-parent layout.
                descLabelCell.width((int)dialogueContainer.getWidth() - AssetConfig.scale(100));
            }
            else{
                descLabelCell.width((int)dialogueContainer.getWidth() - AssetConfig.scale(35));
            }
            dialogueContainer.add(textContainer).padTop(AssetConfig.scale(-20));
        }
        else{
            String[] descriptions =  descList[0].split(":");
            for(int i=0;i<descriptions.length;i++){
                if(descriptions[i].contains("#")){
                    Container buttonTexrContainer = new Container();
                    // Only parts[0] and parts[1] are used. A line ending in '#' keeps an empty
                    // trailing part as parts[1].
                    String[] parts = descriptions[i].split("#", -1);
                    descLabel = new IntlLabel(parts[0], descStyle, true);
                    buttonTexrContainer.add(descLabel);
                    TextureAssetImage img = new TextureAssetImage(getIconAsset());
                    img.setScale(0.9f, 0.9f);
                    buttonTexrContainer.add(img);
                    descLabel = new IntlLabel(parts[1], descStyle, true);
                    buttonTexrContainer.add(descLabel);
                    dialogueContainer.add(buttonTexrContainer);
                }
                else{
                    descLabel = new IntlLabel(descriptions[i], descStyle, true);
                    descLabel.setWidth(dialogueContainer.getWidth() - AssetConfig.scale(80 * scaleFactor));
                    descLabel.setAlignment(Align.center);
                    dialogueContainer.add(descLabel);
                }
            }   
        }
        

        Container buttonContainer = new Container(this);
        TextButton.TextButtonStyle nextButtonStyle = skin.getStyle(Config.SKIN_POPUP_SELL_BUTTON, TextButton.TextButtonStyle.class);
        // The next button is added only when the second field is exactly "popup_desc_next_button"
        // after trimming. Otherwise the button row stays empty, and the popup closes only through
        // click on the dialogue.
        if(descList.length >1 && descList[1].trim().equals("popup_desc_next_button")){
            Cell<TransformableButton> nextButtonCell = buttonContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.POPUP_DESC_NEXT_BUTTON, UiText.NEXT.getText(), nextButtonStyle, true);
            nextButton = (TextButton) nextButtonCell.getWidget().getButton();
            // Lifts the button's text by padding its first cell, scaled with the popup.
            nextButton.getCells().get(0).padBottom(AssetConfig.scale(8 * scaleFactor));
        }
        buttonContainer.setTransform(true);
        // Transform must be on for setScale to affect how the row's children are drawn.
        buttonContainer.setScale(scaleFactor, scaleFactor);
        if(parentPopup == null){
            dialogueContainer.add(buttonContainer).bottom().expand().padBottom(AssetConfig.scale(40));
        }
        else{
            dialogueContainer.add(buttonContainer).bottom().expand().padBottom(AssetConfig.scale(30* scaleFactor * scaleFactor)).padLeft(AssetConfig.scale(60 * scaleFactor));
        }
        dialogueContainer.padLeft(AssetConfig.scale(25 * scaleFactor));
        if(parentPopup == null){
            mainContainer.add(dialogueContainer, AssetConfig.scale(280), AssetConfig.scale(92));
        }
        else{
            // A left placement wins over "bottom". Right placements go to scaled (-40, 92) when
            // "bottom" is given, else to (60, 292).
            if(leftPos){
                mainContainer.add(dialogueContainer, AssetConfig.scale(32), AssetConfig.scale(292));
            }
            else if(bottompos) {
                mainContainer.add(dialogueContainer, AssetConfig.scale(-40), AssetConfig.scale(92));
            } else {
            	mainContainer.add(dialogueContainer, AssetConfig.scale(60), AssetConfig.scale(292));
            }
        }
    }

    private void setDescription(String description) {
        descLabel.setText(description, false, false);
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }


    @Override
    public void unfocus() {

    }

    @Override
    public void focus() {

    }

    private enum AnimationType{
        ENTRY_ANIMATION,
        EXIT_ANIMATION
    }

    public TextureAsset getIntroAnnouncer(){
        // Built once and cached. If no image exists for the announcer name, TextureAsset.get is
        // given bear.png as the fallback.
        if(introAnnouncer==null){
            String imagePath=Config.ASSET_FOLDER_QUEST_INTRO + "/"+quest.getQuestAnnouncer()+".png";
            String defaultImagePath =Config.ASSET_FOLDER_QUEST_INTRO + "/bear.png";
            introAnnouncer = TextureAsset.get(imagePath, defaultImagePath, 0, 0, Config.QUEST_OUTRO_ICON_SIZE, Config.QUEST_OUTRO_ICON_SIZE,false);
        }
        return introAnnouncer;
    }

    @Override
    public void onActionCompleted(Action action) {
        // animationType is set only in the no-parent layout, so in the beside-parent layout this
        // callback changes nothing.
        if(AnimationType.ENTRY_ANIMATION == animationType){
            dialogueContainer.setVisible(true);
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case POPUP_DESC_NEXT_BUTTON:
                stash(true);
                break;
            case DIALOG_CONTAINER:
                // A dialogue tap closes the popup only when the quest's first task targets the
                // dialogue container. The quest must have at least one task.
                if(quest.getQuestTasks().get(0).activityTask.getTarget() == WidgetId.DIALOG_CONTAINER) {
                    stash(true);
                }
                break;
            default:
                break;
        }
    }
    
    public TextureAsset getIconAsset() {
		// The icon path joins the quest icon folder, questIcon and ".png", with a default icon as
		// the fallback. The icon is 60 by 30 scaled units.
		String imagePath = Config.QUEST_ICON_FOLDER + quest.questIcon + ".png";
		return TextureAsset.get(imagePath, Config.QUEST_ICON_DEFAULT, 0, 0, (int)AssetConfig.scale(60), (int)AssetConfig.scale(30), false);
	}

    public static RelativePosition getPointerDirection(Quest quest){
        String[] descList = quest.description.split(";");
        // The pointer faces the announcer: a "right" placement gives LEFT, and anything else,
        // including a missing third field, gives RIGHT.
        return descList.length>2 && descList[2].trim().contains("right")?RelativePosition.LEFT:RelativePosition.RIGHT;
    }
    

    @Override
    public void draw (SpriteBatch batch, float parentAlpha) {
        super.draw(batch,parentAlpha);
        // Checked on every frame. While this popup has a parent and a social widget popup other
        // than that parent is open, the widget is stashed and the HUD's widget reset.
        if (parentPopup != null) {
            if (PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET) != null) {
                if (parentPopup != PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET)) {
                    KiwiGame.uiStage.activeModeHud.getSocialWidget().stash(true);
                    KiwiGame.uiStage.activeModeHud.resetSocialWidget();
                }
            }
        } 
    }

    public static Quest popupDescActiveQuestForSocialWidget() {
        Quest quest = null;
        QuestTask questTask;
        PopupDescTask popupDescTask;
        // Returns the first active popup-description quest whose first task names a popup class
        // ending in "SocialWidget", or null. The cast expects such quests' first task to be a
        // PopupDescTask.
        for (Quest tempQuest : Quest.activeQuests) {
            if (!tempQuest.isPopupDescQuest()) {
                continue;
            }
            questTask = tempQuest.getQuestTasks().get(0);
            popupDescTask = (PopupDescTask) questTask.getActivityTaskType().getActivityTask(questTask.taskActivity);
            if (popupDescTask.popupClass.endsWith("SocialWidget")) {
                quest = tempQuest;
                break;
            }
        }
        return quest;
    }

}
