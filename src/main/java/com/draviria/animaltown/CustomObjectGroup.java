/*
 * Object group that culls its children against the viewport and keeps the survivors in
 * drawnChildren. Later frames draw and update only that list until the viewport changes or a
 * z-index change sets rePopulateChildren. It also owns a zero-gravity Box2D world, which act steps
 * each frame while CoreConfig.isWorldEnabled is true. Children are cast to ViewportCullableActor
 * when drawn, so every child must implement it.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.draviria.core.actors.CorePlaceableActor;
import com.draviria.core.actors.ViewportCullableActor;
import com.draviria.core.box2d.ObjectGroupBodyContactListener;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.groups.ObjectGroup;
import com.draviria.core.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class CustomObjectGroup extends ObjectGroup{
	/**
	 * Children that passed the last cull, in drawing order; act updates only these.
	 */
	public List<Actor> drawnChildren = new ArrayList<Actor>(500);
	/**
	 * Forces the next non-transform draw to rebuild drawnChildren from all children; it starts
	 * true so the first draw builds the list.
	 */
	boolean rePopulateChildren = true;

	public CustomObjectGroup(String name){
		super(name);		
		
		setTouchable(Touchable.enabled);
		// Zero gravity; the second argument lets resting bodies sleep.
		world = new com.badlogic.gdx.physics.box2d.World(new Vector2(0,0),true);
		world.setContactListener(new ObjectGroupBodyContactListener());
		world.setContactFilter(null);
	
	}
	
	@Override
	public void setZIndex(CorePlaceableActor child, int key, int value) {
		super.setZIndex(child, key, value);
		// A z-index change reorders the children, so the cached draw order is stale.
		rePopulateChildren = true;
	}

	@Override
	public void unsetZIndex(CorePlaceableActor child, int key) {
		super.unsetZIndex(child, key);
		rePopulateChildren = true;
	}
	
	/**
	 * Only children kept by the last cull are acted on, not every child of the group.
	 */
	@Override
	public void act (float delta) {
		Actor actor;
		int n = drawnChildren.size();
		for(int i = 0; i < n; i++){
			actor = drawnChildren.get(i);
			actor.act(delta);
		}
		if (frontChild != null) frontChild.toFront();
		if(CoreConfig.isWorldEnabled) {
			this.world.step(delta, CoreConfig.WORLD_VELOCITY_ITERATIONS, CoreConfig.WORLD_POSITION_ITERATIONS);
		}
		isBeingDrawn = false;
	}
	
	
	@Override
	protected void drawChildren (SpriteBatch batch, float parentAlpha) {
        if(isTransform()){
			super.drawChildren(batch, parentAlpha);
        } else {
        	// The viewport-changed flag is read from the main game's stage; when it is set, the
        	// cull bounds are rebuilt from CoreConfig.viewport.
        	Boolean isViewPortChanged = Utility.getMainGame().getFluidStage().isViewportChanged;
        	Rectangle r;
        	if(isViewPortChanged){
        		cullLeft = CoreConfig.viewport.x;
    			cullRight = cullLeft + CoreConfig.viewport.width;
    			cullBottom = CoreConfig.viewport.y;
    			cullTop = cullBottom + CoreConfig.viewport.height;
        	}
        	// Fast path: reuse the cached list, still skipping children whose visibility flags
        	// have been turned off since the list was built.
        	if(!isViewPortChanged &&  !rePopulateChildren){
        		// The group's position is zeroed and added to each child instead. Example: a group
        		// at (100, 50) draws a child at (10, 10) at (110, 60).
        		float offsetX = getX(), offsetY = getY();
            	setX(0);
        		setY(0);
            	parentAlpha *= getColor().a;
        		int n = drawnChildren.size();
        		Actor child;
        		for(int i = 0; i < n; i++){
        			child = drawnChildren.get(i);
        			if(!((ViewportCullableActor)child).isViewportVisible() || !child.isVisible()) continue;
        			if (offsetX == 0 && offsetY == 0)
        				child.draw(batch, parentAlpha);
        			else {
        				float cx = child.getX(), cy = child.getY();
        				child.setX(cx + offsetX);
        				child.setY(cy + offsetY);
        				child.draw(batch, parentAlpha);
        				// The position is restored only if draw left it unchanged, so a child that
        				// moved itself during draw keeps its new position.
        				if (child.getX() == cx + offsetX) child.setX(cx);
        				if (child.getY() == cy + offsetY) child.setY(cy);
        			}
        		}
            	setX(offsetX);
        		setY(offsetY);
        	} else {
        		// Rebuild path: every child is visited and the visible ones are cached again.
        		rePopulateChildren = false;
        		drawnChildren.clear();
        		SnapshotArray<Actor> children = getChildren();
	    		// begin and end guard the child array against changes made while drawing.
	    		Actor[] actors = children.begin();
	    		float offsetX = getX(), offsetY = getY();
	    		setX(0);
	    		setY(0);
	    		parentAlpha *= getColor().a;
	    		int n = children.size;
	    		Actor child;
	    		for (int i = 0; i < n; i++) {
	    			child = actors[i];
					// On a rebuild caused only by a z-index change, each child's stored visibility
					// flag is used as it is.
					if(isViewPortChanged){
						// Such children are marked visible but are neither drawn nor cached on
						// this pass.
						if(child.getStage() == null) { //Should not cull actors not on stage
							((ViewportCullableActor)child).setViewportVisible(true);
							continue;
						}
						// Overlap test with inclusive edges: with cullLeft 0 and cullRight 800, a
						// rectangle at x = 790 with width 20 stays visible, while one at x = 801
						// does not.
						r = ((ViewportCullableActor)child).getBoundingRectangle();
						((ViewportCullableActor)child).setViewportVisible(r.x <= cullRight && r.y <= cullTop &&
						r.x + r.width >= cullLeft && r.y + r.height >= cullBottom);
					}
					if(!((ViewportCullableActor)child).isViewportVisible() || !child.isVisible()) continue;
					drawnChildren.add(child);
					if (offsetX == 0 && offsetY == 0)
						child.draw(batch, parentAlpha);
					else {
						float cx = child.getX(), cy = child.getY();
						child.setX(cx + offsetX);
						child.setY(cy + offsetY);
						child.draw(batch, parentAlpha);
						if (child.getX() == cx + offsetX) child.setX(cx);
						if (child.getY() == cy + offsetY) child.setY(cy);
					}
	    		}
	    		setX(offsetX);
	    		setY(offsetY);
	    		children.end();
        	}
        }
    }
}
