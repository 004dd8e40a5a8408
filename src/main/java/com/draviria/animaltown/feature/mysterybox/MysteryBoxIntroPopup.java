/*
 * Full-screen intro popup for the mystery box sale. The constructor stores the end time, builds
 * the layout and records the current server time under popupSeenTimeKey; the controller reads that
 * key to hide later automatic showings. Text and image names start from built-in defaults and are
 * replaced by a PopupDefinition row when one exists. A TimerLabel counts down to the end time and
 * calls endTimer, which stashes the popup. "Check it out" opens MysteryBoxPopup, and "Not Now"
 * closes.
 */
package com.draviria.animaltown.feature.mysterybox;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.core.utility.Utility;

import java.util.HashMap;
import java.util.Map;

public class MysteryBoxIntroPopup extends PopUp implements TimerListener {
    private VerticalContainer windowBg;

    /**
     * These defaults stay in use when there is no PopupDefinition row or when its fields split
     * into too few parts.
     */
    private String titleStr = "THANKSGIVING SPECIAL!";
    private String subTitleStr = "A bountiful Cornuopia of surprises!";
    private String subTitleStr2 = "Each Cornucopia is magical and contains resources or\nholiday decorations! Some contain 100 Swords!";
    private String bottomLabelStr = "Available this Thanksgiving only!";

    private String ticketImage = "intro_cornucopia.png";
    private String isoAssetImage = "intro_iso_asset.png";
    private String isoResourceImage = "intro_resource.png";

    private String annourcerImage = Config.ANNOUNCERS_PATH+"maid.png";

    private TextureAssetImage leavesDecorImage = null;

    private long endEpochTime;

    /**
     * The seen time is written after the content is built, so every construction counts as a
     * viewing, including HUD clicks and TESTUI.
     */
    public MysteryBoxIntroPopup(long endTime) {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.MYSTERY_BOX_INTRO_POPUP);
        this.endEpochTime = endTime;
        initializeContent();

