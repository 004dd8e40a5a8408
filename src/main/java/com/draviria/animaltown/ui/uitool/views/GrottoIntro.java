/*
 * Builds a fixed-size intro panel that pairs a large character picture with a dialog box of three
 * icon-and-text hints about shells, pearls and patterns. The constructor sets the background, size
 * and name, and initializeLayout fills the panel's table. The character cell and the dialog cell
 * share one table row, while inside the dialog each icon and label pair forms its own row. Every
 * size and pad is multiplied by scale, so the whole panel grows or shrinks as one. Negative pads
 * let pieces overlap instead of pushing each other apart.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class GrottoIntro extends UICreatorContainer {
	/**
	 * Sizes below are design values at scale 1; at scale 0.5 the panel is 400 by 240.
	 */
	public GrottoIntro(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData uiCreatorContainerData){

		// The background comes from get9PatchBg, with the same value, 40, passed for all four
		// edges.
		super(get9PatchBg("ui/backgrounds/transparent_dark.png", 40, 40, 40, 40),widgetId, scale,uiCreatorContainerData);
		setWidth(this.scale * 800);
		setHeight(this.scale * 480);
		setName("GrottoIntro");
        }

	@Override
    protected Actor getScrollPaneWidget(String widgetName) {
        // Returns null for every widget name; the cell-property hook below does nothing either.
        return null;
    }

    @Override
    protected void setScrollPaneCellProperties(Cell cell, String widgetName) {
    }

	@Override
	protected void initializeLayout() {
// The character goes in the panel's first cell, and no row() follows, so the dialog box added
// later shares this row.
Container Announcer = new Container(this);
Announcer.setBackground(getBg("ui/quest/quest_intro/panda.png"));
Announcer.setWidth(scale * 512);
Announcer.setHeight(scale * 512);
Cell Announcer_cc= add(Announcer);
((Actor) Announcer_cc.getWidget()).setName("Announcer");
// Negative side pads shrink the width this cell claims: 512 - 180 - 260 leaves 72 units at scale
// 1. The picture then reaches 180 past the cell's left edge and 260 into the space to its right,
// where the dialog box sits.
Announcer_cc.padLeft( (float) (scale * -180.0));
Announcer_cc.padRight( (float) (scale * -260.0));
// The -100 bottom pad lets the picture hang 100 scaled units below its cell in the same way.
Announcer_cc.padBottom( (float) (scale * -100.0));
// expandX gives this cell the spare width, and right() keeps the picture against the dialog box
// side.
Announcer_cc.expandX();
Announcer_cc.right();
Announcer_cc.prefWidth( (float) (scale * 512.0));
Announcer_cc.prefHeight( (float) (scale * 512.0));			

// The dialog box is a nested table three rows deep, each row an icon on the left and a wrapped
// label on the right.
Container DialogBox = new Container(this);
DialogBox.setBackground(getBg("ui/quest/quest_intro/quest_introDialogue.png"));
DialogBox.setWidth(scale * 360);
DialogBox.setHeight(scale * 300);
Container shells = new Container(this);
shells.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "shell_GUE.png"));
shells.setWidth(scale * 60);
shells.setHeight(scale * 60);
Cell shells_cc= DialogBox.add(shells);
((Actor) shells_cc.getWidget()).setName("shells");
// The first icon has no top pad, so its row fixes where the hints start inside the dialog
// background.
shells_cc.padLeft( (float) (scale * 45.0));
shells_cc.expandX();
shells_cc.expandY();
shells_cc.left();
shells_cc.top();
shells_cc.prefWidth( (float) (scale * 60.0));
shells_cc.prefHeight( (float) (scale * 60.0));			
 // Each hint label builds its own style from the same font file and the same dark blue RGBA
 // colour.
 final KiwiLabelStyle shellLabelStyle = new KiwiLabelStyle(getAssetHelper().getFont("normal_14.fnt"), new Color(0.0f, 0.1f, 0.2f, 1.0f));
