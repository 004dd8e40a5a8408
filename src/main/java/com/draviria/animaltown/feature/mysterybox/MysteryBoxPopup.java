/*
 * Builds the full-screen mystery box intro popup: a title with a close button, a scroll window,
 * and a scrolling row with one MysteryBoxTile for each active ticket metadata entry returned by
 * MysteryBoxController. Show finds the FeaturesAndSale entry whose featureName matches
 * MysteryBoxConfig.featureAndSaleName and queues the popup with PopupGroup. The constructor then
 * builds the content in a fixed order. Each tile receives this popup and its own MysteryBoxTicket
 * built from one metadata entry. Clicks on the check-it-out and close widgets stash the popup;
 * other widget ids are passed to the base PopUp handler.
 */
package com.draviria.animaltown.feature.mysterybox;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.FeatureMetaData;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;

import java.util.List;

public class MysteryBoxPopup extends PopUp{
    private VerticalContainer windowBg;
    /**
     * Default title, replaced in getUIContentFromDB by the stored popup definition's title when
     * one exists.
     */
    private String titleStr = "THANKSGIVING SPECIAL!";
    private String subTitleStr = "A bountiful Cornuopia of surprises!";
    private String subTitleStr2 = "Each Cornucopia is magical and contains resources or\nholiday decorations! Some contain 100 Swords!";
    private String bottomLabelStr = "Available this Thanksgiving only!";
    private String ticketImage = "intro_cornucopia.png";
    private String isoAssetImage = "intro_iso_asset.png";
    private String isoResourceImage = "intro_resource.png";
    private String annourcerImage = Config.ANNOUNCERS_PATH + "maid.png";
    /**
     * Entry chosen by Show; it is null when no entry's featureName matches.
     */
    FeaturesAndSale featureAndSale = null;
    /**
     * Created with the popup so addScrollPane can wrap it before addContentToScrollView fills it
     * with tiles.
     */
    Container scrollContainer = new Container();
    
