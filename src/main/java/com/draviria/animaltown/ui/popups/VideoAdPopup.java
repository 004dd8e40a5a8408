/*
 * Shows a full-screen popup that offers a reward for watching a video ad, and plays a curtain
 * animation before the video starts. The constructor loads two curtain sprite assets and builds
 * four animated curtain images. It then lays out closed static curtains, a title, a play control
 * and an exchange row. Tapping play while an ad is available clears the popup and starts the
 * animated curtains. draw watches for the animation to end, then onCurtainOpen plays the video and
 * rebuilds the normal layout. act switches the play image to its disabled form once ads stop being
 * available.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.ContractActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.UiUtility;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.videoad.VideoAdManager;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.events.EventManager;

import java.util.HashMap;

/**
 * Popup shown for a contract actor; the actor is used by the exchange button.
 */
public class VideoAdPopup extends PopUp {

    /**
     * Set when play is tapped and the curtains start moving; draw polls it so that onCurtainOpen
     * runs once per opening.
     */
    boolean curtainOpening = false;
    private ContractActor actor;
    /**
     * Ad availability captured at construction; act uses it to switch the play image to disabled
     * at most once.
     */
    boolean canShowVideo;
    Container imageContainer;
    SpriteAsset curtainAsset;
    TextureAssetImage curtainImg;
    /**
     * Mirrored copy of curtainImg; both wrap the same curtainAsset, and the top pair shares
     * curtainTopAsset the same way.
     */
    TextureAssetImage curtainImg2;
    SpriteAsset curtainTopAsset;
    TextureAssetImage curtainTopImg;
    TextureAssetImage curtainTopImg2;

