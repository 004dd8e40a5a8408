package com.draviria.animaltown.chat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import redis.clients.jedis.Jedis;

/** Needs redis-server on 127.0.0.1:6379 (.ci/run starts it). */
public class ChatPubSubTest {

	@Test
	public void messagePublishedOnChannelReachesItsListener() throws Exception {
		final BlockingQueue<String> received = new ArrayBlockingQueue<String>(1);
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
		publisher.publish("alliance", "hello team");
		assertEquals("alliance|hello team", received.poll(5, TimeUnit.SECONDS));
		pubSub.unsubscribe();
		subscriber.join(5000);
		publisher.close();
	}
}
