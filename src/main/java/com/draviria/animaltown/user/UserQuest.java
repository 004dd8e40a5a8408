/*
 * Restores one saved quest record onto the matching Quest definition. populateQuest looks the
 * quest up by id and copies in the saved dependency count, status and expiry time. It then moves
 * time-bound special quests forward if their start or end time has passed. Next it marks the
 * precursors of locked quests. Finally, depending on the resulting status, it queues the quest as
 * conditional or initialized, activates it, or reports status changes and task progress to the
 * server.
 */
package com.draviria.animaltown.user;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.ContentBundle;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.util.Utilities;

import java.util.ArrayList;
import java.util.Map;

public class UserQuest{

	private String questId;
	private int dependsonCompletedCount;
	/**
	 * Kept as text and turned into a QuestStatus by QuestStatus.getValue in populateQuest.
	 */
	private String questStatus;
	private long actualExpiryTime;

	public UserQuest() {
		
	}

	public UserQuest(String questId, int dependsOnQuestCompleted, String questStatus, long actualExpiryTime) {
		this.questId = questId;
		this.dependsonCompletedCount = dependsOnQuestCompleted;
		this.questStatus = questStatus;
		this.actualExpiryTime = actualExpiryTime;
	}

	public String getQuestId() {
		return questId;
	}

	public int getDependsOnQuestCompleted() {
		return dependsonCompletedCount;
	}

