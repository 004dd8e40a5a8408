package com.draviria.core.box2d;

import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.draviria.core.actors.PlaceableActorBodyData;

public class ObjectGroupContactFilter implements ContactFilter {
	@Override
	public boolean shouldCollide(Fixture fixture1, Fixture fixture2) {
		// Both fixtures must carry PlaceableActorBodyData. Only fixture1's category is tested
		// against fixture2's mask; the reverse pair is not checked.
		short category1 = ((PlaceableActorBodyData) fixture1.getUserData()).categoryBits;
		return (category1 & ((PlaceableActorBodyData) fixture2.getUserData()).maskBits) == 0 ? false : true;
	}
}
