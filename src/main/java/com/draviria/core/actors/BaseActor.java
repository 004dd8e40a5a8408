/*
 * Base for interactive core actors: it adds a center point, a viewport-visibility flag, a bounding
 * rectangle, conversion to screen coordinates and distance helpers to TextureAssetImage. Touch
 * input runs through a shared pool of gesture listeners: fire obtains one for each input event
 * other than enter and exit, the listener forwards touch, tap, long press and pan callbacks to its
 * actor, and onTouchUp resets it and returns it to the pool. Subclasses supply tap and the
 * addEffect overloads that attach effects as AnimationPartImage parts.
 */
package com.draviria.core.actors;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.particles.IPooledEffect;
import com.draviria.core.utility.ActorUtility;
import com.draviria.core.utility.Utility;

/**
 * The base implementation for all core actors in the core project. There are event listeners attached for touch and screen events.
 */

public abstract class BaseActor extends TextureAssetImage implements ViewportCullableActor
{
	/**
	 * Created on first use by getCenter and reused, so callers get this shared vector and its
	 * value changes on the next call.
	 */
	protected Vector2	center;
	public boolean		isViewportVisible	= true;

	public BaseActor(String pictureName, TextureAsset pictureAsset, TextureAsset fallbackAsset)
	{
		// Low-res assets are scaled to fit the actor; others use Scaling.none.
		super(pictureAsset, fallbackAsset, true, pictureAsset.isLowResAsset() ? Scaling.fit : Scaling.none, pictureName);

		setTouchable(Touchable.enabled);
	}

	public BaseActor(String pictureName, TextureAsset pictureAsset, TextureAsset fallbackAsset, boolean forceLocalLoad)
	{
		super(pictureAsset, fallbackAsset, true, pictureAsset.isLowResAsset() ? Scaling.fit : Scaling.none, 1, pictureName, forceLocalLoad);

		setTouchable(Touchable.enabled);

	}

	public Vector2 getCenter()
	{
		if (center == null)
		{
			center = new Vector2();
		}

		return center.set(getX() + getWidth() / 2f, getY() + getHeight() / 2f);
	}

	@Override
	public boolean isViewportVisible()
	{
		return isViewportVisible;
	}

	@Override
	public void setViewportVisible(boolean visible)
	{
		isViewportVisible = visible;
	}

	@Override
	public Rectangle getBoundingRectangle()
	{
		Rectangle r;

		// Prefers the drawable's own bounds; without a drawable it fills Rectangle.tmp, a shared
		// static rectangle that the next user of Rectangle.tmp overwrites, from position plus
		// offsets.
		if (getDrawable() != null)
		{
			r = getDrawable().getBoundingRectangle();
		}
		else
		{
			Rectangle.tmp.set(getX() + getOffsetX(), getY() + getOffsetY(), getWidth(), getHeight());
			r = Rectangle.tmp;
		}

		return r;

	}

	public void show()
	{
		fadeIn();
		setVisible(true);

	}

	public void hide()
	{
		setVisible(false);
	}

	@Override
	public Vector2 toScreenCoordinates(Vector2 coords)
	{
		// coords goes from local to stage space, then to screen space with the batch transform;
		// getStage must not be null here.
		ActorUtility.localToStageCoordinates(this, coords);
		getStage().toScreenCoordinates(coords, getStage().getSpriteBatch().getTransformMatrix());

		return coords;

	}

	public Vector2 stageToScreenCoordinates(Vector2 coords)
	{
		ActorUtility.localToStageCoordinates(this, coords);

		// The actor may not be on a stage yet.
		if (getStage() != null)
		{
			getStage().stageToScreenCoordinates(coords);
		}

		return coords;

	}

	@Override
	public Vector2 toScreenCoordinates(RelativePosition pos, Vector2 coords)
	{
		return toScreenCoordinates(getRelativeCoordinates(pos, coords));
	}

	public Vector2 stageToScreenCoordinates(RelativePosition pos, Vector2 coords)
	{
		return stageToScreenCoordinates(getRelativeCoordinates(pos, coords));
	}

	protected Vector2 getRelativeCoordinates(RelativePosition pos, Vector2 coords)
	{
		// Picks an anchor on the image edges, then offsets it by the image origin. A 100 by 40
		// image at (5, 5) with RIGHT gives (105, 25); any value not listed uses the bottom center,
		// (55, 5).
		switch (pos)
		{
			case RIGHT:
			case RIGHTCENTER:
				coords.set(getImageWidth(), getImageHeight() / 2f);
				break;

			case LEFT:
			case LEFTCENTER:
				coords.set(0, getImageHeight() / 2f);
				break;

			case TOP:
			case TOPCENTER:
				coords.set(getImageWidth() / 2f, getImageHeight());
				break;

			default:
				coords.set(getImageWidth() / 2f, 0);
				break;
		}

		coords.add(getImageX(), getImageY());

		return coords;
	}

	public float distanceFrom(CoreTileActor tile)
	{
		// Square root of the squared distance between the two centers.
		return (float) Math.sqrt(squareDistanceFrom(tile));

	}

	public float squareDistanceFrom(CoreTileActor tile)
	{
		return squareDistanceFrom(tile.getX() + tile.getWidth() / 2f, tile.getY() + tile.getHeight() / 2f);
	}

	public float squareDistanceFrom(Actor mt)
	{
		return squareDistanceFrom(mt.getX() + mt.getWidth() / 2f, mt.getY() + mt.getHeight() / 2f);

	}

	public float squareDistanceFrom(float x, float y)
	{
		// Compares centers: a 10 by 10 actor at (0, 0) against (8, 9) gives dx -3, dy -4 and a
		// result of 25.
		float dx = getX() + getWidth() / 2f - x;
		float dy = getY() + getHeight() / 2f - y;

		return dx * dx + dy * dy;
	}

