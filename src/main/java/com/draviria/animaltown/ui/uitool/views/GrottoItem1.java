/*
 * Builds one island card: an island background of 264 by 286 scaled units, a table stacking a
 * title, a picture square and a Go button, plus a "You are here" marker and caption. The
 * constructor sets the background, size and name, and initializeLayout creates the children. The
 * inner table, the marker and the caption are added with addActor, so their explicit x, y, width
 * and height values place them rather than cell layout. Later additions draw over earlier ones.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ToolUtil;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.utility.Size;

public class GrottoItem1 extends UICreatorContainer {
	public GrottoItem1(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData uiCreatorContainerData){

		super(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "island1.png"),widgetId, scale,uiCreatorContainerData);
		setWidth(this.scale * 264);
		setHeight(this.scale * 286);
		setName("GrottoItem1");
        }

	@Override
    protected Actor getScrollPaneWidget(String widgetName) {
        // Returns null for every widget name.
        return null;
    }

    @Override
    protected void setScrollPaneCellProperties(Cell cell, String widgetName) {
    }
	@Override
	protected void initializeLayout() {
// This table holds three rows, each closed by row(): the title, the picture, then the Go button.
Container container = new Container(this);
 final KiwiLabelStyle containerLabelStyle = new KiwiLabelStyle(getAssetHelper().getFont("normal_18.fnt"), new Color(1.0f, 1.0f, 1.0f, 1.0f));
IntlLabel containerLabel  = new IntlLabel("", containerLabelStyle, "container000", false);
containerLabel.setText("Beginners Cove", false, false);
containerLabel.setAlignment(1, 1);
containerLabel.setWrap(true);
Cell containerLabel_cc= container.add(containerLabel);
((Actor) containerLabel_cc.getWidget()).setName("container");
containerLabel_cc.row();
// Equal preferred, minimum and maximum widths pin the title cell to 175 scaled units, so the text
// always wraps at that width.
containerLabel_cc.prefWidth( (float) (scale * 175.0));
containerLabel_cc.minWidth( (float) (scale * 175.0));
containerLabel_cc.maxWidth( (float) (scale * 175.0));
containerLabel_cc.prefHeight( (float) (scale * 28.0));
Container imgContainer = new Container(this);
imgContainer.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "violet.png"));
imgContainer.setWidth(scale * 102);
imgContainer.setHeight(scale * 102);
Cell imgContainer_cc= container.add(imgContainer);
((Actor) imgContainer_cc.getWidget()).setName("imgContainer");
imgContainer_cc.row();
imgContainer_cc.prefWidth( (float) (scale * 102.0));
imgContainer_cc.prefHeight( (float) (scale * 102.0));
CoreDrawable buttonContainerBgDrawable = getBg("ui/buttons/btn_go.png");
// The drawable's total size matches the Size given to the button below. Size takes ints, so the
// casts truncate: at scale 0.75 the drawable is 126.75 wide but the button 126.
buttonContainerBgDrawable.setTotalWidth(scale * 169.0f);
buttonContainerBgDrawable.setTotalHeight(scale * 46.0f);
TextButton.TextButtonStyle buttonContainerStyle = getTextButtonStyle("bold_24.fnt");
buttonContainerStyle.up = buttonContainerBgDrawable;
// The button gets the shrink-then-expand click effect and the text Go.
Cell<TransformableButton> buttonContainer_cc= container.addTextButton(ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(),
 new Size((int) (scale * 169.0), (int) (scale * 46.0)), buttonContainerBgDrawable, null, null, "Go", buttonContainerStyle, false, false);
TransformableButton buttonContainer = buttonContainer_cc.getWidget();
buttonContainer.setName("buttonContainer");
// The table is placed by hand: at scale 1 it spans x 63 to 261 of the 264-wide card and y 91 to
// 289, just above the card's 286 height.
this.addActor(container);
container.setX(scale * 63.0f);
container.setY(scale * 91.0f);
container.setWidth(scale * 198.0f);
container.setHeight(scale * 198.0f);
container.setName("container");
// The marker is added after the table, so it draws on top. An x of -15 makes it stick out past the
// card's left edge.
TextureAssetImage image = new TextureAssetImage(getTextureAsset(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "youareHereSplash.png", false));
this.addActor(image);
image.setX(scale * -15.0f);
image.setY(scale * 50.0f);
image.setWidth(scale * 102.0f);
image.setHeight(scale * 174.0f);
image.setName("image");
 final KiwiLabelStyle labelStyle = new KiwiLabelStyle(getAssetHelper().getFont("normal_14.fnt"), new Color(0.0f, 0.2f, 0.4f, 1.0f));
IntlLabel label  = new IntlLabel("", labelStyle, "label02", false);
label.setText("You are here", false, false);
label.setAlignment(1, 1);
label.setWrap(true);
// The caption is added last so it draws over the marker; its y of 180 falls inside the marker's 50
// to 224 vertical span.
this.addActor(label);
label.setX(scale * -10.0f);
label.setY(scale * 180.0f);
label.setWidth(scale * 60.0f);
label.setHeight(scale * 27.0f);
label.setName("label");		
	}

	}
