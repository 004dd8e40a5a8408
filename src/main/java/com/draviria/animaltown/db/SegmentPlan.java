/*
 * Maps rows of the segment_plans table through ORMLite, keyed by id. BaseDaoEnabled lets an
 * instance save or refresh itself once its DAO is set.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "segment_plans")
public class SegmentPlan extends BaseDaoEnabled<SegmentPlan, Integer> {
	@DatabaseField(id = true, columnName = "id")
    public int id;

	@DatabaseField(columnName = "category")
    public String category;
	
	@DatabaseField(columnName = "parent_plan")
    public String parentPlan;
	
	@DatabaseField(columnName = "child_plan")
    public String childPlan;
	
}
