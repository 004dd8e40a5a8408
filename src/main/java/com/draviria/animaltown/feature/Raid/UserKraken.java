/*
 * Holds the state of one kraken raid the player is part of, along with a static list of such raids
 * that the rest of the program shares. The constructor fills the founder fields from the current
 * User and sets winner_id to -1. Status is kept as a lowercase string and goes through
 * UserKrakenStatus on every get and set. The kraken's total feed is not stored here; it is read
 * from the asset table by kraken_id each time it is asked for.
 */
package com.draviria.animaltown.feature.Raid;

import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;

import java.util.ArrayList;
import java.util.List;

public class UserKraken {

    /**
     * This one list is shared by the whole program. addToUserKrakens appends with no duplicate
     * check, getUserKrakens returns the live list so callers can change it, and setUserKrakens
     * swaps in a new list.
     */
    public static List<UserKraken> userKrakens = new ArrayList<UserKraken>();
    private long user_kraken_id;
    private String kraken_id;
    private long endTime;
    private String challenge_id;
    private int currentFeed;
    private int numPeopleSeeing;
    private int numPeopleHelping;
    /**
     * Holds the enum's lowercase name, for example SATISFIED is stored as "satisfied". It is
     * parsed back only when getStatus is called.
     */
    private String status;
    private int maxPeopleSeeing;
    private String founder_name;
    private long founder_id;
    private long winner_id;
    private int userFeed;

    public long getWinner_id() {
        return winner_id;
    }

    public void setWinner_id(long winner_id) {
        this.winner_id = winner_id;
    }

    public int getUserFeed() {
        return userFeed;
    }

    public void setUserFeed(int userFeed) {
        this.userFeed = userFeed;
    }

    public String getFounder_name() {
        return founder_name;
    }

    public void setFounder_name(String founder_name) {
        this.founder_name = founder_name;
    }

    public long getFounder_id() {
        return founder_id;
    }

    public void setFounder_id(long founder_id) {
        this.founder_id = founder_id;
    }

    public int getNumPeopleSeeing() {
        return numPeopleSeeing;
    }

    public void setNumPeopleSeeing(int numPeopleSeeing) {
        this.numPeopleSeeing = numPeopleSeeing;
    }

    public int getNumPeopleHelping() {
        return numPeopleHelping;
    }

    public void setNumPeopleHelping(int numPeopleHelping) {
        this.numPeopleHelping = numPeopleHelping;
    }

    public int getMaxPeopleSeeing() {
        return maxPeopleSeeing;
    }

    public void setMaxPeopleSeeing(int maxPeopleSeeing) {
        this.maxPeopleSeeing = maxPeopleSeeing;
    }

    /**
     * The string is parsed on each call, and valueOf rejects any name that has no matching
     * constant.
     */
    public UserKrakenStatus getStatus() {
        return UserKrakenStatus.fromName(status);
    }

    public void setStatus(UserKrakenStatus status) {
        // A null status throws NullPointerException here, before the field is changed.
        this.status = status.getName();
    }

    /**
     * The founder is the logged-in user at construction time, not a parameter. Long.parseLong
     * throws NumberFormatException if that user id is not numeric. numPeopleSeeing,
     * numPeopleHelping and userFeed start at 0.
     */
    public UserKraken(long _uk_id, String _kraken_id, long _endTime, int _currentFeed, String challengeId, UserKrakenStatus _status, int _maxPeopleSeeing) {
        user_kraken_id = _uk_id;
        kraken_id = _kraken_id;
        endTime = _endTime;
        currentFeed = _currentFeed;
        challenge_id = challengeId;
        status = _status.getName();
        maxPeopleSeeing = _maxPeopleSeeing;
        founder_id = Long.parseLong(User.getUserId());
        founder_name = User.getUserTownName();
        // -1 marks that no winner has been recorded yet.
        winner_id = -1;
    }

    public String getChallenge_id() {
        return challenge_id;
    }

    public void setChallenge_id(String challenge_id) {
        this.challenge_id = challenge_id;
    }

    public static void addToUserKrakens(UserKraken uk) {
        userKrakens.add(uk);
    }

    public long getUser_kraken_id() {
        return user_kraken_id;
    }

    /**
     * Takes an int, which widens into the long field that the getter returns.
     */
    public void setUser_kraken_id(int user_kraken_id) {
        this.user_kraken_id = user_kraken_id;
    }

    public String getKrakenId() {
        return kraken_id;
    }

    public void setKrakenId(String id) {
        this.kraken_id = id;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCurrentFeed() {
        return currentFeed;
    }

    public void setCurrentFeed(int currentFeed) {
        this.currentFeed = currentFeed;
    }

    public static List<UserKraken> getUserKrakens() {
        return userKrakens;
    }

    public static void setUserKrakens(List<UserKraken> userKrakens) {
        UserKraken.userKrakens = userKrakens;
    }

    /**
     * The total is the appetite of the kraken definition with this kraken_id. It is looked up on
     * every call rather than cached.
     */
    public int getKrakenTotalFeed() {
        return AssetHelper.getKrakenById(kraken_id).appetite;
    }

}
