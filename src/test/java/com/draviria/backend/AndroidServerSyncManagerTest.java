/*
 * Tasks handed to AndroidServerSyncManager before its service connection arrives must wait, then
 * reach the loopback server in order as a single batch request.
 */
package com.draviria.backend;

import android.app.Application;
import android.content.ComponentName;

import org.robolectric.RuntimeEnvironment;

import com.draviria.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidServerSyncManagerTest extends LoopbackServerTest {

	@Test
	public void tasksQueuedBeforeTheServiceIsUpGoInOrderAsOneBatch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ServerSyncService service = Robolectric.buildService(ServerSyncService.class).create().get();
		// The shadowed application hands back this service's binder when the manager binds. The
		// connection is only delivered once the main looper is idled.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServerSyncService.class), service.onBind(null));
		Config.BATCHING_ENABLED = true;
		Config.BATCH_REQUEST_URL = base + "/batch/process?";
		Config.USER_ID = "1001";
		try {
			AndroidServerSyncManager manager = new AndroidServerSyncManager(app);
			Recorder recorder = new Recorder(3);
			for (String name : new String[] { "a=1", "b=2", "c=3" }) {
				// All three tasks are queued before the main looper runs, so none can be sent yet.
				manager.execute(new ServerTask(ServerAction.ADD, recorder, base + "/assets/add?user_id=1001&" + name, null));
			}
			shadowOf(app.getMainLooper()).idle();
			// forceSync starts sending the queue, and the latch then waits up to 10 seconds for
			// all three responses.
			manager.forceSync();
			assertTrue(recorder.done.await(10, TimeUnit.SECONDS));

			assertEquals(1, requests.size());
			String batch = requests.get(0);
			// Exactly one request arrives, at the batch path, with num_requests=3 and the
			// sub-requests' queries URL-encoded (= appears as %3D) in order a, b, c. Responses
			// carry the batch item ids b0 to b2 and no gold, hence null.
			assertTrue(batch.startsWith("/g18/index.php/batch/process?"));
			assertTrue(batch.contains("num_requests=3"));
			assertTrue(batch.indexOf("a%3D1") < batch.indexOf("b%3D2") && batch.indexOf("b%3D2") < batch.indexOf("c%3D3"));
			assertEquals(List.of("b0:null", "b1:null", "b2:null"), recorder.items);
		} finally {
			// Config fields are static, so batching is switched back off for the tests that
			// follow.
			Config.BATCHING_ENABLED = false;
		}
	}
}
