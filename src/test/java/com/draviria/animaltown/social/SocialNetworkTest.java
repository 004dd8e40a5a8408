/*
 * Registers Kiwi ids against a GameServerStub on a free port. The stub's URL goes into a system
 * property before useLocalServer, each registration runs under a fresh user id from
 * makeNewUserCall, and the stub is stopped in finally.
 */
package com.draviria.animaltown.social;

import static org.junit.Assert.assertEquals;

import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.social.SocialErrors;
import com.draviria.social.SocialNetworkResponseListener;
import com.draviria.social.data.SocialUser;
import com.draviria.stub.server.GameServerStub;

import org.junit.Test;

public class SocialNetworkTest {

	@Test
	public void aKiwiIdIsRegisteredOnceAndTakenForOthers() throws Exception {
		GameServerStub stub = GameServerStub.start(0);
		try {
			System.setProperty("animaltown.server", stub.getBaseUrl());
			ServerConfig.useLocalServer();
			String userId = com.draviria.util.Config.USER_ID = ServerApi.makeNewUserCall();
			// The first registration returns the current user's id as networkUserId, with source
			// kiwi.
			SocialUser first = register("sandy77");
			assertEquals(userId, first.networkUserId);
			assertEquals("kiwi", first.networkSource);
			// A second user asking for the same id in capitals gets networkUserId "exists", so
			// taken ids are matched regardless of case.
			com.draviria.util.Config.USER_ID = ServerApi.makeNewUserCall();
			assertEquals("exists", register("SANDY77").networkUserId);
		} finally {
			stub.stop();
		}
	}

	private static SocialUser register(String kiwiId) {
		// register reads the result as soon as registerKiwiId returns, so onSuccess must already
		// have run. The one-element array lets the anonymous listener store the user, and any
		// error leaves the result null.
		final SocialUser[] registered = new SocialUser[1];
		SocialNetwork.registerKiwiId(kiwiId, new SocialNetworkResponseListener<SocialUser>() {
			public void onSuccess(SocialUser user) {
				registered[0] = user;
			}

			public void onError(SocialErrors e) {
			}

			public void onError(Exception e) {
			}

			public void onComplete() {
			}
		});
		return registered[0];
	}
}
