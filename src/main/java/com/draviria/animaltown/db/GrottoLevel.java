/*
 * Maps a row of grotto_levels and works out, for one challenge, which patterns the level uses and
 * where the player stands in it. getPatterns fills placeholder slots in the level's pattern list
 * with random picks from getPreviousPatterns, which gathers patterns from earlier levels of this
 * grotto and from earlier grottos of the challenge, and then loads the matching Pattern rows.
 * isComplete, isUnlocked and isCurrentLevel read a two-part progress value stored per challenge in
 * user prefs, a grotto id and a level id, and compare it with this level's place in the grotto's
 * level list from AssetHelper.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.util.IUserPrefs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;

@DatabaseTable(tableName = "grotto_levels")
public class GrottoLevel extends BaseDaoEnabled<GrottoLevel, Integer> {
    /**
     * Primary key; the progress checks compare it numerically with the stored level id, so the
     * order of ids matters as well as their values.
     */
    @DatabaseField(columnName = "grotto_level_id", id = true)
    public Integer id;

    /**
     * A foreign field without auto-refresh holds only the grotto's id, which is why getGrotto
     * reloads the full row.
     */
    @DatabaseField(foreign = true)
    private Grotto grotto;

    /**
     * Pattern ids joined by Config.P_DELIMITER; an "x" entry marks a slot that getPatterns fills
     * from earlier patterns.
     */
    @DatabaseField
    public String patterns;

    @DatabaseField
    public Integer level;

    @DatabaseField(columnName = "completion_bonus")
    public Integer completionBonus;

    public List<Pattern> getPatterns(String challengeId) {

        String patternsExpanded = patterns;
        String anyPattern = "x";

        if (patternsExpanded.contains(anyPattern)) {
            // The candidate pool is the earlier patterns minus the ones this level already names,
            // so a filled slot never repeats one of this level's fixed patterns.
            List<String> prevPatterns = getPreviousPatterns(challengeId);
            String[] currPatterns = patterns.split(Config.P_DELIMITER);
            for (String s : currPatterns) {
                prevPatterns.remove(s);
            }
            // Each pass fills the first remaining "x" with a random pool entry and removes that
            // entry, so no pick repeats. For example, two "x" slots and a pool of {b, c, d} end
            // with two distinct picks and one entry left over.
            if (prevPatterns.size() != 0) {
                Random rand = new Random();
                outside:
                while (true) {
                    if (!patternsExpanded.contains(anyPattern))
                        break outside;
                    int ind = rand.nextInt(prevPatterns.size());
                    // Matcher.quoteReplacement keeps characters such as $ or \ in a picked id from
                    // being read as group references.
                    patternsExpanded = patternsExpanded.replaceFirst(anyPattern, Matcher.quoteReplacement(prevPatterns.get(ind)));
                    prevPatterns.remove(ind);
                    // If the pool runs out before the slots do, the remaining "x" entries stay in
                    // the string and are queried as ids.
                    if (prevPatterns.size() == 0)
                        break;
                }
            } else {
                // With no earlier patterns at all, every "x" is deleted from the string, so only
                // the fixed patterns are asked for.
                patternsExpanded = patterns.replace(anyPattern, "");
            }
        }

        String[] patterns = patternsExpanded.split(Config.P_DELIMITER);

        List<Pattern> patternList = null;

        try {
            // One IN query fetches every listed pattern. The rows come back in database order, not
            // necessarily list order, and a repeated id yields one row. On SQLException the trace
            // is printed and null is returned.
            QueryBuilder<Pattern, String> queryBuilder = AssetHelper.getPatternDao().queryBuilder();
            Where<Pattern, String> where = queryBuilder.where();

            where.in("pattern_id", patterns);
            patternList = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return patternList;
    }

    public List<String> getPreviousPatterns(String challengeId) {

        StringBuilder lastPatterns = new StringBuilder();

        // Collects the levels of this grotto that come before this one in list order, stopping at
        // this level's id.
        List<GrottoLevel> levels = AssetHelper.getGrottoLevelFC(grotto);
        if (levels != null) {
            for (GrottoLevel level : levels) {
                if (level.id.equals(id))
                    break;

                lastPatterns.append(level.patterns);
                lastPatterns.append(Config.P_SEPERATOR);
            }
        }

        ChallengeGrotto challenge = AssetHelper.getChallengeGrotto(challengeId);
        // Inside a challenge that began in an earlier grotto, every level of the grottos from the
        // start grotto up to the one before this is added as well.
        if (challenge != null && grotto.id != challenge.startGrottoid) {

            List<Grotto> grottos = AssetHelper.getGrottoInRange(challenge.startGrottoid, grotto.id - 1);
            if (grottos != null && grottos.size() > 0) {
                for (Grotto gr : grottos) {

                    levels = AssetHelper.getGrottoLevelFC(gr);
                    if (levels != null) {
                        for (GrottoLevel level : levels) {
                            lastPatterns.append(level.patterns);
                            lastPatterns.append(Config.P_SEPERATOR);
                        }
                    }
                }
            }
        }

        String[] previousPatterns = lastPatterns.toString().split(Config.P_DELIMITER);
        // The set also drops the placeholder in either case and empty entries. Its order is
        // undefined, which does not matter because getPatterns picks at random.
        HashSet<String> patternsSet = new HashSet<String>(Arrays.asList(previousPatterns)); //prevent duplicates and remove empty patterns 
        patternsSet.remove("x");
        patternsSet.remove("");
        patternsSet.remove("X");
        return new ArrayList<String>(patternsSet);
    }

    public boolean isComplete(String challengeId) {
        boolean complete = false;
        // The stored value holds the last completed grotto id and level id. For example, with
        // stored grotto 3 and level 12, level 10 of grotto 3 is complete and level 14 is not. Any
        // level of grotto 2 is complete.
        String grottoLevel = IUserPrefs.TC_GROTTO_LEVEL.getPrefsValue(challengeId, "");
        if (grottoLevel != "") {
            String[] levels = grottoLevel.split(Config.P_DELIMITER);

            if (levels.length == 2) {
                // Integer.parseInt throws NumberFormatException if either stored part is not a
                // number.
                if (Integer.parseInt(levels[0]) > grotto.id)
                    complete = true;
                else if ((Integer.parseInt(levels[0]) >= grotto.id) && Integer.parseInt(levels[1]) >= id)
                    complete = true;
            }
        }
        return complete;
    }

    public boolean isUnlocked(String challengeId) {
        // The first level of a grotto has no predecessor and is always unlocked. Any other level
        // needs the level before it to be complete. A null list gives false.
        List<GrottoLevel> levels = AssetHelper.getGrottoLevelFC(grotto);
        if (levels != null) {
            GrottoLevel prevLevel = null;
            for (GrottoLevel level : levels) {
                if (level.id.equals(id))
                    break;
                prevLevel = level;
            }
            return prevLevel == null ? true : prevLevel.isComplete(challengeId);
        }
        return false;
    }

    public Grotto getGrotto() {
        // Reloads the grotto from AssetHelper by id, because the foreign field carries only the
        // id.
        return AssetHelper.getGrotto(grotto.id);
    }

    public GrottoLevel getNextGrottoLevel() {
        // Returns the level after this one in the grotto's list. It returns null when this is the
        // last level or is not in the list.
        List<GrottoLevel> levels = AssetHelper.getGrottoLevelFC(grotto);
        if (levels != null) {
            boolean levelFound = false;
            for (GrottoLevel level : levels) {
                if (levelFound)
                    return level;
                if (level.id.equals(id)) {
                    levelFound = true;
                }
            }
        }
        return null;
    }

    private boolean isFirstIngrotto() {
        List<GrottoLevel> levels = AssetHelper.getGrottoLevelFC(grotto);
        // An empty or missing list counts as first, so isCurrentLevel then treats this level as
        // current.
        if (levels != null && levels.size() > 0) {
            return levels.get(0).id.equals(id) ? true : false;
        } else
            return true;
    }

    public boolean isCurrentLevel(String challengeId) {
        boolean current = true;
        // Works out whether this is the level the player should play next in the challenge,
        // starting from the stored progress.
        String grottoLevel = IUserPrefs.TC_GROTTO_LEVEL.getPrefsValue(challengeId, "");
        // With no progress stored, only the first level of a grotto is current.
        if (grottoLevel == "") {
            current = isFirstIngrotto();
        } else {
            String[] levels = grottoLevel.split(Config.P_DELIMITER);
            if (levels.length != 2) {
                current = isFirstIngrotto();
            } else if (Integer.parseInt(levels[0]) == grotto.id) {
                try {
                    GrottoLevel lastLevel = (GrottoLevel) AssetHelper.getGrottoLevelDao().queryForId(levels[1]);
                    GrottoLevel nextLevel = lastLevel.getNextGrottoLevel();
                    if (nextLevel == null && lastLevel.id.equals(id))
                        return current;
                    else if (nextLevel != null && nextLevel.id.equals(id))
                        return current;
                } catch (SQLException e) {
                    // A failed lookup of the stored level makes no level current.
                    return false;
                }

                current = false;
            } else if (Integer.parseInt(levels[0]) < grotto.id) {
                current = isFirstIngrotto();
            } else {
                //user has already crossed current grotto 
                if (getNextGrottoLevel() != null)
                    current = false;
            }
        }

        return current;
    }
}
