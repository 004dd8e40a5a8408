/*
 * Shows the scroll child's children as a carousel on an ellipse, drawing and hit-testing at most
 * four of them: the focused one at the bottom, one neighbour at each side and, with four or more
 * children, one at the top. reset places those actors and prepares one EllipticalMoveTo per
 * position and direction, with angles that depend on whether a top actor exists. After drawing,
 * each draw call checks whether a running step has finished and notifies the listener. It then
 * counts idle time or takes a fling request and starts the next step, moving the actors along the
 * ellipse and shifting focusIndex by one.
 */
package com.draviria.core.ui.view;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Array;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.uitool.ui.UICreatorScrollPane;

public class EllipticalScrollPane extends UICreatorScrollPane {

	public interface EllipticalScrollPaneListener {
		void onFocusStart(final Actor actor, final int index); 
		void onDefocusStart(final Actor actor, final int index); 
		void onFocus(final Actor actor, final int index); 
		void onDefocus(final Actor actor, final int index); 
	}
	/**
	 * Moves its actor along an ellipse from startAngle to endAngle around (originX, originY), with
	 * angles in degrees counterclockwise from the positive x axis, and sets the actor's alpha from
	 * the current angle. The six-argument reset fixes the path, while the no-argument reset only
	 * restarts timing, so one instance can be rerun for every step.
	 */
	private static class EllipticalMoveTo extends TemporalAction {
		
		private static final float DISAPPEARING_ANGLE = 40.0f;
		private static final float MID_ALPHA = 0.5f;
		
		// Transparency per degree (as per alpha level 0..1)
		private static final float PER_ANGLE_ALPHA = 1.0f / 180.0f;
		/**
		 * Alpha is 0.5 at the side positions and falls toward the top, reaching 0 at 40 and at 140
		 * degrees: 0.5 / 40 = 0.0125 per degree.
		 */
		private static final float PER_ANGLE_DISAPPEARING_ALPHA = MID_ALPHA / DISAPPEARING_ANGLE;
		
		// Guards position update to some delta, that is in %
		private static final float UPDATE_PERCENT_DELTA = 0.01f;
		
		private float startAngle = 0.0f;
		private float endAngle = 0.0f;
		
		private float radiusX = 0.0f;
		private float radiusY = 0.0f;
		
		private float originX = 0.0f;
		private float originY = 0.0f;
		
		// Optimization: some required calculations before
		// each update can be cached
		private float angleDiff;
		private float radiusProd;
		
		/**
		 * This is the percent of the last applied update; update skips frames whose percent has
		 * not moved at least UPDATE_PERCENT_DELTA past it.
		 */
		private float lastUpdatePercent = 0.0f;
		
		public EllipticalMoveTo () {
			// NOP
		}

		/**
		 * Precomputes angleDiff and radiusProd for later runs. It leaves duration, interpolation
		 * and elapsed time untouched, so setDuration and the no-argument reset are still needed.
		 */
		public void reset (float startAngleInDegrees, 
				 			float endAngleInDegrees, 
		 			 		float radiusX, float radiusY,
							float originX, float originY) {
			
			this.startAngle = startAngleInDegrees;
			this.endAngle = endAngleInDegrees;
			
			this.radiusX = radiusX;
			this.radiusY = radiusY;
			
			this.originX = originX;
			this.originY = originY;
			
			this.angleDiff = endAngle - startAngle;
			this.radiusProd = radiusX * radiusY;
			
			this.lastUpdatePercent = 0.0f;
		}
		
		/**
		 * @return <code>true</code> if and only if the action 
		 * 				completed execution and is ready to be reset
		 */
		public boolean isReady () {
			// Scene2d clears the actor when it removes a finished action, and an action never
			// added has no actor either, so empty carousel positions count as ready when draw
			// waits for a step to end.
			return getActor() == null;
		}
		
		@Override
		public void reset() {
			// Restarts the elapsed time and clears the throttle, so the first frame of a new run
			// is not compared with the previous run's last percent; draw sets the interpolation
			// after calling this on every run.
			super.reset();
			this.lastUpdatePercent = 0.0f;
		}

