/*
 * Maps rows of the segmentation_actions table through ORMLite, keyed by segmentation_action_id,
 * with the active flag stored as an int rather than a boolean.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "segmentation_actions")
public class SegmentationAction extends BaseDaoEnabled<SegmentationAction, Integer> {
	@DatabaseField(id = true, columnName = "segmentation_action_id")
    public int id;

	@DatabaseField(columnName = "segmentation_criteria_id")
    public String segmentationCriteriaId;
	
	/**
	 * With no columnName, ORMLite uses the field name, so this maps to a column literally named
	 * column; the same holds for row and value.
	 */
	@DatabaseField
    public String column;
	
	@DatabaseField
    public String row;
	
	@DatabaseField
    public String value;
	
	@DatabaseField(columnName = "multiplication_factor")
    public float multiplicationFactor;
	
	@DatabaseField(columnName = "stable_name")
    public String stableName;
	
	@DatabaseField(columnName = "is_active")
    public int isActive;
}
