/*
 * Database row for a season whose start and end times are stored as strings and read as epoch
 * values through a name-keyed map. Static helpers scan all stored seasons to find the active one
 * or the one that ended most recently.
 */
package com.draviria.animaltown.playerrating;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.AssetCost;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.util.StringToEpochMap;
import com.draviria.animaltown.util.Utility;

import java.util.List;

/**
 * A season is a date range over which a player rating season exists.
 */
@DatabaseTable(tableName = "seasons")
public class Season extends BaseDaoEnabled<AssetCost, Integer> {
	public static Season currentSeason = null;

	@DatabaseField(columnName = "season_id", id = true)
	public String id;

	@DatabaseField(columnName = "season_name")
	public String seasonName;

	@DatabaseField(columnName = "start_time")
	public String startTime = null;

	@DatabaseField(columnName = "end_time")
	public String endTime = null;

	/**
	 * Looks times up by the names given here, so START_TIME and END_TIME must match the startTime
	 * and endTime field names.
	 */
	public StringToEpochMap timesMap = new StringToEpochMap(this,START_TIME,END_TIME);
	public static final String START_TIME = "startTime";
	public static final String END_TIME = "endTime";

	public long getSpecialTime(String timeName) {
		return timesMap.getValue(timeName);
	}

	/**
	 * Start is inclusive and end exclusive: with start 100 and end 200, time 100 is active and
	 * time 200 is not.
	 */
	public boolean isActiveSeason() {
		long curTime = Utility.getCurrentEpochTimeOnServer();
		boolean isStarted = getSpecialTime(START_TIME) <= curTime;
		boolean isEnded = getSpecialTime(END_TIME)> curTime;
		return isStarted && isEnded;
	}

	/**
	 * Returns the first active season in list order, or null when none is active.
	 */
	public static Season currentSeason() {
		List<Season> allSeasons = AssetHelper.getAllSeasons();
		for(Season season : allSeasons) {
			if(season.isActiveSeason()) {
				return season;
			}
		}
		return null;
	}

	/**
	 * Keeps the season with the greatest end time strictly before now; with equal end times the
	 * earlier one in the list wins; returns null when none has ended.
	 */
	public static Season lastEndedSeason() {
		List<Season> allSeasons = AssetHelper.getAllSeasons();
		long latestEndTime = Long.MIN_VALUE;
		Season latestEndedSeason = null;
		for(Season season : allSeasons) {
			if(season.getSpecialTime(END_TIME) > latestEndTime && season.getSpecialTime(END_TIME) < Utility.getCurrentEpochTimeOnServer()) {
				latestEndTime = season.getSpecialTime(END_TIME);
				latestEndedSeason = season;
			}
		}
		return latestEndedSeason;
	}

	public static List<Season> getAllSeasons() {
		return AssetHelper.getAllSeasons();
	}

	public static void disposeOnFinish() {
		currentSeason = null;
	}

}
