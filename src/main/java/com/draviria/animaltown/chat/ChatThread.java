/*
 * Connects the game to Redis chat through a Jedis connection pool. The thread's run method blocks
 * on a subscription to the alliance channel and delivers messages through the shared ChatPubSub,
 * whose listeners addListener registers. subscribe, getPastChats, publish and both unsubscribe
 * methods do their Redis work on a ten-thread executor. Published messages are prefixed with
 * server epoch time and user id, optionally pushed into the channel's history list and trimmed,
 * and reported back through IChatPublishListener. exitChat unsubscribes the shared pubSub, which
 * ends the blocking subscribe calls.
 */
package com.draviria.animaltown.chat;

import com.badlogic.gdx.utils.Pool;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class ChatThread extends Thread {
	/**
	 * Callbacks from publish, invoked on an executor thread rather than on the caller's thread.
	 */
	public interface IChatPublishListener {
		public void onMessageSend(String message);
		public void onMessageFailed(String message);
	}
	
	/**
	 * Pooled message holder; validated becomes true only when a server response carries itemId
	 * "1".
	 */
	private static class ChatMessage implements GameServerNotifier{
		String message;
		boolean validated = false;
		public void reset(String message) {
			this.message = message;
			validated = false;
		}
		
		public boolean isValidated() {
			return validated;
		}
		
		@Override
		public void onGameServerRequestFailure() {
		}
		
		@Override
		public void onGameServerResponse(GameResponse gameResponse) {
			if(gameResponse.itemId.equals("1")) {
				validated = true;
			}
		}
		
		@Override
		public String updateUserAssetIdInUrl(String url) {
			return url;
		}
		
		public static class ChatMessagePool extends Pool<ChatMessage> {

			@Override
			protected ChatMessage newObject() {
				return new ChatMessage();
			}
			
		}
		
	}
	
	/**
	 * Static, so all ChatThread instances share one pool.
	 */
	private static ChatMessage.ChatMessagePool pool = new ChatMessage.ChatMessagePool();
	
	/**
	 * Set to true once any connection is obtained; nothing in this class sets it back to false.
	 */
	public static boolean connected = false;
	
	/**
	 * Ten worker threads; each subscribe task occupies one of them for as long as its subscription
	 * lasts, since jedis.subscribe blocks.
	 */
	ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(10);
	JedisPoolConfig poolConfig = new JedisPoolConfig();
	ChatPubSub pubSub = new ChatPubSub();
	public JedisPool jedisPool = new JedisPool(poolConfig, ServerConfig.REDIS_SERVER, ServerConfig.REDIS_PORT, 0, Config.JEDIS_AUTH);
	List<String> pastChats;

	public void addListener(String channel, IChatListener iChatListener) {
		pubSub.addToListenersMap(channel, iChatListener);
	}
	
	@Override
	public void run() {
		EventLogger.GENERAL.debug("ChatThread", "Starting Subscriber Thread");
		Jedis jedis = null;
		try{
			jedis = getJedis();
			// subscribe blocks this thread until pubSub is unsubscribed from all channels, so the
			// end log runs only after that.
			jedis.subscribe(pubSub, Config.Channels.ALLIANCE.getChannelId());
		}catch(Exception e){
			e.printStackTrace();
			// On failure the thread ends without the end log, but the finally block still returns
			// the connection to the pool.
			return;
		}finally {
			returnJedis(jedis);
		}

		EventLogger.GENERAL.debug("ChatThread", "Ending Subscriber Thread");
	}
	
	private Jedis getJedis() {
		Jedis jedis = jedisPool.getResource();
		// A pooled connection that is not open is connected and authenticated before use.
		if(!jedis.isConnected()) {
			jedis.connect();
			EventLogger.GENERAL.debug("ChatThread", "Authenticating the connection");
			doAuthIfNeeded(jedis);
		}
		if (jedis != null) {
			connected = true;
		}
		return jedis;
	}
	
	private void returnJedis(Jedis jedis) {
		if (jedis != null) {
			jedisPool.returnResource(jedis);
		}
	}
	
	private void doAuthIfNeeded(Jedis client) {
		client.auth("REDIS_PASSWORD_PLACEHOLDER");
	}
	
	public void subscribe(final String channel) {
	
		newFixedThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				Jedis jedis = null;
				try {
					jedis = getJedis();
					// Like run, this blocks its executor thread until the subscription ends.
					jedis.subscribe(pubSub, channel);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					returnJedis(jedis);
				}
			}
		});
	}

	public void getPastChats(final String channel, final IChatListener listener) {
		newFixedThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				Jedis jedis = null;
				try {
					jedis = getJedis();
					TeamChallenge.getFirstTeamChallenge();
					// Reads entries 0 to chatWindowSize-1 from the alliance channel's list; the
					// channel argument is only passed on to the listener.
					pastChats = jedis.lrange(Config.Channels.ALLIANCE.getChannelId(), 0, GameParameter.chatWindowSize-1);
					listener.onReceivingPastChats(channel, pastChats);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					returnJedis(jedis);
				}
			}
		});
	}
	
	public void unsubscribe(final String channel) {
		newFixedThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				try {
					// Goes through the shared pubSub, so it affects every subscription that uses
					// it.
					pubSub.unsubscribe(channel);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public void punsubscribe(final String pattern) {
		newFixedThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				try {
					pubSub.punsubscribe(pattern);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public void publish(final String message, final String channel, final boolean ltrim, final IChatPublishListener listener) {
		newFixedThreadPool.submit(new Runnable() {
			@Override
			public void run() {
				ChatMessage chatMessage = pool.obtain();
				if(chatMessage != null) {
					chatMessage.reset(message);
					pool.free(chatMessage);
					Jedis jedis = null;
					try {
						jedis = getJedis();
						// Example: message "hi" from user 42 at server epoch 1000 is sent as
						// "1000:42:hi".
						String chatString = Utility.getCurrentEpochTimeOnServer() +":"+ User.getUserId() +":"+ message;
						jedis.publish(channel, chatString);
						// The sent string is saved as the last chat message in user prefs before
						// the history push.
						IUserPrefs.LAST_CHAT_MESSAGE.setPrefsValue("", chatString);
						if (ltrim) {
							// Keep the message in the channel history, trimmed to the configured size
							jedis.lpush(channel, chatString);
							// lpush adds at the head, so trimming to 0..size-1 keeps the newest
							// entries; with a size of 50, pushing a 51st entry drops the oldest.
							jedis.ltrim(channel, 0, GameParameter.chatServerHistorySize-1);
						}
						listener.onMessageSend(message);
					} catch (Exception e) {
						e.printStackTrace();
						// Any Redis failure, including in lpush or ltrim after a successful
						// publish, is reported to the listener as a failed message.
						listener.onMessageFailed(message);
					} finally {
						returnJedis(jedis);
					}

				}
			}
		});
	}

	public void exitChat() {
		try {
			// Only an active subscription is unsubscribed; the executor and the connection pool
			// are left running.
			if(pubSub.isSubscribed()) {
				pubSub.unsubscribe();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}


}
