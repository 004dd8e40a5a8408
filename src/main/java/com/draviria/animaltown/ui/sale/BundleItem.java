/*
 * Builds one bundle tile: an image on a background tile with a quantity title below it. The item
 * is made from either a market asset or a resource amount, and each constructor sets only one of
 * those two fields. The tile art switches to the Christmas variant when that game parameter is on.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.VerticalContainer;

public class BundleItem extends VerticalContainer {

    /**
     * Exactly one of asset and resource is set by the constructors, and initVerticalContainer and
     * getImage branch on which one is non-null.
     */
    private Asset asset = null;
    private DbResource resource;
    private String title;
    private int quantity;

    public BundleItem(Asset asset, int quantity) {
        this.asset = asset;
        this.quantity = quantity;

        initVerticalContainer();
    }

    public BundleItem(DbResource resource, int quantity) {
        this.resource = resource;
        this.quantity = quantity;

        initVerticalContainer();
    }

    private void initVerticalContainer() {
        UiAsset sale_item_tile;
        if(GameParameter.useChristmasUI){
            sale_item_tile = UiAsset.SALE_ITEM_TILE_LARGE_CHRISTMAS;
        }
        else{
            sale_item_tile = UiAsset.SALE_ITEM_TILE_LARGE;
        }

        setWidth(sale_item_tile.getWidth());
        // The extra 20 scaled units below the tile height leave room for the title label.
        setHeight(sale_item_tile.getHeight() + AssetConfig.scale(20));

        if (asset != null)
        {
            // A name of 8 or more characters is cut to 8 and marked with "..". Example: quantity 2
            // with "Sunflower" gives "2 Sunflowe..". Otherwise "s" is added only when quantity is
            // above 1, so quantity 3 with "Barn" gives "3 Barns".
            if (asset.name.length() > 7)
			    title = quantity + " " + asset.name.substring(0, 8) + "..";
            else if (quantity > 1)
                title = quantity + " " + asset.name + "s";
            else
                title = quantity + " " + asset.name;
            // Energy replaces the built title with a refill count whether the item came from an
            // asset or a resource, so quantity 2 reads "2 Refills".
            if(asset.name.equalsIgnoreCase(DbResource.Resource.ENERGY.name())){
                title = getTitleForEnergyResource(quantity);
            }
        }
        else if (resource != null)
        {
            title = quantity + " " + IntlTranslation.getTranslation(resource.getName());
            if(resource.getName().equalsIgnoreCase(DbResource.Resource.ENERGY.name())){
               title = getTitleForEnergyResource(quantity);
            }
        }

        Container imageContainer = new Container(sale_item_tile);
        TextureAssetImage image = getImage();
        imageContainer.add(image).center().padBottom(AssetConfig.scale(30)).padLeft(AssetConfig.scale(10));

        add(imageContainer);

        Label label = new Label(title, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN.getName(), Label.LabelStyle.class));

        // The label is centered horizontally on the tile width and placed near the bottom, in the
        // extra space added to the height.
        label.setX((sale_item_tile.getWidth() - label.getWidth()) / 2);
        label.setY(AssetConfig.scale(7));

        addActor(label);
    }

    private TextureAssetImage getImage()
    {
        TextureAssetImage image = null;

        if (asset != null)
        {
            image = new TextureAssetImage(asset.getMarketTextureAsset());
            image.setScaleX(0.9f);
            image.setScaleY(0.9f);
        }
        else if (resource != null)
        {
            // A resource amount is drawn with the nearest floor plan's image from the
            // "resources_shop2" pack. If "plan-<id>" is missing, it falls back to "plan-<id-1>".
            Plan plan = Plan.getNearestFloorPlan(resource, quantity);
            String defaultAsset = "plan-" + (plan.id - 1);
            PackedAsset packedAsset = PackedAsset.get("resources_shop2", "plan-" + plan.id, defaultAsset);
            image = new TextureAssetImage(packedAsset);
            image.setScaleX(0.9f);
            image.setScaleY(0.9f);
        }

        return image;
    }
    private String getTitleForEnergyResource(int quantity){

        // Uses the singular form only when the quantity is 1 or less.
        return quantity > 1 ? quantity + " Refills" : quantity + " Refill";


    }
}
