/*
 * Quest task of a popup-description quest: the row names the popup class to show and a widget, and
 * a CLICK on that widget does the task. Target and target id both come from widgetIndex, one as a
 * WidgetId constant and the other as lower-case text.
 */
package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;

/**
 * The task of a popup-description quest: shows the popup of popupClass and is done by clicking
 * the widget.
 */
@DatabaseTable(tableName = "popup_desc_tasks")
public class PopupDescTask extends BaseActivityTask<PopupDescTask, WidgetId, WidgetActivity> {

	@DatabaseField(columnName = "popup_desc_task_id", id = true)
	private int id;

	@DatabaseField(columnName = "popup_class")
	public String popupClass;

	@DatabaseField(columnName = "widget_index")
	private String widgetIndex;

	public PopupDescTask() {
	}

	@Override
	public WidgetId getTarget() {
		// Text that names no WidgetId constant makes valueOf throw IllegalArgumentException.
		return WidgetId.valueOf(Utility.toUpperCase(widgetIndex));
	}

	@Override
	public WidgetActivity getAction() {
		return WidgetActivity.CLICK;
	}

	@Override
	public String getTargetId() {
		return Utility.toLowerCase(widgetIndex);
	}

	@Override
	public QuestTask.TaskMap<WidgetId, WidgetActivity> getNewTaskMap() {
		return new QuestTask.TaskMap<WidgetId, WidgetActivity>();
	}
}