    public VideoAdPopup(ContractActor actor) {
        super(UiAsset.BACKGROUND_FULLSCREEN_BLACK, WidgetId.VIDEO_AD_POPUP);
        this.actor = actor;
        canShowVideo = VideoAdManager.getInstance().canShowAd();

        String curtainPath = Config.VIDEO_AD_FOLDER + "curtain_anim.txt";
        String curtainTopPath = Config.VIDEO_AD_FOLDER + "curtain_top_anim.txt";
        // Both sprite assets are loaded here, before any TextureAssetImage wraps them below.
        curtainAsset = SpriteAsset.get(curtainPath, null, 0, 0, 4, false, false);
        curtainAsset.load();
        curtainTopAsset = SpriteAsset.get(curtainTopPath, null, 0, 0, 4, false, false);
        curtainTopAsset.load();
        // The layout is built before the animated curtain images exist, but initializeLayout uses
        // only its own static curtain images.
        initializeLayout();
        curtainImg = new TextureAssetImage(curtainAsset);
        curtainImg2 = new TextureAssetImage(curtainAsset);
        curtainImg2.flip();
        curtainTopImg = new TextureAssetImage(curtainTopAsset);
        curtainTopImg2 = new TextureAssetImage(curtainTopAsset);
        curtainTopImg2.flip();
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
        case CLOSE_BUTTON:
            // Logs the close with the player's XP level and an empty parameter map, then stashes
            // with false.
            EventManager.logVideoAdEvent(Config.VIDEO_OPEN, User.getLevel(DbResource.Resource.XP), "close", new HashMap<String,String>());
            stash(false);
            break;
        case VIDEO_PLAY_BUTTON:
            // Availability is checked again at tap time rather than read from canShowVideo; with
            // no ad ready, the tap does nothing and nothing is logged.
            if(VideoAdManager.getInstance().canShowAd()) {
                openCurtain();
                curtainOpening = true;
                EventManager.logVideoAdEvent(Config.VIDEO_OPEN, User.getLevel(DbResource.Resource.XP), "play_video", new HashMap<String,String>());
            }
            break;
        case EXCHANGE_STUB_BUTTON:
            // The exchange event is logged whether or not the contract popup was added.
            if (actor.canContract())
                actor.checkAndAddContractPopUp(actor);
            EventManager.logVideoAdEvent(Config.VIDEO_OPEN, User.getLevel(DbResource.Resource.XP), "exchange", new HashMap<String,String>());
            break;
        }
    }

    /**
     * Builds closed static curtains, then the title and content; runs from the constructor and
     * again after the curtains open, because openCurtain clears every child.
     */
    public void initializeLayout() {
        TextureAssetImage curtainFirstImg = new TextureAssetImage(UiAsset.CURTAIN_FIRST);
        curtainFirstImg.setAnimating(false);
        curtainFirstImg.setY(AssetConfig.scale(-40));
        this.addActor(curtainFirstImg);
        TextureAssetImage curtainFirstImg2 = new TextureAssetImage(UiAsset.CURTAIN_FIRST);
        curtainFirstImg2.setAnimating(false);
        curtainFirstImg2.flip();
        // Places the right half at width/2 - scale(113); for example, with a width of 800 and
        // scale returning its input, x = 400 - 113 = 287.
        curtainFirstImg2.setX(getWidth()/2-AssetConfig.scale(113));
        curtainFirstImg2.setY(AssetConfig.scale(-40));
        this.addActor(curtainFirstImg2);
        TextureAssetImage curtainTopFirstImg = new TextureAssetImage(UiAsset.CURTAIN_TOP_FIRST);
        curtainTopFirstImg.setAnimating(false);
        curtainTopFirstImg.setY(AssetConfig.scale(350));
        this.addActor(curtainTopFirstImg);
        TextureAssetImage curtainTopFirstImg2 = new TextureAssetImage(UiAsset.CURTAIN_TOP_FIRST);
        curtainTopFirstImg2.setAnimating(false);
        curtainTopFirstImg2.setX(getWidth()/2-AssetConfig.scale(113));
        curtainTopFirstImg2.setY(AssetConfig.scale(350));
        curtainTopFirstImg2.flip();
        this.addActor(curtainTopFirstImg2);
        // Title row sits scale(60) below the top and spans the width plus scale(20).
        initTitleAndCloseButton(UiText.VIDEO_AD_POPUP_TITLE.getText(), (int)(getHeight() - AssetConfig.scale(60)) , (int)(getWidth() + AssetConfig.scale(20)), UiAsset.CLOSE_BUTTON_RED, LabelStyleName.BOLD_40_CUSTOM_YELLOW2, false);
        initializeContent(actor);
    }

    private void initializeContent(ContractActor actor) {
        
        Label announcement = new IntlLabel(UiText.VIDEO_AD_POPUP_SUBTITLE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW2), true);
        add(announcement).padBottom(AssetConfig.scale(35));
        
        // The image and the text button below share VIDEO_PLAY_BUTTON, so either one reaches the
        // same click case.
        imageContainer = new ImageContainer(WidgetId.VIDEO_PLAY_BUTTON);
        // The starting image reflects availability now; act only ever changes it toward disabled.
        if (VideoAdManager.getInstance().canShowAd()){
            imageContainer.addImage(UiAsset.PLAY_BUTTON);
        }
        else{
            imageContainer.addImage(UiAsset.PLAY_BUTTON_DISABLED);
        }
        
        add(imageContainer);
        imageContainer.setListener(this);
        imageContainer.addListener(imageContainer.getListener());

        Container playVideoCntr = new Container();
        String buttonText;
        // Each '#' in the translated text becomes the reward count, so a count of 3 turns "#" into
        // "3"; a count of zero or less removes the placeholder.
        if(GameParameter.videoAdRewardCount > 0) {
            buttonText = IntlTranslation.getTranslation(UiText.VIDEO_AD_BUTTON_TEXT.getText()).replaceAll("#", "" + GameParameter.videoAdRewardCount);
        } else { 
            buttonText = IntlTranslation.getTranslation(UiText.VIDEO_AD_BUTTON_TEXT.getText()).replaceAll("#", ""); 
        }
        playVideoCntr.addTextButton(UiAsset.TEXT_BG, UiAsset.TEXT_BG, WidgetId.VIDEO_PLAY_BUTTON, buttonText, KiwiGame.getSkin().getStyle(TextButtonStyleName.CUSTOM_20_YELLOW2_BUTTON), true);
        Collectable collectable = AssetHelper.getCollectableById(GameParameter.videoAdCollectable);
        // Reward collectable's inventory image, with its default as a second asset, shrunk to 40%
        // and overlaid at scaled (260, -52) on the play button row.
        Image buttonImage = new TextureAssetImage(collectable.getInventoryTextureAsset(), collectable.getDefaultInventoryTextureAsset(), true);
        buttonImage.setScaleX(0.4f);
        buttonImage.setScaleY(0.4f);
        buttonImage.setX(AssetConfig.scale(260));
        buttonImage.setY(-AssetConfig.scale(52));
        playVideoCntr.addActor(buttonImage);
        add(playVideoCntr).padBottom(AssetConfig.scale(20));

        Container cntr = new Container(this);
        cntr.addTextButton(UiAsset.BUTTON_MEDIUM_LARGE,
                WidgetId.EXCHANGE_STUB_BUTTON, "      "
                        + IntlTranslation.getTranslation(UiText.EXCHANGE_STUBS.getText()),
                KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).padRight(AssetConfig.scale(10));

        Image rewardImg = new TextureAssetImage(UiAsset.GOLDEN_SEED_ITEMS);
        rewardImg.setScaleX(0.5f);
        rewardImg.setScaleY(0.5f);
        rewardImg.setX(AssetConfig.scale(-10));
        rewardImg.setY(AssetConfig.scale(0));
        cntr.addActor(rewardImg);
        cntr.setListener(this);

        // Shows the owned count of the video-ad collectable after four spaces;
        // updateCollectableCount rewrites it in the same format.
        cntr.addTextButton(UiAsset.MOVIE_STUB_COST_DISPLAY, WidgetId.MOVIE_STUB_BUTTON,
                "    " + User.getCollectableCount(GameParameter.videoAdCollectable),
                UiUtility.cloneTextButtonStyle(KiwiGame.getSkin().getStyle(
                        Config.SHOP_BUY_BUTTON, TextButton.TextButtonStyle.class)),
                false).padBottom(AssetConfig.scale(5)).padRight(AssetConfig.scale(13));
        add(cntr).padBottom(AssetConfig.scale(10));
    }

    public void openCurtain() {
        // Removes everything, including the title and content, so that only the curtains show
        // while they open.
        this.clear();
        curtainImg.setAnimating(false);
        // The animated images take the same positions as the static first-frame curtains built in
        // initializeLayout.
        curtainImg.setY(AssetConfig.scale(-40));
        this.addActor(curtainImg);
        curtainImg2.setAnimating(false);
        curtainImg2.setX(getWidth()/2-AssetConfig.scale(113));
        curtainImg2.setY(AssetConfig.scale(-40));
        this.addActor(curtainImg2);
        curtainTopImg.setAnimating(false);
        curtainTopImg.setY(AssetConfig.scale(350));
        this.addActor(curtainTopImg);
        curtainTopImg2.setAnimating(false);
        curtainTopImg2.setX(getWidth()/2-AssetConfig.scale(113));
        curtainTopImg2.setY(AssetConfig.scale(350));
        this.addActor(curtainTopImg2);
        // Each image is given playAnimation and is then flagged as animating.
        curtainTopImg.playAnimation();
        curtainTopImg2.playAnimation();
        curtainImg.playAnimation();
        curtainImg2.playAnimation();
        curtainTopImg.setAnimating(true);
        curtainTopImg2.setAnimating(true);
        curtainImg.setAnimating(true);
        curtainImg2.setAnimating(true);
    }

    /**
     * Called once per opening from draw; it starts the video and restores the layout that
     * openCurtain cleared.
     */
    void onCurtainOpen() {
        VideoAdManager.getInstance().playVideo();
        initializeLayout();
    }

    /**
     * Adds no behaviour of its own; it only forwards to the Container constructors.
     */
    private class ImageContainer extends Container {
        public ImageContainer(UiAsset uiAsset, WidgetId widgetId){
            super(uiAsset, widgetId);
        }

        public ImageContainer(WidgetId widgetId){
            super(widgetId);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Changes one way only, from enabled to disabled; clearing canShowVideo stops repeat
        // background changes, and the image is never switched back.
        if(!VideoAdManager.getInstance().canShowAd() && canShowVideo) {
            imageContainer.setBackground(UiAsset.PLAY_BUTTON_DISABLED);
            canShowVideo = false;
        }
    }

    public void updateCollectableCount() {
        // Looks the button up by widget name; if it is absent, for example while the curtains have
        // replaced the layout, the update is skipped.
        TextButton button = ((TextButton) findActor(WidgetId.MOVIE_STUB_BUTTON.getName()));
        if(button!=null) {
            button.setText("    " + User.getCollectableCount(GameParameter.videoAdCollectable));
        }
    }
    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Only the lower-left curtain is checked to detect that the animation has ended; clearing
        // the flag right after keeps onCurtainOpen from running again.
        if(curtainOpening && curtainImg.isAnimationOver()) {
            onCurtainOpen();
            curtainOpening = false;
        }
    }
}
