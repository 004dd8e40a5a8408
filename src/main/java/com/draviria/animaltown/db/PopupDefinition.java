/*
 * Maps a row of popup_definitions to the title, description and announcer image a popup shows.
 * Rows are fetched through AssetHelper by their string id, not by a query built here.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;

/**
 * Texts and announcer image of a popup, keyed by the popup's name.
 */
@DatabaseTable(tableName = "popup_definitions")
public class PopupDefinition extends BaseDaoEnabled<PopupDefinition, String> {

	/**
	 * The popup's name is this string primary key, matching the String key type given to
	 * BaseDaoEnabled.
	 */
	@DatabaseField(columnName = "popup_definition_id", id = true)
	public String id;

	@DatabaseField
	public String title;

	@DatabaseField
	public String description;

	@DatabaseField(columnName = "announcer_image")
	public String announcerImage;

	/**
	 * ORMLite needs a no-argument constructor to build the rows it reads.
	 */
	public PopupDefinition() {
	}

	public static PopupDefinition queryByName(String name) {
		return AssetHelper.getInstance(PopupDefinition.class, name);
	}
}
