/*
 * Maps one challenge_grottos row keyed by challenge id, so each challenge has at most one grotto
 * range.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The range of grottos a challenge runs through.
 */
@DatabaseTable(tableName = "challenge_grottos")
public class ChallengeGrotto extends BaseDaoEnabled<ChallengeGrotto, String> {

	@DatabaseField(columnName = "challenge_id", id = true)
	public String challengeId;

	/**
	 * The first grotto of the range; endGrottoid holds its last.
	 */
	@DatabaseField(columnName = "start_grottoid")
	public int startGrottoid;

	@DatabaseField(columnName = "end_grottoid")
	public int endGrottoid;

	public ChallengeGrotto() {
	}
}
