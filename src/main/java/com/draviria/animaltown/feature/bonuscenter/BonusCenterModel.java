/*
 * Tracks the user's bonus-center quest tasks and the reward status of each. A shared static map,
 * keyed by the "questId:taskId" sub-type, holds each task's TASK_STATUS code as a decimal string.
 * populateFeatureMetaData builds that map from the user's feature metadata. The constructor then
 * loads the quests and the matching reward rows, and registers any missing tasks with the server.
 * Status queries such as isToBeclaimed move entries between codes and send each change to the
 * server, while the claim methods resolve a reward, grant it and mark the task.
 * populateFeatureMetaData should run first, because addBonusCenterData and the status queries use
 * the map without a null check.
 */
package com.draviria.animaltown.feature.bonuscenter;

import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.mysterybox.MysteryBoxConfig;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.user.UserFeatureMetaData;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.TextureAsset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BonusCenterModel {
    
    /**
     * Only getProgress reads this flag here, and it returns 100 while the flag is set. The status
     * queries check BonusCenterPopUp.isForceActivated() instead.
     */
    public static boolean isForceActvated = false;
    /**
     * Keys are the "questId:taskId" sub-type, as stored by populateFeatureMetaData and
     * addBonusCenterData, so a getSubType result can be used directly as a key. Most methods still
     * scan the entries and compare getFeatureSubType.
     */
    public static HashMap<String, UserFeatureMetaData> userBonusFeatureDataMap;
    
    /**
     * Passed to AssetHelper.getFeaturedRewardsByPrefix to choose the reward rows. Each row's
     * featureType is then matched against "questId:taskId".
     */
    public static String feture_reward_prefix = "INVISIBLE_BONUS";
    /**
     * Task ids that contain this text once lowercased are left out of the getProgress counts.
     */
    public static String invisible_prifix = "invisible_";
    /**
     * Filters the user's metadata in populateFeatureMetaData and is written into each new entry.
     * It is also sent as feature_id on delete and as minigame_id on a resource reward.
     */
    public static String feature_type = "bonus_center";
    /**
     * Joined directly to a quest id to form the preference key that marks the quest's tasks as
     * registered; quest "q7" gives "bonus_centerq7".
     */
    public static String DATA_PREFIX = "bonus_center";
    public List<Quest> mBonusCenterQuests;
    public List<FeatureReward> featureRewards;
    public Asset rewardAsset;
    /**
     * These fields hold the reward chosen by getDBData for the current claim, and
     * giveRewardsAndSendBiEvents reads them, so the two calls must stay paired.
     */
    DbResource.Resource rewardResource = null;
    int rewardResourceCount = 0;
    TextureAsset rewardAssetImage = null ;
    
    public BonusCenterModel(){
        init();
    }
    
    /**
     * Reward rows are loaded before addBonusCenterData runs, because it uses getFeatureReward to
     * choose between INCOMPLETE and INCOMPLETE_NO_REWARD for each new entry.
     */
    void init(){
        mBonusCenterQuests = User.getBonusCenterQuests();
        // The quest list is rebuilt from stored bonus data only when User supplies no quests and
        // the map already has entries.
        if(mBonusCenterQuests.size() == 0 && userBonusFeatureDataMap != null && userBonusFeatureDataMap.size()>0){
        	populateBonusCenterQuestListFromUserBonusData();
        }

        featureRewards = AssetHelper.getFeaturedRewardsByPrefix(feture_reward_prefix);
        addBonusCenterData();
    }
    /*
     Fills the quest list with the quests whose ids appear in the user bonus data.
     Quest ids that have no matching quest are skipped.
     */
    public void populateBonusCenterQuestListFromUserBonusData(){
    	Quest quest;
    	ArrayList<String> questIdList = new ArrayList<String>(); 
    	Iterator<String> keys ;
    	// remove duplicate quest ids
    	for (keys = userBonusFeatureDataMap.keySet().iterator(); keys.hasNext();) {
            String key = keys.next();
            // The quest id is the text before the first colon: "q7:t2" gives "q7". Two tasks of
            // one quest therefore yield a single id.
            String QuestId = userBonusFeatureDataMap.get(key).getFeatureSubType().split(":")[0];
            if(!questIdList.contains(QuestId)){
            	questIdList.add(QuestId);
            }
        }
    	 Iterator<String> iterator;
    	// populate quest list 
    	 for (iterator = questIdList.iterator(); iterator.hasNext();) {
    		 final String questId = iterator.next();
    		 quest = AssetHelper.getQuest(questId);
    		 if(quest != null){
    			 mBonusCenterQuests.add(quest);
    		 }
         }
    }

	/**
	 * Returns true when any entry's stored sub-type equals the task's "questId:taskId". The
	 * comparison uses the entry's sub-type, not the map key.
	 */
	public static boolean foundInUserBonusData( QuestTask questTask ){
		boolean isFound = false;
		 
		for (String key : userBonusFeatureDataMap.keySet()) {
			if(userBonusFeatureDataMap.get(key).getFeatureSubType().contentEquals(getSubType(questTask) ) ){
				isFound = true;
				break;
			}
			
		}
		return isFound;
	}

	/**
	 * Replaces the shared map with a new one on every call and keeps only entries of the
	 * bonus_center type. If two entries share a sub-type, the later one in the array replaces the
	 * earlier. An empty map is returned when the user has no metadata array.
	 */
	public static  HashMap<String, UserFeatureMetaData> populateFeatureMetaData(){		
		userBonusFeatureDataMap = new  HashMap<String, UserFeatureMetaData>();
		if(User.userFeatureMetaDatas == null)
			return userBonusFeatureDataMap; 
		else{			
			for(int i=0; i<User.userFeatureMetaDatas.length; i++){				
				if(User.userFeatureMetaDatas[i].getFeatureType().contentEquals(feature_type)){ //bonus_center
					userBonusFeatureDataMap.put(User.userFeatureMetaDatas[i].getFeatureSubType(), User.userFeatureMetaDatas[i]);
				}
			}
		}
		return userBonusFeatureDataMap;
	}
    
	/**
	 * Counts tasks for which isToBeclaimed is true, so this call also applies and sends any status
	 * changes that method makes. It returns 0 without looking at the quests when the map is null
	 * or empty.
	 */
	public int getClaimRewardCount( ){
		int count = 0 ;
		if(userBonusFeatureDataMap == null || userBonusFeatureDataMap.size() == 0){
			return count;
		}
		
		for (Quest quest : mBonusCenterQuests) {
			List<QuestTask> tasks = quest.getQuestTasks(); 
			for (QuestTask questTask : tasks) {
				if ( isToBeclaimed(questTask)) {
					count++;
				}
			}
		}

		return count;
	}
    
    /**
     * The first reward row whose featureType equals "questId:taskId", ignoring case, wins; row
     * "Q7:T2" matches quest "q7", task "t2". Returns null when no row matches.
     */
    public FeatureReward getFeatureReward ( Quest quest, QuestTask questTask ) {
        for (FeatureReward featureReward : featureRewards) {
            if( featureReward.featureType.equalsIgnoreCase( quest.id + ":" +questTask.getId() ) ) {
                return featureReward;
            }
        }
        return null;
    }
    
    /**
     * Same matching as the overload above, built from raw ids, for callers that hold only a split
     * sub-type string.
     */
    public FeatureReward getFeatureReward ( String quesID, String questTaskID) {
        for (FeatureReward featureReward : featureRewards) {
            if(featureReward.featureType.equalsIgnoreCase(quesID + ":" +questTaskID )){
                return featureReward;
            }
        }
        return null;
    }

    /**
     * A task counts as rewardable only when a reward row exists for its quest and task ids.
     */
    public boolean isTaskValidForReward ( QuestTask questTask ) {
        FeatureReward tempFeatureReward = getFeatureReward( questTask.getQuest(), questTask);
        if( null != tempFeatureReward ) {
            return true;
        }
        return false;
    }
    
    /**
     * Works in two passes over the entries that match the task's sub-type. With force activation
     * on, the first pass sets INCOMPLETE and INCOMPLETE_NO_REWARD entries to EXPIRED. Otherwise,
     * for a completed task, it moves INCOMPLETE to COMPLETE_BUT_NOT_CLAIMED and
     * INCOMPLETE_NO_REWARD to CLAIMED_NO_REWARD, sending each change to the server. The second
     * pass returns true only if an entry now holds COMPLETE_BUT_NOT_CLAIMED. Example: value "0",
     * task completed, no force, so the value becomes "1" and the method returns true.
     */
    public boolean isToBeclaimed ( QuestTask questTask ) {
    	String questId = getSubType (questTask);    	
    	for (String key : userBonusFeatureDataMap.keySet()) {
			if(userBonusFeatureDataMap.get(key).getFeatureSubType().contentEquals(questId) ){ // check if bonus_center for this quest id is present in user data 
				// The value is read once before the checks, so the comparisons below use this
				// snapshot and at most one change applies to each entry.
				String  values = userBonusFeatureDataMap.get(key).getValue();
				if(values.equalsIgnoreCase(Integer.toString( TASK_STATUS.INCOMPLETE.getValue()) ) && BonusCenterPopUp.isForceActivated() ) { 
					userBonusFeatureDataMap.get(key).setValue(Integer.toString(TASK_STATUS.EXPIRED.getValue())); // if valid and force Active then Set  as Expired
					updateBonusCenterData ( questTask, TASK_STATUS.EXPIRED);
					// Skipping the completion checks keeps an entry that was just expired from
					// being moved to a claimable status in the same pass.
					continue;
				}
				if(values.equalsIgnoreCase(Integer.toString( TASK_STATUS.INCOMPLETE_NO_REWARD.getValue()) ) && BonusCenterPopUp.isForceActivated()) { 
					userBonusFeatureDataMap.get(key).setValue(Integer.toString(TASK_STATUS.EXPIRED.getValue()));
					updateBonusCenterData ( questTask, TASK_STATUS.EXPIRED);
					continue;
				}
				
				boolean isComplete = questTask.isCompleted();
				if(isComplete && values.equalsIgnoreCase(Integer.toString( TASK_STATUS.INCOMPLETE.getValue()) ) && !BonusCenterPopUp.isForceActivated()) { 
					userBonusFeatureDataMap.get(key).setValue(Integer.toString(TASK_STATUS.COMPLETE_BUT_NOT_CLAIMED.getValue()));
					updateBonusCenterData ( questTask, TASK_STATUS.COMPLETE_BUT_NOT_CLAIMED);
				}
				if( isComplete && values.equalsIgnoreCase(Integer.toString( TASK_STATUS.INCOMPLETE_NO_REWARD.getValue()) ) && !BonusCenterPopUp.isForceActivated()) { 
					userBonusFeatureDataMap.get(key).setValue(Integer.toString(TASK_STATUS.CLAIMED_NO_REWARD.getValue()));
					updateBonusCenterData ( questTask, TASK_STATUS.CLAIMED_NO_REWARD);
				}
			}			
		}
    	 
    	boolean isValidForClaimReward = false;
        // The second pass reads the values again, so it sees the changes the first pass just made.
        for (String key : userBonusFeatureDataMap.keySet()) {
			if(!userBonusFeatureDataMap.get(key).getFeatureSubType().contentEquals(questId) ){			
				continue;
			}
			String  values = userBonusFeatureDataMap.get(key).getValue();
        	if (values.equalsIgnoreCase(Integer.toString(TASK_STATUS.COMPLETE_BUT_NOT_CLAIMED.getValue()) ) ){
        		isValidForClaimReward = true;
        		break;
        	}
		}
    	return isValidForClaimReward;
    }
    
    /**
     * True for CLAIMED (2) and CLAIMED_NO_REWARD (4). FORCE_CLAIMED (3) is not treated as claimed
     * here.
     */
    public boolean isClaimed ( QuestTask questTask ) {
    	String questId = getSubType (questTask);    	
    	boolean isClaimed = false;
    	for (String key : userBonusFeatureDataMap.keySet()) {
			if(!userBonusFeatureDataMap.get(key).getFeatureSubType().contentEquals(questId) ){			
				continue;
			}
			String  values = userBonusFeatureDataMap.get(key).getValue();
			if(values.equalsIgnoreCase(Integer.toString( TASK_STATUS.CLAIMED.getValue()) ) ){ 
				isClaimed = true;
				break;
			}
			if(values.equalsIgnoreCase(Integer.toString( TASK_STATUS.CLAIMED_NO_REWARD.getValue()) ) ){ 
				isClaimed = true;
				break;
			}
		}
    	return isClaimed;
    }
    
    /**
     * True only when a matching entry holds EXPIRED (5).
     */
    public boolean isExpired ( QuestTask questTask ) {
    	String questId = getSubType (questTask);
    	boolean isExpired = false;
    	for (String key : userBonusFeatureDataMap.keySet()) {
			if(!userBonusFeatureDataMap.get(key).getFeatureSubType().contentEquals(questId) ){			
				continue;
			}
			String  values = userBonusFeatureDataMap.get(key).getValue();
			if(values.equalsIgnoreCase(Integer.toString( TASK_STATUS.EXPIRED.getValue()) ) ){
				isExpired = true;
				break;
			}		
		}
    	return isExpired;
    }
    
    /**
     * Does nothing when the task has no reward row. getDBData must run before the grant because it
     * sets the reward fields that the grant reads. The task is marked CLAIMED after the grant.
     */
    public void onClaimReward( QuestTask questTask ) {
        FeatureReward featureReward = getFeatureReward( questTask.getQuest(), questTask);
        if( featureReward != null ) {
            getDBData(featureReward);
            giveRewardsAndSendBiEvents(featureReward, questTask.getId());
            updateBonusCenterData(questTask , TASK_STATUS.CLAIMED);
        }
    }
    
    /**
     * Expects "questId:taskId". A sub-type without a colon makes index 1 out of range and throws.
     * A granted reward is recorded as FORCE_CLAIMED, not CLAIMED.
     */
    public void onForceReward( String featureSubType) {
    	 String questId = featureSubType.split(":")[0];
         String questTaskId = featureSubType.split(":")[1];
        FeatureReward featureReward = getFeatureReward(questId, questTaskId);
        if( featureReward != null ) {
            getDBData(featureReward);
            giveRewardsAndSendBiEvents(featureReward, questTaskId);
            updateBonusCenterData(featureSubType , TASK_STATUS.FORCE_CLAIMED);
        }
    }

    /**
     * Each entry whose quest id is not in currentActiveQuestIds (compared ignoring case) has its
     * reward granted if it is COMPLETE_BUT_NOT_CLAIMED. It is then deleted on the server in either
     * case. Local removal waits until after the loop, because removing keys while iterating keySet
     * would throw ConcurrentModificationException.
     */
    public void forceClaimRewardForOldTasks(String[] currentActiveQuestIds) {
        ArrayList<String> keysToRem = new ArrayList<String>();
        for (String key : userBonusFeatureDataMap.keySet()) {
            String featureSubType = userBonusFeatureDataMap.get(key).getFeatureSubType();
            String questId = featureSubType.split(":")[0];
            String questTaskId = featureSubType.split(":")[1];
            String value = userBonusFeatureDataMap.get(key).getValue();
            boolean isActiveQuest = false;
            for (String activeQuestId : currentActiveQuestIds) {
                if (activeQuestId.equalsIgnoreCase(questId)) {
                    isActiveQuest = true;
                    break;
                }
            }
            if (!isActiveQuest) {
                if (value.equalsIgnoreCase(Integer.toString(TASK_STATUS.COMPLETE_BUT_NOT_CLAIMED.getValue()))) {
                    onForceReward(featureSubType);
                }
                deleteBonusCenterData ( featureSubType );
                keysToRem.add(key);
            }
        }

        for (String keys : keysToRem) {
            userBonusFeatureDataMap.remove(keys);
        }
    }
    
    /**
     * Quest "q7" and task "t2" give "q7:t2". This single format serves as the map key, the stored
     * sub-type and the reward-row match.
     */
    public static String getSubType (QuestTask task ){
		return task.getQuestId() +":" + task.getId();
	}
    
    /**
     * Returns at once when the bonus_center sale feature is off. Only tasks with no map entry are
     * registered. Each new entry starts as INCOMPLETE (0), or as INCOMPLETE_NO_REWARD (-1) when no
     * reward row exists, and is stored locally and sent to the server.
     */
    public void addBonusCenterData() {
        if (!SaleSystem.FeatureClass.bonus_center.isFeatureOn() ) {
            return;
        }
        for(Quest quest : mBonusCenterQuests) {
            String key = BonusCenterModel.DATA_PREFIX+quest.id;
            // A quest already marked in preferences is skipped, and later quests in the list are
            // still checked. The mark is set before that quest's tasks are added.
            Boolean dataAdded = User.getBooleanPreference(key, false);
            
            if (dataAdded) {
                continue;
            }
            User.setPreference(key, true);
            
            List<QuestTask> tasks = quest.getQuestTasks(); 
            for (QuestTask questTask : tasks) {
                FeatureReward featureReward = getFeatureReward( questTask.getQuest(), questTask);
                if( questTask != null) {
                    UserFeatureMetaData mMetaData = userBonusFeatureDataMap.get(getSubType(questTask));
                    
                    if(mMetaData == null){
                    	String subtype = getSubType(questTask);
                        int statusValue = TASK_STATUS.INCOMPLETE.getValue();
                        String status = Integer.toString(statusValue);
                        if(featureReward == null){
                        	status = Integer.toString(TASK_STATUS.INCOMPLETE_NO_REWARD.getValue());
                        }
                        UserFeatureMetaData userContestMetadata = new UserFeatureMetaData();
                        userContestMetadata.setFeatureType(feature_type);
                        userContestMetadata.setFeatureSubType(getSubType(questTask));
                        userContestMetadata.setValue(status);

                        userBonusFeatureDataMap.put(getSubType(questTask), userContestMetadata);

                        Map<String, String> extraParamMap = Utility.getExtraParamMap();
                        extraParamMap.put("bonus_center_sub_type",""+subtype);
                        extraParamMap.put("value",""+status);
                        // One server request is sent for each newly registered task.
                        ServerApi.addOrUpdateBonusCenterData(ServerAction.MINIGAME_AFTER_INIT, null, extraParamMap, null, true);
                    }
                }
            }
        }
    }
    
    
    /**
     * Looks up the entry by comparing stored sub-types and updates its value if one is found. The
     * server request is sent even when no local entry matches.
     */
    public static void updateBonusCenterData ( QuestTask questTask, TASK_STATUS status ) {
        if (questTask != null) {
            String sunType = getSubType(questTask);
            String value = Integer.toString(status.getValue());
            
            String keyToupdate = null;
            for (String key : userBonusFeatureDataMap.keySet()) {
                if (userBonusFeatureDataMap.get(key).getFeatureSubType().contentEquals(sunType)) {
                    keyToupdate = key;
                    break;
                }
            }
            if(keyToupdate != null) {
                UserFeatureMetaData mMetaData = userBonusFeatureDataMap.get(keyToupdate);
                mMetaData.setValue(value);
                // The same object is stored again under the same key. setValue has already changed
                // it in place.
                userBonusFeatureDataMap.put(keyToupdate, mMetaData);
            }
            
            Map<String, String> extraParamMap = Utility.getExtraParamMap();
            extraParamMap.put("bonus_center_sub_type",""+sunType);
            extraParamMap.put("value",""+value);
            ServerApi.addOrUpdateBonusCenterData(ServerAction.MINIGAME_AFTER_INIT, null, extraParamMap, null, true);
        }
    }
    
    /**
     * Same update as the QuestTask overload, but keyed by a sub-type string. onForceReward uses it
     * because it has no QuestTask.
     */
    public static void updateBonusCenterData ( String sunType, TASK_STATUS status ) {
        String value = Integer.toString(status.getValue());
        String keyToupdate = null;
        for (String key : userBonusFeatureDataMap.keySet()) {
        	if (userBonusFeatureDataMap.get(key).getFeatureSubType().contentEquals(sunType)) {
        		keyToupdate = key;
        		break;
        	}
        }
        if(keyToupdate != null) {
        	UserFeatureMetaData mMetaData = userBonusFeatureDataMap.get(keyToupdate);
        	mMetaData.setValue(value);
        	userBonusFeatureDataMap.put(keyToupdate, mMetaData);
        }

        Map<String, String> extraParamMap = Utility.getExtraParamMap();
        extraParamMap.put("bonus_center_sub_type",""+sunType);
        extraParamMap.put("value",""+value);
        ServerApi.addOrUpdateBonusCenterData(ServerAction.MINIGAME_AFTER_INIT, null, extraParamMap, null, true);
	}

	/**
	 * Asks the server to delete the entry only. The local map is untouched, and
	 * forceClaimRewardForOldTasks removes the key itself.
	 */
	public void deleteBonusCenterData ( String subType ) {
		Map<String, String> extraParamMap = Utility.getExtraParamMap();
		extraParamMap.put("feature_id",""+feature_type);
		extraParamMap.put("feature_sub_id",""+subType);
		ServerApi.deleteBonusCenterData(ServerAction.MINIGAME_AFTER_INIT, null, extraParamMap, null, true);
	}
    
    void getDBData(FeatureReward featureReward ) {
        // clear the previous claim's reward so it is not given again
        rewardAsset = null;
        rewardResource = null;
        rewardResourceCount = 0;
        // The reward type is compared with exact case. Any type other than "asset" or "resource"
        // leaves both fields empty, so the grant step does nothing.
        if(featureReward.rewardType.equals("asset")){
            rewardAsset = AssetHelper.getAsset(featureReward.reward);
        }
        else if(featureReward.rewardType.equals("resource")){
            rewardResource = DbResource.findByResourceId(featureReward.reward);
            rewardResourceCount = featureReward.quantity;
        }
        if(rewardResource!= null){
            // The image path is the mystery-box subfolder plus the resource name plus
            // "_reward.png".
            rewardAssetImage = TextureAsset.get(MysteryBoxConfig.assetSubfolder + rewardResource.getName() + "_reward.png", false);
        }
        if(rewardAsset!= null){
            rewardAssetImage = rewardAsset.getMarketTextureAsset();
        }
    }
    
    /**
     * An asset reward takes priority. A resource reward is granted only when its count is nonzero,
     * and at most one of the two is given per claim.
     */
    void giveRewardsAndSendBiEvents( FeatureReward featureReward, String questTaskID ) {
        if ( rewardAsset != null ) {
            addRewardAssetToInventory( );
        } else if ( null != rewardResource ) {
            if ( rewardResourceCount != 0 ) {
                AddRewardResources( featureReward, questTaskID );
            }
        }
    }
    
    /**
     * The resource is looked up again with findById, while getDBData used findByResourceId. The
     * difference map is sent to the server before local counts are updated.
     */
    private void AddRewardResources( FeatureReward featureReward, String questTaskID ) {
        DbResource rsc = DbResource.findById(featureReward.reward);
        DbResource.Resource rewardResource = rsc.getResource();
        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
        resourcesDifference.put(rewardResource, featureReward.quantity);

        ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", getExtraParamsMap(questTaskID), true);

        User.updateResourceCount(resourcesDifference);
    }
    
    /**
     * Tags the resource request as a free "collect" activity of this feature, with the task id as
     * the source.
     */
    private Map<String, String> getExtraParamsMap( String questTaskID ) {
        Map<String, String> extraParams = new HashMap<String, String>();
        extraParams.put("minigame_id", feature_type);
        extraParams.put("minigame_source", questTaskID);
        extraParams.put("category", "minigame");
        extraParams.put("mode", "free");
        extraParams.put("activity_type", "collect");
        return extraParams;
    }

    /**
     * Makes sure at least one inventory slot exists before an asset is added. A count of 0 becomes
     * 1, first locally and then on the server; any other count is left alone.
     */
    private void addInventorySlotIfZero() {
        int oldCount = User.getCollectableCount("inventorycollectable");
        if(oldCount == 0) {
            int addInventoryCount = 1;
            int newCount = oldCount+addInventoryCount;
            Map<String, String> extraParams = new HashMap<String, String>();
            User.getCollectables().put("inventorycollectable", newCount);
            ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, "inventorycollectable", addInventoryCount, newCount, null, true, extraParams);
        }
    }

    private void addRewardAssetToInventory() {
        addInventorySlotIfZero();
        // The new asset starts from the reward asset's last state at position 0,0 and is flagged
        // as an inventory item before it is added and sent.
        UserAsset newUserAsset = new UserAsset(rewardAsset.getLastState(), 0, 0);
        newUserAsset.setInventoryItem(true);
        newUserAsset.addUserAssetToInventory();
        ServerApi.takeAction(ServerAction.ADD_SALE_ASSET, newUserAsset, null, true, null);
    }
    /**
     * Returns 100 when the flag is set or any quest is inactive. Otherwise it returns the
     * truncated percentage of completed visible tasks: 2 of 3 gives 66, and 0 visible tasks gives
     * 0. A null task counts toward the total but never as completed.
     */
    public int getProgress(){
    	if(isForceActvated){
    		return 100;
    	}
    	float totalCount = 0;
    	float completedCount = 0;
    	for (Quest quest : mBonusCenterQuests) {
    		if(!quest.isActiveQuest()){
    			return 100;
    		}
    		List<QuestTask> tasks = quest.getQuestTasks();
    		for (QuestTask questTask : tasks) {
    			String taskId =  questTask != null ? questTask.getId().toLowerCase():null;
    			if ((taskId != null) &&  (taskId.contains(invisible_prifix))){
    				continue;
    			}
    			totalCount++;
    			if ( questTask != null && questTask.isCompleted() ) {
    				completedCount++;
    			}
    		}
    	}
    	if(totalCount == 0){
    		return 0;
    	}
    	return (int)((completedCount/totalCount) * 100);
    }

    /**
     * Writes every quest id and its tasks' ids and descriptions to standard output.
     */
    public void displayQuestData(  ){
    	String space = "                ";
    	for (Quest quest : mBonusCenterQuests) {
    		System.out.println("QUEST ID :- "+ quest.id);
    		List<QuestTask> tasks = quest.getQuestTasks(); 
    		for (QuestTask questTask : tasks) {
    			String frontDesc = questTask.frontDescription;
    			String backDesc = questTask.backDescription;

    			System.out.println(space + "QUEST Task ID :- "+ questTask.getId());
    			System.out.println(space + "Front Desk :- "+ frontDesc);
    			System.out.println(space + "Back Desk :- "+ backDesc);
    		}
    	}
    }

    public static void disposeOnFinish(){
		// The map is emptied rather than set to null, so later code that reads it sees an empty
		// map.
		userBonusFeatureDataMap.clear();
    }
    
	/**
	 * Codes are stored in the map values and sent to the server as decimal strings, such as "-1"
	 * or "5". Checks compare those strings with equalsIgnoreCase.
	 */
	enum TASK_STATUS{
		
		INCOMPLETE_NO_REWARD (-1),
	    INCOMPLETE (0),
		COMPLETE_BUT_NOT_CLAIMED(1),
		CLAIMED(2),
		FORCE_CLAIMED(3),
		CLAIMED_NO_REWARD(4),
		EXPIRED(5);
	
		int status;
		private TASK_STATUS(int value){
			this.status=value;
		}
		int getValue() {
			return this.status;
		}
	}
}
