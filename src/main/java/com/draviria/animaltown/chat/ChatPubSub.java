/*
 * Receives Redis pub/sub messages and passes each one to the listeners registered for its channel.
 * Registration and delivery share one channel-to-listeners map, guarded by this object's monitor.
 * Pattern-matched messages go to the same listeners, found by their concrete channel.
 */
package com.draviria.animaltown.chat;

import redis.clients.jedis.JedisPubSub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Redis subscription of the chat: hands each message of a channel to that channel's
 * listeners.
 */
public class ChatPubSub extends JedisPubSub {
	/**
	 * Maps a channel name to its listeners, and each list holds a given listener at most once.
	 */
	private final Map<String, List<IChatListener>> listenersMap = new HashMap<String, List<IChatListener>>();

	public synchronized void addToListenersMap(String channel, IChatListener listener) {
		List<IChatListener> listeners = listenersMap.get(channel);
		if (listeners == null) {
			listeners = new ArrayList<IChatListener>();
			listenersMap.put(channel, listeners);
		}
		// An equal listener that is already registered is skipped, so repeat calls stay harmless.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	@Override
	public void onMessage(String channel, String message) {
		List<IChatListener> listeners;
		synchronized (this) {
			listeners = listenersMap.get(channel);
			// The list is copied under the lock so that listeners run outside it, and a
			// registration made during delivery does not disturb the loop.
			listeners = listeners == null ? null : new ArrayList<IChatListener>(listeners);
		}
		if (listeners != null) {
			for (IChatListener listener : listeners) {
				listener.onReceivingMessage(channel, message);
			}
		}
	}

	@Override
	public void onPMessage(String pattern, String channel, String message) {
		// The pattern is dropped, so only listeners added for the exact channel name hear the
		// message.
		onMessage(channel, message);
	}
}
