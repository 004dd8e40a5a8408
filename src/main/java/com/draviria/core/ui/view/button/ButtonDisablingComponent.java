/*
 * Manages a tinted overlay image that marks a parent table as disabled. setDisabled(true) adds the
 * overlay as a child of the parent and turns off touch, and setDisabled(false) removes it and
 * turns touch back on. The disabledImageAdded flag makes repeated calls with the same value do
 * nothing. The updateDisabledImage overloads swap in another overlay while keeping it shown or
 * hidden, and the scale methods keep the parent and overlay scale in step.
 */
package com.draviria.core.ui.view.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.utility.Size;

public class ButtonDisablingComponent {

	/**
	 * Disabling a Button
	 */
	public Image disabledImage;
	protected boolean disabledImageAdded = false;
	protected boolean addCheckedImage = false;
	public static final Color DEFAULT_DISABLE_COLOR = new Color(.5f, .5f, .5f,.5f);

	/**
	 * This colour is copied into the overlay when the overlay is built, so changing it later only
	 * affects overlays made by a later setDisabledImage call.
	 */
	private Color disabledColor = new Color(.5f, .5f, .5f, .5f);

	private Table parentButton;

	public ButtonDisablingComponent(Table parentButton, Size btnSize, Drawable drawable) {
		this.parentButton = parentButton;
		setDisabledImage(btnSize, drawable);
	}

	public void updateDisabledImage(BaseUiAsset overlayAsset, float x, float y) {
		updateDisabledImage(new TextureAssetImage(overlayAsset), x, y);
	}

	/**
	 * Puts the overlay at the parent's origin. Without a size, it keeps the size the Image takes
	 * from the drawable.
	 */
	public void setDisabledImage(Size btnSize, Drawable drawable) {
		disabledImage = new Image(drawable);
		disabledImage.setX(AssetConfig.scale(0));
		disabledImage.setY(AssetConfig.scale(0));
		if (btnSize != null) {
			disabledImage.setWidth(btnSize.getWidth());
			disabledImage.setHeight(btnSize.getHeight());	
		}
		disabledImage.getColor().set(disabledColor);
	}
	
	public void resize(Size btnSize){
		// A missing overlay or a null size leaves everything unchanged.
		if (disabledImage!=null){
			if(btnSize != null){
				disabledImage.setWidth(btnSize.getWidth());
				disabledImage.setHeight(btnSize.getHeight());	
			}
		}
	}

	public void updateDisabledImage(Image overlayAsset, float x, float y) {
		// An overlay that is showing is detached first and the new one attached after, so the
		// disabled state carries over. The replacement keeps its own colour rather than
		// disabledColor.
		if (disabledImageAdded) {
			parentButton.removeActor(disabledImage);
		}
		disabledImage = overlayAsset;
		disabledImage.setX(x);
		disabledImage.setY(y);
		if (disabledImageAdded) {
			parentButton.addActor(disabledImage);
		}
	}
	
	/**
	 * Mind the argument order: paddingLeftRight becomes x and paddingAtBottom becomes y. btnSize
	 * must not be null here.
	 */
	public void updateDisabledImage(Size btnSize, NinePatchDrawable background, float paddingAtBottom, float paddingLeftRight) {
		Image image = new Image(background, Scaling.stretch, Align.center);
		image.setWidth(btnSize.getWidth());
		image.setHeight(btnSize.getHeight());
		updateDisabledImage(image, paddingLeftRight, paddingAtBottom);
	}

	public void setDisabledColor(Color disabledColor) {
		this.disabledColor = disabledColor;
	}

	public void updateDisabledImageScale(float scaleX, float scaleY) {
		parentButton.setScale(scaleX, scaleY);
		if (disabledImage != null) {
			disabledImage.setScale(scaleX, scaleY);
		}
	}

	public void updateDisabledImageScaleX(float scaleX) {
		parentButton.setScaleX(scaleX);
		if (disabledImage != null) {
			disabledImage.setScaleX(scaleX);
		}
	}

	public void updateDisabledImageScaleY(float scaleY) {
		parentButton.setScaleY(scaleY);
		if (disabledImage != null) {
			disabledImage.setScaleY(scaleY);
		}
	}

	public void setDisabledImageScale(float scaleX, float scaleY) {
		parentButton.setScale(scaleX, scaleY);
		if (disabledImage != null) {
			disabledImage.setScale(scaleX, scaleY);
		}
	}

	/**
	 * Touch is turned off on the parent itself, so neither the parent nor any of its children
	 * receives input while the overlay shows.
	 */
	public void setDisabled(boolean disable) {
		if (disable) {
			if (!disabledImageAdded) {
				parentButton.addActor(disabledImage);
				disabledImageAdded = true;
				parentButton.setTouchable(Touchable.disabled);
			}
		} else {
			if (disabledImageAdded) {
				parentButton.removeActor(disabledImage);
				disabledImageAdded = false;
				parentButton.setTouchable(Touchable.enabled);
			}
		}
	}

	public void setAddCheckedImage(boolean addCheckedImage) {
		this.addCheckedImage = addCheckedImage;
	}

}
