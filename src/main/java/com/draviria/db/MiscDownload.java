package com.draviria.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A file outside the market assets that the game downloads; a new dummyVersion from the server
 * makes it download again.
 */
@DatabaseTable(tableName = "miscdownloads")
public class MiscDownload extends BaseDaoEnabled<MiscDownload, String> {
	@DatabaseField(id = true)
	public String id;

	@DatabaseField
	public String subFolderName;

	@DatabaseField
	public String finalFileName;

	@DatabaseField
	public String urlTail;

	@DatabaseField
	public int minLevel;

	@DatabaseField
	public int dummyVersion;
}
