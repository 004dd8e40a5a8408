/*
 * Checks the download service's static priority queue and one real download against a local HTTP
 * server. The first test feeds five start commands into the service and drains
 * PriorityIntentService.priorityMsgQueue to read the order; the second points
 * Config.downloadListener at a temporary folder, downloads one file and counts connections.
 */
package com.draviria.services;

import android.content.Intent;

import com.draviria.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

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
		// The queue is static, so it is emptied first to drop entries left from earlier work in
		// the same run.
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
		// Trace: c is the first on-demand entry; a's repeat raises it to on-demand behind c, and
		// b's repeat adds nothing, so b stays last and single.
		assertEquals(List.of("c.png", "a.png", "b.png"), order);
	}

	@Test
	public void aDownloadOpensOneConnectionAndWritesTheFile() throws Exception {
		final AtomicInteger connections = new AtomicInteger();
		final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread accepter = new Thread(() -> {
			try {
				while (true) {
					final Socket socket = server.accept();
					connections.incrementAndGet();
					new Thread(() -> {
						try {
							BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
							// Reads request lines up to the blank line that ends the headers
							// before answering.
							while (!request.readLine().isEmpty()) {
							}
							// Content-Length 3 matches the body art, and Connection: close makes
							// the client open a new connection for any further request, which the
							// counter would show.
							socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 3\r\nConnection: close\r\n\r\nart".getBytes());
							socket.close();
						} catch (Exception e) {
						}
					}).start();
				}
			} catch (IOException e) {
			}
		});
		accepter.start();
		final File root = Files.createTempDirectory("downloads").toFile();
		IDownloadListener previous = Config.downloadListener;
		Config.downloadListener = new IDownloadListener() {
			public String getAssetsRootPath() { return root.getPath() + "/"; }
			public void onDownloadComplete(String fileName) {}
			public void onDownloadFailed(String fileName, DownloadManager.DownloadStatus status) {}
			public void onUnzip(String fileName) {}
		};
		try {
			String dir = root.getPath() + "/ui/";
			assertTrue(CommonDownloadManager.getDownloadManager(false).downloadAndUnzip(1,
					"http://127.0.0.1:" + server.getLocalPort() + "/ui/a.png", dir + "a.png.download", dir, "a.png", false, false));
			assertEquals(1, connections.get());
			assertEquals("art", new String(Files.readAllBytes(new File(dir + "a.png.download").toPath())));
		} finally {
			Config.downloadListener = previous;
			// Closing the listener makes accept throw, which ends the accepter thread through its
			// IOException catch.
			server.close();
		}
	}
}
