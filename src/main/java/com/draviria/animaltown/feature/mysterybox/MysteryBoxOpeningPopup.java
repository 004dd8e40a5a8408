/*
 * Shows a timed popup while a mystery box ticket opens: a title, a scroll-style window with the
 * ticket's opening text, a spinning glow behind the enlarged ticket image, and a leaves
 * decoration. The constructor builds all widgets up front. After that, act adds up frame time.
 * Once the total passes GameParameter.mysteryBoxOpeningTime, it draws a reward from the ticket,
 * queues a MysteryBoxContratsPopup with it through PopupGroup, and stashes this popup. The drawn
 * reward is kept in featureReward so getExtraParams can report it.
 */
package com.draviria.animaltown.feature.mysterybox;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.HashMap;
import java.util.Map;

public class MysteryBoxOpeningPopup extends PopUp{
    VerticalContainer windowBg = null;
    TextureAssetImage glowImage = null;
    TextureAssetImage leavesDecorImage = null;
    /**
     * Seconds accumulated by act across frames; compared against the configured opening time.
     */
    float timeSpent = 0;
    /**
     * Null until showRewardPopup draws a reward; while it is null, getExtraParams returns an empty
     * map.
     */
    FeatureReward featureReward = null;
    MysteryBoxTicket mysteryBoxTicket;
    
    public MysteryBoxOpeningPopup(MysteryBoxTicket ticket){
        super(UiAsset.BACKGROUND_LARGE, WidgetId.MYSTERY_BOX_OPENING_POPUP);
        mysteryBoxTicket = ticket;
        initializeContent();
    }
    
    /**
     * addBackgroundWindow must run before addLabels, initImages and addLeaves, because each of
     * those attaches to windowBg, which stays null until then.
     */
    void initializeContent(){
        addTitle();
        addBackgroundWindow();
        addLabels();
        initImages();
        addLeaves();
    }

    void addTitle(){      
        // The title text comes from the popup definition stored under the intro popup's name, not
        // this popup's own id.
        PopupDefinition ppdef = PopupDefinition.queryByName(WidgetId.MYSTERY_BOX_INTRO_POPUP.getName());
        initTitle(ppdef.title, (int)AssetConfig.scale(370), (int)(getWidth() - AssetConfig.scale(20)), LabelStyleName.BOLD_40_CUSTOM_BROWN, false);
        
    }
    
    void addLeaves(){
        leavesDecorImage = new TextureAssetImage(UiAsset.MYSTERY_BOX_LEAVES_DECOR_BIG);
        windowBg.addActor(leavesDecorImage);
        // Coordinates are relative to windowBg, so the decoration sits 25 scaled units left of the
        // window's left edge and 220 up.
        leavesDecorImage.setPosition(AssetConfig.scale(-25), AssetConfig.scale(220));
    }
    
    void addBackgroundWindow(){
        windowBg = new VerticalContainer(new InsetSize((int)AssetConfig.scale(620), (int)AssetConfig.scale(280)), UiAsset.SHOP_SCROLL_WINDOW);
        windowBg.setX(AssetConfig.scale(50));
        windowBg.setY(AssetConfig.scale(70));
        addActor(windowBg);
    }
    
    void addLabels(){
        Container labelContainer = new Container();
        String bottomStr = mysteryBoxTicket.getOpeningText();
        Label bottomLabel1 = new Label(bottomStr, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
        labelContainer.add(bottomLabel1).bottom();
        // expand plus bottom pushes the label's cell to the bottom of windowBg, 10 scaled units
        // above its edge.
        windowBg.add(labelContainer).expand().bottom().padBottom(AssetConfig.scale(10));
    }
    
    private void initImages(){
        if ( glowImage == null ){
            glowImage = new TextureAssetImage(UiAsset.GOLDEN_SEED_REWARD_GLOW);
        }
        Container cntr = new Container();
        cntr.add(glowImage);
        // Spin the glow endlessly around its center
        glowImage.setOrigin(glowImage.getWidth()/2.0f, glowImage.getHeight()/2.0f);
        // Turning 30 degrees every 0.5 seconds, repeated forever, is 60 degrees per second, one
        // full turn every 6 seconds.
        Action rotate = Actions.forever(Actions.rotateBy(30f,0.5f));
        glowImage.addAction(rotate);
        Container imageCntr = new Container(Config.MARKET_ITEM_IMAGE_WIDTH, Config.MARKET_ITEM_IMAGE_HEIGHT);
        MarketTextureAssetImage assetImage = new MarketTextureAssetImage(TextureAsset.get(MysteryBoxConfig.assetSubfolder+mysteryBoxTicket.getImageName(), false));
        // The ticket image is enlarged 1.4 times inside a container sized to the market item image
        // dimensions.
        assetImage.setScale(1.4f);
        imageCntr.addActor(assetImage);
        imageCntr.unsetRequiredAsset(assetImage.getAsset());
        // This offset is relative to cntr, the glow's container, which itself is placed at (300,
        // 130) scaled inside windowBg.
        imageCntr.setPosition(-AssetConfig.scale(125), -AssetConfig.scale(125));
        cntr.addActor(imageCntr);
        cntr.setPosition(AssetConfig.scale(300), AssetConfig.scale(130));
        windowBg.addActor(cntr);
    }
    
    private void showRewardPopup(){
        featureReward = mysteryBoxTicket.getReward();
        // The reward is drawn on each call and stored first, so getExtraParams reports the same
        // reward the congratulations popup shows.
        PopupGroup.getInstance().addPopUp(new MysteryBoxContratsPopup(mysteryBoxTicket, featureReward));
    }
    
    @Override
    protected void pushRequiredTextureAssets() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onBackSpacePressed() {
    }
    
    @Override
    public Map<String, String> getExtraParams(boolean closePopup){
        Map<String, String> param = new HashMap<String, String>();
        if ( featureReward != null){
            param.put("sub_category", featureReward.reward+"_"+featureReward.quantity);
        }
        return param;
    }
    
    @Override
    public void act(float delta){
        // super.act runs first so actor actions, including the glow rotation, advance on every
        // frame.
        super.act(delta);
        timeSpent+= delta;
        // After the opening animation time, show the reward and close this popup
        if ( timeSpent > GameParameter.mysteryBoxOpeningTime ){
            showRewardPopup();
            stash(true);
        }
    }
    
}
