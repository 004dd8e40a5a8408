/*
 * Holds the state of the current jackpot as one shared instance, which JackpotNotifier fills from
 * server data and popups and HUD read. Two static fields sit outside the instance and are shared
 * with JackpotUserNotifier. showJackpotPopup chooses between the intro and reward popups, and
 * jackpot_status holds the last status code received. disposeOnFinish resets only those two
 * statics; the instance fields stay as last set.
 */
package com.draviria.animaltown.feature.jackpot;

import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.util.Utility;

public class JackpotInfo {
	public static boolean showJackpotPopup = false;
	/**
	 * -1 matches none of the JackpotStatus ordinals 0 to 2, so it reads as no status received yet.
	 */
	public static int jackpot_status = -1;

	private static JackpotInfo jackpotInfo = null;

	private long jackpot_start_time = 0;
	private long jackpot_expiry_time = 0;
	private int jackpot_id = 0;
	private int total_jackpot = 0;
	private int total_tickets = 0;
	private String winner_user_id = "";
	private String last_winner_user_id = "";
	private String profile_pic_id = "";
	private String network_user_name = "";
	private String jackpot_resource = "";
	private String previous_jackpot_resource = "";
	private int previous_jackpot_total = 0;

	private JackpotInfo() {

	}

	public String getPrevious_jackpot_resource() {
		return previous_jackpot_resource;
	}

	public void setPrevious_jackpot_resource(String previous_jackpot_resource) {
		this.previous_jackpot_resource = previous_jackpot_resource;
	}

	public int getPrevious_jackpot_total() {
		return previous_jackpot_total;
	}

	public void setPrevious_jackpot_total(int previous_jackpot_total) {
		this.previous_jackpot_total = previous_jackpot_total;
	}

	public String getJackpot_resource() {
		return jackpot_resource;
	}

	public void setJackpot_resource(String jackpot_resource) {
		this.jackpot_resource = jackpot_resource;
	}

	public String getProfile_pic_id() {
		return profile_pic_id;
	}

	public void setProfile_pic_id(String profile_pic_id) {
		this.profile_pic_id = profile_pic_id;
	}

	public String getNetwork_user_name() {
		return network_user_name;
	}

	public void setNetwork_user_name(String network_user_name) {
		this.network_user_name = network_user_name;
	}

	public int getJackpot_id() {
		return jackpot_id;
	}

	public void setJackpot_id(int jackpot_id) {
		this.jackpot_id = jackpot_id;
	}

	public int getTotal_jackpot() {
		return total_jackpot;
	}

	public void setTotal_jackpot(int total_jackpot) {
		this.total_jackpot = total_jackpot;
	}

	public int getTotal_tickets() {
		return total_tickets;
	}

	public void setTotal_tickets(int tickets) {
		int originalJackpot = Integer.parseInt(GameParameter.jackpot_initial_reward.split(":")[1]);
		// Converts the server's bought-ticket total into a ticket count. It splits
		// jackpot_initial_reward on ":" and takes the number after it as the starting jackpot,
		// removes that times 100, then divides by the user contribution, truncating. For example,
		// with a starting jackpot of 10, 1500 and a contribution of 50 give (1500-1000)/50 = 10. A
		// reward text without ":" or a non-number throws, and a zero contribution throws
		// ArithmeticException.
		total_tickets = (tickets - originalJackpot*100)/GameParameter.jackpot_user_contribution;
	}

	public void incrementTotal_ticketsBy(int tickets) {
		// Adds to the already converted count, with no conversion applied.
		total_tickets += tickets;
	}

	public String getWinner_user_id() {
		return winner_user_id;
	}

	public void setWinner_user_id(String winner_user_id) {
		this.winner_user_id = winner_user_id;
	}

	public String getLast_winner_user_id() {
		return last_winner_user_id;
	}

	public void setLast_winner_user_id(String last_winner_user_id) {
		this.last_winner_user_id = last_winner_user_id;
	}

	public void setStart_time(long startTime) {
		this.jackpot_start_time = startTime;

	}

	public void setEnd_time(long endTime) {
		this.jackpot_expiry_time = endTime;

	}

	public long getStart_time() {
		return jackpot_start_time;
	}

	public long getEnd_time() {
		return jackpot_expiry_time;
	}

	public synchronized static JackpotInfo getInstance() {
		// Lazily creates the single instance; synchronized so concurrent first calls share one
		// object.
		if (jackpotInfo == null) {
			jackpotInfo = new JackpotInfo();
		}
		return jackpotInfo;
	}

	public static void disposeOnFinish(){
		showJackpotPopup = false;
		jackpot_status = -1;
	}
	
	public boolean isCurrentJackpotActive(){
		long currentTime = Utility.getCurrentEpochTimeOnServer();
		// The window includes the start and excludes the expiry. Both are compared with server
		// time in the units that the notifier's parsed values carry.
		return (this.jackpot_start_time <= currentTime && this.jackpot_expiry_time > currentTime);
	}
}
