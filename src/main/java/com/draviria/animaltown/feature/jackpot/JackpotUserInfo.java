/*
 * Holds the player's own jackpot result as a single shared instance. JackpotUserNotifier fills it
 * when a jackpot finishes and reads the id back to request the jackpot data. Both fields are
 * public, so they can also be written without the setters.
 */
package com.draviria.animaltown.feature.jackpot;

public class JackpotUserInfo {

	private static JackpotUserInfo jackpotUserInfo = null;
	public int user_jackpot_id;
	public String user_reward = "";

	private JackpotUserInfo() {

	}

	public int getUser_jackpot_id() {
		return user_jackpot_id;
	}

	public void setUser_jackpot_id(int user_jackpot_id) {
		this.user_jackpot_id = user_jackpot_id;
	}

	public String getUser_reward() {
		return user_reward;
	}

	public void setUser_reward(String user_reward) {
		this.user_reward = user_reward;
	}

	// using singleton method here
	public synchronized static JackpotUserInfo getInstance() {
		if (jackpotUserInfo == null) {
			jackpotUserInfo = new JackpotUserInfo();
		}
		return jackpotUserInfo;
	}
}
