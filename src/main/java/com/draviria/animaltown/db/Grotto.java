/*
 * ORMLite entity for a grotto row, with progress queries scoped to a challenge. Progress comes
 * from the TC_GROTTO_LEVEL preference for the challenge, stored as a reached grotto id and a level
 * id joined by Config.P_DELIMITER. Challenge bounds come from AssetHelper.getChallengeGrotto. A
 * grotto is unlocked when it starts the challenge or when the grotto before it in the challenge
 * range is complete. It is current while unlocked and not complete, and also when it is the
 * challenge's last grotto.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.util.IUserPrefs;

import java.util.List;

@DatabaseTable(tableName = "grottos")
public class Grotto extends BaseDaoEnabled<Grotto, Integer> {
	@DatabaseField(id = true, columnName = "grotto_id")
	public Integer id;
	@DatabaseField
	public Integer attempts;
	@DatabaseField
	public Integer size;
	@DatabaseField(columnName = "completion_bonus")
	public Integer completionBonus;
	@DatabaseField(columnName = "unlock_cost")
	public Integer unlockCost;
	@DatabaseField
	public String name;
	@DatabaseField(foreign = true)
	public DbResource resource;

	public boolean isComplete(String challengeID) {

		String levelInfo = IUserPrefs.TC_GROTTO_LEVEL.getPrefsValue(challengeID, "");
		if (levelInfo != "") {
			String[] levels = levelInfo.split(Config.P_DELIMITER);
			// A value that does not split into exactly two parts counts as incomplete.
			if (levels.length == 2) {
				// Example: stored parts 5 and 3. Grotto 4 is complete outright. Grotto 5 is
				// complete only if none of its level ids exceeds 3. Grotto 6 falls through to
				// false.
				if (Integer.parseInt(levels[0]) > this.id) {
					return true;
				} else if (Integer.parseInt(levels[0]) >= this.id) {
					List<GrottoLevel> gLevels = AssetHelper.getGrottoLevelFC(this);
					for (GrottoLevel g : gLevels) {
						// Any level with an id above the stored level id is not done yet, so the
						// grotto is incomplete.
						if (Integer.parseInt(levels[1]) < g.id) {
							return false;
						}
					}
					return true;
				}
			}
		}
		return false;
	}

	public boolean isUnlocked(String challengeID) {
		boolean status = false;

		ChallengeGrotto challenge = AssetHelper.getChallengeGrotto(challengeID);
		if (challenge != null) {
			if (id == challenge.startGrottoid) {
				status = true;
			} else {
				// The grotto before this one is taken as the last entry of the range from the
				// challenge start up to id minus one. A null or empty range leaves this grotto
				// locked.
				List<Grotto> tempGrottoList = AssetHelper.getGrottoInRange(challenge.startGrottoid, id - 1);
				if (tempGrottoList != null && tempGrottoList.size() > 0) {
					Grotto prevGrotto = tempGrottoList.get(tempGrottoList.size() - 1);

					status = prevGrotto.isComplete(challengeID);
				}
			}
		}
		return status;
	}

	public boolean isLastForChallenge(String challengeID) {
		boolean status = false;

		ChallengeGrotto challenge = AssetHelper.getChallengeGrotto(challengeID);
		if (challenge != null) {
			status = id == challenge.endGrottoid;
		}
		return status;
	}

	public boolean isFirstForChallenge(String challengeID) {
		boolean status = false;

		ChallengeGrotto challenge = AssetHelper.getChallengeGrotto(challengeID);
		if (challenge != null) {
			status = id == challenge.startGrottoid;
		}
		return status;
	}

	public boolean isCurrentGrotto(String challengeID) {
		// The last grotto stays current even after completion, while earlier grottos stop being
		// current once complete.
		boolean status = isUnlocked(challengeID) && ((!isComplete(challengeID)) || (isLastForChallenge(challengeID)));
		return status;
	}
	
	public Grotto getPrevGrotto(String challengeID) {
		Grotto status = null;
		// Returns null for the first grotto, a missing challenge or an empty range. Otherwise it
		// picks the same predecessor that isUnlocked checks.
		if (!isFirstForChallenge(challengeID)) {
			ChallengeGrotto challenge = AssetHelper.getChallengeGrotto(challengeID);
			if (challenge != null) {
				List<Grotto> tempGrottoList = AssetHelper.getGrottoInRange(challenge.startGrottoid, id - 1);
				if (tempGrottoList != null && tempGrottoList.size() > 0) {
					status = tempGrottoList.get(tempGrottoList.size() - 1);
				}
			}
		}
		return status;
	}
}