	@Override
	public void onTap(InputEvent event, float x, float y, int count)
	{
		super.onTap(event, x, y, count);

		// The base onTap always runs, but the subclass tap runs only when the main game is not in
		// purchase mode.
		if (!Utility.getMainGame().isPurchaseMode())
		{
			tap(x, y, count);
		}
	}

	/**
	 * Override to provide any behavior relative to a touch event inside the actor.
	 * 
	 * @param x
	 * @param y
	 * @param count
	 */
	public abstract void tap(float x, float y, int count);

	protected boolean longPress(Actor actor, float x, float y)
	{
		// Returned to the gesture listener as its long-press result; subclasses override to claim
		// the gesture.
		return false;

	}

	public abstract AnimationPartImage addEffect(IPooledEffect effect, Actor positionActor, boolean isOffsetScale);

	public abstract AnimationPartImage addEffect(IPooledEffect effect, boolean isOffsetScale);

	public abstract AnimationPartImage addEffect(IPooledEffect effect, float scaleX, float scaleY, boolean isOffsetScale);

	public abstract AnimationPartImage addEffect(IPooledEffect effect, float scaleX, float scaleY, float degrees, boolean isOffsetScale);

	public abstract AnimationPartImage addEffect(IPooledEffect effect, float scaleX, float scaleY, float degrees, float duration, boolean isOffsetScale);

	@Override
	public void onTouchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		// after a touch, return the gesture listener to the pool
		removeListener(eventListener);

		// The detector is reset before the listener is freed so the next actor to obtain it starts
		// with no pending gesture state; with no listener attached, nothing is returned to the
		// pool.
		if (eventListener != null)
		{
			((BaseActorGestureListener) eventListener).getGestureDetector().reset();
			listenerPool.free(((BaseActorGestureListener) eventListener));
			eventListener = null;
		}
	}

	// @formatter:off
	private static BaseActorListenerPool	listenerPool	= new BaseActorListenerPool(5, 10);
	// @formatter:on

	/*
	 * We create a simple gesture listener pool to save on resources. If we didn't pool these listeners, then they'd be created every time.
	 */
	public static class BaseActorListenerPool extends Pool<BaseActorGestureListener>
	{
		public BaseActorListenerPool(int initialCapacity, int max)
		{
			// Starts with room for 5 listeners and retains at most 10 freed ones; frees beyond
			// that are not kept by the libGDX pool.
			super(initialCapacity, max);
		}

		@Override
		public void free(BaseActorGestureListener object)
		{
			super.free(object);
		}

		@Override
		protected BaseActorGestureListener newObject()
		{
			return new BaseActorGestureListener();
		}
	}

	@Override
	public boolean fire(Event event)
	{
		InputEvent.Type type = ((InputEvent) event).getType();

		// Enter and exit events skip listener setup; every other input event obtains a pooled
		// listener bound to this actor before the event is dispatched.
		if (type != InputEvent.Type.enter && type != InputEvent.Type.exit)
		{
			// Attach a pooled gesture listener to handle this event.
			BaseActorGestureListener listener = listenerPool.obtain();
			listener.setBaseActor(this);

			setInputListener(listener);
		}

		return super.explicitEventFire(event);
	}

	public static class BaseActorGestureListener extends ActorGestureListener
	{
		BaseActor	baseActor	= null;

		public BaseActorGestureListener()
		{
			// libGDX ActorGestureListener settings in order: half tap square size 40, tap count
			// interval 0.4 s, long press duration 1.1 s, max fling delay 0.15 s.
			super(40, 0.4f, 1.1f, 0.15f);
		}

		public void setBaseActor(BaseActor baseActor)
		{
			this.baseActor = baseActor;
		}

		@Override
		public void touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			// The actor is notified before the detector processes the touch.
			baseActor.onTouchDown(event, x, y, pointer, button);
			super.touchDown(event, x, y, pointer, button);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button)
		{
			super.touchUp(event, x, y, pointer, button);
			// Runs after the detector, so a tap found on this release reaches the actor before
			// onTouchUp returns this listener to the pool; pointer is passed as -1.
			baseActor.onTouchUp(event, x, y, -1, button);
		}

		@Override
		public void tap(InputEvent event, float x, float y, int count, int button)
		{
			super.tap(event, x, y, count, button);

			// On desktop a right-button tap becomes onRightClick; all other taps go to onTap.
			if (Gdx.app.getType() == Application.ApplicationType.Desktop && button == Buttons.RIGHT)
			{
				baseActor.onRightClick();
			}
			else
			{
				baseActor.onTap(event, x, y, count);
			}
		}

		@Override
		public boolean longPress(Actor actor, float x, float y)
		{
			super.longPress(actor, x, y);
			// The detector's own long-press result is ignored; the actor's result decides.
			return baseActor.longPress(actor, x, y);
		}

		@Override
		public void pan(InputEvent event, float x, float y, float deltaX, float deltaY)
		{
			super.pan(event, x, y, deltaX, deltaY);
			baseActor.onTouchDragged(event, x, y, -1);
		}

		@Override
		public boolean handle(Event e)
		{
			if (!(e instanceof InputEvent))
			{
				return false;
			}

			InputEvent event = (InputEvent) e;
			InputEvent.Type type = event.getType();

			switch (type)
			{
				case touchDragged:

					// Drags reach the gesture detector only when the actor's handleTouchDrag
					// returns true; otherwise the event is reported as unhandled.
					boolean handle = baseActor.handleTouchDrag();
					handle = handle ? super.handle(e) : false;
					return handle;

				default:
					return super.handle(e);
			}
		}
	}
}
