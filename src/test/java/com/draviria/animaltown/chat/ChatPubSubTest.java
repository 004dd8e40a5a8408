package com.draviria.animaltown.chat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/** Needs redis-server on 127.0.0.1:6379 (.ci/run starts it). */
public class ChatPubSubTest {

	@Test
	public void messagePublishedOnChannelReachesItsListener() throws Exception {
		final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
		final ChatPubSub pubSub = new ChatPubSub();
		pubSub.addToListenersMap("alliance", new IChatListener() {
			public void onReceivingPastChats(String channel, List<String> pastChats) {
			}

			public void onReceivingMessage(String channel, String message) {
				received.add(channel + "|" + message);
			}
		});
		Thread subscriber = new Thread(new Runnable() {
			public void run() {
				new Jedis("127.0.0.1", 6379).subscribe(pubSub, "alliance");
			}
		});
		subscriber.start();
		Jedis publisher = new Jedis("127.0.0.1", 6379);
		long deadline = System.currentTimeMillis() + 5000;
		// Waits for this listener's own subscription: another run's subscriber on this Redis counts too.
		while (!pubSub.isSubscribed() && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		// The channel is the machine's, where another run publishes too: this run's line carries a word of its own.
		String run = UUID.randomUUID().toString().substring(0, 8);
		publisher.publish("alliance", "hello team " + run);
		String line;
		do {
			line = received.poll(5, TimeUnit.SECONDS);
		} while (line != null && !line.contains(run));
		assertEquals("alliance|hello team " + run, line);
		pubSub.unsubscribe();
		subscriber.join(5000);
		publisher.close();
	}

	@Test
	public void messageThatCannotReachRedisIsReportedFailed() throws Exception {
		final BlockingQueue<String> failed = new LinkedBlockingQueue<String>();
		ChatThread chat = new ChatThread();
		// Redis is down: nothing listens on the pool's port.
		ServerSocket closed = new ServerSocket(0);
		chat.jedisPool = new JedisPool(new JedisPoolConfig(), "127.0.0.1", closed.getLocalPort());
		closed.close();
		chat.publish("hello team", "alliance", true, new ChatThread.IChatPublishListener() {
			public void onMessageSend(String message) {
			}

			public void onMessageFailed(String message) {
				failed.add(message);
			}
		});
		assertEquals("hello team", failed.poll(10, TimeUnit.SECONDS));
	}
}
