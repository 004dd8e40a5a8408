/*
 * Maps rows of the patterns table to grid shapes made of positions, each with a point range and
 * bonus factors. The positions and bonus_factors columns hold delimiter-separated strings that are
 * parsed on first use and cached in lists. The span methods measure the shape's bounding box from
 * the positions: compareTo uses them to put larger boxes first, and getPatternContainer uses them
 * to draw the shape as a grid of pearl images. Points come either as a random value in the min to
 * max range or as the average that feeds the completion bonus.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.feature.grotto.Position;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.view.progressbar.ProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@DatabaseTable(tableName = "patterns")
public class Pattern extends BaseDaoEnabled<Pattern, Integer> implements Comparable<Pattern> {
    @DatabaseField
    public String name;
    @DatabaseField(columnName = "pattern_id", id = true)
    public Integer id;
    @DatabaseField(columnName = "max_points")
    public Integer maxPoints;
    @DatabaseField(columnName = "min_points")
    public Integer minPoints;
    @DatabaseField
    public String positions;
    /**
     * In-memory positions, filled by addPosition or by the first parse in getPositions. While this
     * list is non-empty, the positions column is not read.
     */
    public List<Position> positionsList = new ArrayList<Position>();
    @DatabaseField(columnName = "bonus_factors")
    public String bonusFactors;
    /**
     * Parsed form of bonusFactors, built once by getBonusFactors.
     */
    private List<Float> bonusFactorList;
    private ProgressBar objectives;

    private Random rand = new Random();

    public void addPosition(Position pos) {
        positionsList.add(pos);
    }

    /**
     * Splits the column on Config.P_DELIMITER and parses each part as a float. The list is cached,
     * so later changes to bonusFactors are not picked up. A non-numeric part throws
     * NumberFormatException.
     */
    public List<Float> getBonusFactors() {
        if (bonusFactorList == null) {
            bonusFactorList = new ArrayList<Float>(2);
            List<String> list = Arrays.asList(bonusFactors.split(Config.P_DELIMITER));
            for (String string : list) {
                bonusFactorList.add(Float.parseFloat(string));
            }
        }
        return bonusFactorList;
    }

    public List<Position> getPositions() {
        if (positionsList == null) {
            positionsList = new ArrayList<Position>(5);
        }
        // Parsing happens only while the list is empty. If addPosition ran first, the column is
        // never read, and only the added positions are used.
        if (positionsList.isEmpty()) {
            List<String> list = Arrays.asList(positions.split(Config.P_DELIMITER));
            for (String string : list) {
                positionsList.add(new Position(Integer.parseInt(string)));
            }
        }
        return positionsList;
    }

    public int getXSpan() {
        int maxX = 0;
        int minX = Integer.MAX_VALUE;
        if (positionsList == null || positionsList.isEmpty()) {
            getPositions();
        }
        for (Position pos : positionsList) {
            int x = pos.getX();
            if (x > maxX) {
                maxX = x;
            }
            if (x < minX) {
                minX = x;
            }
        }
        // The span counts cells inclusively: x values 2, 3 and 5 give 5 - 2 + 1 = 4. With no
        // positions, minX stays at Integer.MAX_VALUE, and the span is 0.
        if (maxX >= minX) {
            return maxX - minX + 1;
        }
        return 0;
    }

    public int getYSpan() {
        int maxY = 0;
        int minY = Integer.MAX_VALUE;
        if (positionsList == null || positionsList.isEmpty()) {
            getPositions();
        }
        for (Position pos : positionsList) {
            int y = pos.getY();
            if (y > maxY) {
                maxY = y;
            }
            if (y < minY) {
                minY = y;
            }
        }
        // Same inclusive count as getXSpan, applied to y.
        if (maxY >= minY) {
            return maxY - minY + 1;
        }
        return 0;
    }

    @Override
    public int compareTo(Pattern another) {
        int usage1 = getXSpan() * getYSpan();
        int usage2 = another.getXSpan() * another.getYSpan();
        // Orders by bounding-box area in descending order, so a 3x2 pattern (area 6) sorts before
        // a 2x2 one (area 4). Equal areas compare as 0.
        return (usage1 > usage2) ? -1 : ((usage1 < usage2) ? 1 : 0);
    }

    public int getCompletionBonus(int level) {
        int xp = 0;
        List<Float> bonus = getBonusFactors();
        // Exactly two factors are needed. The first is multiplied by the level, and the second is
        // a base. For example, factors 0.1 and 1.5 at level 4 with an average of 20 give ceil((1.5
        // + 0.4) * 20) = 38. Any other count yields 0.
        if (bonus != null && bonus.size() == 2) {
            float avg = getAveragePoints();
            float extBonus = level * bonus.get(0);
            xp = (int) Math.ceil((bonus.get(1) + extBonus) * avg);
        }
        return xp;
    }

    public int getAveragePoints() {
        // Integer division truncates, so min 5 and max 10 give 7. A null max gives 0.
        return maxPoints == null ? 0 : (maxPoints + minPoints) / 2;
    }

    public int getPoint() {
        if (maxPoints != null && minPoints != null) {
            if (maxPoints == minPoints) {
                return maxPoints;
            } else {
                // nextInt(max - min + 1) returns 0 to max - min, so the result lies between min
                // and max inclusive. For example, 3 and 7 give any value from 3 to 7.
                return minPoints + rand.nextInt(maxPoints - minPoints + 1);
            }
        }
        return 0;
    }

    public ProgressBar getObjectiveProgressBar() {
        // Created once and then reused. Its maximum is one less than the current number of
        // positions.
        if (objectives == null) {
            objectives = new ProgressBar(UiAsset.GROTTO_LEVEl_BAR_BG,
                    UiAsset.GROTTO_LEVEl_BAR_VALUE,
                    UiAsset.GROTTO_LEVEl_BAR_LEFT_CURVE,
                    UiAsset.GROTTO_LEVEl_BAR_RIGHT_CURVE, 0, positionsList.size() - 1, 0);
        }
        return objectives;
    }

    public Container getPatternContainer() {
        Container mainContainer = new Container(AssetConfig.scale(60), AssetConfig.scale(60));
        int rowSpan = getXSpan();
        int colSpan = getYSpan();
        // Rows follow the x span and columns follow the y span. Row i checks x = rowSpan - 1 - i,
        // so the highest x is drawn in the top row. A cell that matches a position gets this
        // pattern's pearl image, scaled to 0.6. Other cells get an empty add() so the grid stays
        // aligned.
        for (int i = 0; i < rowSpan; ++i) {
            for (int j = 0; j < colSpan; ++j) {
                if (getPositions().contains(Position.getFromXY(rowSpan - 1 - i, j))) {
                    mainContainer.addImage(new UiAsset(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "pearl" + id + ".png", 0, 0, 38, 42, false), 0.6f, 0.6f);
                } else {
                    mainContainer.add();
                }
            }
            mainContainer.row();
        }
        return mainContainer;
    }
}