		@Override
		protected void update(float percent) {
			// The final frame (percent 1) is always applied, so the actor ends exactly on endAngle
			// even when the last step was below the threshold.
			if(percent < 1.0f) {
				float updateDelta = percent - lastUpdatePercent;	
				if(updateDelta < UPDATE_PERCENT_DELTA) {
					return;
				}
			}
			
			lastUpdatePercent = percent;
			
			// Interpolate the current angle and convert it from degrees to radians
			float currentAngle = (startAngle + angleDiff * percent) * MathUtils.degreesToRadians;
			
			// Cache cosine and sine as they'd be needed later as well
			double cos = Math.cos(currentAngle);
			double sin = Math.sin(currentAngle);
			
			/*
			 * Ellipse radius as function of an arbitrary angle t:
			 * 
			 * radius = a * b / sqrt((a * sin(t))^2 + (b * cos(t))^2)
			 */
			
			// Calculate current radius
			double tmp1 = radiusY * cos;
			double tmp2 = radiusX * sin;
			
			// With radiusX 100 and radiusY 50: at 0 degrees tmp1 is 50 and tmp2 is 0, so the
			// radius is 5000 / 50 = 100. At 270 degrees tmp2 is -100, so the radius is 5000 / 100
			// = 50, giving the point (0, -50) from the origin.
			double currentRadius = radiusProd / Math.sqrt(tmp1 * tmp1 + tmp2 * tmp2);
			
			// Calculate coordinates on current point of ellipse
			float currentX = (float)(currentRadius * cos);
			// The point becomes the actor's position, its lower-left corner, not its center.
			float currentY = (float)(currentRadius * sin);
		
			// Set calculated coordinates to actor
			actor.setPosition(originX + currentX, originY + currentY);
			
			// Adjust transparency (radians back to degrees)
			updateAlpha(MathUtils.radiansToDegrees * currentAngle, actor);			
		}

		/*
		 * Static alpha calculation method to avoid multiple code duplicates.
		 * 
		 * Note: here only the angle-based logic takes place
		 */
		private static void updateAlpha(float angleInDegrees, Actor actor) {
			if(actor != null) {
				// Angles outside the four ranges, such as 41 to 139 degrees or any negative angle,
				// leave alpha at 0. For example, 270 gives 1, 225 gives 1 - 45 / 180 = 0.75, 180
				// and 0 give 0.5, and 160 gives 0.5 - 20 * 0.0125 = 0.25. The actor's color is
				// changed in place.
				float alpha = 0.0f;
				
				if((angleInDegrees <= 270.0f) && (angleInDegrees >= 180.0f)){
					alpha = 1.0f - (270.0f - angleInDegrees) * PER_ANGLE_ALPHA;
				} else if((angleInDegrees <= 360.0f) && (angleInDegrees >= 270.0f)){
					alpha = 1.0f + (270.0f - angleInDegrees) * PER_ANGLE_ALPHA;
				} else if((angleInDegrees <= 180.0f) && (angleInDegrees >= (180.0f - DISAPPEARING_ANGLE))){
					alpha = MID_ALPHA - (180.0f - angleInDegrees) * PER_ANGLE_DISAPPEARING_ALPHA;
				} else if((angleInDegrees >= 0.0f) && (angleInDegrees <= DISAPPEARING_ANGLE)) { 
					alpha = MID_ALPHA - angleInDegrees * PER_ANGLE_DISAPPEARING_ALPHA;
				}
				
				actor.getColor().a = alpha;
			}
		}

	}
	
	/**
	 * May be null; every call on it is guarded.
	 */
	private EllipticalScrollPaneListener listener;
	
	/**
	 * There is one action per position and direction. The plain ones serve clockwise steps, where
	 * angles decrease, and the AC ones counterclockwise steps; reset assigns their angles.
	 */
	private EllipticalMoveTo focusAction;
	private EllipticalMoveTo rightAction;
	private EllipticalMoveTo rightACAction;
	private EllipticalMoveTo leftAction;
	private EllipticalMoveTo backgroundAction;
	private EllipticalMoveTo leftACAction;
	private EllipticalMoveTo backgroundACAction;
	private EllipticalMoveTo focusACAction;
	
