/*
 * Builds a wide button with a currency badge on the left showing a value and a text label on the
 * right, both of which can be replaced later. The type argument picks the badge art, and the badge
 * can be taken out of the layout entirely.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;

public class HorizontalButtonViewNew extends Container {

    public static final int GOLD = 0;
    public static final int SILVER = 1;
    public static final int AXE = 3;

    Container currencyContainer = null;
    UiAsset bgAsset;
    CustomSkin skin;
    Label totalValueLabel;
    Cell<Container> currencyContainerCell;
    Label mainButtonLabel;
    Cell<Label> mainButtonLabelCell;
    public HorizontalButtonViewNew(UiAsset uiAsset, WidgetId widgetId, String totalValue,
                                String mainButtonString, IClickListener listener,int type) {
        super(UiAsset.BUTTON_XLARGE,widgetId);
        this.setTouchable(Touchable.enabled);
        this.setListener(listener);
        this.addListener(this.getListener());

        bgAsset = uiAsset;
        skin = KiwiGame.getSkin();
        // type must be GOLD, SILVER or AXE (2 has no constant); any other value leaves
        // currencyContainer null, so the add call below it fails.
        if(type == GOLD)
            currencyContainer = new Container(UiAsset.COST_DISPLAY_GOLD);
        else if(type == SILVER)
            currencyContainer = new Container(UiAsset.COST_DISPLAY_SILVER);
        else if(type == AXE)
            currencyContainer = new Container(UiAsset.COST_DISPLAY_AXE);
        // Sets the flag on the shared skin from KiwiGame.getSkin(); nothing here resets it, so it
        // stays set for later users of that skin.
        skin.useOrigFont = true;
        Label.LabelStyle valueLabelStyle = skin.getStyle(LabelStyleName.BUTTON_VIEW_VALUE.getName(), Label.LabelStyle.class);
        totalValueLabel = new Label(totalValue, valueLabelStyle);
        currencyContainer.add(totalValueLabel).center().expand().padLeft(25f);
        currencyContainerCell = this.add(currencyContainer).left().padLeft(6f).padBottom(4f);

        Label.LabelStyle mainButtonLabelStyle = skin.get(LabelStyleName.BUTTON_VIEW_TEXT.getName(),Label.LabelStyle.class);

        mainButtonLabel = new Label(mainButtonString, mainButtonLabelStyle);
        // Named with WidgetId.LABEL_NAME so the label can be found by name among this button's
        // children.
        mainButtonLabel.setName(WidgetId.LABEL_NAME.getName());
        mainButtonLabelCell = this.add(mainButtonLabel).expand().padBottom(8f).padRight(10f);

    }

    public void updateTotalValueLabel(String text) {
        totalValueLabel.setText(text);
    }

    public void updateMainButtonLabel(String text) {
        mainButtonLabel.setText(text);
    }

    /**
     * ignore() stops the table laying out that cell and remove() detaches the badge;
     * updateTotalValueLabel still sets text on the detached label, which is then not shown.
     */
    public void hideCurrencyContainer() {
        currencyContainerCell.ignore();
        currencyContainer.remove();
    }
}
