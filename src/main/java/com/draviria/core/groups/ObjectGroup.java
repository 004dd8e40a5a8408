/*
 * Keeps a group of placeable actors that owns a zero-gravity Box2D world, stepping it on each act
 * call when CoreConfig enables it. After each act it raises one chosen child to the front. On
 * draw, when the stage reports a viewport change, it marks each child visible or culled against
 * CoreConfig.viewport, then draws the visible ones offset as BaseGroup does. The z-index search
 * requires children sorted by current z index and of type CorePlaceableActor. Culling requires
 * every child to be a ViewportCullableActor. isBeingDrawn is cleared in act and set in draw.
 */
package com.draviria.core.groups;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.draviria.core.actors.CorePlaceableActor;
import com.draviria.core.actors.ViewportCullableActor;
import com.draviria.core.box2d.ObjectGroupBodyContactListener;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.utility.Utility;

import java.util.Comparator;

public class ObjectGroup extends BaseGroup {

	/**
	 * True once draw has run since the last act. act resets it at the end of each frame's update.
	 */
	public boolean isBeingDrawn;
	/**
	 * Child that act raises with toFront on every frame until removeFront or clear.
	 */
	protected CorePlaceableActor frontChild = null;
	/**
	 * Viewport edges, cached and refreshed only on frames where the stage reports a viewport
	 * change.
	 */
	protected float cullLeft=0, cullRight=0, cullBottom=0, cullTop=0;
	/** 
	 * Use this variable to store the Box2D world
	 */
	public World world;

	private Box2DDebugRenderer worldRenderer;

	/**
	 * Draws only body outlines, and only when both the world and debug flags are on. The renderer
	 * is created on first use, and the group must be on a stage for its camera.
	 */
	public void renderWorld() {
		if (!CoreConfig.isWorldEnabled || !CoreConfig.isDebug)
			return;

		if (worldRenderer ==  null) {
			worldRenderer = new Box2DDebugRenderer(true, false, false, false, false, false);
		}
		worldRenderer.render(world, getStage().getCamera().combined);
	}
	
	public ObjectGroup(String name) {
		super(name);
		
		setTouchable(Touchable.enabled);
		
		//	Gravity is not being used .. use zero vector, sleeping objects - true
		world = new World(new Vector2(0,0), true);
		world.setContactListener(new ObjectGroupBodyContactListener());
		world.setContactFilter(null);
	}
	
	/**
	 * Searches the children, which must be sorted by getCurrentZIndex and non-empty, for the index
	 * of zIndex. For example, with z indexes [0,2,4,6] and zIndex 5, start and end narrow to 2 and
	 * 3, and ii becomes 3.
	 */
	public void setZIndex(final CorePlaceableActor child, int zIndex, int posChanged) {
		int ii = -1;
		boolean done = false;

		SnapshotArray<Actor> children = getChildren();
		int startIndex = 0;
		int endIndex = children.size - 1;

		// Binary search for the position matching the requested z index
		do {
			// A range of two or fewer children ends the search: the lower child decides between
			// the start and end index.
			if (endIndex - startIndex <= 1) {
				done = true;
				
				CorePlaceableActor n = (CorePlaceableActor) children.get(startIndex);
				if (zIndex > n.getCurrentZIndex()) {
					ii = endIndex;
				} else {
					ii = startIndex;
				}
				break;
			}

			int m = (startIndex + endIndex) / 2;
			CorePlaceableActor n = (CorePlaceableActor) children.get(m);
			if (zIndex <= n.getCurrentZIndex()) {
				endIndex = m;
			} else {
				startIndex = m;
			}
		} while (!done);

		// When posChanged is below zIndex, the index is one less, so the example above gives 2.
		if (posChanged < zIndex)
			ii--;
		child.setZIndex(ii);
	}


	public void unsetZIndex(CorePlaceableActor child, int posChanged) {

	}

	public void toFront(CorePlaceableActor child) {
		this.frontChild = child;
	}

	/**
	 * The front child's z index is reset before it is forgotten, so it does not stay on top.
	 */
	public void removeFront() {
		if (frontChild != null)
			frontChild.resetZIndex();
		frontChild = null;
	}

	@Override
	public void clear() {
		super.clear();
		// Forgets the front child so act does not raise an actor that is no longer a child.
		frontChild = null;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Runs after super.act, so the front child ends above any reordering done by children's
		// actions in this frame.
		if (frontChild != null) {
			frontChild.toFront();
		}

		if (CoreConfig.isWorldEnabled) {
			world.step(delta, CoreConfig.WORLD_VELOCITY_ITERATIONS, CoreConfig.WORLD_POSITION_ITERATIONS);
		}
		
		isBeingDrawn = false;
	}
	
