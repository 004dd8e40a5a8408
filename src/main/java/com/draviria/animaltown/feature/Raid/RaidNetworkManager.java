/*
 * Keeps a shared map of the user's krakens in step with the server and turns server replies into
 * local state. act, fed with frame time, requests the kraken list each time its accumulated time
 * is zero. The reply comes back through onGameServerResponse, which reads the tagged JSON, merges
 * it into the map and raises the dataRefreshed flag. Callers poll that flag with dataRefreshed and
 * clear it with dataUsed. The same handler records kraken winners and grants pending raid rewards,
 * after which it marks the challenge as rewarded in user preferences. Merge, add and count code
 * synchronize on the map.
 */
package com.draviria.animaltown.feature.Raid;

import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.user.User;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.json.JsonWrapper;

import java.util.HashMap;
import java.util.Map;

public class RaidNetworkManager implements GameServerNotifier {

    /**
     * Created lazily by getInstance. disposeOnFinish drops it, so the next getInstance builds a
     * fresh instance with an empty map.
     */
    static RaidNetworkManager raidNetworkManager;
    boolean speedUpDiff = false;
    /**
     * Seconds gathered since the last reset; a value of zero makes the next act send a fetch.
     */
    float startTime = 0;
    boolean dataRefreshed = false;
    /**
     * Keyed by user kraken id.
     */
    private HashMap<Long, UserKraken> userKrakenMap = new HashMap<Long, UserKraken>();
    private RaidDiffWrapper raidDiffWrapper;
    private KrakenWinner krakenWinner;

    public static RaidNetworkManager getInstance() {
        if (raidNetworkManager == null) {
            raidNetworkManager = new RaidNetworkManager();
        }
        return raidNetworkManager;
    }

    /**
     * Returns the live map itself; the methods here synchronize on it when they read or change it.
     */
    public HashMap<Long, UserKraken> getUserKrakenMap() {
        return userKrakenMap;
    }

    /**
     * With an interval of, say, 30 and a delta of 1, the first call fetches and the time then
     * climbs to 30 and resets. The next call fetches again, so about one request goes out per
     * interval.
     */
    public void act(float delta) {
        if (startTime == 0) {
            fetchRaidData();
        }
        startTime += delta;
        if (speedUpDiff) {
            if (startTime >= GameParameter.raidDiffShortInterval) {
                startTime = 0;
            }
        } else {
            if (startTime >= GameParameter.raidDiffLongInterval) {
                startTime = 0;
            }
        }
    }
    /**
     * Turning speed-up on resets the time so the next act fetches at once. Turning it off leaves
     * the running time as it is.
     */
    public void speedUpDiff(boolean speedUp) {
        this.speedUpDiff = speedUp;
        if (speedUp == true)
        {
            this.startTime = 0f;
        }
    }

 /**
  * Skips the request once the "<challengeId>_pRewarded" preference has been set, which the
  * pendingRewards reply does.
  */
 public void fetchRaidPendingRewards(String challengeId) {
     String pRewarded =     User.getUserPreferences().getString(challengeId + "_pRewarded", "");
     if(pRewarded==null || pRewarded.equals("")) {
     ServerApi.getRaidPendingRewards(challengeId, this);
     }
    }



    /**
     * Asks for the krakens of the first challenge quest; the reply arrives through
     * onGameServerResponse.
     */
    private void fetchRaidData() {
        ServerApi.getKrakensToShow(Quest.getFirstChallengeQuest().id, this);

    }

    /**
     * Expects raidDiffWrapper to hold the latest list, as set by the qualifiedKrakens reply. New
     * ids are stored as received.
     */
    public void populateUserKrakenMap() {
        synchronized (userKrakenMap) {
            for (UserKraken uk : raidDiffWrapper.userKrakens) {
                if (!userKrakenMap.containsKey(uk.getUser_kraken_id())) {
                    userKrakenMap.put(uk.getUser_kraken_id(), uk);
                } else {
                    UserKraken existingUserKraken = userKrakenMap.get(uk.getUser_kraken_id());
                    // A local kraken that is submerging is left untouched by the server copy.
                    if (existingUserKraken.getStatus() == UserKrakenStatus.SUBMERGING) {
                        continue;
                    }

                    // For a kraken already known, only the winner, feed, status
                    // and people counts are merged in
                    if (existingUserKraken.getStatus() == UserKrakenStatus.SATISFIED) {
                        existingUserKraken.setWinner_id(uk.getWinner_id());
                    } else {
                        // Feed and helper counts keep the larger value: a local feed of 7 against
                        // a server feed of 5 stays 7. Status and viewer count take the server's
                        // value.
                        if (uk.getCurrentFeed() > existingUserKraken.getCurrentFeed())
                            existingUserKraken.setCurrentFeed(uk.getCurrentFeed());
                        if (uk.getUserFeed() > existingUserKraken.getUserFeed())
                            existingUserKraken.setUserFeed(uk.getUserFeed());
                        existingUserKraken.setStatus(uk.getStatus());
                        existingUserKraken.setNumPeopleSeeing(uk.getNumPeopleSeeing());
                        if (uk.getNumPeopleHelping() > existingUserKraken.getNumPeopleHelping())
                            existingUserKraken.setNumPeopleHelping(uk.getNumPeopleHelping());
                        existingUserKraken.setWinner_id(uk.getWinner_id());
                    }
                }
            }
        }
    }

