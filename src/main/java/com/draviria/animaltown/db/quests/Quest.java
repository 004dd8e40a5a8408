package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.quest.LimitedTimeQuestIntro;
import com.draviria.animaltown.ui.quest.QuestUI;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.ui.popup.PopupGroup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A quest: tasks to do, rewards when done. A quest starts when numDependsOn of the quests it
 * depends on are completed (or at once without any). Special quests run in a time window given by
 * special_times ("actualStartTime:..,userStartTime:..,userEndTime:.." in epoch seconds).
 * The same object stands for a quest the whole game (AssetHelper caches it), as it carries the
 * player's progress.
 */
@DatabaseTable(tableName = "quests")
public class Quest extends BaseDaoEnabled<Quest, String> {

	public static final String TYPE_CHALLENGE = "challenge";
	public static final String TYPE_CHALLENGE_GUE = "challenge_gue";
	public static final String TYPE_HIBERNATE = "hibernate";
	public static final String TYPE_POPUP_DESC = "popup_desc";
	public static final String TYPE_STATIC_LOCATION = "static_location";

	public static List<Quest> activeQuests = new ArrayList<Quest>();
	public static List<Quest> conditionalActiveQuests = new ArrayList<Quest>();
	private static Map<String, Quest> initializedQuestMap = new LinkedHashMap<String, Quest>();

	/**
	 * Challenges first, then by priority (highest first), then by id.
	 */
	public static Comparator<Quest> questComparator = new Comparator<Quest>() {
		@Override
		public int compare(Quest a, Quest b) {
			if (a.isChallengeQuest() != b.isChallengeQuest()) {
				return a.isChallengeQuest() ? -1 : 1;
			}
			if (a.priority != b.priority) {
				return b.priority - a.priority;
			}
			return a.id.compareTo(b.id);
		}
	};

	/**
	 * Client-side quests the game starts itself when a feature begins.
	 */
	public enum QuestSeries {
		RAID_FISHING_GUE2_CLIENTQUEST("raid_fishing_gue2_clientquest");

		private final String questId;

		QuestSeries(String questId) {
			this.questId = questId;
		}

		public void checkAndActivateQuestSeries() {
			Quest quest = AssetHelper.getQuest(questId);
			if (quest != null && !quest.isActiveQuest() && quest.getStatus() != QuestStatus.COMPLETED) {
				quest.activate(true, false, false);
			}
		}
	}

	@DatabaseField(columnName = "quest_id", id = true)
	public String id;

	@DatabaseField
	public String name;

	@DatabaseField
	public String description;

	@DatabaseField(columnName = "finished_description")
	public String finishedDescription;

	@DatabaseField(columnName = "special_description")
	public String specialDescription;

	@DatabaseField
	public String subtitle;

	@DatabaseField(columnName = "quest_icon")
	public String questIcon;

	@DatabaseField(columnName = "quest_announcer")
	private String questAnnouncer;

	@DatabaseField(columnName = "quest_outro_announcer")
	private String questOutroAnnouncer;

	@DatabaseField(columnName = "quest_type")
	private String questType;

	@DatabaseField(columnName = "depends_on_quest")
	private String dependsOnQuest;

	@DatabaseField(columnName = "num_depends_on")
	private int numDependsOn;

	@DatabaseField
	private boolean visible = true;

	@DatabaseField(columnName = "next_quest_forced")
	private boolean nextQuestForced;

	@DatabaseField(columnName = "special_times")
	private String specialTimes;

	@DatabaseField(columnName = "delta_end_time")
	private long deltaEndTime;

	@DatabaseField(columnName = "special_gold_cost")
	public String specialGoldCost;

	@DatabaseField
	public String bundleid;

	@DatabaseField
	private int priority;

	public long actualExpiryTime;
	public boolean questLockStatus = false;
	private QuestStatus status = QuestStatus.INITIALIZED;
	private int numDependsOnQuestCompleted;
	private boolean seen;
	private List<QuestTask> questTasks;
	private Map<String, Long> specialTimeMap;
	private IQuestUI questUI;

	public Quest() {
	}

	// --------------------------------------------------------------------------------------------
	// the lists of quests
	// --------------------------------------------------------------------------------------------

	public static Map<String, Quest> getInitializedQuestMap() {
		return initializedQuestMap;
	}

	public static void addToInitializedQuest(Quest quest) {
		initializedQuestMap.put(quest.id, quest);
	}

