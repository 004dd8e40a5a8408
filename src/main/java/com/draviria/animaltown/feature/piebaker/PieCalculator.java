/*
 * Works out a player's pie count and pies per second for the pie baker quest from upgrade items,
 * temporary boosts and the last synced social properties, all kept in static state. initialize
 * needs pieBakerQuest set: it restores saved boosts and pending taps from user preferences,
 * credits boost time that passed while away, and reads the quest end time. Boosts are saved as
 * JSON on every change. Syncing goes through PieBakerSocialProperties, which rebases the stored
 * count and timestamp on the current time.
 */
package com.draviria.animaltown.feature.piebaker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draviria.animaltown.actors.PieBakerActor;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PieCalculator {
	
	public static boolean boostFromLastSession;
	public static long lastpps;
	public static String TEMP_PIE_BOOST = "temp_pie_boost";
	public static String TEMP_PIE_COUNT = "temp_pie_count";
	public static PieBakerSocialProperties pieBakerSocialProperties = null;
	public static Quest pieBakerQuest = null;
	
	//Temp list
	public static volatile List<TempPieBoost> boostList = new ArrayList<PieCalculator.TempPieBoost>();
	/**
	 * Taps counted locally but not yet synced; getPieCount adds them on top of the computed count.
	 */
	public static long tempPieUpdate = 0;
	/**
	 * After this server time, getPieCount reads the synced count from the team challenge instead
	 * of computing it.
	 */
	public static long questEndTime = 0;
	
	public static void initialize(){
		boostFromLastSession = true;
		populateTempBoostList();
		checkAndCreditBoost();
		questEndTime = pieBakerQuest.getSpecialTime("userEndTime");
	}
	
	public static void checkAndCreditTappedCount(){
		// Pushes the computed count plus the pending taps, with now as the new base, then clears
		// the taps so they are not counted twice.
		if(tempPieUpdate > 0){
			long currentTime = Utility.getCurrentEpochTimeOnServer();
			long newCount = getPieCountTillNow() + tempPieUpdate;
			PieBakerSocialProperties.updateUserSocialProperties(newCount, getPermanentPPS(), currentTime, pieBakerQuest.id);
			checkAndclearTappedCount();
		}
	}
	
	public static void checkAndclearTappedCount(){
		if(tempPieUpdate > 0){
			tempPieUpdate = 0;
		}
	}

	public static void addTempBoost(TempPieBoost boost){
		if(boostList == null){
			boostList = new ArrayList<PieCalculator.TempPieBoost>();
		}
		boostList.add(boost);
		User.getUserPreferences().put(TEMP_PIE_BOOST, boostListToString());
	}
	
	public static long getPieCount(){
		if(!PieBakerActor.isPieBakingStarted()) return 0;
		long currentTime = Utility.getCurrentEpochTimeOnServer();
		if(currentTime > questEndTime){
			return TeamChallenge.getTeamChallengeByChallengeId(pieBakerQuest.id).getMember(Long.parseLong(User.getUserId())).getPieCount(); 
		}
		long permanentPPS = getPermanentPPS();
		long count = getPieCountTillNow();
		if(boostList != null){
			// The stored base only grows at the permanent rate, so boosted time is added
			// separately as its extra multiple of that rate.
			count += boostedExtraTime(currentTime)*permanentPPS;
		}
		count += tempPieUpdate;
		return count;
	}
	
	public static long getPieCountTillNow(){
		long currentTime = Utility.getCurrentEpochTimeOnServer();
		long count = 0;
		if(pieBakerSocialProperties != null){
			// Uses the current permanent rate for the whole interval, e.g. a base of 100 saved 50
			// seconds ago at 4 per second gives 300.
			count = pieBakerSocialProperties.getUpdatedPieCount() + (currentTime - pieBakerSocialProperties.getLastUpdateTime())*getPermanentPPS();
		}
		return count;
	}
	
	public static long getPPS(){
		if(!PieBakerActor.isPieBakingStarted()) return PieBakerProperties.DEFAULT_PIE_PER_SEC;
		long val = getPermanentPPS();
		long mulFactor = 1;
		long currentTime = Utility.getCurrentEpochTimeOnServer();
		if(boostList != null){
			for(TempPieBoost boost : boostList){
				// A boost counts while appliedTime <= now < appliedTime + duration; active values
				// multiply, so 2 and 3 together give six times the rate.
				if(boost.appliedTime <= currentTime && boost.duration > currentTime - boost.appliedTime)
					mulFactor *= boost.value;
			}
		}
		return val*mulFactor;
	}
	
	public static long getPermanentPPS(){
		// Additions are applied before multipliers. A base of 1, an item adding 2 at level 3 and a
		// helper multiplying by 2 give (1 + 6) * 2 = 14. Helpers count only when owned, and every
		// item needs the pie_per_second reward and a level above zero.
		long pps = PieBakerProperties.DEFAULT_PIE_PER_SEC;
		
		int m_pps = 1;
		int a_pps = 0;
		int level = 0;
		for(UpgradeItem upgradeItem : PieBakerActor.getUpgradeItemList()){
			level = upgradeItem.findItemLevel(upgradeItem.collectable.id);
			
			PieBakerActor.PieUpgradeItem pieUpgradeItem = PieBakerActor.getItemType(upgradeItem.collectable.id);
			switch (pieUpgradeItem) {
			case BEN:
			case TAD:
			case ABERNATHY:
				if(User.getCollectableCount(upgradeItem.collectable.id) > 0){
					if(upgradeItem.getRewardId() != null && upgradeItem.getRewardId().equalsIgnoreCase("pie_per_second") && level > 0){
						m_pps *= upgradeItem.getRewardMultiplicationFactor();
					}
				}
				break;
			case ITEMS:
				if(upgradeItem.getRewardId() != null && upgradeItem.getRewardId().equalsIgnoreCase("pie_per_second") && level > 0){
					a_pps += upgradeItem.getRewardAdditionFactor() * level;
				}
				break;
			default:
				break;
			}
		}
		
		pps += a_pps;
		// A zero product falls back to 1, so a zero multiplier discards the other multipliers
		// instead of zeroing the rate.
		if(m_pps == 0)
			m_pps = 1;
		
		pps = pps * m_pps;
		return pps;
	}
	
	public static void populateTempBoostList(){
		Gson gson = new Gson();
		String boostJson = User.getUserPreferences().getString(TEMP_PIE_BOOST, "");
		Type type = new TypeToken<List<TempPieBoost>>(){}.getType();
		boostList = gson.fromJson(boostJson, type);
		// An empty stored string parses to null, which becomes an empty list.
		if(boostList == null)
			boostList =new ArrayList<>();
		String tempPieString = User.getUserPreferences().getString(TEMP_PIE_COUNT, "0");
		tempPieUpdate = Long.parseLong(tempPieString);
	}
	
	public static String boostListToString(){
		String returnStr = "";
		Gson gson = new Gson();
		if(!boostList.isEmpty())
			returnStr = gson.toJson(boostList);
		return returnStr;
	}
	
	/*
	 * Polling boost
	 * Here find when a boost applied, credit pie count that would have been generated during that time duration to the member
	 * Update list to remove finished boost
	 * Sync with server
	 */
	public static void checkAndCreditBoost(){
		long contribution = 0;
		long newCount = 0;
		long currentTime = Utility.getCurrentEpochTimeOnServer();
		long factor = 1;
		// Walks boost starts and ends in time order, keeping the product of active values, and
		// adds each interval's length up to now times (factor - 1). Example: a value 2 boost
		// applied at 100 for 30 seconds, with now at 115, gives 15 extra seconds, which the stored
		// rate turns into pies.
		List<Long> boostTimerList = new ArrayList<Long>();
		Map <Long,List<String>> boostTimeMap = new HashMap<Long, List<String>>();
		if(boostList!= null && !boostList.isEmpty()){
			for(TempPieBoost boost: boostList){
				boostTimerList.add(boost.appliedTime);
				boostTimerList.add(boost.appliedTime+boost.duration);
				// Equal timestamps share one map entry; the event at position i is found by its
				// offset from the first occurrence of that time.
				addBoostTime(boostTimeMap, boost.appliedTime, boost.type.toString()+":applied");
				addBoostTime(boostTimeMap, boost.appliedTime+boost.duration, boost.type.toString()+":end");
			}
			Collections.sort(boostTimerList);
			String value="";String[] valueArray=null;long boostValue;
			for(int i=0; i < boostTimerList.size(); i++){
				long time = boostTimerList.get(i);
				// checking for the respective action in the time..apply multiplying or dividing it
				value = boostTimeMap.get(time).get(i - boostTimerList.indexOf(time));
				valueArray = value.split(":");
				// The multiplier comes from the currently configured value for the type, not the
				// value saved in the boost.
				if(valueArray[0].equalsIgnoreCase(PieBakerActor.TempBoostType.CHERRY.toString()))
					boostValue = PieBakerProperties.cherryBoostValue;
				else
					boostValue = PieBakerProperties.energyBoostValue;
				if(valueArray[1].equalsIgnoreCase("applied")){
					factor *= boostValue;
				}else{
					// The final end event has no following interval, so the loop stops before
					// dividing.
					if(i+1>=boostTimerList.size())
						break;
					factor /= boostValue;
				}
				//if there is no next entry, count up to the current time
				if(i+1>=boostTimerList.size()){
					contribution += (currentTime-time)*(factor-1);
				}else{
					long tNext = boostTimerList.get(i+1);
					//If its not finished yet then entry is the last part of it otherwise add full data
					if(currentTime<tNext){
						contribution += Math.max(0, currentTime-time)*(factor-1);
					}else{
						contribution += (tNext-time)*(factor-1);
					}
				}
			}
			
			newCount = 0;
			if(pieBakerSocialProperties != null)
				newCount = pieBakerSocialProperties.getUpdatedPPS()*contribution;
			//Filter out list. Create new list and check which are expired
			List<TempPieBoost> tempBoostList = new ArrayList<PieCalculator.TempPieBoost>();
			for(TempPieBoost boost : boostList){
				// Running boosts are rebased to start now with their remaining time, e.g. applied
				// at 115 for 15 seconds, so the seconds just credited are not credited again.
				if(currentTime < boost.appliedTime + boost.duration){
					boost.duration = boost.appliedTime + boost.duration - currentTime;
					boost.appliedTime = currentTime;
					tempBoostList.add(boost);
				}
			}
			boostList = tempBoostList;
			User.getUserPreferences().put(TEMP_PIE_BOOST, boostListToString());
		}else{
			boostFromLastSession = false;
		}
		// A pending tap count also triggers the sync; the pushed count is the boost credit plus
		// the computed count, with now as the new base.
		if(contribution != 0 || tempPieUpdate > 0){
			newCount += getPieCountTillNow();
			PieBakerSocialProperties.updateUserSocialProperties(newCount, getPermanentPPS(), currentTime, pieBakerQuest.id);
		}
	}
	
	private static void addBoostTime(Map<Long,List<String>> map, long time, String value){
		List<String> values = map.get(time);
		if(values == null){
			values = new ArrayList<String>();
			map.put(time, values);
		}
		values.add(value);
	}
	
	/**
	 * Splits time at every boost start and end clipped to now, multiplying the values active at
	 * each interval's start. Example: value 2 over 0 to 10 and value 3 over 5 to 15, with now at
	 * 20, give 5*1 + 5*5 + 5*2 = 40 extra seconds; zero-length intervals are skipped.
	 */
	private static long boostedExtraTime(long currentTime){
		List<Long> times = new ArrayList<Long>();
		for(TempPieBoost boost : boostList){
			times.add(Math.min(boost.appliedTime, currentTime));
			times.add(Math.min(boost.appliedTime + boost.duration, currentTime));
		}
		Collections.sort(times);
		long extra = 0;
		for(int i=0; i+1 < times.size(); i++){
			long start = times.get(i);
			long end = times.get(i+1);
			if(end <= start)
				continue;
			long mul = 1;
			for(TempPieBoost boost : boostList){
				if(boost.appliedTime <= start && start < boost.appliedTime + boost.duration)
					mul *= boost.value;
			}
			extra += (end - start)*(mul - 1);
		}
		return extra;
	}
	
	public static class TempPieBoost{
		public long appliedTime;
		public long value;
		public long duration;
		public PieBakerActor.TempBoostType type;
		
		public TempPieBoost(long appliedTime,long value,long duration, PieBakerActor.TempBoostType type){
			this.appliedTime = appliedTime;
			this.value = value;
			this.duration = duration;
			this.type = type;
		}
		
		/**
		 * Stamps the current time and takes value and duration from PieBakerProperties for the
		 * type; any other type leaves every field at its default, including a null type.
		 */
		public TempPieBoost(PieBakerActor.TempBoostType type){
			switch (type) {
			case CHERRY:
				appliedTime = Utility.getCurrentEpochTimeOnServer();
				value = PieBakerProperties.cherryBoostValue;
				duration = PieBakerProperties.cherryBoostDuration;
				this.type = type;
				break;
			case ENERGY:
				appliedTime = Utility.getCurrentEpochTimeOnServer();
				value = PieBakerProperties.energyBoostValue;
				duration = PieBakerProperties.energyBoostDuration;
				this.type = type;
				break;
			default:
				break;
			}
		}
	}

	public static void disposeOnFinish() {
		boostList = null;
		tempPieUpdate = 0;
		boostFromLastSession = false;
		pieBakerQuest = null;
		pieBakerSocialProperties = null;
	}
	
}
