/*
 * Groups a scaled background image with an empty Container of the same scaled size, which callers
 * fill through getContainer.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.Container;

public class ScalableBgGroup extends Group {

	private TextureAssetImage backGround;
	private Container container;
	
	public ScalableBgGroup(UiAsset backgroundAsset, WidgetId widgetId, float _scaleX, float _scaleY) {
		this.setName(widgetId.getName());
		backGround = new TextureAssetImage(backgroundAsset);
		this.addActor(backGround);
		backGround.setScaleX(_scaleX);
		backGround.setScaleY(_scaleY);
		// Scaling an actor leaves its width and height unchanged, so the group's size is computed
		// by hand. A 200-wide image at scale 1.5 gives 300. The int cast drops any fraction for
		// the container.
		this.setWidth(backGround.getWidth()*_scaleX);
		this.setHeight(backGround.getHeight()*_scaleY);
		 container = new Container((int)this.getWidth(), (int)this.getHeight());
		this.addActor(container);
	}
	public Container getContainer(){
		return container;
	}		
}
