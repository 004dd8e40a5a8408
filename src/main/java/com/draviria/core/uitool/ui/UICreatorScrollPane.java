package com.draviria.core.uitool.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.Container;

/**
 * Scroll pane of a layout made with the ui tool; the content of its widget is added by the owning
 * {@link UICreatorContainer} and filled by the data applied to it. Until the assets of a container
 * widget are loaded, the ui creator helper's loader image is shown in its place.
 */
public class UICreatorScrollPane extends ScrollPane {

	protected boolean showLoaderImage = false;

	private TextureAssetImage loaderImage;

	public UICreatorScrollPane(Actor widget) {
		super(widget);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		Actor widget = getWidget();
		showLoaderImage = widget instanceof Container && !((Container) widget).checkRequiredAssets();
		if (showLoaderImage && loaderImage == null && UICreatorContainer.getUiCreatorHelper() != null) {
			loaderImage = UICreatorContainer.getUiCreatorHelper().getLoaderImage();
		}
		if (showLoaderImage && loaderImage != null) {
			loaderImage.act(delta);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!showLoaderImage) {
			super.draw(batch, parentAlpha);
		} else if (loaderImage != null) {
			loaderImage.setX(getX() + (getWidth() - loaderImage.getWidth()) / 2);
			loaderImage.setY(getY() + (getHeight() - loaderImage.getHeight()) / 2);
			loaderImage.draw(batch, parentAlpha * getColor().a);
		}
	}
}