	/**
	 * A quest waiting for its start time or its lock; shown on the HUD only when visible.
	 */
	public static void addToConditionalQuest(Quest quest, boolean populateUI) {
		initializedQuestMap.remove(quest.id);
		if (!conditionalActiveQuests.contains(quest)) {
			conditionalActiveQuests.add(quest);
		}
		if (populateUI && KiwiGame.uiStage != null) {
			quest.getQuestUI().populateQuestQueueUI();
		}
	}

	public static void removeFromActiveQuests(Quest quest) {
		activeQuests.remove(quest);
		conditionalActiveQuests.remove(quest);
		for (QuestTask task : quest.getQuestTasks()) {
			task.deactivate();
		}
	}

	public static boolean isActiveQuest(String questId) {
		Quest quest = AssetHelper.getQuest(questId);
		return quest != null && quest.isActiveQuest();
	}

	public static Quest getFirstChallengeQuest() {
		for (Quest quest : activeQuests) {
			if (quest.isChallengeQuest()) {
				return quest;
			}
		}
		for (Quest quest : conditionalActiveQuests) {
			if (quest.isChallengeQuest()) {
				return quest;
			}
		}
		return null;
	}

	public static void disposeOnFinish() {
		activeQuests.clear();
		conditionalActiveQuests.clear();
		initializedQuestMap.clear();
		QuestTask.disposeOnFinish();
		// The quests' status and task counts are the player's of this game: the next game reads them afresh.
		AssetHelper.clearQuestCache();
	}

	// --------------------------------------------------------------------------------------------
	// this quest
	// --------------------------------------------------------------------------------------------

	public QuestStatus getStatus() {
		return status;
	}

	/**
	 * Sets the status; with notifyServer the server stores it.
	 */
	public void setStatus(QuestStatus status, boolean notifyServer) {
		this.status = status;
		if (notifyServer) {
			ServerApi.takeAction(ServerAction.QUEST_UPDATE, this, new ArrayList(), null, true);
		}
	}

	public int getNumDependsOnQuestCompleted() {
		return numDependsOnQuestCompleted;
	}

	public void setNumberOfDependsOnQuestCompleted(int count) {
		numDependsOnQuestCompleted = count;
	}