	public void populateQuest() {
		EventLogger.INIT_USER_DATA.debug("Activating User Quest : " + getQuestId());
		Quest quest = AssetHelper.getQuest(getQuestId());
		// A failed lookup is retried with surrounding whitespace trimmed from the saved id. If
		// that also fails, the record is ignored entirely.
		if (quest == null) {
			quest = AssetHelper.getQuest(getQuestId().trim());
		}
		if (quest != null) {
			quest.setNumberOfDependsOnQuestCompleted(getDependsOnQuestCompleted());
			quest.setStatus(QuestStatus.getValue(questStatus), false);
			quest.actualExpiryTime = actualExpiryTime;
			if(quest.isSpecialQuest()){
				long currentTime = Utility.getCurrentEpochTimeOnServer();
				// The saved status may be stale. An ACTIVATED quest past its user end time
				// expires: it becomes USER_EXPIRED with a nonzero delta end time, or
				// ACTUAL_EXPIRED with a zero delta. A PRE_ACTIVATED quest past its user start time
				// becomes ACTIVATED.
				switch (quest.getStatus()) {
					case ACTIVATED:
						// A difference of zero or more means the end time has been reached,
						// including the exact instant.
						if(quest.getDeltaEndTime() != 0 && (currentTime-quest.getSpecialTime("userEndTime")>= 0)){
							quest.setStatus(QuestStatus.USER_EXPIRED, true);
							// Challenge quests also notify TeamChallenge that their time has run
							// out.
							if(quest.isChallengeQuest()){
								TeamChallenge.onChallengeTimeCompletion(quest);
							}
						}else if(quest.getDeltaEndTime() == 0 && (currentTime-quest.getSpecialTime("userEndTime")>= 0)){
							quest.setStatus(QuestStatus.ACTUAL_EXPIRED, true);
							if(quest.isChallengeQuest()){
								TeamChallenge.onChallengeTimeCompletion(quest);
							}
						}
						break;
					case PRE_ACTIVATED:
						if(currentTime-quest.getSpecialTime("userStartTime")>= 0){
							quest.setStatus(QuestStatus.ACTIVATED, true);
						}
						break;					
					case READY_FOR_ACTUAL_EXPIRY:
						// This branch checks the saved actual expiry time rather than the special
						// user times.
						if(currentTime-quest.actualExpiryTime >= 0){
							quest.setStatus(QuestStatus.ACTUAL_EXPIRED, false);
						}				
						break;
					default:
						break;
				}
			}
			
			if(quest.isHibernateQuest()) {
				quest.updateHibernateStatus();
			}
			
			//checking for locked Quest. In case status is locked, it will update status.
			if (!quest.isHibernateQuest() && quest.isLockedQuest()) {
				// For an id of the form prefix + locked marker + rest, everything before the
				// marker is the prefix. Replacing prefix + marker with the invisible locked prefix
				// gives the precursor id.
				int strIndexForPrecursorQuest = quest.id.indexOf(Config.LOCKED_QUEST_SUBSTRING);
				String questIdPrefix = quest.id.substring(0, strIndexForPrecursorQuest);
				String precursorQuestId = quest.id.replace(questIdPrefix + Config.LOCKED_QUEST_SUBSTRING, Config.INVISIBLE_PREFIX_LOCKED_QUEST);
				 
				// Scans every saved quest record, so each matching precursor gets its lock flag
				// set to true.
				for (UserQuest userQuest : User.userDataWrapper.userQuests) {
					// Only the stored id is lower-cased, so precursorQuestId must already be lower case
					// to match.
					if(Utilities.toLowerCase(userQuest.getQuestId()).equals(precursorQuestId)) {
						Quest precursorQuest = AssetHelper.getQuest(userQuest.getQuestId());
						if(precursorQuest!= null){
							precursorQuest.questLockStatus = true;
						}
					}
				}
			}

			// This switch sees the status after the time checks above, so a quest that was just
			// expired or activated lands in that branch.
			switch (quest.getStatus()) {

			case PRE_ACTIVATED:
				Quest.addToConditionalQuest(quest, true);
				break;

			case PRE_ACTUAL_START:
				// Bundle quests activate only when their content bundle is live; otherwise nothing
				// is done with them here.
				if(quest.bundleid != null && !quest.bundleid.equals("")){
					if(ContentBundle.isLiveBundle(quest.bundleid)){
						quest.setStatus(QuestStatus.ACTIVATED, true);
						quest.activate(true);
					}
				} else{
					long currentTime = Utility.getCurrentEpochTimeOnServer();					
					// Non-bundle quests are placed by time. Between actual start and user start,
					// they become PRE_ACTIVATED, are queued and are reported. Between user start
					// and user end, they activate. Past user end, they expire: ACTUAL_EXPIRED with
					// a zero delta end, otherwise USER_EXPIRED and activated. Before actual start,
					// they are only initialized.
					if((currentTime-quest.getSpecialTime("actualStartTime")) >= 0 &&  (currentTime-quest.getSpecialTime("userStartTime")) < 0){
						quest.setStatus(QuestStatus.PRE_ACTIVATED, false);
						Quest.addToConditionalQuest(quest, true);
						ServerApi.takeAction(ServerAction.QUEST_UPDATE, quest, new ArrayList(), null, true);
					} else if((currentTime-quest.getSpecialTime("userStartTime")) >= 0 &&  (currentTime-quest.getSpecialTime("userEndTime")) < 0){
						quest.setStatus(QuestStatus.ACTIVATED, true);
						quest.activate(true);
					} else if(quest.getDeltaEndTime() == 0 && (currentTime-quest.getSpecialTime("userEndTime")) >= 0){
						quest.setStatus(QuestStatus.ACTUAL_EXPIRED, true);
					} else if ((currentTime-quest.getSpecialTime("userEndTime")) >= 0){
						quest.setStatus(QuestStatus.USER_EXPIRED, true);
						quest.activate(true);
					} else{
						Quest.addToInitializedQuest(quest);
					}
				}
				break;
			case ACTIVATED:
			case READY_FOR_ACTUAL_EXPIRY:
			case FORCE_ACTIVATED:
			case USER_EXPIRED:
				// A bundle quest whose bundle is not live leaves the switch here. If that bundle
				// has expired, the quest is first marked ACTUAL_EXPIRED and reported along with
				// the resource difference map.
				if(quest.bundleid != null && !quest.bundleid.equals("")){
					if(!ContentBundle.isLiveBundle(quest.bundleid)){
						if(ContentBundle.isExpiredBundle(quest.bundleid)){
							Map<DbResource.Resource, Integer> rewards = User.getNewResourceDifferenceMap();
							quest.setStatus(QuestStatus.ACTUAL_EXPIRED, false);
							ServerApi.takeAction(ServerAction.QUEST_UPDATE, quest, new ArrayList(), rewards, true);
						}
						break;
					}
				}	
				// Locked quests are queued as conditional instead of activated. That leaves
				// questActivated false, so no task updates are sent for them.
				boolean questActivated = false;
				if(quest.isNotLockedQuest()) {
					questActivated = quest.activate(false,true ,true);
				} else {
					Quest.addToConditionalQuest(quest, true);
				}
				for (QuestTask questTask : quest.getQuestTasks()) {
					// Tasks already in the saved task map are skipped. Of the rest, only tasks
					// with progress are sent, and only when activation succeeded.
					if (!User.userQuestTaskMap.containsKey(questTask.getId())) {
						if (questActivated && questTask.currentQuantity > 0) {// Only initiate if anything has been updated on the quest
							ServerApi.takeAction(ServerAction.QUEST_TASK_UPDATE, questTask, null, true);
						}
					}
				}
				break;
				
			case COMPLETED:
				// Saved records are not expected to hold completed quests; loading one aborts with
				// an exception.
				throw new IllegalStateException("User Quests Cannot Contain COMPLETED QUESTS");

			case ACTUAL_EXPIRED:
				// This includes quests moved to ACTUAL_EXPIRED by the special-quest time checks
				// above, so those changes get reported.
				ServerApi.takeAction(ServerAction.QUEST_UPDATE, quest, new ArrayList(), null, true);
				break;

			case HIBERNATE:
				break;

			default: 
				Quest.addToInitializedQuest(quest);
				break;
			} 
		}

	}
}
