/*
 * Builds a 203 by 480 panel, times scale, that lists discovered patterns in a vertically scrolling
 * pane under a title, with a "Keep playing to find more!" note below. initializeLayout adds the
 * title cell and ends the row. It then adds a container that is passed along with the scroll pane
 * and that receives the note. After the table content, it places a toggle button and a second
 * label at absolute coordinates. The scroll pane is known by the name "PatternsScrollPane010",
 * which both hook methods match in order to supply and name its EmptyCellActor content.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ToolUtil;
import com.draviria.core.uitool.ui.EmptyCellActor;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.uitool.ui.UICreatorScrollPane;
import com.draviria.core.utility.Size;

public class DiscoveredPatternPanel extends UICreatorContainer {
	
	public DiscoveredPatternPanel(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData uiCreatorDataProvider) {
		super(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"patternPanel.png"), widgetId, scale, uiCreatorDataProvider);
		setWidth(DiscoveredPatternPanel.this.scale * 203);
		setHeight(DiscoveredPatternPanel.this.scale * 480);
		setName("DiscoveredPatternPanel");
		
			}
	
	@Override
	protected Actor getScrollPaneWidget(String scrollPaneName) {
		Actor scrollPaneWidget=null;
		// This literal must equal the name passed to add and addScrollPaneCell in
		// initializeLayout, or the lookup fails. Any other name gets null, and a null name throws
		// NullPointerException from equals.
		if (scrollPaneName.equals("PatternsScrollPane010")){			
			EmptyCellActor container01000 = new EmptyCellActor();
				scrollPaneWidget=container01000;
		} 
		return scrollPaneWidget;		
	}
	
	@Override
	protected void setScrollPaneCellProperties(Cell cell, String scrollPaneName) {
		// Uses the same name check as getScrollPaneWidget, so only the pattern list's cell is
		// renamed "container".
		if (scrollPaneName.equals("PatternsScrollPane010")){
			((Actor)cell.getWidget()).setName("container");
		} 
	}

	@Override
	protected void initializeLayout() {

//		Object instantiations
		KiwiLabelStyle styleDiscoveredPatternLabel00 =  new KiwiLabelStyle(getAssetHelper().getFont("bold_16.fnt"), new Color(1f, 1f, 1f, 1f));
	IntlLabel DiscoveredPatternLabel00 = new IntlLabel("", styleDiscoveredPatternLabel00, "DiscoveredPatternLabel00", false);
	DiscoveredPatternLabel00.setText("Discovered Patterns", false, false);
	DiscoveredPatternLabel00.setAlignment(1, 1);
	DiscoveredPatternLabel00.setWrap(true);
	
	Cell  cellDiscoveredPatternPanel00 = add(DiscoveredPatternLabel00);
	DiscoveredPatternLabel00.setColor(0f, 0f, 0.4f, 1f);
	((Actor)cellDiscoveredPatternPanel00.getWidget()).setName("DiscoveredPatternLabel");
		
	// Expanding on both axes while aligning top-left keeps the title in the upper-left of its cell
	// instead of centred.
	cellDiscoveredPatternPanel00.expandX();
	cellDiscoveredPatternPanel00.expandY();
	cellDiscoveredPatternPanel00.left();
	cellDiscoveredPatternPanel00.top();
	
	// Ends the table row, so the patterns container added next goes beneath the title.
	cellDiscoveredPatternPanel00.row();
	
	cellDiscoveredPatternPanel00.prefWidth((float) (140f * scale));
	cellDiscoveredPatternPanel00.minWidth((float) (140f * scale));
	cellDiscoveredPatternPanel00.maxWidth((float) (140f * scale));
	cellDiscoveredPatternPanel00.prefHeight((float) (48f * scale));
	Container PatternsContainer01 = new Container(this);
	{
		
		
		
		Container containerPatternsScrollPane = new Container(this);
		containerPatternsScrollPane.setName("containerPatternsScrollPane");
	
		UICreatorScrollPane PatternsScrollPane010 = new UICreatorScrollPane(containerPatternsScrollPane);
		
		// Horizontal scrolling is off and vertical is on, because ScrollPane.setScrollingDisabled
		// takes x first, then y.
		PatternsScrollPane010.setScrollingDisabled(true, false);
		Cell<UICreatorScrollPane>  cellPatternsContainer010 = add(PatternsScrollPane010, "PatternsScrollPane010", PatternsContainer01);
		// Registers the pane under the same name used in add and in both hook methods above.
		addScrollPaneCell("PatternsScrollPane010");
		((Actor)cellPatternsContainer010.getWidget()).setName("PatternsScrollPane");
		cellPatternsContainer010.row();
		
		cellPatternsContainer010.prefWidth((float) (190f * scale));
		
		cellPatternsContainer010.prefHeight((float) (330f * scale));
		
		
		
		
		KiwiLabelStyle styleMoreLabel011 =  new KiwiLabelStyle(getAssetHelper().getFont("normal_14.fnt"), new Color(1f, 1f, 1f, 1f));
		IntlLabel MoreLabel011 = new IntlLabel("", styleMoreLabel011, "MoreLabel011", false);
		MoreLabel011.setText("Keep playing to find more!", false, false);
		// In libGDX's Align values, 4 is bottom and 1 is centre. The note therefore sits at the
		// bottom of its cell with its lines centred, unlike the fully centred labels elsewhere.
		MoreLabel011.setAlignment(4, 1);
		MoreLabel011.setWrap(true);
		
		Cell  cellPatternsContainer011 = PatternsContainer01.add(MoreLabel011);
		MoreLabel011.setColor(0f, 0f, 0.4f, 1f);
		((Actor)cellPatternsContainer011.getWidget()).setName("MoreLabel");
			
		
		
		cellPatternsContainer011.prefWidth((float) (180f * scale));
		cellPatternsContainer011.minWidth((float) (180f * scale));
		cellPatternsContainer011.maxWidth((float) (180f * scale));
		cellPatternsContainer011.prefHeight((float) (41f * scale));
	}
	
	Cell  cellDiscoveredPatternPanel01 = add(PatternsContainer01);
	((Actor)cellDiscoveredPatternPanel01.getWidget()).setName("PatternsContainer");
		
	cellDiscoveredPatternPanel01.padRight((float) (5f * scale));
	// The negative bottom padding lets the container reach 2 units times scale past its cell's
	// lower edge.
	cellDiscoveredPatternPanel01.padBottom((float) (-2f * scale));
	
	
	cellDiscoveredPatternPanel01.prefWidth((float) (196f * scale));
	// The width can shrink from the preferred 196 down to 180 times scale, and no maximum is set.
	cellDiscoveredPatternPanel01.minWidth((float) (180f * scale));
	cellDiscoveredPatternPanel01.prefHeight((float) (401f * scale));
	
	
	CoreDrawable PatternToggle04BgDrawable = getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"patternBtn.png");

	
	PatternToggle04BgDrawable.setTotalWidth(116f * scale);
	PatternToggle04BgDrawable.setTotalHeight(106f * scale);

	
	TextButton.TextButtonStyle PatternToggle04Style = getTextButtonStyle("normal_14.fnt");
	PatternToggle04Style.up = PatternToggle04BgDrawable;
	// The toggle is built directly rather than through addTextButton. A CustomDisablingTextButton
	// is wrapped in a TransformableButton with the shrink-expand click effect.
	CustomDisablingTextButton textButtonPatternToggle04 = new CustomDisablingTextButton(new Size((int)(80f * scale), (int)(70f * scale)), "", PatternToggle04Style, false, false);
	TransformableButton PatternToggle04= new TransformableButton( 
			textButtonPatternToggle04, 
			new Size((int)(80f * scale), (int)(70f * scale)), 
			ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect());
	{
		KiwiLabelStyle stylelabel0402 =  new KiwiLabelStyle(getAssetHelper().getFont("bold_18.fnt"), new Color(1f, 1f, 1f, 1f));
		IntlLabel label0402 = new IntlLabel("", stylelabel0402, "label0402", false);
		label0402.setText("", false, false);
		label0402.setAlignment(1, 1);
		label0402.setWrap(true);
		
		PatternToggle04.addActor(label0402);
		// Child coordinates are relative to the toggle, so this empty label spans x 20 to 60,
		// centred within the 80-unit Size.
		label0402.setX(20f * scale);
		label0402.setY(30f * scale);
		label0402.setWidth(40f * scale);
		label0402.setHeight(23f * scale);
		label0402.setName("label");
	}
	addActor(PatternToggle04);
	// At x 215 times scale, the toggle starts 12 units beyond the panel's 203-unit width. Its y of
	// 420 plus a height of 45 ends at 465, under the 480-unit top.
	PatternToggle04.setX(215f * scale);
	PatternToggle04.setY(420f * scale);
	PatternToggle04.setWidth(50f * scale);
	PatternToggle04.setHeight(45f * scale);
	PatternToggle04.setName("PatternToggle");
	KiwiLabelStyle stylelabel05 =  new KiwiLabelStyle(getAssetHelper().getFont("bold_18.fnt"), new Color(0f, 0.2f, 0.4f, 1f));
		IntlLabel label05 = new IntlLabel("", stylelabel05, "label05", false);
		// This label starts with empty text and shares the name "label" with the label inside the
		// toggle.
		label05.setText("", false, false);
		label05.setAlignment(1, 1);
		label05.setWrap(true);
		
		addActor(label05);
		label05.setX(40f * scale);
		label05.setY(400f * scale);
		label05.setWidth(100f * scale);
		label05.setHeight(32f * scale);
		label05.setName("label");
		
	
	
}

}