	/**
	 * Converts group pixels to world units by dividing by the ratio. With a ratio of 32, for
	 * example, 64 pixels becomes 2.
	 */
	public static float getWorldCoords(float groupCoordinates) {
		return groupCoordinates/CoreConfig.WORLD_TO_PIXEL_RATIO;
	}

	
	/**
	 * Reinserts the actor at the position given by the comparator.
	 *
	 * @param actor
	 * @param comparator
	 */
	public void sortChild(Actor actor, Comparator<Actor> comparator) {
		// The actor is removed by identity and placed between the first neighbours a and b where a
		// ≤ actor ≤ b. If no pair matches, or there are fewer than two other children, it is
		// appended.
		SnapshotArray<Actor> children = getChildren();
		children.removeValue(actor, true);

		for (int i = 0; i < children.size - 1; ++i) {
			Actor a = children.get(i);
			Actor b = children.get(i + 1);
			if (comparator.compare(a, actor) <= 0
					&& comparator.compare(actor, b) <= 0) {
				
				addActorAt(i + 1, actor);
				return;
			}
		}

		children.add(actor);
	}
	
	/**
	 * Recurses to the top ancestor first, then applies parentToLocalCoordinates downward, turning
	 * a point in the root's parent coordinates into the actor's local coordinates.
	 */
	public void toLocalCoordinates (Actor actor, Vector2 point) {
		if (actor != null) {
			toLocalCoordinates(actor.getParent(), point);
			actor.parentToLocalCoordinates(point);
		}
	}
	
	public void toLocalCoordinates (Vector2 point) {
		toLocalCoordinates(this, point);
	}
	

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		isBeingDrawn = true;
	}
	
	

	@Override
	protected void drawChildren(SpriteBatch batch, float parentAlpha) {
		if(isTransform()) super.drawChildren(batch, parentAlpha);
		else {
			// Visibility flags are recomputed only on a viewport change. On other frames each
			// child's last flag is reused.
			Boolean isViewPortChanged = Utility.getMainGame().getFluidStage().isViewportChanged;

			if (isViewPortChanged) {
				// Fetch all the boundaries to reduced repeated access
				cullLeft = CoreConfig.viewport.x;
				cullRight = cullLeft + CoreConfig.viewport.width;
				cullBottom = CoreConfig.viewport.y;
				cullTop = cullBottom + CoreConfig.viewport.height;
			}
			
			SnapshotArray<Actor> actors = getChildren();
			Actor[] actorsArray = actors.begin();
			
			float offsetX = getX(), offsetY = getY();
			setX(0);
			setY(0);
			
			parentAlpha *= getColor().a;
			Actor actor;
			Rectangle actorRectangle;
			for (int i = 0, n = actors.size; i < n; i++) {
				actor = actorsArray[i];
				
				if (isViewPortChanged) {
					// An actor not on a stage is marked visible but skipped for this frame.
					if (actor.getStage() == null) {
						((ViewportCullableActor) actor).setViewportVisible(true);
						continue;
					}
	
					// A child is visible when its bounding rectangle overlaps the cached viewport,
					// edges included.
					actorRectangle = ((ViewportCullableActor) actor).getBoundingRectangle();
					((ViewportCullableActor) actor).setViewportVisible(actorRectangle.x <= cullRight
							&& actorRectangle.y <= cullTop
							&& actorRectangle.x + actorRectangle.width >= cullLeft
							&& actorRectangle.y + actorRectangle.height >= cullBottom);
				}
				
				// Both the viewport flag and the actor's own visibility must be true for the child
				// to be drawn.
				if (((ViewportCullableActor) actor).isViewportVisible() && actor.isVisible()) {
					if(offsetX !=0 || offsetY !=0) {
						float oldX = actor.getX(), oldY = actor.getY();
						actor.setX(oldX + offsetX);
						actor.setY(oldY + offsetY);
						actor.draw(batch, parentAlpha);
						if(actor.getX() == oldX + offsetX) actor.setX(oldX);
						if(actor.getY() == oldY + offsetY) actor.setY(oldY);
					} else
						actor.draw(batch, parentAlpha);
				}
			}
			// Restores the group's position that was zeroed while its children were drawn.
			setX(offsetX);
			setY(offsetY);
			
			

			actors.end();
		} 
	}

	private class IntWrapper {
		private int value = 0;

		@Override
		public String toString() {
			return "" + value;
		}
	}
}
