/*
 * Keeps a static list of social gifts for the session, each with how many have been sent and how
 * many may be sent. init rebuilds the list from the network's gift catalogue and carries over
 * entries passed in from earlier state. Lookups and send-count updates then match entries by name
 * and type, ignoring case, and disposeOnFinish empties the list.
 */
package com.draviria.animaltown.user;

import com.draviria.animaltown.db.social.SocialGift;
import com.draviria.animaltown.social.SocialNetwork;

import java.util.ArrayList;
import java.util.List;

public class userSocialGifts {
	public String name;
	public String type;
	/**
	 * Starts at -1; init overwrites it with the catalogue's available count.
	 */
	public int maxCanSendCount=-1;

	public int currentCount;
	/**
	 * Shared by every static method; after init its order follows the order of
	 * SocialNetwork.getSocialGifts.
	 */
	public static List<userSocialGifts> all = new ArrayList<userSocialGifts>();

	public static void init(userSocialGifts[] userSocialGift) {
		all.clear();
		List<SocialGift> socialGifts = SocialNetwork.getSocialGifts();
		List<String> socialGiftsname = new ArrayList<String>();
		userSocialGifts gift;
		for (SocialGift gift_social : socialGifts) {
			socialGiftsname.add(gift_social.name);
			gift = new userSocialGifts();
			gift.maxCanSendCount = gift_social.available;
			gift.name = gift_social.name;
			gift.currentCount = 0;
			if(gift_social.available!=-1)
			gift.maxCanSendCount = gift_social.available;
			gift.type = gift_social.type;
			all.add(gift);
			
		}

		int index;
		// A saved entry replaces the fresh one at its name's catalogue position, so its
		// currentCount survives. It is skipped when its name is absent or the catalogue count is
		// below 0. With duplicate catalogue names, indexOf picks the first.
		for (userSocialGifts gift1 : userSocialGift) {
			index = socialGiftsname.indexOf(gift1.name);
			if (index >= 0 && socialGifts.get(index).available>-1) {
				gift1.maxCanSendCount = socialGifts.get(index).available;
				all.set(index, gift1);
			}
		}
	}

	/**
	 * Returns the first entry whose name and type both match, or null when none does.
	 */
	public static userSocialGifts getuserSocialGift(String name, String type) {
		for (userSocialGifts gift : all) {
			if (gift.name.equalsIgnoreCase(name) && gift.type.equalsIgnoreCase(type)) {
				return gift;
			}
		}
		return null;
	}

	public static void disposeOnFinish() {
		all.clear();
	}

	public static void updateSendCount(String name, String type, int quantity) {
		int index;
		// Every matching entry is incremented, not just the first; with no match the list is
		// unchanged.
		for (userSocialGifts gift : all) {
			if (gift.name.equalsIgnoreCase(name) && gift.type.equalsIgnoreCase(type)) {
				gift.currentCount = gift.currentCount + quantity;
				index = all.indexOf(gift);
				all.set(index,gift);
			}
		}

	}

}