IntlLabel shellLabel  = new IntlLabel("", shellLabelStyle, "shellLabel011", false);
shellLabel.setText("Tap shells to find pearls", false, false);
// In libGDX, 1 is centre alignment, here used for both the text block and each wrapped line.
// Wrapping works at the 200-unit preferred width the cell gives the label.
shellLabel.setAlignment(1, 1);
shellLabel.setWrap(true);
Cell shellLabel_cc= DialogBox.add(shellLabel);
((Actor) shellLabel_cc.getWidget()).setName("shellLabel");
shellLabel_cc.padRight( (float) (scale * 40.0));
shellLabel_cc.right();
shellLabel_cc.top();
// row() ends the first row after this label, so pearls starts a new row below the shells.
shellLabel_cc.row();
shellLabel_cc.prefWidth( (float) (scale * 200.0));
shellLabel_cc.prefHeight( (float) (scale * 60.0));
Container pearls = new Container(this);
pearls.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "pearl_GUE.png"));
pearls.setWidth(scale * 58);
pearls.setHeight(scale * 59);
Cell pearls_cc= DialogBox.add(pearls);
((Actor) pearls_cc.getWidget()).setName("pearls");
pearls_cc.padLeft( (float) (scale * 45.0));
// A -60 top pad pulls this row 60 scaled units up toward the row above. The label beside it uses
// the same pad, so both cells of the row stay level.
pearls_cc.padTop( (float) (scale * -60.0));
pearls_cc.expandX();
pearls_cc.expandY();
pearls_cc.left();
pearls_cc.top();
pearls_cc.prefWidth( (float) (scale * 58.0));
pearls_cc.prefHeight( (float) (scale * 59.0));			
 final KiwiLabelStyle pearlLabelStyle = new KiwiLabelStyle(getAssetHelper().getFont("normal_14.fnt"), new Color(0.0f, 0.1f, 0.2f, 1.0f));
IntlLabel pearlLabel  = new IntlLabel("", pearlLabelStyle, "pearlLabel013", false);
pearlLabel.setText("Each color pearl has a unique pattern", false, false);
pearlLabel.setAlignment(1, 1);
pearlLabel.setWrap(true);
Cell pearlLabel_cc= DialogBox.add(pearlLabel);
((Actor) pearlLabel_cc.getWidget()).setName("pearlLabel");
pearlLabel_cc.padRight( (float) (scale * 30.0));
pearlLabel_cc.padTop( (float) (scale * -60.0));
pearlLabel_cc.padBottom( (float) (scale * 10.0));
pearlLabel_cc.expandY();
pearlLabel_cc.right();
pearlLabel_cc.top();
pearlLabel_cc.row();
pearlLabel_cc.prefWidth( (float) (scale * 200.0));
pearlLabel_cc.prefHeight( (float) (scale * 60.0));
// minHeight stops the layout from shrinking this cell below 52 scaled units when the dialog runs
// short of height.
pearlLabel_cc.minHeight( (float) (scale * 52.0));
Container patterns = new Container(this);
patterns.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "pattern_GUE.png"));
patterns.setWidth(scale * 58);
patterns.setHeight(scale * 59);
Cell patterns_cc= DialogBox.add(patterns);
((Actor) patterns_cc.getWidget()).setName("patterns");
patterns_cc.padLeft( (float) (scale * 45.0));
patterns_cc.padTop( (float) (scale * -60.0));
patterns_cc.expandX();
patterns_cc.expandY();
patterns_cc.left();
patterns_cc.top();
patterns_cc.prefWidth( (float) (scale * 58.0));
patterns_cc.prefHeight( (float) (scale * 59.0));			
 final KiwiLabelStyle patternLabelStyle = new KiwiLabelStyle(getAssetHelper().getFont("normal_14.fnt"), new Color(0.0f, 0.1f, 0.2f, 1.0f));
IntlLabel patternLabel  = new IntlLabel("", patternLabelStyle, "patternLabel015", false);
patternLabel.setText("Try and find all the patterns!", false, false);
patternLabel.setAlignment(1, 1);
patternLabel.setWrap(true);
Cell patternLabel_cc= DialogBox.add(patternLabel);
((Actor) patternLabel_cc.getWidget()).setName("patternLabel");
patternLabel_cc.padRight( (float) (scale * 30.0));
patternLabel_cc.padTop( (float) (scale * -60.0));
// The last row keeps a 60-unit bottom pad, leaving space under the final hint inside the dialog
// background.
patternLabel_cc.padBottom( (float) (scale * 60.0));
patternLabel_cc.expandY();
patternLabel_cc.right();
patternLabel_cc.top();
patternLabel_cc.prefWidth( (float) (scale * 200.0));
patternLabel_cc.prefHeight( (float) (scale * 60.0));
patternLabel_cc.minHeight( (float) (scale * 52.0));			
// The dialog box is added to the panel only after all its rows are filled, and it sits to the
// right of the character in the same row.
Cell DialogBox_cc= add(DialogBox);
((Actor) DialogBox_cc.getWidget()).setName("DialogBox");
// The 180 top pad and bottom() anchor the box low in the panel. Its preferred height of 512 is
// larger than the 300 set on the container, and once the table lays out, the cell sizes the
// widget.
DialogBox_cc.padTop( (float) (scale * 180.0));
DialogBox_cc.expandX();
DialogBox_cc.expandY();
DialogBox_cc.left();
DialogBox_cc.bottom();
DialogBox_cc.prefWidth( (float) (scale * 360.0));
DialogBox_cc.prefHeight( (float) (scale * 512.0));			
	}

	}