	private float radiusX = 0.0f;
	private float radiusY = 0.0f;
	private int focusIndex = 0;
	private float originX = 0.0f;
	private float originY = 0.0f;
	/**
	 * Set by a fling. It makes the next idle draw start a step at once and stays set through a
	 * running step, so a fling during rotation queues one more step.
	 */
	private boolean forcedAutoRotate = false;
	/**
	 * Seconds of idle drawing before an automatic step; zero or less turns automatic steps off,
	 * leaving only flings.
	 */
	private float autoRotateDuration = 3.0f;
	private boolean hideNonFocusActors = false;
	private boolean isClockwise = true;
	/**
	 * Idle time summed from CoreConfig.deltaTime, cleared whenever a step starts or ends.
	 */
	private float accumulator = 0.0f;
	
	private float switchDuration = 0.5f;
	
	
	/**
	 * Only these actors are drawn and hit-tested, drawn in index order so slot 3 is on top. Slot 0
	 * holds the top (background) actor, slot 3 the focused or incoming actor, and slots 1 and 2
	 * the others; reset fills them by position and each step refills them.
	 */
	private Actor[] visibleActors;
	
	/**
	 * True from the start of a step until draw finds all of that direction's actions ready; while
	 * true, no new step starts.
	 */
	private boolean isRotating = false;
	
