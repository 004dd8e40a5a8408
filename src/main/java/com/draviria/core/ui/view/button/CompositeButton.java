/*
 * Builds a clickable container with the main asset as its background, holding a label, a text
 * sub-button and a disabling overlay. The full constructor lays these out in one of two ways
 * chosen by slideGroup, and every other constructor forwards to it. The stored cells give later
 * access to the label and sub-button for text, alignment and asset changes. enable and disable
 * hand off to ButtonDisablingComponent, which adds or removes the overlay and switches touch.
 */
package com.draviria.core.ui.view.button;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.utility.Size;

/**
 * A Button which also has a sub button and Label,can be used for disabling a
 * Button,etc
 * 
 */
public class CompositeButton extends Container {
	Cell<TextButton> subButtonCell = null;
	Cell<Label> mainLabel = null;
	Size btnSize = null;
	ButtonDisablingComponent btnDisablingComponent;
	public CompositeButton(Size size, BaseUiAsset mainButtonUpAsset, Label.LabelStyle mainButtonLabelStyle, BaseUiAsset subButtonUpAsset,
			TextButton.TextButtonStyle subButtonLabelStyle, IWidgetId mainButtonWidgetId, IWidgetId labelWidgetId, IWidgetId subButtonWidgetId, String subButtonText,
			String labelText, IClickListener listener, boolean slideGroup) {
		super(mainButtonUpAsset.getDrawable(), mainButtonWidgetId);
		// A Size that carries its own drawable replaces the background taken from the main asset.
		if((size != null) && (size.getDrawable()!=null)){
			setBackground(size.getDrawable());
		} 
		// The overlay starts from the main button drawable. When size is null, it keeps that
		// drawable's natural size.
		btnDisablingComponent = new ButtonDisablingComponent(this, size, mainButtonUpAsset.getDrawable());
		mainButtonWidgetId.setActor(this);
		btnSize = size;
		super.setTouchable(Touchable.enabled);
		super.setListener(listener);
		// The listener stored on the superclass is read back and added as an actor listener, so
		// input on this container reaches it.
		addListener(getListener());
		getListener().setReceiveParentEvents(false);
		// Default layout puts the sub-button and label in one row: the centred sub-button first,
		// then the left-aligned label, with bottom padding of 3 and 7 scaled pixels.
		if (!slideGroup) {
			subButtonCell = addTextButtonWithoutTransformation(null, subButtonUpAsset, subButtonUpAsset, subButtonWidgetId, subButtonText,
					subButtonLabelStyle, true).expand().center().padBottom(AssetConfig.scale(3));
			if (labelWidgetId != null) {
				mainLabel = addLabel(labelText, mainButtonLabelStyle, labelWidgetId).expand().left().padBottom(AssetConfig.scale(7));
			} else {
				mainLabel = addLabel(labelText, mainButtonLabelStyle).expand().left().padBottom(AssetConfig.scale(7));
			}
		} else {
			// Slide-group layout puts the centred label on the first row and the sub-button on a
			// second row. The sub-button's negative top padding pulls it 5 scaled pixels toward
			// the label.
			if (labelWidgetId != null) {
				mainLabel = addLabel(labelText, mainButtonLabelStyle, labelWidgetId).center().expand();
			} else {
				mainLabel = addLabel(labelText, mainButtonLabelStyle).center().expand();
			}
			row();
			subButtonCell = addTextButtonWithoutTransformation(null, subButtonUpAsset, subButtonUpAsset, subButtonWidgetId, subButtonText,
					subButtonLabelStyle, true).padTop(AssetConfig.scale(-5)).padBottom(AssetConfig.scale(4)).center().expand();
		}
	}

	public CompositeButton(Size size, BaseUiAsset mainButtonUpAsset, Label.LabelStyle mainButtonLabelStyle, BaseUiAsset subButtonUpAsset,
			TextButton.TextButtonStyle subButtonLabelStyle, IWidgetId mainButtonWidgetId, IWidgetId labelWidgetId, IWidgetId subButtonWidgetId, String subButtonText,
			String labelText, IClickListener listener) {
		this(size, mainButtonUpAsset, mainButtonLabelStyle, subButtonUpAsset, subButtonLabelStyle, mainButtonWidgetId, labelWidgetId,
				subButtonWidgetId, subButtonText, labelText, listener, false);
	}

