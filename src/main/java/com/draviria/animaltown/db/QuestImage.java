/*
 * Maps a row of quest_images: one zip of quest images per id, with its category and the checksum
 * of the zip.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A zip of quest images, downloaded again when its checksum changes.
 */
@DatabaseTable(tableName = "quest_images")
public class QuestImage extends BaseDaoEnabled<QuestImage, String> {

	@DatabaseField(columnName = "quest_image_id", id = true)
	public String id;

	@DatabaseField(columnName = "quest_image_category")
	public String questImageCategory;

	@DatabaseField
	public String imageZipMd5;

	@DatabaseField(columnName = "dummy_version")
	public int dummyVersion;

	public QuestImage() {
	}

	/**
	 * Returns "" instead of null when no checksum is stored, so a caller can compare it without a
	 * null check.
	 */
	public String getImageMd5() {
		return imageZipMd5 == null ? "" : imageZipMd5;
	}
}
