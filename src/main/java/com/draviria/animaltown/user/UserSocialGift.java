/*
 * Tracks how many of each social gift the player has sent against a per-gift limit, using the
 * static list all. init rebuilds that list from the social gift definitions and then overlays
 * saved entries. The lookup, count and remaining methods match entries by name and type, ignoring
 * case.
 */
package com.draviria.animaltown.user;

import com.draviria.animaltown.db.social.SocialGift;
import com.draviria.animaltown.social.SocialNetwork;

import java.util.ArrayList;
import java.util.List;

public class UserSocialGift{

	public String name;
	public int currentCount;
	/**
	 * -1 means this gift has no limit.
	 */
	public int available;//deciding count
	public String type;
	public static List<UserSocialGift> all = new ArrayList<UserSocialGift>();

	public UserSocialGift() {
		this.available = -1;
	}
	
	public static void init(UserSocialGift[] userSocialGift){
		UserSocialGift.all.clear();		
		List<SocialGift> socialGifts = SocialNetwork.getSocialGifts();
		List<String> socialGiftsname = new ArrayList<String>();
		// One entry is added per definition, in definition order, so list positions line up with
		// the socialGiftsname indices used below.
		for(SocialGift gift_social: socialGifts){
			socialGiftsname.add(gift_social.name);
			UserSocialGift gift = new UserSocialGift();
			gift.available = gift_social.available;
			gift.name = gift_social.name;
			gift.currentCount = 0;
			if(gift_social.available != -1){
				gift.available = gift_social.available;
			}
			gift.type = gift_social.type;
			UserSocialGift.all.add(gift);			
		}

		// A saved entry replaces the default at the same index and keeps its saved count, but only
		// when that gift's definition sets a limit. Saved entries with unknown names or no limit
		// are dropped.
		for (UserSocialGift gift: userSocialGift){
			int index = socialGiftsname.indexOf(gift.name);
			if(index >= 0){
				if(socialGifts.get(index).available > -1){ // only when the metadata defines a limit for this gift
					gift.available = socialGifts.get(index).available;
					UserSocialGift.all.set(index, gift);
				}
			}
		}
	}

	public static UserSocialGift getuserSocialGift(String name, String type){
		
		for(UserSocialGift gift: UserSocialGift.all){
			if(gift.name.equalsIgnoreCase(name) && gift.type.equalsIgnoreCase(type)){
				return gift;
			}	
		}
		return null;
	}
	
	public static void disposeOnFinish(){
		UserSocialGift.all.clear();
	}
		
	public static void updateSendCount(String name, String type, int val){
		
		for (UserSocialGift gift: UserSocialGift.all) {
			if(gift.name.equalsIgnoreCase(name) && gift.type.equalsIgnoreCase(type)){
				// Every entry matching the name and type, ignoring case, gets the increment added.
				gift.currentCount = gift.currentCount + val;
				int index = UserSocialGift.all.indexOf(gift);
				UserSocialGift.all.set(index, gift);
			}
		}		
	}

	public static int getRemainingCount(String name, String type){
		// Stays -1 when nothing matches or no matching gift has a limit. For a limit of 5 with 3
		// sent, the result is 2, and it goes negative if the count exceeds the limit.
		int remainingCount = -1;
		for (UserSocialGift gift: UserSocialGift.all){
			if(gift.name.equalsIgnoreCase(name) && gift.type.equalsIgnoreCase(type)){
				if(gift.available != -1){
					remainingCount = gift.available - gift.currentCount;
					break;
				}
			}
		}
		return remainingCount;
	}
}
