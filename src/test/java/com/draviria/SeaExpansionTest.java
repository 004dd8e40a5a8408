package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.draviria.animaltown.actors.FinalBorderActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserExpansion;
import com.draviria.core.config.CoreConfig;
import com.draviria.stub.server.GameServerStub;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeaExpansionTest {

	/**
	 * The expansions the server keeps for the player are laid at the next start: their land on
	 * the border row, the sea below it and the fog around the sea.
	 */
	@Test
	public void keptExpansionsAreLaidWithTheirSea() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		StartTest.render(StartTest.startGame(server), 30);
		for (int x = 4; x <= 6; x++) {
			new URL(server + "/assets/user_expansion?user_id=" + User.getUserId() + "&x=" + x + "&y=0").openStream().close();
		}
		StartTest.render(StartTest.startGame(server), 30);
		assertEquals(3, UserExpansion.userExpansionXPositionMap.size());
		assertEquals(6, CoreConfig.mapEndX);
		assertEquals(TileActor.TileType.LAND, TileActor.getTileActorAt(6, 0).getTileType());
		assertEquals(TileActor.TileType.WATER, TileActor.getTileActorAt(4, -3).getTileType());
		for (int[] fog : new int[][] {{5, -7}, {1, -7}, {1, -1}, {1, -5}}) {
			assertNotNull((FinalBorderActor) TileActor.getTileActorAt(fog[0], fog[1]).placedActor);
		}
	}
}
