package com.draviria.animaltown.chat;

import java.util.List;

/**
 * Hears the messages of a chat channel.
 */
public interface IChatListener {
	public void onReceivingPastChats(String channel, List<String> pastChats);

	public void onReceivingMessage(String channel, String message);
}
