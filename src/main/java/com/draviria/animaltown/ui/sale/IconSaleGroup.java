/*
 * Builds a sale badge whose image is centred on the group origin, with a discount label drawn over
 * it. The first constructor uses the fixed sale icon and appends a caller suffix to the number. It
 * keeps that label and suffix in fields so updateDiscount can rewrite them. The second constructor
 * takes any image, applies the rotation, and shows a "%" label plus a separate text label, placed
 * according to the image height.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;

public class IconSaleGroup extends Group
{
   private TextureAssetImage saleIcon;
    private Label discount;
    private String text;

    IconSaleGroup(int saleDiscount,String text,LabelStyleName style,float rotation){
        this.saleIcon = new TextureAssetImage(UiAsset.SALE_ICON);
        // Negative half-width and half-height offsets centre the icon on the group origin, dropped
        // 2 scaled units lower.
        saleIcon.setX(-UiAsset.SALE_ICON.getWidth()/2);
        saleIcon.setY(-UiAsset.SALE_ICON.getHeight()/2 - AssetConfig.scale(2));
        addActor(saleIcon);
        this.text = text;
        // The number is followed directly by the suffix, so 30 and "%" give "30%".
        discount = new Label(saleDiscount + text, KiwiGame.getSkin().getStyle(style, true));
        discount.setX(-UiAsset.SALE_ICON.getWidth()/3 - AssetConfig.scale(3));
        discount.setY(-UiAsset.SALE_ICON.getHeight()/3 - AssetConfig.scale(5));
        addActor(discount);
    }

    public static IconSaleGroup getIconSaleGroup(int saleDiscount,String text,LabelStyleName style,
                                                 float rotation){
        return new IconSaleGroup(saleDiscount,text,style,rotation);
    }

    public static Group getIconSaleGroup(int saleDiscount,String text,LabelStyleName style,LabelStyleName style2,
                                         float rotation,UiAsset img){
        return new IconSaleGroup(saleDiscount,text,style,style2,rotation,img);
    }
    IconSaleGroup(int saleDiscount,String text,LabelStyleName style,LabelStyleName style2,float rotation,UiAsset img){
        TextureAssetImage saleIcon = new TextureAssetImage(img);
        saleIcon.setX(-img.getWidth()/2);
        saleIcon.setY(-img.getHeight()/2 - AssetConfig.scale(2));
        addActor(saleIcon);
        setRotation(rotation);
        Label discount = new Label(saleDiscount + "%", KiwiGame.getSkin().getStyle(style, true));
        discount.setX(-img.getWidth()/3 - AssetConfig.scale(4));
        // Images taller than 80 scaled units get proportionally smaller offsets. A 100-unit image
        // at scale 1 puts the discount at -12.5 and the text at -23, while a 60-unit image gives
        // -10 and -18.
        discount.setY( img.getHeight()> AssetConfig.scale(80) ? - img.getHeight()/8 : -img.getHeight()/6);
        addActor(discount);

        Label textLabel = new Label(text, KiwiGame.getSkin().getStyle(style2, true));
        textLabel.setX(-img.getWidth()/3 + AssetConfig.scale(3));
        textLabel.setY(img.getHeight() > AssetConfig.scale(80) ? - img.getHeight()/4 + AssetConfig.scale(2) : -img.getHeight()/3 + AssetConfig.scale(2));
        addActor(textLabel);

    }

    /**
     * Relies on the discount and text fields, which only the first constructor assigns.
     */
    public void updateDiscount(int saleDiscount) {
        discount.setText(saleDiscount + text);
    }
}
