package com.draviria.core.box2d;

import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.draviria.core.actors.PlaceableActorBodyData;

public class ObjectGroupContactFilter implements ContactFilter {
	@Override
	public boolean shouldCollide(Fixture fixture1, Fixture fixture2) {
		// Both fixtures must carry PlaceableActorBodyData. Each fixture's category is tested
		// against the other fixture's mask; both must match.
		short category1 = ((PlaceableActorBodyData) fixture1.getUserData()).categoryBits;
		short category2 = ((PlaceableActorBodyData) fixture2.getUserData()).categoryBits;
		return (category1 & ((PlaceableActorBodyData) fixture2.getUserData()).maskBits) == 0
				|| (category2 & ((PlaceableActorBodyData) fixture1.getUserData()).maskBits) == 0 ? false : true;
	}
}