    public MysteryBoxPopup(FeaturesAndSale featureAndSale) {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.MYSTERY_BOX_POPUP);
        this.featureAndSale = featureAndSale;
        initializeContent();
    }
    
    public static void TESTUI(){
        Show();
    }
    
    /**
     * Scans the list in order and keeps the first match. With no match, featureAndSale stays null
     * and the popup is still queued.
     */
    public static void Show(){
        List<FeaturesAndSale> fsList = AssetHelper.getFeaturesAndSale();
        FeaturesAndSale featureAndSale = null;
        for(FeaturesAndSale fs : fsList){
            if(fs.featureName.equals(MysteryBoxConfig.featureAndSaleName))
            {
                featureAndSale = fs;
                break;
            }
        }
        PopupGroup.getInstance().addPopUp(new MysteryBoxPopup(featureAndSale));
    }
    
    /**
     * Dereferences the entry chosen in Show, so it needs that entry to be non-null.
     */
    public String getMinigameSource(){
        return featureAndSale.featureName;
    }
    
    @Override
    protected void pushRequiredTextureAssets() {
    }


    
    /**
     * Order matters here. The title is read from the DB before addTitle uses it. windowBg must
     * exist before the scroll pane and edges attach to it. The scroll pane holds scrollContainer
     * by reference, so tiles added afterwards still appear inside it.
     */
    void initializeContent(){
        addListener(getListener());
        getUIContentFromDB();
        addTitle();
        addBackgroundWindow();
        addScrollPane();
        addContentToScrollView();
        addScrollEdge();
    }
    
    void getUIContentFromDB(){
        PopupDefinition ppdef = PopupDefinition.queryByName(WidgetId.MYSTERY_BOX_INTRO_POPUP.getName());
        // A missing definition leaves the default title in place.
        if (ppdef != null){
            titleStr = ppdef.title;
        }
    }
    
    void addTitle() {
        initTitleAndCloseButton(titleStr, (int)AssetConfig.scale(400), (int)(getWidth() - AssetConfig.scale(20)), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, false, new boolean[]{ false });
    }
    
    void addBackgroundWindow(){
        windowBg = new VerticalContainer(new InsetSize((int)AssetConfig.scale(720), (int)AssetConfig.scale(310)), UiAsset.SHOP_SCROLL_WINDOW);
        windowBg.setPosition(AssetConfig.scale(40), AssetConfig.scale(50));
        addActor(windowBg);
    }
    
    void addContentToScrollView(){
        // One tile per metadata entry, in list order; an empty list leaves the scroll area empty.
        List<FeatureMetaData> featureMetaDatas = MysteryBoxController.getActiveTicketMetaDetas();
        for(FeatureMetaData fmt:featureMetaDatas){
            MysteryBoxTicket ticket = new MysteryBoxTicket(fmt);
            MysteryBoxTile tile = new MysteryBoxTile(this, ticket);
            // Every add goes into the same table row because row() is never called, so the tiles
            // line up side by side.
            scrollContainer.add(tile);
        }
    }
    
    
    void addScrollPane(){
        // scrollContainer is wrapped in an outer table, and that outer table becomes the scroll
        // pane's content.
        Table table = new Container();
        table.add(scrollContainer);
        GameScrollPane scrollPane = new GameScrollPane(table, 100);
        scrollPane.setTouchable(Touchable.enabled);
        scrollPane.layout();
        // The pane spans windowBg's full height and is 20 scaled units narrower than it.
        windowBg.add(scrollPane).width(windowBg.getWidth() - AssetConfig.scale(20)).height(windowBg.getHeight() - AssetConfig.scale(0));
        
    }
    
    /**
     * Added after the scroll pane, these later children of windowBg draw over it: the left piece
     * at x 0 and the right piece at x 700, both 2 units below the window's bottom.
     */
    private void addScrollEdge(){
        TextureAssetImage scrollLeft = new TextureAssetImage(UiAsset.SCROLL_LEFT);
        scrollLeft.setScaleY(1);
        scrollLeft.setX(AssetConfig.scale(0));
        scrollLeft.setY(AssetConfig.scale(-2));
        windowBg.addActor(scrollLeft);
        
        TextureAssetImage scrollRight = new TextureAssetImage(UiAsset.SCROLL_RIGHT);
        scrollRight.setX(AssetConfig.scale(700));
        scrollRight.setY(AssetConfig.scale(-2));
        windowBg.addActor(scrollRight);
    }
    
    void addLabels(){
        Label subTitle = new Label(subTitleStr, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
        windowBg.add(subTitle);
        Label subTitle2 = new Label(subTitleStr2, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_BLACK));
        subTitle2.setAlignment(Align.center);
        windowBg.add(subTitle2);
        windowBg.top();
        Label bottomLabel = new Label(bottomLabelStr, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE));
        windowBg.add(bottomLabel).expand().bottom().padBottom(AssetConfig.scale(10));
    }
    
    private void initRewardImages(){
    }
    
    private void addButtons(){
        Container checkThisOutButton = new Container();
        checkThisOutButton.setListener(this);
        checkThisOutButton.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.MYSTERY_BOX_INTRO_CHECKITOUT_BUTTON, UiText.MYSTERY_BOX_INTRO_CHECKITOUT.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true);
        checkThisOutButton.setPosition(AssetConfig.scale(400), AssetConfig.scale(40));
        addActor(checkThisOutButton);
    }
    
    @Override
    public void click(IWidgetId widgetId){
        // The switch needs the id to be a WidgetId, since the cast is unchecked.
        WidgetId widgetIdEnum = (WidgetId)widgetId;
        
        switch (widgetIdEnum) {
        case MYSTERY_BOX_INTRO_CHECKITOUT_BUTTON:
            stash(true);
            break;
        // The close button behaves the same as the check-it-out button; both only stash the popup.
        case CLOSE_BUTTON:
            stash(true);
            break;
        default:
            super.click(widgetId);
            break;
        }
    
    }

}
