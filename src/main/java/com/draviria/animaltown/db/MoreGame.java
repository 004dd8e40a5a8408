/*
 * Maps rows of the more_games table to objects that give an install URI, a display order and a
 * check of whether the listed game is valid for the running game. Each instance is bound to the
 * DAO from AssetHelper in its constructor, so the BaseDaoEnabled persistence calls work on it.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.util.BuildEnvHelper;
import com.draviria.util.MultiplePlatformGamesHelper;

@DatabaseTable(tableName = "more_games")
public class MoreGame extends BaseDaoEnabled<MoreGame, Integer> {

    @DatabaseField
    public String description;
    @DatabaseField
    public String name;
    @DatabaseField(columnName = "more_game_id", id = true)
    public int id;
    @DatabaseField(columnName = "install_link")
    private String installLink;
    @DatabaseField(columnName = "display_order")
    private int displayOrder;
    @DatabaseField(columnName = "suffix_install_link")
    private String suffixInstallLink;

    public MoreGame() {
        setDao(AssetHelper.getMoreGameDao());
    }

    /**
     * The URI is the install link with the suffix appended when one is stored: link "a" and suffix
     * "b" give "ab". A null suffix returns the link alone.
     */
    public String getGameUri() {
        if (suffixInstallLink != null) {
            return installLink + suffixInstallLink;
        }
        return installLink;
    }

    public boolean isValidGame() {
        boolean isValid = false;
        // Config.GAME_ID is loaded on first use from the game_id property read through
        // BuildEnvHelper from data/buildenv.properties, and is kept in Config for later calls.
        if (Config.GAME_ID == null) {
                BuildEnvHelper helper = new BuildEnvHelper("data/buildenv.properties");
                Config.GAME_ID = helper.getProperty("game_id");
        }
        // When an id is known, it is parsed as an int and checked together with this row's id;
        // otherwise the one-argument check is used. A non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        if (Config.GAME_ID != null)  {
            isValid = MultiplePlatformGamesHelper.isValidGameId(id, Integer.parseInt(Config.GAME_ID));
        } else {
            isValid = MultiplePlatformGamesHelper.isValidGameId(id);
        }

        return isValid;
    }

    public int getGameDisplayOrder() {
        return displayOrder;
    }
}
