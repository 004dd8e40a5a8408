/*
 * Holds per-body collision data for a CombatPlaceableActor: a Box2D category and mask pair, plus
 * an optional ContactMap recording which other actors' bodies it is currently touching. setFilter
 * builds the bits and copies them into a Box2D Filter. beginBodyContact and endBodyContact handle
 * contact events. Each first asks both actors whether the pair may collide and prunes the map when
 * they may not. Only then does it add or remove the other body's data. ContactMap groups entries
 * by actor, so an actor with several bodies keeps a single key holding a list.
 */
package com.draviria.core.actors;

import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class PlaceableActorBodyData {
	protected CombatPlaceableActor actor;
	/**
	 * Null when built with the one-argument constructor; every map access below checks for that.
	 */
	protected ContactMap contactMap;
	public short categoryBits;
	public short maskBits;
	
	
	////	PUBLIC	////
	public PlaceableActorBodyData (CombatPlaceableActor actor) {
		this.actor = actor;
		categoryBits = 0x0000;
		maskBits = 0x0000;
	}
	
	public PlaceableActorBodyData (CombatPlaceableActor actor, ContactMap contactMap) {
		this(actor);
		this.contactMap = contactMap;
	}
	
	/** Returns this bodydata's owner	*/
	public CombatPlaceableActor getActor () {
		return this.actor;
	}
	
	/**	Sets the category bits and combines all given mask bits	*/
	public void setFilter (short categoryBits, short... maskBits) {
		this.categoryBits = categoryBits;
		// Needs at least one mask value, since maskBits[0] fails on an empty array. The rest are
		// ORed in, so setFilter(0x0002, 0x0001, 0x0004) leaves maskBits at 0x0005.
		this.maskBits = maskBits[0];
		for (int i = 1; i < maskBits.length; i++) {
			this.maskBits = (short)(this.maskBits | maskBits[i]);
		}
	}
	
	/** Sets the given filter's entry */
	public void setFilter (Filter filter) {
		filter.categoryBits = this.categoryBits;
		filter.maskBits = this.maskBits;
	}
	
	@Override
	public String toString () {
		return this.actor.getName() + "("+this.categoryBits+")";
	}
	
	
	
	////	PROTECTED	////
	protected boolean shouldSourceCollide () {
		if (!this.actor.shouldCollide()) {
			if (contactMap != null) {
				// When the source actor opts out of collisions, all of its recorded contacts are
				// dropped at once.
				contactMap.clear();
			}
			return false;
		}
		return true;
	}
	
	protected boolean shouldTargetCollide (PlaceableActorBodyData targetData) {
		if (!(targetData.actor.shouldCollide() && actor.shouldCollideWith(targetData.actor))) {
			if (contactMap != null) {
				// This removes the target actor's key, which discards every recorded body of that
				// actor, not only this one.
				contactMap.remove(targetData.actor);
			}
			return false;
		}
		return true;
	}
	
	protected boolean shouldCollide (PlaceableActorBodyData targetData) {
		return shouldSourceCollide () && shouldTargetCollide(targetData);
	}
	
	public boolean beginBodyContact (PlaceableActorBodyData data) {
		if (!shouldCollide(data)) {
			return false;
		}
		
		if (contactMap != null) {
			contactMap.put(data.actor, data);
		}
		
		return true;
	}
	
	public boolean endBodyContact (PlaceableActorBodyData data) {
		if (!shouldCollide(data)) {
			return false;
		}
		
		if (contactMap != null) {
			// Uses the ContactMap overload that removes this single body and drops the actor's key
			// once its list is empty.
			contactMap.remove(data);
		}
		
		return true;
	}
	
	
	
	////	SUBCLASS: 	ContactMap	////
	public static class ContactMap extends ObjectMap<CombatPlaceableActor, Array<PlaceableActorBodyData>> {
		private short ignoreBits;
		
		
		
		////	PUBLIC	////
		public ContactMap (int ignoreBits) {
			this.ignoreBits = (short) ignoreBits;
		}
		
		public ContactMap () {
			this(0);
		}
		
		
		
		public void put (CombatPlaceableActor actor, PlaceableActorBodyData data) {
			if (ignoreBits>0) {
				// Filtering applies only when ignoreBits is positive. A body whose category shares
				// any bit with ignoreBits is not recorded: with ignoreBits 0x0004, category 0x0006
				// is skipped and 0x0002 is kept.
				if (!((data.categoryBits&ignoreBits) == 0)) {
					return;
				}
			}
			
			if (get(actor) == null) {
				this.put(actor, new Array<PlaceableActorBodyData>(false, 1));
				get(actor).add(data);
			} else {
				get(actor).add(data);
			}
		}
		
		public void remove (PlaceableActorBodyData data) {
			if (get(data.actor) != null) {
				get(data.actor).removeValue(data, true);
				if (get(data.actor).size == 0) {
					remove(data.actor);
				}
			}
		}
		
		public boolean isLowerTo (CombatPlaceableActor source, CombatPlaceableActor target) {
			// Both actors must already have entries; compares the categories of their first
			// recorded bodies.
			return get(source).first().categoryBits < get(target).first().categoryBits;
		}
		
		
	}
}