	public EllipticalScrollPane (Container scrollChild) {
		super(scrollChild);
		visibleActors = new Actor[4];
		
		// Drops every listener already registered on the pane, so at this point only the fling
		// gesture below handles input.
		getListeners().clear();
		
		addListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX,
					float velocityY, int button) {
				super.fling(event, velocityX, velocityY, button);
				// A leftward fling (negative x velocity) asks for a clockwise step, which brings
				// the right neighbour into focus.
				next(velocityX < 0.0f);
			}
		});
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if(touchable && this.getTouchable() == Touchable.disabled) {
			return null;
		}
		
		/*
		 * The visible actors (except the background one) get the
		 * "hit" call first; only if none is hit, the default applies
		 */
		boolean actorHit = false;

		final int count = visibleActors.length;
		Actor hit = null;
		Actor child = null;
		// Slot 0 is never hit-tested; slots 3 down to 1 are tried, topmost first, and the first
		// hit wins.
		for (int i = count - 1; i >= 1; i--) {
			child = visibleActors[i];
			if (child == null) {
				continue;
			}
			
			// Converts the pane-space point into the child's own coordinates, as Actor.hit
			// expects.
			Vector2 point = new Vector2(x, y);
			child.parentToLocalCoordinates(point);
			
			hit = child.hit(point.x, point.y, touchable);
			if(hit != null) {
				actorHit = true;
				break;
			}
		}

		if(! actorHit) {
			hit = super.hit(x, y, touchable);
		}

		return hit;
	}
	
	public void setListener(EllipticalScrollPaneListener listener) {
		this.listener = listener;
	}
	
	public void hideNonFocusActors(boolean hideNonFocusActors) {
		this.hideNonFocusActors = hideNonFocusActors;
	}
	
	public boolean areNonFocusActorsHidden() {
		return hideNonFocusActors;
	}
	
	public void setAutoRotateDuration(float secs) {
		autoRotateDuration = secs;
	}
	
	public float getAutoRotateDuration() {
		return autoRotateDuration;
	}
	
	public void setRadius(float radiusX, float radiusY) {
		this.radiusX = radiusX;
		this.radiusY = radiusY;
		
		// The ellipse's center is placed at (radiusX, radiusY), so the path spans 0 to 2 * radiusX
		// by 0 to 2 * radiusY inside the pane. The size is only set while it is still zero.
		this.originX = radiusX;
		this.originY = radiusY;
		
		if(this.getWidth() == 0) {
			this.setWidth(this.radiusX * 2.0f);
		}
		
		if(this.getHeight() == 0) {
			this.setHeight(this.radiusY * 2.0f);
		}
		
		// reset copies the radii into positions and actions, so it has to follow any radius
		// change.
		reset();
	}
	
	public float getRadiusX() {
		return radiusX;
	}
	
	public float getRadiusY() {
		return radiusY;
	}
	
	/**
	 * Sets internal 'isClockwise' flag
	 * @param isClockwise - might take any boolean value
	 */
	public void setDirection(boolean isClockwise) {
		this.isClockwise = isClockwise;
	}

	private void next(final boolean isClockwise) {
		// A step is only requested when a neighbour exists on that side; with two children and
		// focus 1, a clockwise request is ignored. The step itself starts on the next idle draw.
		if(isClockwise ? getRightIndex() >= 0 : getLeftIndex() >= 0) {
			setDirection(isClockwise);
			this.forcedAutoRotate = true;
		}
	}

	/**
	 * @return the scroll children actors
	 */
	private Array<Actor> getScrollChildren() {
		return ((Container)getWidget()).getChildren();
	}
	
	private Actor getFocusActor() {
		final Array<Actor> children = getScrollChildren();
		if(children.size == 0) {
			return null;
		}
		
		// This also normalises focusIndex, which steps only increment or decrement. With 5
		// children, 5 becomes 0 and -1 becomes 4; any index at or past the size becomes 0, not
		// index modulo size. The neighbour lookups read focusIndex as it is, so reset and draw
		// call this before them.
		if(focusIndex >= children.size) {
			//most-right index passed... reset to zero
			focusIndex = 0;
		} else if(focusIndex < 0) {
			//most-left index passed... wrap to the last index
			focusIndex = children.size - 1;
		}
		return children.get(focusIndex);
	}
	
	/**
	 * @return the Index of the Left Actor, to the Focused One.
	 *			Can be -1 if there is none
	 */
	private int getLeftIndex() {
		final Array<Actor> children = getScrollChildren();
		if(children.size <= 1) {
			return -1;
		} 
		
		int newIndex = focusIndex - 1;
		// Wraps around only with three or more children. With exactly two, focus 0 has no left
		// neighbour and focus 1 has no right one, which makes draw alternate directions.
		if(newIndex < 0) {
			if(children.size > 2) {
				newIndex = children.size - 1;
			} else {
				newIndex = -1;
			}
		}
		return newIndex;
	}
	
	/**
	 * @return the Left Actor, to the Focused One. Will be null if there is none. 
	 */
	private Actor getLeftActor() {
		final Array<Actor> children = getScrollChildren();
		final int newIndex = getLeftIndex();
		return newIndex >= 0 ? children.get(newIndex) : null;
	}
	
	/**
	 * @return the Index of the Right Actor, to the Focused One.
	 *			Can be -1 if there is none
	 */
	private int getRightIndex() {
		final Array<Actor> children = getScrollChildren();
		if(children.size <= 1) {
			return -1;
		} 
		
		int newIndex = focusIndex + 1;
		if(newIndex >= children.size) {
			if(children.size > 2) {
				newIndex = 0;
			} else {
				newIndex = -1;
			}
		}
		return newIndex;
	}
	
	/**
	 * @return the Right Actor, to the Focused One. Will be null if there is none. 
	 */
	private Actor getRightActor() {
		final Array<Actor> children = getScrollChildren();
		final int newIndex = getRightIndex();
		return newIndex >= 0 ? children.get(newIndex) : null;
	}

	private Actor getBackgroundActor() {
		final Array<Actor> children = getScrollChildren();
		// Exists only with four or more children, since with three the two neighbours already
		// cover every non-focused child. It lies two places from the focus in the current
		// direction: with 5 children, focus 4 and clockwise, the index is 4 + 2 - 5 = 1.
		if(children.size > 3) {
			int newIndex;
			if(isClockwise) {
				newIndex = focusIndex + 2;
				if(newIndex >= children.size) {
					newIndex -= children.size;
				}
			} else {
				newIndex = focusIndex - 2;
				if(newIndex < 0) {
					newIndex += children.size;
				}
			}
			return children.get(newIndex);
		}
		return null;
	}
	
	public void setFocusIndex (int index) {
		// Only stores the index; actors are not repositioned until reset or the next step.
		this.focusIndex = index;
	}
	
	public void setSwitchDuration(float duration) {
		switchDuration = duration;
		// Durations are copied into the actions, so they must be set again.
		reset();
	}
	
	public float getSwitchDuration() {
		return switchDuration;
	}
	
	
	
	public void reset() {
		final Actor[] visibleActors = this.visibleActors;
		
		// Places the focused actor at the bottom (270 degrees), the left one at 180, the right one
		// at 0 and any background actor at the top (90). It fills visibleActors to match and sets
		// every action's angles from the current geometry, creating the actions on first use.
		Actor actor = getFocusActor();
		visibleActors[3] = actor;
		
		if(actor != null) {
			actor.setPosition(originX, originY - radiusY);
			EllipticalMoveTo.updateAlpha(270.0f, actor);
		}
		
		actor = getLeftActor();
		visibleActors[1] = actor;
		if(actor != null) {
			actor.setPosition(originX - radiusX, originY);
			EllipticalMoveTo.updateAlpha(180.0f, actor);
		}
		
		actor = getRightActor();
		visibleActors[2] = actor;
		if(actor != null) {
			actor.setPosition(originX + radiusX, originY);
			EllipticalMoveTo.updateAlpha(0.0f, actor);
		}
		
		if(focusAction == null) {
			focusAction = new EllipticalMoveTo();
		}
		// Clockwise steps decrease the angle: the focus goes to the left position (270 to 180) and
		// the right neighbour to the focus (360 to 270). Counterclockwise steps mirror this.
		focusAction.reset(270.0f, 180.0f, radiusX, radiusY, originX, originY);
		focusAction.setDuration(switchDuration);
		
		if(focusACAction == null) {
			focusACAction = new EllipticalMoveTo();
		}
		focusACAction.reset(270.0f, 360.0f, radiusX, radiusY, originX, originY);
		focusACAction.setDuration(switchDuration);
		
		if(leftAction == null) {
			leftAction = new EllipticalMoveTo();
		}
		leftAction.setDuration(switchDuration);
		
		if(leftACAction == null) {
			leftACAction = new EllipticalMoveTo();
		}
		leftACAction.setDuration(switchDuration);
		leftACAction.reset(180.0f, 270.0f, radiusX, radiusY, originX, originY);
		
		if(rightAction == null) {
			rightAction = new EllipticalMoveTo();
		}
		rightAction.setDuration(switchDuration);
		rightAction.reset(360.0f, 270.0f, radiusX, radiusY, originX, originY);
		
		if(rightACAction == null) {
			rightACAction = new EllipticalMoveTo();
		}
		rightACAction.setDuration(switchDuration);
		
		actor = getBackgroundActor();
		visibleActors[0] = actor;
		// Without a top actor, the outgoing side actor travels half the ellipse to the opposite
		// side (180 to 0 clockwise, 0 to 180 counterclockwise), passing the top where alpha is 0.
		// With one, it stops at the top and the top actor moves down to the side.
		if(actor == null) {
			leftAction.reset(180.0f, 0.0f, radiusX, radiusY, originX, originY);
			rightACAction.reset(0.0f, 180.0f, radiusX, radiusY, originX, originY);
		} else {
			leftAction.reset(180.0f, 90.0f, radiusX, radiusY, originX, originY);
			rightACAction.reset(0.0f, 90.0f, radiusX, radiusY, originX, originY);
			actor.setPosition(originX, originY + radiusY);
			EllipticalMoveTo.updateAlpha(90.0f, actor);
		}
		
		if(backgroundAction == null) {
			backgroundAction = new EllipticalMoveTo();
		}
		backgroundAction.setDuration(switchDuration);
		backgroundAction.reset(90.0f, 0.0f, radiusX, radiusY, originX, originY);
		
		if(backgroundACAction == null) {
			backgroundACAction = new EllipticalMoveTo();
		}
		backgroundACAction.setDuration(switchDuration);
		backgroundACAction.reset(90.0f, 180.0f, radiusX, radiusY, originX, originY);
		
	}

	protected void drawChildren (SpriteBatch batch, float parentAlpha) {
		parentAlpha *= getColor().a;
		
		// Propagate validation to children if required
		Array<Actor> children = getScrollChildren();
		// Every scroll child is validated each frame, and non-drawable Containers check their
		// assets, even though only the four slots are drawn.
		for(Actor child : children) {
			if(child instanceof Container) {
				Container com = (Container)child;
				if(!com.isDrawable()) {
					com.checkRequiredAssets();
				}
			}
			
			if(child instanceof Layout) {
				((Layout)child).validate();
			}
		}
		
		if (isTransform()) {
			
			Actor child;
			final int count = visibleActors.length;
			// Drawing in index order leaves the focused or incoming actor in slot 3 on top.
			for (int i = 0; i < count; i++) {
				
				child = visibleActors[i];
				if (child == null || !child.isVisible()) {
					continue;
				}
				child.draw(batch, parentAlpha);
			}
			
			batch.flush();
			
		} else {
			// Without a transform, each child is drawn shifted by the pane's position while the
			// pane sits at 0, and both positions are restored afterwards.
			float offsetX = getX(), offsetY = getY();
			setX(0);
			setY(0);
			
			Actor child;
			final int count = visibleActors.length;
			for (int i = 0; i < count; i++) {
				
				child = visibleActors[i];
				if (child == null || !child.isVisible()) {
					continue;
				}
				
				float cx = child.getX();
				float cy = child.getY();
				
				child.setX(cx + offsetX);
				child.setY(cy + offsetY);
				
				child.draw(batch, parentAlpha);
				
				child.setX(cx);
				child.setY(cy);
			}
			
			setX(offsetX);
			setY(offsetY);
		}
		
	}
	
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// While showLoaderImage is set, only the superclass drawing runs, and no step is finished
		// or started.
		if (showLoaderImage) {
			super.draw(batch, parentAlpha);
			return;
		}
		
		final boolean transform = isTransform();
		if (transform) {
			applyTransform(batch, computeTransform());
		}
		
		drawChildren(batch, parentAlpha);

		if (transform) {
			resetTransform(batch);
		}
		
		 // A step is over once all four actions of its direction are ready, and actions never
		 // added count as ready. focusIndex has already moved, so after a clockwise step the actor
		 // that left focus is the left neighbour, and after a counterclockwise one it is the right
		 // neighbour.
		 if(isRotating && ((isClockwise && rightAction.isReady() && leftAction.isReady()
			&& focusAction.isReady() && backgroundAction.isReady()) ||
			(!isClockwise && leftACAction.isReady() && rightACAction.isReady() 
			&& focusACAction.isReady() &&  backgroundACAction.isReady()))
			) {
			
			if(listener != null) {
				Actor actor = getFocusActor();
				listener.onFocus(actor, focusIndex);
				if(isClockwise) {
					actor = getLeftActor();
					if(actor != null) {
						listener.onDefocus(actor, getLeftIndex());
					}
				} else {
					actor = getRightActor();
					if(actor != null) {
						listener.onDefocus(actor, getRightIndex());
					}
				}
			}
			
			if(hideNonFocusActors) {
				Actor actor;
				if(isClockwise) {
					actor = getLeftActor();
					if(actor != null) {
						actor.setVisible(false);
					}
				} else {
					actor = getRightActor();
					if(actor != null) {
						actor.setVisible(false);
					}
				}
			}
			
			isRotating = false;
			accumulator = 0.0f;
		}
		
		// Idle time accumulates only while no step runs. With autoRotateDuration 3, a step starts
		// once the sum exceeds 3 seconds, or at once when a fling forced it.
		if(!isRotating 
				&& (forcedAutoRotate 
						|| autoRotateDuration > 0.0f)) {
			accumulator += CoreConfig.deltaTime;
			
			if(accumulator > autoRotateDuration || forcedAutoRotate ) {
				forcedAutoRotate = false;
				accumulator = 0.0f;

				Actor focusActor = getFocusActor();
				
				if(focusActor != null) {
					Actor leftActor = getLeftActor();
					Actor rightActor = getRightActor();
					Actor backgroundActor = getBackgroundActor();
					EllipticalMoveTo action;
					
					// Direction is forced toward the side that has a neighbour, so two children
					// swing back and forth. With one child both are null, no action is added, and
					// the next draw ends the step and wraps focusIndex back to 0.
					if(leftActor == null) {
						isClockwise = true;
					} else if(rightActor == null) {
						isClockwise = false;
					}
					
					
					// During the step, slot 3 holds the actor moving into focus so it draws on
					// top, and slot 2 holds the actor leaving focus.
					visibleActors[0] = backgroundActor;
					visibleActors[2] = focusActor;
					
					if(isClockwise) {
						visibleActors[3] = rightActor;
						visibleActors[1] = leftActor;
					} else {
						visibleActors[3] = leftActor;
						visibleActors[1] = rightActor;
					}
					//set the positions to the displayed actors
					
					focusActor.setPosition(originX, originY - radiusY);
					EllipticalMoveTo.updateAlpha(270.0f, focusActor);
					
					if(leftActor != null) {
						// 0 equals originX - radiusX, because setRadius is the only place that
						// sets originX and it makes it equal to radiusX.
						leftActor.setPosition(0.0f, originY);
						EllipticalMoveTo.updateAlpha(180.0f, leftActor);
					}
					if(rightActor != null) {
						rightActor.setPosition(originX +  radiusX, originY);
						EllipticalMoveTo.updateAlpha(0.0f, rightActor);
					}
					if(backgroundActor != null) {
						backgroundActor.setPosition(originX, originY + radiusY);
						EllipticalMoveTo.updateAlpha(90.0f, backgroundActor);
					}
					
					// The focus moves only if some neighbour exists; it eases out with pow5Out
					// while the other actors use pow5.
					if(leftActor != null || rightActor != null) {
						
						if(isClockwise) {
							action = focusAction;
						} else {
							action = focusACAction;
						}
						action.reset();
						focusActor.addAction(action);
						action.setInterpolation(Interpolation.pow5Out);
						if(listener != null) {
							//the focused actor starts losing focus
							listener.onDefocusStart(focusActor, focusIndex);
						}
					}
					if(leftActor != null) {
						if(isClockwise) {
							action = leftAction;
						} else {
							action = leftACAction;
						}
						action.reset();
						leftActor.addAction(action);
						action.setInterpolation(Interpolation.pow5);

						// Only the actor moving into focus gets onFocusStart: the left one in a
						// counterclockwise step, the right one in a clockwise step. Its index is
						// read before focusIndex moves below.
						if(!isClockwise && listener != null) {
							listener.onFocusStart(leftActor, getLeftIndex());
						}
						// With hiding on, the incoming actor is shown and the side actor moving
						// away is hidden at once, while the old focus stays visible until the step
						// ends.
						if(hideNonFocusActors) {
							if(isClockwise) {
								leftActor.setVisible(false);
							} else {
								leftActor.setVisible(true);
							}
						}
					}
					if(rightActor != null) {
						if(isClockwise) {
							action = rightAction;
						} else {
							action = rightACAction;
						}
						action.reset();
						rightActor.addAction(action);
						action.setInterpolation(Interpolation.pow5);

						if(isClockwise && listener != null) {
							listener.onFocusStart(rightActor, getRightIndex());
						}
						if(hideNonFocusActors) {
							if(isClockwise) {
								rightActor.setVisible(true);
							} else {
								rightActor.setVisible(false);
							}
						}
					}
					if(backgroundActor != null) {
						if(isClockwise) {
							action = backgroundAction;
						} else {
							action = backgroundACAction;
						}
						action.reset();
						backgroundActor.addAction(action);
						action.setInterpolation(Interpolation.pow5);
						if(hideNonFocusActors) {
							backgroundActor.setVisible(false);
						}
					}
					// focusIndex is left unwrapped here and getFocusActor wraps it on its next
					// call: with 4 children, focus 3 clockwise gives 4, which is read back as 0.
					if(isClockwise) {
						focusIndex++;
					} else {
						focusIndex--;
					}
					isRotating = true;
				}
			}
		}
	}

}
