package com.draviria.core.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.actions.ActionWithCompleteListener;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.drawables.BaseAssetDrawable;
import com.draviria.core.drawables.SpriteDrawable;
import com.draviria.core.ui.basic.CachedDrawData;
import com.draviria.core.ui.basic.IDelayedDrawActor;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.utility.ActorUtility;

/**
 * An image of a TextureAsset (the backed asset). Until that asset is loaded it shows its fallback
 * asset, if it has one, and it takes the backed asset as soon as it is there. Sprite and skeletal
 * assets animate; the image tells its animation listener about frames and the end.
 */
public class TextureAssetImage extends Image implements IDelayedDrawActor {
	private static final float FADE_IN_DURATION = 0.3f;

	/** The asset shown now. */
	protected TextureAsset asset;
	/** The asset the image is for; shown once loaded. */
	protected TextureAsset backedAsset;
	protected TextureAsset fallbackAsset;
	protected BaseAssetDrawable backedDrawable, fallbackDrawable;
	protected BaseAssetDrawable drawable;
	/**
	 * When false, the image does not load the backed asset itself; it shows it once something
	 * else has loaded it.
	 */
	protected boolean tryLoadingActualAsset = true;
	/**
	 * Whether the drawing follows the actor's scale and rotation.
	 */
	public boolean isTransform = true;
	protected boolean forceLocalLoad = false;
	/**
	 * A tileable image repeats its texture across its width instead of stretching it.
	 */
	protected boolean isTileable = false;
	private final TextureRegion tileRegion = new TextureRegion();
	protected float offsetX, offsetY;
	protected boolean isFlipped = false;
	protected boolean isAnimating = true;
	protected boolean looping = true;
	private boolean animationOverNotified = false;
	protected IAnimationListener animationListener;
	protected EventListener eventListener;

	private boolean isMarkedForDelayedDraw = false;
	private boolean isDelayed = false;
	private int drawLayer = 0;
	private CachedDrawData cachedDrawData;
	/** The size the image last took from its asset. */
	private float assetWidth, assetHeight;

	public TextureAssetImage() {
		super();
		takeTouchesIfTapped();
	}

	public TextureAssetImage(TextureAsset asset) {
		this(asset, null, true);
	}

	public TextureAssetImage(BaseUiAsset uiAsset) {
		this(uiAsset.getAsset());
	}

	public TextureAssetImage(TextureAsset actualAsset, TextureAsset fallbackAsset, boolean tryLoadingActualAsset) {
		this(actualAsset, fallbackAsset, tryLoadingActualAsset, Scaling.stretch, Align.center, null);
	}

	public TextureAssetImage(TextureAsset actualAsset, TextureAsset fallbackAsset, boolean tryLoadingActualAsset, Scaling scaling, String name) {
		this(actualAsset, fallbackAsset, tryLoadingActualAsset, scaling, Align.center, name);
	}

	public TextureAssetImage(TextureAsset actualAsset, TextureAsset fallbackAsset, boolean tryLoadingActualAsset, Scaling scaling, int align,
			String name) {
		this(actualAsset, fallbackAsset, tryLoadingActualAsset, scaling, align, name, false);
	}

	/**
	 * With forceLocalLoad the backed asset is loaded at once (a blocking load).
	 */
	public TextureAssetImage(TextureAsset actualAsset, TextureAsset fallbackAsset, boolean tryLoadingActualAsset, Scaling scaling, int align,
			String name, boolean forceLocalLoad) {
		super(null, scaling == null ? Scaling.stretch : scaling, align);
		setName(name);
		this.forceLocalLoad = forceLocalLoad;
		setAsset(actualAsset, fallbackAsset, tryLoadingActualAsset, null, null);
		takeTouchesIfTapped();
	}

