/*
 * Runs ServerApi against a GameServerStub: creates a user, sends a RESOURCE_EXCHANGE adding 7
 * gold, then reads the user's data back with a chunk diff call. The expected 17 means the check
 * passes only if a new user on this server starts with 10 gold.
 */
package com.draviria.animaltown.backend;

import static org.junit.Assert.assertEquals;

import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.UserDataWrapper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserResource;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;
import com.draviria.stub.server.GameServerStub;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class ServerApiTest {

	@Test
	public void resourceExchangeIsKeptByTheServerAndComesBackInTheDiff() throws Exception {
		GameServerStub stub = GameServerStub.start(0);
		try {
			System.setProperty("animaltown.server", stub.getBaseUrl());
			ServerConfig.useLocalServer();
			// Later calls act for this newly created user.
			com.draviria.util.Config.USER_ID = ServerApi.makeNewUserCall();
			// Only GOLD is set in the difference map, so the exchange changes gold alone.
			Map<DbResource.Resource, Integer> diff = User.getNewResourceDifferenceMap();
			diff.put(DbResource.Resource.GOLD, 7);
			ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, diff, "collect", new HashMap<String, String>(), false);

			// A one-element array lets the anonymous notifier hand back its result, since captured
			// locals must be effectively final; if the callback has not run when the call returns,
			// data[0] is still null.
			final UserDataWrapper[] data = new UserDataWrapper[1];
			ServerApi.makeChunkDiffCall(0, 100, new GameServerNotifier() {
				public void onGameServerResponse(GameResponse response) {
					data[0] = (UserDataWrapper) response.jsonObject;
				}

				public void onGameServerRequestFailure() {
				}

				public String updateUserAssetIdInUrl(String url) {
					return url;
				}
			});
			// Starts at -1 so that a missing GOLD entry fails the assertion rather than looking
			// like zero.
			int gold = -1;
			for (UserResource resource : data[0].userResources) {
				if (resource.getResource() == DbResource.Resource.GOLD) {
					gold = resource.quantity;
				}
			}
			assertEquals(17, gold);
		} finally {
			// Runs in finally so the server stops even when a call or the assertion fails.
			stub.stop();
		}
	}
}
