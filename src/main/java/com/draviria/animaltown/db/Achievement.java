/*
 * Maps game progress onto platform achievements stored in the "achievements" table, each row
 * naming a productid. intializeAchivements loads every row once through AssetHelper and splits
 * them. Rows with no incremental steps go to a list used for team challenge rank unlocks. The rest
 * go into a tasktype → target → action index. notifyGooglePlayAchievementsIncrements looks up that
 * index and calls notifyIncrement on each match, which turns game units into whole platform steps
 * and sends them through KiwiGame.googleServiceListener. Initialization has to run before either
 * notifier, or they do nothing or fail on the null rank list.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UniqueKey;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.VerifiableDaoEnabled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@DatabaseTable(tableName = "achievements")
public class Achievement extends VerifiableDaoEnabled<Achievement, Integer>{
	public static final String ACHIEVEMENTS_LOCATION_VISIT_UNIQUE_KEY = "location_visit";
	public static final String ACHIEVEMENTS_QUEST_COMPLETE_UNIQUE_KEY = "quest_complete_key";
	public static final String ACHIEVEMENTS_TEAM_CHALLENGE_COMPLETE_UNIQUE_KEY = "complete";
	public static final String ACHIEVEMENTS_TEAM_CHALLENGE_UNIQUE_KEY = "team_challenge";
	/**
	 * Primary key, stored in the achievement_id column.
	 */
	@DatabaseField(columnName="achievement_id", id = true)
    public int id;

    @DatabaseField
    public String productid;

    @DatabaseField
    public String tasktype;

    @DatabaseField
    public String target;

    @DatabaseField
    public String action;

    /**
     * A value above 0 makes the achievement incremental; it is the number of platform steps earned
     * per totalQuantity units of game progress.
     */
    @DatabaseField
    public int incrementalSteps;

    @DatabaseField
    public int totalQuantity;

    /**
     * Not annotated, so ORMLite does not store it; leftover fractions live only in memory and are
     * lost when achievements are reloaded. It holds steps multiplied by quantity, so 0.6 of a step
     * with total 50 is stored as 30.
     */
    private long pendingSteps;

    /**
     * Index used for lookups: task type, then target key, then action key, then every incremental
     * achievement sharing those three.
     */
    private static Map<String, Map<String, Map<String, List<Achievement>>>> achievementsMap;

    /**
     * Non-incremental achievements; null until intializeAchivements runs.
     */
    private static List<Achievement> tcRankAchivement = null;

	/**
	 * Concatenates id and productid with no separator, so id 5 and productid "abc" hash as "5abc".
	 */
	@Override
	public String getMD5HashString() {
		return id+productid;
	}

    public boolean isIncremental()
    {
        return incrementalSteps > 0;
    }

    /**
     * Forwards to the platform listener when one is registered; with no listener the notification
     * is dropped without error.
     */
    public void notify(Object action, int delta)
    {
        if(KiwiGame.googleServiceListener != null)
        {
            KiwiGame.googleServiceListener.notify(Config.GoogleServiceTarget.ACHIEVEMENTS, action, productid, delta);
        }
    }

    public void notifyUnlock()
    {
        notify(Config.GoogleServiceAction.UNLOCK, 0);
    }

    public void notifyIncrement(int delta)
    {
        if(Config.DEBUG)
        {
            EventLogger.GENERAL.debug("Notifying Google achievement:" + this);
        }
        // Non-incremental achievements ignore increments entirely; they are unlocked only through
        // the rank path.
        if(isIncremental())
        {
            // A total of 1 means any positive delta completes it, so it unlocks directly instead
            // of counting steps.
            if(totalQuantity == 1 && delta > 0)
            {
                notifyUnlock();
            }
            else
            {
                // Game progress is scaled to platform steps and any fraction of a step carries over
                // to later events. For example, 10 steps, total 50 and delta 3 send nothing yet and
                // keep 0.6 of a step. A zero or negative delta sends nothing.
                if(delta > 0)
                {
                    pendingSteps += (long) incrementalSteps * (long) delta;
                }
                // Continuing with 10 steps and total 50: a later delta of 2 lifts pending from 30
                // to 50, giving increment 1 and leaving pending at 0.
                final int increment = (int) Math.floor((double) pendingSteps / (double) totalQuantity);
                if(increment > 0)
                {
                    pendingSteps -= (long) increment * (long) totalQuantity;
                    notify(Config.GoogleServiceAction.INCREMENT, increment);
                }
            }
        }
    }

    public String toString()
    {
        return id + ":" + productid + ":" + tasktype + ":" + target + ":" + action;
    }

    /**
     * Loads only while the index is null or empty. If every row is non-incremental, the index
     * stays empty, so each call reloads the rows and rebuilds the rank list.
     */
    public static void intializeAchivements(){
        if(achievementsMap == null || achievementsMap.size() <= 0){
            achievementsMap = new HashMap<String, Map<String, Map<String, List<Achievement>>>>();
            tcRankAchivement = new ArrayList<Achievement>();
            List<Achievement> achievements = AssetHelper.getAllAchievements();
            for(Achievement achievement : achievements){
                if(!achievement.isIncremental()){
                    tcRankAchivement.add(achievement);
                    continue;
                }

                // Creates each missing level of the index in turn, so the first achievement for a
                // key triple starts a new list. Later ones with the same triple are appended in
                // load order.
                if(achievementsMap.get(achievement.tasktype) == null){
                    List<Achievement> achievementsList = new ArrayList<Achievement>(1);
                    achievementsList.add(achievement);
                    Map<String, List<Achievement>> achievementActionMap = new HashMap<String, List<Achievement>>(1);
                    achievementActionMap.put(achievement.action, achievementsList);
                    Map<String, Map<String, List<Achievement>>> achievementTargetMap = new HashMap<String, Map<String, List<Achievement>>>(1);
                    achievementTargetMap.put(achievement.target, achievementActionMap);
                    achievementsMap.put(achievement.tasktype, achievementTargetMap);
                }else {
                    if(achievementsMap.get(achievement.tasktype).get(achievement.target) == null){
                        List<Achievement> achievementsList = new ArrayList<Achievement>(1);
                        achievementsList.add(achievement);
                        Map<String, List<Achievement>> achievementActionMap = new HashMap<String, List<Achievement>>(1);
                        achievementActionMap.put(achievement.action, achievementsList);
                        Map<String, Map<String, List<Achievement>>> achievementTargetMap = achievementsMap.get(achievement.tasktype);
                        achievementTargetMap.put(achievement.target, achievementActionMap);
                    }else{
                        if(achievementsMap.get(achievement.tasktype).get(achievement.target).get(achievement.action) == null){
                            List<Achievement> achievementsList = new ArrayList<Achievement>(1);
                            achievementsList.add(achievement);
                            Map<String, List<Achievement>> achievementActionMap = achievementsMap.get(achievement.tasktype).get(achievement.target);
                            achievementActionMap.put(achievement.action, achievementsList);
                        }else{
                            List<Achievement> achievementsList = achievementsMap.get(achievement.tasktype).get(achievement.target).get(achievement.action);
                            achievementsList.add(achievement);
                        }
                    }
                }
            }
        }
    }
	/**
	 * Does nothing when achievements are disabled or the index was never built. A null target or
	 * action is looked up under the key "NULL". A UniqueKey object uses its getUniqueKey value, so
	 * passing an Activity matches on its id, and any other object uses its toString.
	 */
	public static void notifyGooglePlayAchievementsIncrements(String activityTaskType, Object target, Object action, int delta){
        if(Config.ACHIEVEMENT_ENABLED && achievementsMap != null){
            Map<String, Map<String, List<Achievement>>> achievementTargetMap = achievementsMap.get(activityTaskType);
            if(achievementTargetMap != null){
                String targetKey = "NULL";
                if(target != null){
                    if(target instanceof UniqueKey){
                        targetKey = ((UniqueKey)target).getUniqueKey();
                    }else{
                        targetKey = target.toString();
                    }
                }
                Map<String, List<Achievement>> achievementActionMap = achievementTargetMap.get(targetKey);
                if(achievementActionMap != null){
                    String actionKey = "NULL";
                    if(action != null){
                        if(action instanceof UniqueKey){
                            actionKey = ((UniqueKey)action).getUniqueKey();
                        }else{
                            actionKey = action.toString();
                        }
                    }
                    List<Achievement> achievements = achievementActionMap.get(actionKey);
                    // No achievements match this triple, so there is nothing to notify.
                    if(achievements == null || achievements.size() == 0) {return;}

                    if(achievements != null && achievements.size() > 0){
                        for(Achievement achievement : achievements){
                            achievement.notifyIncrement(delta);
                        }
                    }
                }
            }
        }
	}

    public static void notifyGooglePlayAchievementsUnLock(String unqiue) {

    }

    /**
     * Unlocks every rank achievement whose totalQuantity is at least the given rank. Rank 3
     * unlocks thresholds 3, 5 and 10 but not 1 or 2. The list is null until intializeAchivements
     * runs.
     */
    public static void notifyGooglePlayAchivementsTCRank(int rank){
        for(Achievement achievement : tcRankAchivement){
            if(achievement.totalQuantity >= rank){
                achievement.notifyUnlock();
            }
        }
    }

}