	/**
	 * An image whose class takes taps or touches (overrides onTap, onTouchDown or onTouchUp) gets
	 * a gesture listener that calls its touch methods; BaseActor brings its own.
	 */
	private void takeTouchesIfTapped() {
		try {
			if (this instanceof BaseActor || !overrides("onTap", InputEvent.class, float.class, float.class, int.class)
					&& !overrides("onTouchDown", InputEvent.class, float.class, float.class, int.class, int.class)
					&& !overrides("onTouchUp", InputEvent.class, float.class, float.class, int.class, int.class)) {
				return;
			}
		} catch (NoSuchMethodException e) {
			throw new IllegalStateException(e);
		}
		setInputListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				onTouchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				onTouchUp(event, x, y, pointer, button);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				onTap(event, x, y, count);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				onTouchDragged(event, x, y, -1);
			}
		});
	}

	/**
	 * Whether the image's class overrides this method of TextureAssetImage.
	 */
	private boolean overrides(String method, Class<?>... parameterTypes) throws NoSuchMethodException {
		return getClass().getMethod(method, parameterTypes).getDeclaringClass() != TextureAssetImage.class;
	}

	/**
	 * The drawables show the backed and the fallback asset; a null one is the asset's default.
	 */
	public TextureAssetImage(TextureAsset actualAsset, TextureAsset fallbackAsset, boolean tryLoadingActualAsset,
			BaseAssetDrawable actualDrawable, BaseAssetDrawable fallbackDrawable) {
		super(null, Scaling.stretch, Align.center);
		setAsset(actualAsset, fallbackAsset, tryLoadingActualAsset, actualDrawable, fallbackDrawable);
		takeTouchesIfTapped();
	}

	public void setAsset(TextureAsset newAsset) {
		setAsset(newAsset, fallbackAsset);
	}

	public void setAsset(TextureAsset actualAsset, TextureAsset fallbackAsset) {
		setAsset(actualAsset, fallbackAsset, tryLoadingActualAsset, null, null);
	}

	public void setAsset(TextureAsset actualAsset, TextureAsset fallbackAsset, boolean tryLoadingActualAsset, BaseAssetDrawable actualDrawable,
			BaseAssetDrawable fallbackDrawable) {
		this.backedAsset = actualAsset;
		this.fallbackAsset = fallbackAsset;
		this.tryLoadingActualAsset = tryLoadingActualAsset;
		this.backedDrawable = actualDrawable;
		this.fallbackDrawable = fallbackDrawable;
		this.asset = null;
		this.drawable = null;
		if (forceLocalLoad && actualAsset != null) {
			actualAsset.setAsBlockingAsset();
		}
		updateAsset();
	}

	/**
	 * The image keeps what it shows but stops waiting for its backed asset.
	 */
	public void clearBackedAsset() {
		backedAsset = null;
	}

	public TextureAsset getAsset() {
		return asset != null ? asset : backedAsset;
	}

	public TextureAsset getBackedAsset() {
		return backedAsset;
	}

	public boolean isFallBackAssetActive() {
		return fallbackAsset != null && asset == fallbackAsset && backedAsset != fallbackAsset;
	}

	private boolean isReady(TextureAsset textureAsset, boolean mayLoad) {
		if (mayLoad) {
			return textureAsset.isLoaded();
		}
		return textureAsset.getState() != TextureAsset.AssetState.UNLOADED && textureAsset.isLoaded();
	}

	/**
	 * Shows the backed asset once it is loaded, the fallback until then.
	 */
	protected void updateAsset() {
		if (backedAsset != null && asset != backedAsset) {
			if (tryLoadingActualAsset && backedAsset.getState() == TextureAsset.AssetState.UNLOADED) {
				loadAsset();
			}
			if (isReady(backedAsset, tryLoadingActualAsset)) {
				show(backedAsset, backedDrawable);
			} else if (fallbackAsset != null && asset != fallbackAsset) {
				show(fallbackAsset, fallbackDrawable);
			} else if (fallbackAsset == null && asset == null) {
				show(backedAsset, backedDrawable);
			}
		}
		// A drawable waits for its asset's region; it hands itself to the image once there.
		if (drawable != null && super.getDrawable() != drawable && asset != null && isReady(asset, true)) {
			drawable.setRegion(drawable.getRegion());
		}
	}

	/**
	 * Asks for the backed asset to be loaded.
	 */
	public void loadAsset() {
		if (backedAsset != null) {
			backedAsset.load();
		}
	}

	/**
	 * The region the image shows now, or null while it shows none.
	 */
	public TextureRegion getRegion() {
		return drawable != null ? drawable.getRegion() : null;
	}

	public void setTileable(boolean isTileable) {
		this.isTileable = isTileable;
	}

	/**
	 * Whether the image has a size other than the one it last took from its asset: one its caller
	 * gave it.
	 */
	private boolean isSizedByCaller() {
		return getWidth() != assetWidth || getHeight() != assetHeight;
	}

	private void show(TextureAsset textureAsset, BaseAssetDrawable assetDrawable) {
		asset = textureAsset;
		// Until its art arrives the image takes the size its asset declares, so that its callers
		// lay it out by that size.
		if (!isSizedByCaller() && textureAsset.getWidth() > 0 && textureAsset.getHeight() > 0) {
			setSize(textureAsset.getWidth(), textureAsset.getHeight());
			assetWidth = getWidth();
			assetHeight = getHeight();
		}
		BaseAssetDrawable newDrawable = assetDrawable != null ? assetDrawable : BaseAssetDrawable.getDefaultDrawable(textureAsset);
		if (newDrawable != null) {
			drawable = newDrawable;
			drawable.reset(this, textureAsset);
		}
	}

	/**
	 * Called by a drawable whose region is set: it becomes the image's drawable and sizes the
	 * image, unless the image's caller has given it a size of its own meanwhile.
	 */
	public void setDrawableAndLayout(BaseAssetDrawable assetDrawable) {
		float width = getWidth(), height = getHeight();
		boolean sizedByCaller = isSizedByCaller();
		this.drawable = assetDrawable;
		super.setDrawable(assetDrawable);
		assetDrawable.onLoadAsset();
		assetDrawable.layout();
		if (sizedByCaller) {
			setSize(width, height);
		} else {
			assetWidth = getWidth();
			assetHeight = getHeight();
		}
		if (isFlipped) {
			assetDrawable.onFlip();
		}
		invalidate();
	}

	/**
	 * Shows the drawable as it is (a particle effect, say), without an asset to wait for.
	 */
	public void setDrawable(BaseAssetDrawable assetDrawable, boolean adjustName) {
		this.drawable = assetDrawable;
		if (assetDrawable.getBaseAssetDrawableType() != null) {
			assetDrawable.reset(this, assetDrawable.getAssets()[0]);
		}
		super.setDrawable(assetDrawable);
		if (adjustName && asset != null) {
			setName(asset.getFileName());
		}
	}

	public void setDrawable(BaseAssetDrawable assetDrawable) {
		setDrawable(assetDrawable, false);
	}

	@Override
	public BaseAssetDrawable getDrawable() {
		return drawable;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		updateAsset();
		updateDelta(drawable, delta);
	}

	/**
	 * Moves an animated drawable on by delta and tells the listener once its animation is over.
	 */
	protected void updateDelta(BaseAssetDrawable assetDrawable, float delta) {
		if (assetDrawable == null) {
			return;
		}
		if (isAnimating) {
			assetDrawable.updateDeltaTime(delta);
		}
		if (assetDrawable.isAnimation() && !animationOverNotified && asset != null && asset.isLoaded() && assetDrawable.isAnimationOver()) {
			animationOverNotified = true;
			animationCompleted();
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isDelayed && isMarkedForDelayedDraw) {
			cachedDrawData.cacheData(batch, parentAlpha);
			return;
		}
		drawImage(batch, parentAlpha);
	}

	private void drawImage(SpriteBatch batch, float parentAlpha) {
		if (drawable == null || super.getDrawable() != drawable) {
			return;
		}
		if (isTileable && drawable.getRegion() != null) {
			drawTiled(batch, parentAlpha, drawable.getRegion());
			return;
		}
		// Regions are shared by every image of the asset, so they are flipped only while drawn.
		if (isFlipped) {
			drawable.flip(true, false);
		}
		super.draw(batch, parentAlpha);
		if (isFlipped) {
			drawable.flip(true, false);
		}
	}

	/**
	 * Repeats the region's texture across the image's width (the texture wraps).
	 */
	private void drawTiled(SpriteBatch batch, float parentAlpha, TextureRegion region) {
		Texture texture = region.getTexture();
		texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		float pixelsPerUnit = region.getRegionWidth() / Math.max(1f, drawable.getMinWidth());
		tileRegion.setTexture(texture);
		tileRegion.setRegion(region.getRegionX(), region.getRegionY(), Math.round(getWidth() * pixelsPerUnit), region.getRegionHeight());
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(tileRegion, getX(), getY(), getWidth(), getHeight());
	}

	@Override
	public void layout() {
		super.layout();
		if (drawable != null && super.getDrawable() == drawable) {
			drawable.layout();
		}
	}

	public void flip() {
		isFlipped = !isFlipped;
		if (drawable != null && super.getDrawable() == drawable) {
			drawable.onFlip();
		}
	}

	public boolean isFlipped() {
		return isFlipped;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public boolean isAnimating() {
		return isAnimating;
	}

	public void setAnimating(boolean isAnimating) {
		this.isAnimating = isAnimating;
	}

	/**
	 * Plays the animation again from its first frame.
	 */
	public void playAnimation() {
		isAnimating = true;
		animationOverNotified = false;
		if (drawable instanceof SpriteDrawable) {
			((SpriteDrawable) drawable).setStateTime(0);
		}
	}

	public boolean isAnimationOver() {
		return drawable == null || drawable.isAnimationOver();
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean getLooping() {
		return looping;
	}

	public void setAnimationListener(IAnimationListener animationListener) {
		this.animationListener = animationListener;
	}

	/**
	 * The animation has played to its end: a looping one plays on, another stops.
	 */
	public void animationCompleted() {
		if (looping) {
			animationOverNotified = false;
			if (drawable instanceof SpriteDrawable) {
				((SpriteDrawable) drawable).setStateTime(0);
			}
		} else {
			isAnimating = false;
		}
		if (animationListener != null) {
			animationListener.onAnimationComplete();
		}
	}

	public void animationFrameCompleted(int frameIndex) {
		if (animationListener != null) {
			animationListener.onAnimationFrameComplete(frameIndex);
		}
	}

	/**
	 * Called when the effect the image shows has ended.
	 */
	public void onEffectComplete() {
		if (animationListener != null) {
			animationListener.onAnimationComplete();
		}
	}

	/**
	 * Sets the image's opacity at once.
	 */
	public void fade(float alpha) {
		getColor().a = alpha;
	}

	/**
	 * Brings the image in from transparent.
	 */
	public void fadeIn() {
		getColor().a = 0;
		addAction(Actions.fadeIn(FADE_IN_DURATION));
	}

	/**
	 * Adds the action; with a listener, the listener is called once the action is done. Returns
	 * the action added.
	 */
	public Action addAction(Action action, ActionCompleteListener listener) {
		Action finalAction = listener == null ? action
				: Actions.sequence(action, Actions.action(ActionWithCompleteListener.class).initialize(listener));
		addAction(finalAction);
		return finalAction;
	}

	////	TOUCH	////

	/**
	 * Replaces the listener the image's input goes to; null just removes it.
	 */
	public void setInputListener(EventListener listener) {
		if (eventListener != null) {
			removeListener(eventListener);
		}
		eventListener = listener;
		if (listener != null) {
			addListener(listener);
		}
	}

	/**
	 * Fires the event through the actor's own listeners.
	 */
	public boolean explicitEventFire(Event event) {
		return super.fire(event);
	}

	public void onTap(InputEvent event, float x, float y, int count) {
	}

	/**
	 * Returns whether the image takes the touch for itself.
	 */
	public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}

	public void onTouchUp(InputEvent event, float x, float y, int pointer, int button) {
	}

	public void onTouchDragged(InputEvent event, float x, float y, int pointer) {
	}

	public void onRightClick() {
	}

	/**
	 * Whether drags on the image go to its gesture listener.
	 */
	public boolean handleTouchDrag() {
		return true;
	}

	/**
	 * Converts the local point to screen coordinates.
	 */
	public Vector2 toScreenCoordinates(Vector2 coords) {
		ActorUtility.localToStageCoordinates(this, coords);
		if (getStage() != null) {
			getStage().stageToScreenCoordinates(coords);
		}
		return coords;
	}

	/**
	 * The screen coordinates of a point of the image: its center, or the middle of an edge.
	 */
	public Vector2 toScreenCoordinates(RelativePosition pos, Vector2 coords) {
		switch (pos) {
			case LEFT:
			case LEFTCENTER:
				coords.set(getImageX(), getImageY() + getImageHeight() / 2f);
				break;
			case RIGHT:
			case RIGHTCENTER:
				coords.set(getImageX() + getImageWidth(), getImageY() + getImageHeight() / 2f);
				break;
			case TOP:
			case TOPCENTER:
				coords.set(getImageX() + getImageWidth() / 2f, getImageY() + getImageHeight());
				break;
			case BOTTOM:
			case BOTTOMCENTER:
				coords.set(getImageX() + getImageWidth() / 2f, getImageY());
				break;
			default:
				coords.set(getImageX() + getImageWidth() / 2f, getImageY() + getImageHeight() / 2f);
				break;
		}
		return toScreenCoordinates(coords);
	}

	////	DELAYED DRAW	////

	@Override
	public void markForDelayedDraw(boolean mark) {
		this.isMarkedForDelayedDraw = mark;
	}

	@Override
	public boolean isMarkedForDelayedDraw() {
		return isMarkedForDelayedDraw;
	}

	@Override
	public void delayedDraw(SpriteBatch batch) {
		if (isDelayed && isMarkedForDelayedDraw) {
			float parentAlpha = cachedDrawData.restoreCachedData(batch);
			drawImage(batch, parentAlpha);
			cachedDrawData.restoreToOldState(batch);
		}
	}

	@Override
	public void setDelayed(boolean delayed) {
		if (delayed && cachedDrawData == null) {
			cachedDrawData = new CachedDrawData(this);
		}
		this.isDelayed = delayed;
	}

	@Override
	public int getDrawLayer() {
		return drawLayer;
	}

	/**
	 * Layers run 0..2; values outside are clamped.
	 */
	@Override
	public void setDrawLayer(int drawLayer) {
		this.drawLayer = Math.max(0, Math.min(2, drawLayer));
	}

	@Override
	public String toString() {
		return getName() != null ? getName() : String.valueOf(getAsset());
	}
}
