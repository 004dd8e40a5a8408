/*
 * Tests the shared SerialExecutor against the loopback server. A paused executor holds its tasks,
 * and resume sends them one by one in queue order. A task that fails past the retry limit pauses
 * the executor with every task kept, and a failed batch reports failure to each task in it.
 */
package com.draviria.backend;

import com.draviria.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SerialExecutorTest extends LoopbackServerTest {

	@Test
	public void runsTasksInOrderOnlyWhileNotPaused() throws Exception {
		SerialExecutor executor = SerialExecutor.getExecutor();
		Recorder recorder = new Recorder(3);
		// While paused, no request arrives within 300 ms and all three tasks count as pending.
		executor.pause();
		for (String name : new String[] { "a=1", "b=2", "c=3" }) {
			executor.execute(new ServerTask(ServerAction.ADD, recorder, base + "/assets/add?" + name, null));
		}
		Thread.sleep(300);
		assertTrue(requests.isEmpty());
		assertEquals(3, executor.getPendingActions());

		// After resume, responses arrive in queue order, each with 5 gold from the echo answer.
		// The pending count may still be nonzero after the last notifier call, so it is polled for
		// up to 2 seconds. In a two-entry history, the entry at index 1 is the c=3 task.
		executor.resume(true);
		assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
		assertEquals(List.of("a=1:5", "b=2:5", "c=3:5"), recorder.items);
		for (int i = 0; i < 100 && executor.getPendingActions() > 0; i++) Thread.sleep(20);
		assertEquals(0, executor.getPendingActions());
		assertTrue(executor.getExecutedHistory(2).get(1).endsWith("c=3"));
	}

	@Test
	public void failedTaskPausesAndIsRetriedOnResume() throws Exception {
		SerialExecutor executor = SerialExecutor.getExecutor();
		// One retry and two forced 500s: x=1 is tried twice and fails both times, and the executor
		// pauses with both tasks pending and y=2 never sent.
		Config.MAX_SYNC_RETRIES = 1;
		failures.set(2);
		Recorder recorder = new Recorder(2);
		executor.execute(new ServerTask(ServerAction.ADD, recorder, base + "/assets/add?x=1", null));
		executor.execute(new ServerTask(ServerAction.ADD, recorder, base + "/assets/add?y=2", null));
		long end = System.currentTimeMillis() + 10000;
		while (requests.size() < 2 && System.currentTimeMillis() < end) Thread.sleep(20);
		// The extra wait makes sure no third request follows the two tries.
		Thread.sleep(200);
		assertEquals("two tries, then paused", 2, requests.size());
		assertEquals(2, executor.getPendingActions());

		// The failure counter is used up, so after resume both tasks succeed in order.
		executor.resume(true);
		assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
		assertEquals(List.of("x=1:5", "y=2:5"), recorder.items);
	}

	@Test
	public void aBatchTheServerFailsTellsEachOfItsRequests() throws Exception {
		SerialExecutor executor = SerialExecutor.getExecutor();
		Config.BATCHING_ENABLED = true;
		Config.BATCH_REQUEST_URL = base + "/batch/process?";
		// No retries and one forced 500 fail the single batch request. startForceSync before
		// resume makes the two queued tasks go out together as that batch.
		Config.MAX_SYNC_RETRIES = 0;
		failures.set(1);
		Set<String> told = Collections.synchronizedSet(new HashSet<String>());
		try {
			executor.pause();
			for (String name : new String[] { "a=1", "b=2" }) {
				// Each task gets its own Recorder, which logs its query name when told of the
				// failure, so the set shows that both tasks were told.
				executor.execute(new ServerTask(ServerAction.ADD, new Recorder(1) {
					@Override
					public void onGameServerRequestFailure() {
						told.add(name);
					}
				}, base + "/assets/add?" + name, null));
			}
			executor.startForceSync();
			executor.resume(true);
			// Until the batch has been sent and the executor has paused on its failure.
			for (int i = 0; i < 250 && (requests.isEmpty() || !executor.getCurrentTaskData().isEmpty()); i++) Thread.sleep(20);
			assertEquals(1, requests.size());
			assertEquals(Set.of("a=1", "b=2"), told);
		} finally {
			Config.BATCHING_ENABLED = false;
		}
	}
}
