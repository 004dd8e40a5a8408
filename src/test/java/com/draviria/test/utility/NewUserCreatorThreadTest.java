/*
 * Checks the load generator: two NewUserCreatorThreads split NUM_USERS across NUM_THREADS against
 * a local game server stub and must record four distinct ids, and URLReaderThread's private
 * getSleepDuration is reached by reflection.
 */
package com.draviria.test.utility;

import com.draviria.stub.server.GameServerStub;
import com.draviria.test.loadgenerator.URLReaderThread;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.HashSet;

import static org.junit.Assert.*;

public class NewUserCreatorThreadTest {

	@Test
	public void creatorsMakeEachThreadsShareOfUsersOnTheServer() throws Exception {
		GameServerStub server = GameServerStub.start(0);
		try {
			// Static settings read by both threads, so they are set before either starts.
			LoadGeneratorUtility.NUM_USERS = 4;
			LoadGeneratorUtility.NUM_THREADS = 2;
			LoadGeneratorUtility.GAME_BASE_URL = server.getBaseUrl();
			LoadGeneratorUtility.testUserIds.clear();
			NewUserCreatorThread first = new NewUserCreatorThread(0), second = new NewUserCreatorThread(1);
			first.start();
			second.start();
			first.join(10000);
			second.join(10000);

			assertEquals(4, new HashSet<String>(LoadGeneratorUtility.testUserIds).size());
			assertEquals(LoadGeneratorUtility.testUserIds.get(3), LoadGeneratorUtility.getNewUserId(2, 1));
			assertEquals("1001", LoadGeneratorUtility.getIdValue("http://h/batch/process?&uid=1001&diff=true", "uid"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void readerKeepsTheRecordedGapBetweenEveryPairOfLines() throws Exception {
		URLReaderThread reader = new URLReaderThread(null);
		Method gap = URLReaderThread.class.getDeclaredMethod("getSleepDuration", long.class);
		gap.setAccessible(true);
		gap.invoke(reader, 1000L);
		Thread.sleep((Long) gap.invoke(reader, 2000L));
		// Trace: the calls pass times 1000, 2000 and 3000; the second result is slept, and the
		// third must still exceed 500 although that sleep has passed.
		assertTrue((Long) gap.invoke(reader, 3000L) > 500);
	}
}