	/**
	 * The quest's tasks, challenge tasks for a challenge quest.
	 */
	public List<QuestTask> getQuestTasks() {
		if (questTasks == null) {
			if (isChallengeQuest()) {
				questTasks = new ArrayList<QuestTask>();
				try {
					questTasks.addAll(AssetHelper.getDao(GenericDbHelper.DbType.GAME_DB, ChallengeTask.class).queryForEq("quest_id", id));
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else {
				questTasks = AssetHelper.getQuestTaskFC(this);
			}
			for (QuestTask task : questTasks) {
				task.setQuest(this);
			}
		}
		return questTasks;
	}

	public List<QuestReward> getRewards() {
		return AssetHelper.getQuestRewardFC(this);
	}

	public IQuestUI getQuestUI() {
		if (questUI == null) {
			questUI = new QuestUI(this, KiwiGame.getSkin());
		}
		return questUI;
	}

	public String getQuestAnnouncer() {
		return questAnnouncer;
	}

	public String getQuestOutroAnnouncer() {
		return questOutroAnnouncer;
	}

	/**
	 * A time of the special quest's window, 0 when not set.
	 */
	public long getSpecialTime(String name) {
		if (specialTimeMap == null) {
			specialTimeMap = new HashMap<String, Long>();
			if (specialTimes != null) {
				for (String pair : specialTimes.split(",")) {
					String[] parts = pair.split(":");
					if (parts.length == 2) {
						specialTimeMap.put(parts[0].trim(), Long.parseLong(parts[1].trim()));
					}
				}
			}
		}
		Long time = specialTimeMap.get(name);
		return time == null ? 0 : time;
	}

	public long getDeltaEndTime() {
		return deltaEndTime;
	}

	public boolean isBetweenActualandUserStartTime() {
		long now = Utility.getCurrentEpochTimeOnServer();
		return getSpecialTime("actualStartTime") <= now && now < getSpecialTime("userStartTime");
	}

	public boolean isBetweenUserStartandUserEndTime() {
		long now = Utility.getCurrentEpochTimeOnServer();
		return getSpecialTime("userStartTime") <= now && now < getSpecialTime("userEndTime");
	}

	public boolean isSpecialQuest() {
		return specialTimes != null && specialTimes.trim().length() > 0;
	}

	public boolean isStartedIfSpecialQuest() {
		return !isSpecialQuest() || Utility.getCurrentEpochTimeOnServer() >= getSpecialTime("userStartTime");
	}

	public boolean isUserExpiredQuest() {
		return status == QuestStatus.USER_EXPIRED || status == QuestStatus.READY_FOR_ACTUAL_EXPIRY || status == QuestStatus.ACTUAL_EXPIRED;
	}

	public boolean isChallengeQuest() {
		return TYPE_CHALLENGE.equals(questType);
	}

	public boolean isChallengeGUEQuest() {
		return TYPE_CHALLENGE_GUE.equals(questType);
	}

	/**
	 * The challenge tutorial's first quest depends on none of the tutorial.
	 */
	public boolean isFirstChallengeGUEQuest() {
		Quest previous = dependsOnQuest == null ? null : AssetHelper.getQuest(dependsOnQuest);
		return isChallengeGUEQuest() && (previous == null || !previous.isChallengeGUEQuest());
	}

	/**
	 * The tutorial's last quest has no tutorial quest after it.
	 */
	public boolean isLastChallengeGUEQuest() {
		for (Quest next : AssetHelper.getDependentQuests(this)) {
			if (next.isChallengeGUEQuest()) {
				return false;
			}
		}
		return isChallengeGUEQuest();
	}

	public boolean isHibernateQuest() {
		return TYPE_HIBERNATE.equals(questType);
	}

	public boolean isPopupDescQuest() {
		return TYPE_POPUP_DESC.equals(questType);
	}

	public boolean isStaticLocationQuest() {
		return TYPE_STATIC_LOCATION.equals(questType);
	}

	/**
	 * A locked quest's id holds Config.LOCKED_QUEST_SUBSTRING.
	 */
	public boolean isLockedQuest() {
		return id.contains(Config.LOCKED_QUEST_SUBSTRING);
	}

	/**
	 * Not locked, or its lock was opened (its precursor quest done).
	 */
	public boolean isNotLockedQuest() {
		return !isLockedQuest() || questLockStatus;
	}

	/**
	 * Opens the lock when the invisible precursor quest of this locked quest is completed.
	 */
	public boolean hasDependentLockQuest() {
		int index = id.indexOf(Config.LOCKED_QUEST_SUBSTRING);
		if (index < 0) {
			return false;
		}
		String precursorId = id.replace(id.substring(0, index) + Config.LOCKED_QUEST_SUBSTRING, Config.INVISIBLE_PREFIX_LOCKED_QUEST);
		Quest precursor = AssetHelper.getQuest(precursorId);
		if (precursor != null && precursor.getStatus() == QuestStatus.COMPLETED) {
			questLockStatus = true;
		}
		return precursor != null;
	}

	/**
	 * A hibernating quest wakes up (ACTIVATED) once the player has played it fbQuestActivateCount
	 * times; until then it waits among the conditional quests.
	 */
	public void updateHibernateStatus() {
		if (status == QuestStatus.HIBERNATE) {
			addToConditionalQuest(this, false);
		} else if (status == QuestStatus.ACTIVATED || status == QuestStatus.FORCE_ACTIVATED) {
			activate(false, true, false);
		}
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isSeen() {
		return seen;
	}

	public boolean isNextQuestForced() {
		return nextQuestForced;
	}

	public boolean hasGuidedTasks() {
		for (QuestTask task : getQuestTasks()) {
			if (task.getActivityTaskType() == ActivityTaskType.GUIDED) {
				return true;
			}
		}
		return false;
	}

	public boolean hasForcedGuidedTasks() {
		for (QuestTask task : getQuestTasks()) {
			if (task.getActivityTaskType() == ActivityTaskType.GUIDED) {
				GuidedTask guidedTask = (GuidedTask) (task.activityTask != null ? task.activityTask
						: ActivityTaskType.GUIDED.getActivityTask(task.taskActivity));
				if (guidedTask != null && guidedTask.isForced()) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isActiveQuest() {
		return activeQuests.contains(this);
	}

	public boolean isActiveOrConditionalActiveQuest() {
		return activeQuests.contains(this) || conditionalActiveQuests.contains(this);
	}

	public boolean activate(boolean restore) {
		return activate(false, restore, true);
	}

	/**
	 * Starts the quest: it joins the active quests and its tasks start counting. A quest whose
	 * tasks are all done already completes. Returns false when it was active already. The intro
	 * of a limited-time quest opens with its countdown, which leads on to the quest's own intro.
	 */
	public boolean activate(boolean showIntro, boolean restore, boolean populateUI) {
		if (isActiveQuest()) {
			return false;
		}
		initializedQuestMap.remove(id);
		conditionalActiveQuests.remove(this);
		activeQuests.add(this);
		if (status == QuestStatus.INITIALIZED || status == QuestStatus.PRE_ACTIVATED || status == QuestStatus.PRE_ACTUAL_START) {
			status = QuestStatus.ACTIVATED;
		}
		boolean allDone = true;
		for (QuestTask task : getQuestTasks()) {
			allDone &= task.activate(restore);
		}
		// A challenge started in play forms the player's team and starts its feature (the pie
		// count); at a start, the feature of a team the player has goes on.
		if (isChallengeQuest() && User.teamChallengeInitialized && (!restore || TeamChallenge.teamChallenges.containsKey(id))) {
			TeamChallenge.onChallengeActivation(this, restore);
		}
		if (KiwiGame.uiStage != null) {
			if (KiwiGame.uiStage.getGuidedTaskGroup() != null) {
				KiwiGame.uiStage.getGuidedTaskGroup().onQuestActivation(this);
			}
			if (populateUI) {
				getQuestUI().populateQuestQueueUI();
			}
			if (showIntro && visible) {
				seen = true;
				if (isSpecialQuest() && !isChallengeQuest()) {
					PopupGroup.getInstance().addPopUp(new LimitedTimeQuestIntro(this));
				} else {
					getQuestUI().showQuestIntroPopup();
				}
			}
		}
		if (allDone && !getQuestTasks().isEmpty()) {
			checkAndComplete();
		}
		return true;
	}

	/**
	 * Shows the popup of a popup-description quest; false for other quests.
	 */
	public boolean checkAndShowPopupDesc() {
		if (isPopupDescQuest() && isActiveQuest() && KiwiGame.uiStage != null) {
			getQuestUI().showQuestIntroPopup();
			return true;
		}
		return false;
	}

	/**
	 * Completes the quest when every task is done.
	 */
	public void checkAndComplete() {
		for (QuestTask task : getQuestTasks()) {
			if (!task.isCompleted()) {
				return;
			}
		}
		complete();
	}

	/**
	 * Finishes every task and the quest, whatever their progress.
	 */
	public void forceComplete(boolean notifyServer) {
		for (QuestTask task : getQuestTasks()) {
			task.currentQuantity = task.requiredQuantity;
			task.deactivate();
		}
		complete(notifyServer);
	}

	/**
	 * Gives the rewards, tells the server, and moves on to the quests that depend on this one
	 * (through the outro and complete popups when the game shows them).
	 */
	private void complete() {
		complete(true);
	}

	private void complete(boolean notifyServer) {
		if (status == QuestStatus.COMPLETED) {
			return;
		}
		removeFromActiveQuests(this);
		status = QuestStatus.COMPLETED;
		Map<DbResource.Resource, Integer> rewards = new HashMap<DbResource.Resource, Integer>();
		for (QuestReward reward : getRewards()) {
			Integer current = rewards.get(reward.getResource());
			rewards.put(reward.getResource(), (current == null ? 0 : current) + reward.quantity);
		}
		User.updateResourceCount(rewards);
		if (notifyServer) {
			ServerApi.takeAction(ServerAction.QUEST_UPDATE, this, new ArrayList(), rewards, true);
		}
		if (KiwiGame.uiStage != null) {
			if (KiwiGame.uiStage.getGuidedTaskGroup() != null) {
				KiwiGame.uiStage.getGuidedTaskGroup().onQuestComplete(this);
			}
			getQuestUI().populateQuestQueueUI();
			getQuestUI().showQuestOutroPopup();
		} else {
			activateDependentQuest();
		}
	}

	/**
	 * Counts this completion for each quest depending on it, and starts those whose count is
	 * reached.
	 */
	public void activateDependentQuest() {
		for (Quest next : AssetHelper.getDependentQuests(this)) {
			next.numDependsOnQuestCompleted++;
			if (next.numDependsOnQuestCompleted >= Math.max(1, next.numDependsOn) && next.status != QuestStatus.COMPLETED) {
				next.activate(true, false, true);
			}
		}
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Quest && id != null && id.equals(((Quest) obj).id);
	}

	@Override
	public String toString() {
		return "Quest: {id: " + id + ", status: " + status + "}";
	}
}
