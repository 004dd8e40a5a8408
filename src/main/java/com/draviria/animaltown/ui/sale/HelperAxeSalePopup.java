/*
 * A full-screen popup that lists helpers from one asset category that can be bought with axes. The
 * constructor builds the title, the close button, the backdrop and the resource bar. It then fills
 * a horizontally scrolling row with HelperAxeSaleItem tiles and stores the time it was shown in
 * user prefs. fetchAvailableHelpers supplies the filtered list both to the row and to
 * checkandActivate. checkandActivate is the static entry point: when the feature is on and at
 * least one helper qualifies, it starts the HUD icon and schedules this popup.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelperAxeSalePopup extends PopUp implements IClickListener {
    /**
     * Category id used when looking up the helper assets.
     */
    private static String CATEGORY_ID= "boundhelpers";
    public  static String HELPER_AXE_SALE_POPUP_ID="helper_axe_sale";
    private GameScrollPane helpersScrollPane;
    public Container resourceBar = null;
    List<Asset> helpers = new ArrayList<Asset>();
    List<Asset> tempHelpers = new ArrayList<Asset>();
    PopupDefinition popupDef;
    public HelperAxeSalePopup(PopupDefinition myDef) {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.HELPER_AXE_SALE_POPUP);
        popupDef=myDef;
        initializePopup();
        // Records the current epoch time under the shown-time pref, with an empty first argument.
        IUserPrefs.HELPER_AXE_SALE_POPUP_SHOWN_TIME.setPrefsValue("", "" + Utility.getCurrentEpochTime());
    }

    private void initializePopup() {
        intializeBackground();
        initializeContents();
    }

    protected void intializeBackground() {
        initTitleAndCloseButton(popupDef.title, (int) (getHeight() - AssetConfig.scale(78)), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.EVERYONE_BUSY_POPUP_TITLE, false,false);
       
        TextureAssetImage paneBg=new TextureAssetImage(UiAsset.SHOP_SCROLL_WINDOW);
        paneBg.setX((getWidth()-paneBg.getWidth())/2);
        paneBg.setY(AssetConfig.scale(15));
        addActor(paneBg);
        // On the first call, this creates the resource bar and places it in the layout.
        createOrUpdateResourceBar();
    }

    private void initializeContents() {
        Table items = new Table();
        helpersScrollPane = new GameScrollPane(items, UiAsset.SHOP_ITEM_TILE.getWidth());
        initializeItemsTable(items);
        // The width is three and a half tile widths minus a scaled 35; for example, 200-wide tiles
        // give 700 minus the scaled 35.
        helpersScrollPane.setWidth((UiAsset.SHOP_ITEM_TILE.getWidth() * 3) + (UiAsset.SHOP_ITEM_TILE.getWidth() / 2) - AssetConfig.scale(35));
        Cell<GameScrollPane> helperScrollCellPane=add(helpersScrollPane).bottom().padBottom(AssetConfig.scale(10));
		// Horizontal scrolling stays on and vertical scrolling is turned off.
		helpersScrollPane.setScrollingDisabled(false, true);
		helperScrollCellPane.prefHeight(UiAsset.SHOP_SCROLL_WINDOW.getHeight());
		helperScrollCellPane.prefWidth((int)helpersScrollPane.getWidth()).padLeft(AssetConfig.scale(20)).padRight(AssetConfig.scale(22));
        items.align(Align.left);
    }

    private void initializeItemsTable(Table items) {
        int startLevel = 0;
        // The range runs from level 0 to the current XP level plus the visibility margin, so
        // helpers a few levels ahead appear as locked tiles.
        int endLevel = User.currentLevelMap.get(DbResource.Resource.XP).level + Config.MARKET_ASSET_VISIBILITY_LEVEL;
        helpers = HelperAxeSalePopup.fetchAvailableHelpers(startLevel, endLevel);
        for (Asset helper : helpers) {
            // isBlocking is true, so each tile builds its layout at once.
            HelperAxeSaleItem helperItem = new HelperAxeSaleItem(this, helper, true);
            items.add(new TransformableContainer(helperItem)).padRight(AssetConfig.scale(-2));
        }
    }

    public static List<Asset> fetchAvailableHelpers(int startLevel, int endLevel) {
        List<Asset> helpers = new ArrayList<Asset>();
        List<Asset> tempHelp = null;
        tempHelp = AssetHelper.getCategoryAssets(CATEGORY_ID, startLevel, endLevel);
        for (Asset asset : tempHelp) {
            // Keeps an asset only when Shop.isPremiumHelperAlreadyExists is false for its id and
            // it has a positive alternate cost.
            if (!Shop.isPremiumHelperAlreadyExists(asset.id)) {
                if (isCostNonZero(asset.getAlternateCosts())) {
                    helpers.add(asset);
                }
            }
        }
        return helpers;
    }
    public void createOrUpdateResourceBar() {
        // The first call creates and places the bar, then returns; later calls only refresh the
        // values shown.
        if (resourceBar == null) {
            resourceBar = new Container();
            Cell<Container> resBarCell=Shop.initResourceBar(this, resourceBar);
            resBarCell.bottom().padBottom(AssetConfig.scale(8));
            return;
        }
        Shop.updateResources(resourceBar);
    }

    /**
     * Returns true on the first cost above zero. For example, {AXE 0, COIN 50} passes, while a
     * null map, an empty map or all zero costs fail.
     */
    private static boolean isCostNonZero(Map<IGameItem, Integer> resCostMap) {
        if (resCostMap != null) {
            for (IGameItem gameItem : resCostMap.keySet()) {
                int cost = resCostMap.get(gameItem);
                if (cost > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void click(IWidgetId widgetId) {
        // Only the close button is handled; it stashes the popup.
        switch ((WidgetId) widgetId) {
        case CLOSE_BUTTON:
            stash(true);
            break;
        default:
            break;
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    public static void checkandActivate(){
        int startLevel = 0;
        int endLevel=User.currentLevelMap.get(DbResource.Resource.XP).level + Config.MARKET_ASSET_VISIBILITY_LEVEL;
        Utility.getCurrentEpochTimeOnServer();
        // Both the feature flag and at least one qualifying helper are required; the helper list
        // is fetched again when the popup is built.
        if(SaleSystem.FeatureClass.helper_axe_sale.isFeatureOn() && fetchAvailableHelpers(startLevel, endLevel).size()>0){
            KiwiGame.uiStage.initializeHudInUIThread(HelperAxeSaleHUDIcon.class);
            ArrayList<Object> args = new ArrayList<Object>();
            PopupDefinition def =  AssetHelper.getInstance(PopupDefinition.class, HELPER_AXE_SALE_POPUP_ID );
            // The HUD icon is started either way, but the popup is scheduled only when its
            // definition is found.
            if (def !=null) {
                args.add(def);
                PopupGroup.getInstance().schedulePopup(new HelperAxeSalePopup(def));
            }
        } 
    }
}