    /**
     * itemId carries a key and a JSON body. The single quotes that open or close a key or value
     * become double quotes (an apostrophe inside a name stays), then the text is split at the first
     * colon only, so colons inside the body survive. For example,
     * 'krakenWinner':{...} gives the key "krakenWinner" in quotes and the body {...}.
     */
    @Override
    public void onGameServerResponse(GameResponse response) {
        // The reply text arrives in itemId as a quoted key, a colon and a JSON body.
        String jsonData = response.itemId;
        if (jsonData != null && !jsonData.equals("")) {
            jsonData = jsonData.replaceAll("(?<=^|[{\\[,:\\\\])'|'(?=[,:}\\]]|$)", "\"");

            String[] strArray = jsonData.split(":", 2);

            if (strArray[0].equalsIgnoreCase("\"qualifiedKrakens\"")) {

                // Replaces the previous list before the merge.
                raidDiffWrapper = JsonWrapper.getInstance().fromJson(strArray[1], RaidDiffWrapper.class);
                populateUserKrakenMap();
                dataRefreshed = true;
            } else if (strArray[0].equalsIgnoreCase("\"krakenWinner\"")) {
                krakenWinner = JsonWrapper.getInstance().fromJson(strArray[1], KrakenWinner.class);
                // Sets the winner on the map entry that has the reply's user kraken id.
                userKrakenMap.get(krakenWinner.userKrakenId).setWinner_id(krakenWinner.winnerId);
                dataRefreshed = true;
            } else if (strArray[0].equalsIgnoreCase("\"pendingRewards\"")) {
                RaidDiffWrapper raidPendingKrakens = JsonWrapper.getInstance().fromJson(strArray[1], RaidDiffWrapper.class);
                // Ends up holding the challenge id of the last kraken in the list.
                String challengeId = "";
                if (raidPendingKrakens != null) {
                    for (UserKraken uk : raidPendingKrakens.userKrakens) {
                        Map<String, String> extramParams = new HashMap<String,String>();
                        challengeId = uk.getChallenge_id();

                        RaidReward rewards[];
                        // The user is given winner rewards (code 1) if they are the winner and
                        // participant rewards (code 2) otherwise.
                        if (uk.getWinner_id() == Long.parseLong(User.getUserId()))
                            rewards = RaidPopupModel.getUserRewardForKraken(uk.getKrakenId(), 1);
                        else
                            rewards = RaidPopupModel.getUserRewardForKraken(uk.getKrakenId(), 2);
                        if (rewards != null) {
                            for (RaidReward rr : rewards) {
                                User.addIGameItemCount(rr.igameItem, rr.quantity, extramParams);
                            }
                        }


                    }
                }
                // Marks the challenge both locally and on the server, so later
                // fetchRaidPendingRewards calls send no request.
                User.getUserPreferences().put(challengeId + "_pRewarded", "true");
                ServerApi.addUserPreferencesOnServer(challengeId + "_pRewarded", "true", true);

            }
        }
    }






    /**
     * Replaces any entry that has the same user kraken id.
     */
    public void addFoundKraken(UserKraken uKraken) {

        synchronized (userKrakenMap) {
            userKrakenMap.put(uKraken.getUser_kraken_id(), uKraken);
            dataRefreshed = true;
        }

    }

    /**
     * Only tells the server; the local map entry stays until a later merge.
     */
    public void removeKraken(UserKraken uKraken) {
        ServerApi.expireKraken(uKraken.getUser_kraken_id());
        dataRefreshed = true;

    }

    /**
     * Counts the DISCOVERED krakens founded by the current user. With a maximum of 3, two such
     * krakens allow more and three do not.
     */
    public boolean moreKrakenAllowed() {
        boolean moreKrakenAllowed = true;
        if (userKrakenMap != null) {
            int userFoundedKraken = 0;
            synchronized (userKrakenMap) {
                for (UserKraken uk : userKrakenMap.values()) {
                    if (uk.getFounder_id() == Long.parseLong(User.getUserId()) && uk.getStatus() == UserKrakenStatus.DISCOVERED)
                        userFoundedKraken++;
                }
            }
            if (userFoundedKraken >= GameParameter.maxUserFoundKrakens)
                moreKrakenAllowed = false;
        }
        return moreKrakenAllowed;
    }

    /**
     * The local status changes first; the server call is optional and its reply returns through
     * this notifier.
     */
    public void updateStatus(UserKraken uKraken, UserKrakenStatus status, boolean sendToServer) {
        uKraken.setStatus(status);
        if (sendToServer)
            ServerApi.updateKrakenStatus(uKraken, this);
    }

    /**
     * Checks for -1 first, so a kraken whose winner is unknown is never reported as won or joined.
     */
    public int getUserWinstatusFromSatisfiedKraken(UserKraken uKraken) {
        if (uKraken.getWinner_id() == -1)
            return -1;
        else if (uKraken.getUserFeed() > 0 && uKraken.getWinner_id() == Long.parseLong(User.getUserId()))
            return 1;// winner user
        else if (uKraken.getUserFeed() > 0)
            return 2;// participant
        else
            return 0;// satisfied but not participated
    }

    public RaidDiffWrapper getDiffWrapper() {
        return this.raidDiffWrapper;
    }

    @Override
    public void onGameServerRequestFailure() {
        System.err.println();
    }

    @Override
    public String updateUserAssetIdInUrl(String url) {
        return url;
    }

    /**
     * Stays true until dataUsed clears it.
     */
    public boolean dataRefreshed() {
        return dataRefreshed;
    }

    public void dataUsed() {
        dataRefreshed = false;
    }

    /**
     * Filled from the krakenWinner reply body.
     */
    private class KrakenWinner {
        public long userKrakenId;
        public long winnerId;
    }

    public static void disposeOnFinish(){
        raidNetworkManager=null;
    }

}
