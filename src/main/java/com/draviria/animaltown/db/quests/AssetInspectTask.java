/*
 * Quest task done by inspecting an asset: the row names the asset by id and carries the narrator,
 * title, text and image flag of the narration. notifyAction reports each inspection under
 * ASSET_INSPECT with the fixed INSPECT action. getAction returns that same constant, so the
 * reported action and the task's action are the same string.
 */
package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.support.AssetHelper;

/**
 * A task done by inspecting an asset, which tells its narration.
 */
@DatabaseTable(tableName = "asset_inspect_tasks")
public class AssetInspectTask extends BaseActivityTask<AssetInspectTask, Asset, String> {
	public static final String INSPECT = "inspect";

	@DatabaseField(columnName = "asset_inspect_task_id", id = true)
	private int id;

	@DatabaseField(columnName = "asset_id")
	private String assetId;

	@DatabaseField
	public String narrator;

	@DatabaseField(columnName = "narration_title")
	public String narrationTitle;

	@DatabaseField(columnName = "narration_text")
	public String narrationText;

	@DatabaseField(columnName = "has_image")
	public boolean hasImage;

	public AssetInspectTask() {
	}

	/**
	 * Call this when the player inspects an asset. The target passed is the Asset itself, the same
	 * type getTarget returns.
	 */
	public static void notifyAction(Asset asset) {
		QuestTask.notifyAction(ActivityTaskType.ASSET_INSPECT, asset, INSPECT);
	}

	public int getTaskId() {
		return id;
	}

	@Override
	public Asset getTarget() {
		// Looks up the stored asset id through AssetHelper on each call, rather than keeping the
		// Asset in a field.
		return AssetHelper.getAsset(assetId);
	}

	@Override
	public String getAction() {
		return INSPECT;
	}

	@Override
	public String getTargetId() {
		return assetId;
	}

	@Override
	public QuestTask.TaskMap<Asset, String> getNewTaskMap() {
		return new QuestTask.TaskMap<Asset, String>();
	}
}