        long currentTime = Utility.getMainGame().getCurrentEpochTimeOnServer();
        User.setPreference(MysteryBoxConfig.popupSeenTimeKey, ""+currentTime);
    }

    /**
     * Opens the popup with an end time 300000 units past the current server time, in the units
     * returned by getCurrentEpochTimeOnServer.
     */
    public static void TESTUI(){
        PopupGroup.getInstance().addPopUp(new MysteryBoxIntroPopup(Utility.getMainGame().getCurrentEpochTimeOnServer() +
                300000L));
    }

    public static void show(long endTime) {
        PopupGroup.getInstance().addPopUp(new MysteryBoxIntroPopup(endTime));
    }

    /**
     * The order matters. The DB values must be loaded before any widget reads the strings.
     * windowBg must exist before images, arrows, labels, timer and leaves are added to it. Later
     * actors draw over earlier ones, so the leaves go on top.
     */
    void initializeContent(){
        getUIContentFromDB();
        addTitle();
        addBackgroundWindow();
        addImages();
        addArrows();
        addLabels();
        addTimer();
        addAnnouncer();
        addButtons();
        addLeaves();
    }

    void getUIContentFromDB(){
        PopupDefinition ppdef = PopupDefinition.queryByName(WidgetId.MYSTERY_BOX_INTRO_POPUP.getName());
        if(ppdef!=null){
            titleStr = ppdef.title;
            // The description is pipe-separated, for example "A|B|C" gives the subtitle, the
            // second subtitle and the bottom label. Fewer than three parts keeps all three
            // defaults, and extra parts are ignored. The title is replaced whenever a row exists.
            String[] descriptionArr = ppdef.description.split("\\|");
            if(descriptionArr.length>=3){
                subTitleStr = descriptionArr[0];
                subTitleStr2 = descriptionArr[1];
                bottomLabelStr = descriptionArr[2];
            }
            String[] images = ppdef.announcerImage.split("\\|");
            // Needs at least four pipe-separated names: ticket, iso asset, iso resource and
            // announcer, each prefixed with the asset subfolder. With fewer, the defaults stay,
            // and those have no subfolder prefix.
            if(images.length>=4){
                ticketImage = MysteryBoxConfig.assetSubfolder+images[0];
                isoAssetImage = MysteryBoxConfig.assetSubfolder+images[1];
                isoResourceImage =  MysteryBoxConfig.assetSubfolder+images[2];
                annourcerImage = MysteryBoxConfig.assetSubfolder+images[3];
            }
        }
    }

    void addTitle(){
        // Every coordinate and size in this class is given in base units and passed through
        // AssetConfig.scale. The title width is the popup width less a scaled 10.
        initTitle(titleStr, (int) AssetConfig.scale(405), (int) (getWidth()-AssetConfig.scale(10)), LabelStyleName.BOLD_40_CUSTOM_BROWN, false);
    }

    void addBackgroundWindow(){
        windowBg = new VerticalContainer(new InsetSize((int)AssetConfig.scale(540), (int)AssetConfig.scale(330)),
                UiAsset.SHOP_SCROLL_WINDOW);
        windowBg.setX(AssetConfig.scale(230));
        windowBg.setY(AssetConfig.scale(70));
        addActor(windowBg);
    }

    void addLabels(){
        Label subTitle = new Label(subTitleStr, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_THICK_BROWN));
        windowBg.add(subTitle).padTop(AssetConfig.scale(50)).left().padLeft(AssetConfig.scale(10));

        Label subTitle2 = new Label(subTitleStr2, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_12_WHITE));
        subTitle2.setAlignment(Align.left);
        subTitle2.setWrap(true);
        // The second subtitle wraps inside a scaled width of 270; the negative top padding pulls
        // it toward the subtitle.
        windowBg.add(subTitle2).width(AssetConfig.scale(270)).left().padLeft(AssetConfig.scale(20)).padTop(AssetConfig.scale(-5));
        windowBg.top().left();

        Label bottomLabel = new Label(bottomLabelStr, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE));
        windowBg.add(bottomLabel);
    }

    void addLeaves(){
        this.leavesDecorImage = new TextureAssetImage(UiAsset.MYSTERY_BOX_LEAVES_DECOR);
        // Added as a plain actor rather than a cell, so it sits at an absolute position inside the
        // window; being added last, it draws over the window's contents.
        windowBg.addActor(leavesDecorImage);
        leavesDecorImage.setPosition(AssetConfig.scale(0), AssetConfig.scale(265));
    }

    void addTimer(){
        Container timerContainer = new Container();
        timerContainer.setBackground(UiAsset.MYSTERY_BOX_TIMER_BG);
        // Counts down to endEpochTime and reports back to this popup as its TimerListener.
        TimerLabel counter = new TimerLabel(endEpochTime, "", false, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE), this);
        counter.setTruncateSpace(false);
        counter.setShowMinutes(true);
        timerContainer.add(counter).padLeft(AssetConfig.scale(12));
        timerContainer.setPosition(AssetConfig.scale(180), AssetConfig.scale(5));
        windowBg.addActor(timerContainer);

    }

    private void addAnnouncer(){
        TextureAssetImage announcer = new TextureAssetImage(TextureAsset.get(annourcerImage, true));
        announcer.setPosition(AssetConfig.scale(10), AssetConfig.scale(10));
        addActor(announcer);
    }

    private void addArrows(){
        // The arrows are added after the images, so they draw over them.
        TextureAssetImage arrow2 = new TextureAssetImage(UiAsset.MYSTERY_BOX_ARROW_SMALL);
        arrow2.setPosition(AssetConfig.scale(200), AssetConfig.scale(105));
        windowBg.addActor(arrow2);

        TextureAssetImage arrow1 = new TextureAssetImage(UiAsset.MYSTERY_BOX_ARROW_BIG);
        arrow1.setPosition(AssetConfig.scale(200), AssetConfig.scale(80));
        windowBg.addActor(arrow1);

    }

    private void addImages(){
        //Ticket
        TextureAssetImage img1 = new TextureAssetImage(TextureAsset.get(ticketImage, true));
        img1.setPosition(AssetConfig.scale(60), AssetConfig.scale(15));
        windowBg.addActor(img1);

        // The first glow is added after the ticket image, so it draws on top of it.
        TextureAssetImage glowImg1 = new TextureAssetImage(UiAsset.MYSTERY_BOX_GLOW);
        glowImg1.setPosition(AssetConfig.scale(205), AssetConfig.scale(80));
        windowBg.addActor(glowImg1);

       //Iso asset
        TextureAssetImage img2 = new TextureAssetImage(TextureAsset.get(isoAssetImage, true));
        img2.setPosition(AssetConfig.scale(240), AssetConfig.scale(115));
        windowBg.addActor(img2);

        TextureAssetImage glowImg2 = new TextureAssetImage(UiAsset.MYSTERY_BOX_GLOW);
        glowImg2.setPosition(AssetConfig.scale(330), AssetConfig.scale(0));
        windowBg.addActor(glowImg2);

        //iso resource
        TextureAssetImage resimg = new TextureAssetImage(TextureAsset.get(isoResourceImage, true));
        resimg.setPosition(AssetConfig.scale(360), AssetConfig.scale(45));
        windowBg.addActor(resimg);
    }

    private void initRewardImages(){

    }


    private void addButtons(){
        //buttons
        Container checkThisOutButton = new Container();
        checkThisOutButton.setListener(this);
        checkThisOutButton.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.MYSTERY_BOX_INTRO_CHECKITOUT_BUTTON,
                UiText.MYSTERY_BOX_INTRO_CHECKITOUT.getText(),
                KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN),true);
        checkThisOutButton.setPosition(AssetConfig.scale(400), AssetConfig.scale(40));
        addActor(checkThisOutButton);

        // "Not Now" is a label with an underline label below it. The CLOSE_BUTTON id sends its
        // clicks to the close case in click.
        Container noThanksContr = new Container(WidgetId.CLOSE_BUTTON);
        Label label1 = new Label("Not Now", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN, false));
        noThanksContr.add(label1).expand();
        noThanksContr.row();
        Label label2 = new Label("_________", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN, false));
        label2.setColor(new Color(0.9f, 0.9f, 0.9f, 1f));
        noThanksContr.add(label2).expand().padTop(AssetConfig.scale(5));
        noThanksContr.setTouchable(Touchable.enabled);
        noThanksContr.setListener(this);
        noThanksContr.addListener(getListener());
        noThanksContr.setPosition(AssetConfig.scale(640), AssetConfig.scale(40));
        this.addActor(noThanksContr);
    }

    @Override
    public Map<String, String> getExtraParams(boolean closePopup){
        HashMap<String, String> extraParams = new HashMap<String, String>();
        // "hud" when the popup was opened from the HUD icon, otherwise "auto".
        extraParams.put("sub_type", this.getIsHudClicked()?"hud":"auto");
        return  extraParams;
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId widgetIdEnum = (WidgetId)widgetId;
        switch (widgetIdEnum)
        {
            case MYSTERY_BOX_INTRO_CHECKITOUT_BUTTON:
                // The main mystery box popup is opened before this one is stashed. Here stash is
                // called with no argument, while Not Now and timer expiry call stash(true).
                MysteryBoxPopup.Show();
                this.stash();
                break;
            case CLOSE_BUTTON:
                this.stash(true);
                break;
            default:
                super.click(widgetId);
                break;
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    /**
     * When the countdown ends, the popup closes the same way as Not Now.
     */
    @Override
    public void endTimer() {
        this.stash(true);
    }

    @Override
    public void notifyTimerUpdate() {

    }
}
