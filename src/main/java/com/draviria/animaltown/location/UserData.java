/*
 * Copies the game's live state (assets, levels, quests and their tasks, resources, collectables,
 * animal helpers and expansion maps) into the inherited UserDataWrapper fields so they can be
 * saved or sent as one snapshot. onInitialization takes version, shard, detail and daily bonus
 * from a loaded wrapper. onLocationSwitch then refreshes every snapshot, while onVisitingNeighbor
 * refreshes only assets, helpers and expansions. Each update method rebuilds its array from
 * scratch, so calling one again replaces the earlier result rather than adding to it.
 */
package com.draviria.animaltown.location;

import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.UserDataWrapper;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.IActivityTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.quests.SinkActivityTask;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAnimalHelper;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.user.UserChallenge;
import com.draviria.animaltown.user.UserCollectable;
import com.draviria.animaltown.user.UserExpansion;
import com.draviria.animaltown.user.UserQuest;
import com.draviria.animaltown.user.UserQuestTask;
import com.draviria.animaltown.user.UserResource;
import com.draviria.animaltown.util.Utility;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserData extends UserDataWrapper {
	/**
	 * Filled by updateUserExpansions with copies of the UserExpansion maps; these stay null until
	 * that method runs.
	 */
	public Map<Short, List<UserExpansion>> userExpansionXPositionMap;
	public Map<Short, List<UserExpansion>> userExpansionYPositionMap;

	/**
	 * Helpers kept for other locations; updateUserAnimalHelpers appends these after the current
	 * location's helpers.
	 */
	public List<UserAnimalHelper> otherLocationUserAnimalHelpers = new ArrayList<UserAnimalHelper>();
	/**
	 * Assets kept for other locations; updateUserAssets appends these after the placed assets.
	 */
	public List<UserAsset> otherLocationUserAssets = new ArrayList<UserAsset>();

	/**
	 * Rebuilt by updateUserAnimalHelpers to hold the same HelperActor objects it read; the
	 * other-location helpers are not added here.
	 */
	public List<HelperActor> helperActors = new ArrayList<HelperActor>();
	
	public List<UserChallenge> userChallenges = new ArrayList<UserChallenge>();
	/**
	 * Takes only version, shard, detail and daily bonus from the given wrapper; every other field
	 * is left to the update methods.
	 */
	public void onInitialization(UserDataWrapper userDataWrapper) {
		this.version = userDataWrapper.version;
		this.userShard = userDataWrapper.userShard;
		this.userDetail = userDataWrapper.userDetail;
		this.userDailyBonus = userDataWrapper.userDailyBonus;
	}

	public void onVisitingNeighbor() {
		updateUserAssets();
		updateUserAnimalHelpers();
		updateUserExpansions();
	}

	public void onLocationSwitch() {
		updateUserAssets();
		updateUserLevels();
		updateUserQuests();
		updateUserResources();
		updateUserCollectables();
		updateUserAnimalHelpers();
		updateMaxUserAssetIdOnServer();
		updateServerEpochTimeAtSessionStart();
		updateUserExpansions();
	}

	/**
	 * Builds one array from every list in UserAsset's state map, then the other-location assets,
	 * then the inventory assets if that list is not null.
	 */
	public void updateUserAssets() {
		Collection<List<UserAsset>> userAssetCollection = UserAsset.getAssetStateMap().values();
		List<UserAsset> totalUserAssetList = new ArrayList<UserAsset>();
		for(List<UserAsset> userAssetList: userAssetCollection) {
			totalUserAssetList.addAll(userAssetList);
		}
		totalUserAssetList.addAll(this.otherLocationUserAssets);
		List<UserAsset> userAssetInInventory = UserAsset.getAllUserAssetInInventory();
		if(userAssetInInventory != null) {
			totalUserAssetList.addAll(userAssetInInventory);
		}
		// Sizing the array exactly lets toArray fill and return this same array.
		this.userAssets = new UserAsset[totalUserAssetList.size()];
		this.userAssets = totalUserAssetList.toArray(this.userAssets);
	}

	public void updateUserLevels() {
		int happinessLevel = User.getLevel(DbResource.Resource.HAPPINESS);
		int xpLevel = User.getLevel(DbResource.Resource.XP);
		// Stored as "happiness,xp", so happiness level 5 and XP level 12 give "5,12".
		this.userLevels = "" + happinessLevel + "," + xpLevel;
	}

	/**
	 * Joins active, conditionally active and initialized quests in that order; a quest found in
	 * more than one collection is written once per collection.
	 */
	public void updateUserQuests() {
		List<Quest> questsList = new ArrayList<Quest>();
		questsList.addAll(Quest.activeQuests);
		questsList.addAll(Quest.conditionalActiveQuests);
		questsList.addAll(Quest.getInitializedQuestMap().values());

		this.userQuests = new UserQuest[questsList.size()];
		for(int k=0; k<questsList.size(); k++) {
			Quest quest = questsList.get(k);
			// Index k matches the quest's position in questsList, so userQuests keeps the combined
			// order.
			UserQuest userQuest = new UserQuest(quest.id, quest.getNumDependsOnQuestCompleted(), quest.getStatus().getName(), quest.actualExpiryTime);
			this.userQuests[k] = userQuest;
		}

		// Gets the same combined list, so tasks are written for exactly the quests saved above.
		updateUserQuestTasks(questsList);
	}

	/**
	 * Flattens every task of every given quest into one array of id and current quantity, grouped
	 * by quest in list order.
	 */
	public void updateUserQuestTasks(List<Quest> questsList) {
		List<UserQuestTask> userQuestTasksList = new ArrayList<UserQuestTask>();
		for(Quest quest : questsList) {
			List<QuestTask> questTasks = quest.getQuestTasks();
			for(QuestTask questTask : questTasks) {
				UserQuestTask userQuestTask = new UserQuestTask(questTask.getId(), questTask.currentQuantity);
				userQuestTasksList.add(userQuestTask);
			}
		}

		this.userQuestTasks = new UserQuestTask[userQuestTasksList.size()];
		this.userQuestTasks = userQuestTasksList.toArray(this.userQuestTasks);
	}


	/**
	 * The array takes the size of the entry set, and k fills it in the map's iteration order.
	 */
	public void updateUserResources() {
		Set<Map.Entry<DbResource.Resource, Integer>> userResourceSet = User.getResources().entrySet();
		this.userResources = new UserResource[userResourceSet.size()];
		int k=0;
		for(Map.Entry<DbResource.Resource, Integer> entry : userResourceSet) {
			UserResource userResource = new UserResource(entry.getKey(), entry.getValue());
			this.userResources[k++] = userResource;
		}
	}

	/**
	 * Same pattern as updateUserResources, keyed by collectable name instead of resource.
	 */
	public void updateUserCollectables() {
		Set<Map.Entry<String, Integer>> userCollectableSet = User.getCollectables().entrySet();
		this.userCollectables = new UserCollectable[userCollectableSet.size()];
		int k=0;
		for(Map.Entry<String, Integer> entry : userCollectableSet) {
			UserCollectable userCollectable = new UserCollectable(entry.getKey(), entry.getValue());
			this.userCollectables[k++] = userCollectable;
		}
	}

	public void updateUserAnimalHelpers() {
		List<HelperActor> helpers = Helper.getAllHelpers();
		List<UserAnimalHelper> userAnimalHelpersList = new ArrayList<UserAnimalHelper>();
		// Cleared first so the list holds only the helpers returned by this call.
		helperActors.clear();
		for(HelperActor helper : helpers) {
			userAnimalHelpersList.add(helper.getUserAnimalHelper());
			// Calls toFront on each helper while it is recorded.
			helper.toFront();
			helperActors.add(helper);
		}
		userAnimalHelpersList.addAll(otherLocationUserAnimalHelpers);
		this.userAnimalHelpers = new UserAnimalHelper[userAnimalHelpersList.size()];
		this.userAnimalHelpers = userAnimalHelpersList.toArray(this.userAnimalHelpers);
	}

	/**
	 * The new HashMaps copy only the key-to-list mappings; the lists themselves are still shared
	 * with UserExpansion's static maps.
	 */
	public void updateUserExpansions() {
		this.userExpansionYPositionMap = new HashMap<Short, List<UserExpansion>>(UserExpansion.userExpansionYPositionMap);
		this.userExpansionXPositionMap = new HashMap<Short, List<UserExpansion>>(UserExpansion.userExpansionXPositionMap);
	}

	public void updateMaxUserAssetIdOnServer() {
		maxUserAssetIdOnServer = User.getMaxUserAssetIdForSaving();
	}

	public void updateServerEpochTimeAtSessionStart() {
		this.serverEpochTimeAtSessionStart = Utility.getCurrentEpochTimeOnServer();
	}
	
	
	/**
	 * For every task of type SINK_ACTIVITY in the combined quest list, it resolves the activity
	 * task once if it is missing, then activates it with the required quantity and the task
	 * itself.
	 */
	public void activateSinkActorWithQuestData(){
		List<Quest> questsList = new ArrayList<Quest>();
		questsList.addAll(Quest.activeQuests);
		questsList.addAll(Quest.conditionalActiveQuests);
		questsList.addAll(Quest.getInitializedQuestMap().values());

		for(Quest quest : questsList) {
			List<QuestTask> questTasks = quest.getQuestTasks();
			for(QuestTask questTask : questTasks) {
				if(questTask.getActivityTaskType().equals(ActivityTaskType.SINK_ACTIVITY)){
					if(questTask.activityTask==null){
						ActivityTaskType activityTaskType = questTask.getActivityTaskType();
						// Resolves the task from its taskActivity value and caches it on the
						// QuestTask, so later calls skip this lookup.
						IActivityTask activityTask = activityTaskType.getActivityTask(questTask.taskActivity);
						if(activityTask!=null){
							questTask.activityTask = activityTask;
						}else{
							AndroidCustomLogger.getInstance().handleException(new Exception("activityTask null for QuestTask id :" + questTask.getId()), LogEventType.ACTIVITY_TASK_NULL);
							// Logs the failure and skips only this task; the loop goes on with the
							// remaining tasks and quests.
							continue;
						}
					}
					// The cast depends on SINK_ACTIVITY tasks resolving to a SinkActivityTask.
					SinkActivityTask activityTask = (SinkActivityTask)questTask.activityTask;
					activityTask.activateWithQuestData(questTask.getActivityTaskType(),questTask.requiredQuantity,questTask);
				}
			}
		}
	}
}