	public CompositeButton(Size size, BaseUiAsset mainButtonUpAsset, Label.LabelStyle mainButtonLabelStyle, BaseUiAsset subButtonUpAsset,
			TextButton.TextButtonStyle subButtonLabelStyle, IWidgetId mainButtonWidgetId, IWidgetId labelWidgetId, String subButtonText, String labelText,
			IClickListener listener) {
		// Passes null as the sub-button widget id.
		this(size, mainButtonUpAsset, mainButtonLabelStyle, subButtonUpAsset, subButtonLabelStyle, mainButtonWidgetId, labelWidgetId, null, subButtonText,
				labelText, listener, false);
	}
	
	public CompositeButton(BaseUiAsset mainButtonUpAsset, Label.LabelStyle mainButtonLabelStyle, BaseUiAsset subButtonUpAsset,
			TextButton.TextButtonStyle subButtonLabelStyle, IWidgetId mainButtonWidgetId, IWidgetId labelWidgetId, IWidgetId subButtonWidgetId, String subButtonText,
			String labelText, IClickListener listener) {
		// With no size, the background stays the main asset and the overlay keeps its drawable's
		// natural size.
		this(null, mainButtonUpAsset, mainButtonLabelStyle, subButtonUpAsset, subButtonLabelStyle, mainButtonWidgetId, labelWidgetId, subButtonWidgetId, subButtonText,
				labelText, listener, false);
	}
	
	public CompositeButton(BaseUiAsset mainButtonUpAsset, Label.LabelStyle mainButtonLabelStyle, BaseUiAsset subButtonUpAsset,
			TextButton.TextButtonStyle subButtonLabelStyle, IWidgetId mainButtonWidgetId, IWidgetId labelWidgetId, String subButtonText,
			String labelText, IClickListener listener) {
		// Uses mainButtonWidgetId for the sub-button as well.
		this(null, mainButtonUpAsset, mainButtonLabelStyle, subButtonUpAsset, subButtonLabelStyle, mainButtonWidgetId, labelWidgetId, mainButtonWidgetId, subButtonText,
				labelText, listener, false);
	}
	
	public CompositeButton(BaseUiAsset mainButtonUpAsset, Label.LabelStyle mainButtonLabelStyle, BaseUiAsset subButtonUpAsset,
			TextButton.TextButtonStyle subButtonLabelStyle, IWidgetId mainButtonWidgetId, IWidgetId labelWidgetId, IWidgetId subButtonWidgetId, String subButtonText,
			String labelText, IClickListener listener, boolean slideGroup) {
		this(null, mainButtonUpAsset, mainButtonLabelStyle, subButtonUpAsset, subButtonLabelStyle, mainButtonWidgetId, labelWidgetId,
				subButtonWidgetId, subButtonText, labelText, listener, slideGroup);
	}

	public void updateValueLabel(String string) {
		subButtonCell.getWidget().getLabelCell();
		subButtonCell.getWidget().getLabel().setText(string);
	}

	public void updateMainButtonLabel(String string) {
		mainLabel.getWidget().setText(string);
	}
	
	/**
	 * Changes the up and checked drawables on the sub-button's style object itself, so any button
	 * sharing that style object changes too.
	 */
	public void updateSubButton(BaseUiAsset subButtonUpAsset) {
		TextButton subButton = subButtonCell.getWidget();
		subButton.getStyle().up = subButtonUpAsset.getDrawable();
		subButton.getStyle().checked = subButtonUpAsset.getDrawable();
		setRequiredAsset(subButtonUpAsset.getAsset());
	}

	/**
	 * Assumes the sub-button's first cell holds a Label, otherwise this throws ClassCastException.
	 * alignment takes scene2d Align flags.
	 */
	@SuppressWarnings("unchecked")
	public void updateValueLabel(String string, int alignment) {
		((Label) subButtonCell.getWidget().getCells().get(0).getWidget()).setText(string);
		((Label) subButtonCell.getWidget().getCells().get(0).getWidget()).setAlignment(alignment);
	}

	public Cell<Label> getMainLabelCell() {
		return mainLabel;
	}

	public Cell<TextButton> getSubButtonCell() {
		return subButtonCell;
	}
	
	@Override
	public void layout() {
		super.layout();
	}
	
	public void enable(){
		btnDisablingComponent.setDisabled(false);
	}
	
	public void disable() {
		btnDisablingComponent.setDisabled(true);
	}
	
	/**
	 * Reports disabled whenever touch is off, whatever turned it off, or when the overlay is
	 * showing.
	 */
	public boolean isDisabled(){
		if(getTouchable().equals(Touchable.disabled)){
			return true;
		}else{
			return btnDisablingComponent != null ? btnDisablingComponent.disabledImageAdded : false;
		}
	}

}
