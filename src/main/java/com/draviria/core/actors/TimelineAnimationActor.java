/*
 * Plays a tween-engine timeline built from a TimelineAnimationAsset, drawing each animated sprite
 * as a pooled TimelineHelperActor child. Instances come from a static pool through the get
 * factories, which set the asset and any clamped actors that registered tweens should follow.
 * Nothing is built until the first draw after the asset has loaded. initialize then creates the
 * helpers, orders them by depth and starts one parallel timeline on the game's tween manager. When
 * that timeline completes, the listener is told, the group leaves the stage and returns to the
 * pool, where reset frees every helper back to its own pool.
 */
package com.draviria.core.actors;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pool;
import com.draviria.core.assets.TimelineAnimationAsset;
import com.draviria.core.assets.TimelineAnimationParams;
import com.draviria.core.pools.TimelineAnimationPool;
import com.draviria.core.ui.listeners.IGenericAnimation;
import com.draviria.core.ui.listeners.IGenericAnimationListener;
import com.draviria.core.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class TimelineAnimationActor extends Group implements Pool.Poolable,TweenCallback,IGenericAnimation {
	protected static TimelineAnimationPool pool;
	protected TimelineAnimationAsset asset;
	protected boolean isInitialized = false;
	/**
	 * Registered tweens get one helper per entry here, positioned relative to that actor.
	 */
	protected List<Actor> clampedActors;
	protected IGenericAnimationListener<TimelineAnimationActor> completionListener;
	
	static {
	    // Runs once when the class loads, so the custom accessor is in place before any tween cast
	    // to TimelineHelperActor is built.
	    Tween.registerAccessor(TimelineHelperActor.class, new CustomTweenAccessor());
	    pool = new TimelineAnimationPool();
	}
	
	
	
	////	PUBLIC	////
	public TimelineAnimationActor () {
		clampedActors = new ArrayList<Actor>();
	}
	
	protected TimelineAnimationActor (TimelineAnimationAsset asset) {
		this();
		this.asset = asset;
	}
	
	protected void setAsset (TimelineAnimationAsset asset) {
		this.asset = asset;
	}
	
	protected void addClampedActors (List<? extends Actor> clampedActors) {
		if (clampedActors!=null) {
			for (Actor clamped : clampedActors) {
				addClampedActor(clamped);
			}
		}
	}
	
	protected void addClampedActors (Set<? extends Actor> clampedActors) {
		if (clampedActors!=null) {
			for (Actor clamped : clampedActors) {
				addClampedActor(clamped);
			}
		}
	}
	
	public void addClampedActor (Actor clamped) {
		if (clamped!=null) {
			this.clampedActors.add(clamped);
		}
	}
	
	public static TimelineAnimationActor get (String timelineAssetName) {
		return TimelineAnimationActor.get(TimelineAnimationAsset.get(timelineAssetName));
	}
	
	public static TimelineAnimationActor get (String timelineAssetName, Actor clampedActor) {
		return TimelineAnimationActor.get(TimelineAnimationAsset.get(timelineAssetName), clampedActor);
	}
	
	public static TimelineAnimationActor get (String timelineAssetName, List<Actor> clampedActors) {
		return TimelineAnimationActor.get(TimelineAnimationAsset.get(timelineAssetName), clampedActors);
	}
	
	public static TimelineAnimationActor get (TimelineAnimationAsset asset) {
		TimelineAnimationActor tla = pool.obtain();
		tla.setAsset(asset);
		return tla;
	}
	
	public static TimelineAnimationActor get (TimelineAnimationAsset asset, Actor clampedActor) {
		TimelineAnimationActor tla = get(asset);
		tla.addClampedActor(clampedActor);
		return tla;
	}
	
	public static TimelineAnimationActor get (TimelineAnimationAsset asset, List<? extends Actor> clampedActors) {
		TimelineAnimationActor tla = get(asset);
		tla.addClampedActors(clampedActors);
		return tla;
	}
	
	public static TimelineAnimationActor get (TimelineAnimationAsset asset, Set<? extends Actor> clampedActors) {
		TimelineAnimationActor tla = get(asset);
		tla.addClampedActors(clampedActors);
		return tla;
	}

	@Override
	public void reset() {
		// Every child is taken to be a helper added by initialize; each goes back to the helper
		// pool before clear() detaches it.
		for (Actor a : getChildren()) ((TimelineHelperActor)a).free();
		isInitialized = false;
		completionListener = null;
		clampedActors.clear();
		clear();
	}
	
	public static void disposeOnFinish() {
		pool.clear();
	}
	
	public void setCompletionListener (IGenericAnimationListener<TimelineAnimationActor> completionListener) {
		this.completionListener = completionListener;
	}
	
	
	
	////	OVERWRITTEN	////
	@Override
	public void draw (SpriteBatch batch,float parrentAlpha) {
		if (asset.isLoaded()) {
			if (!isInitialized) {
				initialize ();
				// A zero-length update applies the tweens' starting values before the first frame
				// is drawn.
				Utility.getMainGame().getTweenManager().update(0);
			}
			super.draw(batch,parrentAlpha);
		}
	}
	
	
	
	////	PROTECTED	////
	protected void initialize () {
		asset.getAllAssetPaths();
		Set<String> tweenPaths = asset.getTweenKeySet();
		
		Timeline tl = Timeline.createParallel();
		List<TimelineHelperActor> actors = new ArrayList<TimelineHelperActor>();
		
		for (String tweenPath : tweenPaths) {
			// The part of the key before the first colon is the texture path handed to the helper,
			// so a key "a/b.png:2" yields "a/b.png".
			String actionActorPath = tweenPath.split(":")[0];
			List<TimelineAnimationParams> timelineParams = asset.getAssetTimelinesParams(tweenPath);
			Tween tween;
			
			
			if (asset.isRegistered(tweenPath)) {
				// one helper actor per clamped actor, positioned relative to it
				TimelineHelperActor actionActor;
				// With no clamped actors, a registered key creates no helper and no tweens.
				for (Actor clampedActor : clampedActors) {
					actionActor = TimelineHelperActor.get(actionActorPath);
					actionActor.setZ(asset.getZIndex(tweenPath));
					for (TimelineAnimationParams param : timelineParams) {
						// The same param objects are re-aimed at each clamped actor before
						// getTargets is read. This way each helper's tween takes its own actor's
						// position.
						param.setRelativePositioning(clampedActor);
						Vector2 tmp = getLocallyClampedCoordinates(clampedActor);
						param.setClampedActorCoordinates(tmp.x, tmp.y);
						
						tween = Tween.to(actionActor, param.tweenType, param.duration)
								.cast(TimelineHelperActor.class)
								.target(param.getTargets())
								.ease(param.equation)
								.delay(param.delay);
						tl.push(tween);
					}
					actors.add(actionActor);
				}
			} else {
				TimelineHelperActor actionActor = TimelineHelperActor.get(actionActorPath);
				actionActor.setZ(asset.getZIndex(tweenPath));
				for (TimelineAnimationParams param : timelineParams) {
					tween = Tween.to(actionActor, param.tweenType, param.duration)
							.cast(TimelineHelperActor.class)
							.target(param.getTargets())
							.ease(param.equation)
							.delay(param.delay);
					tl.push(tween);
				}
				actors.add(actionActor);
			}
		}
		
		// Sorted by ascending z, so the lowest-depth helpers are added first and drawn beneath
		// later ones.
		Collections.sort(actors);
		for (final TimelineHelperActor action : actors) {
			addActor(action);
		}
		
		tl.start(Utility.getMainGame().getTweenManager());
		// Only COMPLETE events reach onEvent.
		tl.setCallback(this).setCallbackTriggers(COMPLETE);
		
		isInitialized = true;
	}
	
	protected Vector2 getLocallyClampedCoordinates (Actor clampedActor) {
		Vector2 tmp = new Vector2();
		tmp.x = clampedActor.getX();
		tmp.y = clampedActor.getY();
		// Both the clamped actor and this group need a parent. The point passes through stage
		// space so the two can sit in different groups.
		clampedActor.getParent().localToStageCoordinates(tmp);
		getParent().stageToLocalCoordinates(tmp);
		return tmp;
	}

	
	
	////	IMPLEMENTED	////
	@Override
	public void onEvent(int eventType, BaseTween<?> source) {
		switch (eventType) {
		case COMPLETE:
			if (completionListener!=null) {
				completionListener.animationCompleted(this, (Object[]) null);
			}
			// The listener runs before reset clears it, and the group is detached before it goes
			// back to the pool.
			remove();
			pool.free(this);
			break;
		default:
			break;
		}
	}

	@Override
	public Class getAnimationClass() {
		return TimelineAnimationActor.class;
	}

}
