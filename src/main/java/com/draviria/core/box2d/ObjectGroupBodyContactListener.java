/*
 * Forwards Box2D contact begin and end events to the PlaceableActorBodyData stored as each
 * fixture's user data, telling each side about the other. A contact is ignored when either fixture
 * has no user data, and the pre- and post-solve hooks do nothing.
 */
package com.draviria.core.box2d;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.draviria.core.actors.PlaceableActorBodyData;

public class ObjectGroupBodyContactListener implements ContactListener {

	@Override
	public void beginContact(Contact contact) {
		// The cast throws ClassCastException if a fixture carries user data of another type.
		PlaceableActorBodyData data1 = (PlaceableActorBodyData) contact.getFixtureA().getUserData();
		PlaceableActorBodyData data2 = (PlaceableActorBodyData) contact.getFixtureB().getUserData();
		if (data1 != null && data2 != null) {
			data1.beginBodyContact(data2);
			data2.beginBodyContact(data1);
		}
	}

	@Override
	public void endContact(Contact contact) {
		PlaceableActorBodyData data1 = (PlaceableActorBodyData) contact.getFixtureA().getUserData();
		PlaceableActorBodyData data2 = (PlaceableActorBodyData) contact.getFixtureB().getUserData();
		if (data1 != null && data2 != null) {
			data1.endBodyContact(data2);
			data2.endBodyContact(data1);
		}
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
