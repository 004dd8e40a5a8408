/*
 * ORMLite row for the streak_rewards table, holding the reward list for one streak count of one
 * challenge grotto. getRewards parses the stored text into name-to-count pairs.
 * addRewardsToUserGame grants those rewards and reports any resource changes to the server in a
 * single exchange action.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@DatabaseTable(tableName = "streak_rewards")
public class StreakReward extends BaseDaoEnabled<StreakReward, Integer> {
    @DatabaseField(id = true)
    public Integer id;

    /**
     * challenge_grottoid and streak are declared unique together, so each grotto has at most one
     * row per streak value.
     */
    @DatabaseField(uniqueCombo = true, columnName = "challenge_grottoid")
    public String challengeGrottoid;

    @DatabaseField(uniqueCombo = true)
    public Integer streak;

    @DatabaseField
    public String rewards;


    /**
     * Splits on Config.P_DELIMITER, which String.split treats as a regular expression, then splits
     * each piece on ':'. Pieces without exactly two parts are skipped, and a repeated name keeps
     * its last count. Example: "gold:10" maps gold to 10, "gold" alone is ignored, and a
     * non-numeric count throws NumberFormatException.
     */
    public Map<String, Integer> getRewards() {
        Map<String, Integer> rewards = new HashMap<String, Integer>(4);
        // entries are "name:count" pairs
        String[] entries = this.rewards.split(Config.P_DELIMITER);
        for (String s : entries) {
            String[] nameAndCount = s.split(":");
            if (nameAndCount.length == 2) {
                rewards.put(nameAndCount[0], Integer.parseInt(nameAndCount[1]));
            }
        }
        return rewards;
    }

    public void addRewardsToUserGame(int grotto, int level){
        Map<String, Integer> rewards = getRewards();
        Map<DbResource.Resource,Integer> resourcesDifference = User.getNewResourceDifferenceMap();
        boolean resourceAdded = false;
        for(String id : rewards.keySet()){
            // Names known to DbResource go into the resource difference under their upper-case
            // enum constant; every other name is treated as a lower-case collectable id and added
            // right away.
            if(DbResource.contains(id)){
                resourceAdded = true;
                resourcesDifference.put(DbResource.Resource.valueOf(id.toUpperCase(Locale.ENGLISH)), rewards.get(id));
            }else{
                User.addCollectableCount(Collectable.findById(id.toLowerCase()), rewards.get(id).intValue(), null, null);
            }
        }

        // The resource update and server action happen only when at least one resource was
        // granted; collectables alone send nothing from here.
        if(resourceAdded){
            User.updateResourceCount(resourcesDifference);
            Map<String, String> extraParams = new HashMap<String, String>();
            if(Quest.getFirstChallengeQuest()!= null){
                extraParams.put("category", Quest.getFirstChallengeQuest().id);
            }
            extraParams.put("minigame_id", grotto + "");
            extraParams.put("minigame_source", level + "");
            ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", extraParams, true);
        }
    }
}
