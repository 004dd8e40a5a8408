/*
 * Shows a gray spinner on a near-full-screen popup while trail sweeper map data is still awaited,
 * then replaces itself with the map selection popup. The constructor sizes the background and
 * builds the spinner, and act polls the shared TrailSweeper.isMapDataReceived flag every frame.
 * Any click just stashes the popup.
 */
package com.draviria.animaltown.ui.trailsweeper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.assets.LoaderSpriteAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * Context for showing loader on pop up
 * 
 */
public class LoaderPopup extends PopUp{

	public LoaderPopup( ) {
		super(WidgetId.TRAIL_SWEEPER_LOADER_POPUP);
		setBackground(Config.UI_VIEWPORT_WIDTH - (int)AssetConfig.scale(10), Config.UI_VIEWPORT_HEIGHT - (int)AssetConfig.scale(10));
        initializeLayout();
		setListener(this);
		addListener(getListener());
		
	}
	
    public void initializeLayout() {
    	// Nothing is built when the data has already arrived, and act then stashes the popup on
    	// its first frame.
    	if(!TrailSweeper.isMapDataReceived)
    	{
    		if(loaderImage == null)
    		{
    			loaderImage = new TextureAssetImage(LoaderSpriteAsset.getLoadingSpinnerAsset(Color.GRAY));
    			loaderImage.setTouchable(Touchable.disabled);
    			// The offsets are a scaled 128 wide and 64 high, so an area of that size sits
    			// centered in the popup.
    			loaderImage.setX((getWidth() - AssetConfig.scale(128))/2);
    			loaderImage.setY((getHeight() - AssetConfig.scale(64))/2);
    			addActor(loaderImage);
    		}
    		else
    			loaderImage.setVisible(true);
    	}
	} 

	@Override
	protected void pushRequiredTextureAssets() {
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch((WidgetId)widgetId) {
			case TRAIL_SWEEPER_LOADER_POPUP:
				stash();
				break;
			default:
				stash();
				break;
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(TrailSweeper.isMapDataReceived)
		{
			stash();
			PopupGroup.getInstance().addPopUp(new TSMapSelectionPopUp("cart_asset"));
		}
	}
}
