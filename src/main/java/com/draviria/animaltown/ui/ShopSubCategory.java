/*
 * Builds one shop sub-category button. The container takes a widget id suffixed with the
 * sub-category's id and registers the given click listener. It then lays out a single text button
 * labelled with the sub-category name, and keeps that button's cell so callers can adjust its
 * layout afterwards.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.AssetSubCategory;
import com.draviria.animaltown.ui.common.UiUtility;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.TransformableButton;

public class ShopSubCategory extends Container {

    private AssetSubCategory assetSubCategory;
    private Cell<TransformableButton> buttonCell;
    public static String CATEGORY_BOX_STYLE = "shop_category_menu";

    public ShopSubCategory(CustomSkin skin, AssetSubCategory assetSubCategory, IClickListener listener) {
        // The outer container id and the inner button id both take assetSubCategory.id as their
        // suffix.
        super(WidgetId.MARKET_SUB_CATEGORY_BUTTON.setSuffix(assetSubCategory.id));
        setListener(listener);
        this.assetSubCategory = assetSubCategory;

        intializeContent(assetSubCategory, skin, listener);
    }

    private void intializeContent(AssetSubCategory assetSubCategory, CustomSkin skin, IClickListener listener) {

        // The style is looked up in the skin under CATEGORY_BOX_STYLE and passed through
        // UiUtility.cloneTextButtonStyle, and the returned object, not the skin's instance, is
        // handed to the button.
        TextButton.TextButtonStyle skinbuttonStyle = skin.getStyle(CATEGORY_BOX_STYLE, TextButton.TextButtonStyle.class);
        TextButton.TextButtonStyle buttonStyle = UiUtility.cloneTextButtonStyle(skinbuttonStyle);
        buttonCell = addTextButton(new UiAsset(assetSubCategory.getMarketCategoryAsset()), WidgetId.MARKET_SUB_CATEGORY_BUTTON_INNER.setSuffix(assetSubCategory.id), this.assetSubCategory.name, buttonStyle);
    }

    public Cell<TransformableButton> getButtonCell() {
        return buttonCell;
    }

}
