/*
 * Builds a fixed-size energy button: one pressable button with a shrink-and-expand click effect,
 * with a cost badge, a cost number and a "Go!" caption placed on its face at fixed offsets. The
 * constructor only sets the outer size and name, and initializeLayout builds the children. Every
 * offset and size is a design value times scale, so at scale 2 the container becomes 338 by 100.
 * No scroll panes are used, so both scroll-pane hooks do nothing.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ToolUtil;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.utility.Size;

public class EnergyButton extends UICreatorContainer {

    /**
     * Null is passed where GrottoGameLayout passes a background drawable, so this container draws
     * nothing of its own behind the button.
     */
    public EnergyButton(IWidgetId widgetId, float scale, final UICreatorDataProvider.UICreatorContainerData containerData) {
        super(null, widgetId, scale, containerData);

        // The container is 50 high but the button built below is only 46, so 4 scaled units of
        // height are left over.
        setWidth(this.scale * 169);
        setHeight(this.scale * 50);

        setName("EnergyButton");
    }

    @Override
      protected void initializeLayout() {
        // One drawable serves as both the background given to addTextButton and the style's up
        // state, so the sized image and the unpressed look are the same object.
        CoreDrawable goButton00BgDrawable = getBg("ui/buttons/btn_go.png");
        goButton00BgDrawable.setTotalWidth(this.scale * 169);
        goButton00BgDrawable.setTotalHeight(this.scale * 46);
        TextButton.TextButtonStyle goButton00Style = getTextButtonStyle("bold_10.fnt");
        goButton00Style.up = goButton00BgDrawable;

         // Size takes ints, so scaled values are truncated: at scale 1.5 the width 169 × 1.5 =
         // 253.5 becomes 253, while the drawable keeps 253.5.
         Cell<TransformableButton> cellEnergyButton00 = addTextButton(ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(),
        		 new Size((int)(this.scale * 169.0), (int)(this.scale * 46.0)), goButton00BgDrawable, null, null,
                "", goButton00Style, false, false);

        TransformableButton goButton00 = cellEnergyButton00.getWidget();
        // These children go straight onto the button with addActor, so table cells do not place
        // them; the x, y, width and height set after each one do.
        TextureAssetImage priceBg0002 = new TextureAssetImage(getTextureAsset("ui/buttons/energyCost.png", false));
        // Because the badge is added first, it is drawn beneath the price number added later.
        goButton00.addActor(priceBg0002);

        priceBg0002.setX(this.scale * 5);

        priceBg0002.setY(this.scale * 10);

        priceBg0002.setWidth(this.scale * 75);

        priceBg0002.setHeight(this.scale * 33);

        priceBg0002.setName("priceBg");

        KiwiLabelStyle stylegoLabel0003 = new KiwiLabelStyle(getAssetHelper().getFont("bold_24.fnt"), new Color(1.0f, 1.0f, 1.0f, 1.0f));
        IntlLabel goLabel0003 = new IntlLabel("", stylegoLabel0003, "goLabel0003", false);

        goLabel0003.setText("Go!", false, false);

        // An alignment of 1 is libGDX's centre, so the caption is centred in its 48 by 40 box.
        goLabel0003.setAlignment(1, 1);
        goButton00.addActor(goLabel0003);

        goLabel0003.setX(this.scale * 85);

        goLabel0003.setY(this.scale * 10);

        goLabel0003.setWidth(this.scale * 48);

        goLabel0003.setHeight(this.scale * 40);

        goLabel0003.setName("goLabel");

        KiwiLabelStyle stylepriceLabel0004 = new KiwiLabelStyle(getAssetHelper().getFont("normal_24.fnt"), new Color(1.0f, 1.0f, 1.0f, 1.0f));
        IntlLabel priceLabel0004 = new IntlLabel("", stylepriceLabel0004, "priceLabel0004", false);

        // The cost shows 1 at first; the name priceLabel set below is the handle other code can
        // use to find this label and change it.
        priceLabel0004.setText("1", false, false);

        priceLabel0004.setAlignment(1, 1);
        goButton00.addActor(priceLabel0004);

        // An x of 40 with a width of 12 keeps the number inside the badge, which spans x 5 to 80,
        // while the caption starts just past it at 85.
        priceLabel0004.setX(this.scale * 40);

        priceLabel0004.setY(this.scale * 8);

        priceLabel0004.setWidth(this.scale * 12);

        priceLabel0004.setHeight(this.scale * 40);

        priceLabel0004.setName("priceLabel");

        cellEnergyButton00.getWidget().setName("goButton");

    }

    @Override
    protected void setScrollPaneCellProperties(Cell cell, String widgetIdName) {

    }

    @Override
    protected Actor getScrollPaneWidget(String paneId) {
        return null;
    }
}
