/*
 * A toggle button built on Container: each click flips the selected flag and swaps the background
 * between the up and select assets, then the normal click handling runs.
 */
package com.draviria.core.ui.view.button;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;

public class ContainerSelectButton extends Container {
	protected boolean selected = false;
	protected BaseUiAsset upAsset;
	protected BaseUiAsset selectAsset;

	public ContainerSelectButton(BaseUiAsset upAsset, BaseUiAsset selectAsset, IWidgetId btnWidgetId) {
		super(upAsset, btnWidgetId);
		this.upAsset = upAsset;
		this.selectAsset = selectAsset;
		
		addListener(getListener());
		setTouchable(Touchable.enabled);
	}
	
	public boolean isSelected(){
		return selected;
	}
	
	protected BaseUiAsset getBackgroundAsset(){
		return selected ? selectAsset : upAsset;
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		 if(widgetId.equals(widgetId)){
			setSelected(!selected);
		}
		super.click(widgetId);
	}
	
	/**
	 * Always returns true, and the background is reapplied even when the value does not change.
	 */
	public boolean setSelected(boolean select) {
		this.selected = select;
		setBackground(getBackgroundAsset());
		return true;
	}

}
