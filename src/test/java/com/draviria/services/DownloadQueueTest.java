package com.draviria.services;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadQueueTest {

	private static Intent download(DownloadManager service, String urlTail, int priority) {
		return new DownloadTask(service, 1, "http://127.0.0.1/" + urlTail, null, "ui", "", urlTail, priority, priority > 0);
	}

	@Test
	public void onDemandDownloadsGoFirstAndARepeatOnlyMovesUp() {
		DownloadManager service = Robolectric.buildService(DownloadManager.class).create().get();
		PriorityIntentService.exitDownloadManager();
		PriorityIntentService.priorityMsgQueue.clear();
		int normal = PriorityIntentService.PRIORITY_NORMAL, onDemand = PriorityIntentService.PRIORITY_ON_DEMAND;
		service.onStartCommand(download(service, "a.png", normal), 0, 1);
		service.onStartCommand(download(service, "b.png", normal), 0, 2);
		service.onStartCommand(download(service, "c.png", onDemand), 0, 3);
		service.onStartCommand(download(service, "b.png", normal), 0, 4);
		service.onStartCommand(download(service, "a.png", onDemand), 0, 5);

		List<String> order = new ArrayList<String>();
		FifoEntry entry;
		while ((entry = PriorityIntentService.priorityMsgQueue.poll()) != null) {
			order.add(((Intent) entry.getEntry().obj).getStringExtra(DownloadTask.URL_TAIL));
		}
		assertEquals(List.of("c.png", "a.png", "b.png"), order);
	}
}
