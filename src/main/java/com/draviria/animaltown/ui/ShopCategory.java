/*
 * Builds one button in the shop's category menu, using the category's market image and its name
 * with label wrapping. Enabling is decided lazily inside draw. After resetStyleChecked is called,
 * the next drawable frame evaluates the category once, and only when
 * AssetHelper.isSupporedByLocation returns false for the current location. The featured category
 * is active if one of its assets is an active featured asset supported at the current location. It
 * is also active when a BOGO sale is on and valid and GameParameter.notbogofeatured is false. Any
 * other category is active if one of its assets has showInShopFlag set.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.UiUtility;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.BogoPopup;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.TransformableButton;

public class ShopCategory extends Container {
    private Cell<TransformableButton> buttonCell;
    public static String CATEGORY_BOX_STYLE = "shop_category_menu";
    private AssetCategory assetCategory;
    /**
     * Starts true, so draw does no check until resetStyleChecked clears it.
     */
    private boolean styleChecked = true;

    public ShopCategory(Skin skin, AssetCategory assetCategory, IClickListener listener) {
        super(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix(assetCategory.id + "container"));
        this.assetCategory = assetCategory;
        intializeContent(skin, listener);
        setListener(listener);

    }

    private void intializeContent(Skin skin, IClickListener listener) {
        WidgetId categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON.setSuffix(assetCategory.id);
        TextButton.TextButtonStyle style = UiUtility.cloneTextButtonStyle(skin.get(CATEGORY_BOX_STYLE, TextButton.TextButtonStyle.class));
        buttonCell = addTextButton(new UiAsset(assetCategory.getMarketCategoryAsset()), categoryWidgetId, assetCategory.name, style, true);
        ((Label) ((TextButton) buttonCell.getWidget().getButton()).getLabelCell().getWidget()).setWidth(AssetConfig.scale(30));
        ((Label) ((TextButton) buttonCell.getWidget().getButton()).getLabelCell().getWidget()).setWrap(true);
        // The label is wrapped at a width of 30 scaled units. Names longer than 15 characters get
        // a bottom pad of 10 scaled units, and shorter names get -10. For example, a 16-character
        // name gets 10.
        if (assetCategory.name.length() > 15)
            ((TextButton) buttonCell.getWidget().getButton()).getLabelCell().padBottom(AssetConfig.scale(10));
        else
            ((TextButton) buttonCell.getWidget().getButton()).getLabelCell().padBottom(AssetConfig.scale(-10));
    }

    public Cell<TransformableButton> getButtonCell() {
        return buttonCell;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Drawing happens first; the enable check then runs at most once per reset, and only while
        // the actor is drawable.
        if (isDrawable()) {
            if (!styleChecked) {
                if (!AssetHelper.isSupporedByLocation(assetCategory, Config.CURRENT_LOCATION)) {
                    boolean isCategoryActive = false;
                    if (assetCategory.id.equals(Utility.toLowerCase(Config.AssetCategoryName.FEATUREDS.name()))) {
                        isCategoryActive = checkFeaturedCategoryOnSale(assetCategory);
                        if(!GameParameter.notbogofeatured) {
                            if (SaleSystem.isBogoSaleOn() && BogoPopup.isBogoSaleValid()) {
                              isCategoryActive = true;
                            }
                        }

                        if (isCategoryActive) {
                            Button button = buttonCell.getWidget().getButton();
                            Button.ButtonStyle buttonStyle = button.getStyle();
                            // Replacing the up drawable with the checked one makes an active
                            // featured button always show its checked look.
                            buttonStyle.up = buttonStyle.checked;
                            button.setTouchable(Touchable.enabled);
                        }
                    } else {
                        isCategoryActive = checkCategoryActive(assetCategory);
                    }
                    if (!isCategoryActive) {
                        Button button = buttonCell.getWidget().getButton();
                        button.setDisabled(true);
                        button.setTouchable(Touchable.disabled);
                    } else {
                        Button button = buttonCell.getWidget().getButton();
                        button.setDisabled(false);
                        button.setTouchable(Touchable.enabled);
                    }
                }
                // Set even for categories supported at the current location, which keep their
                // button state unchanged.
                styleChecked = true;
            }
        }
    }

    /**
     * Scans the assets that Shop.categoryAssetsMap lists under this instance's category id, and
     * stops at the first active featured asset supported at the current location.
     */
    public boolean checkFeaturedCategoryOnSale(AssetCategory assetCategory) {
        boolean onSale = false;
        {
            for (Asset asset : Shop.categoryAssetsMap.get(this.assetCategory.id)) {
                if (asset.isActiveFeaturedAsset() && Config.CURRENT_LOCATION.isSupported(asset)) {
                    onSale = true;
                    break;
                }
            }
        }
        return onSale;
    }

    public static boolean checkCategoryActive(AssetCategory category) {
        boolean result = false;
        // Visits every asset without stopping early. It returns true if any asset has the flag
        // set, and false for a category with no assets.
        for (Asset tempAsset : Shop.categoryAssetsMap.get(category.id)) {
            if (tempAsset.showInShopFlag == true)
                result = true;
        }
        return result;
    }
    /**
     * Re-arms the one-time enable check for the next drawable frame.
     */
    public void resetStyleChecked(){
        styleChecked = false;
    }
}
