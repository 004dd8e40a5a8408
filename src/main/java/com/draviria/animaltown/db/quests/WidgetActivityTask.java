/*
 * Defines an ORMLite-mapped quest task that targets a UI widget, identified by WidgetId, with a
 * click or close action. Both are stored as strings and parsed lazily into enums that are then
 * cached. The only stateful behavior concerns the return-home button. Activating that task while
 * the player is already in their own village records an initial quantity of 1 and declines
 * activation, so a player who is already home is not asked to return home.
 */
package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;

@DatabaseTable(tableName = "widget_activity_tasks")
public class WidgetActivityTask extends BaseDaoEnabled<WidgetActivityTask, Integer>
        implements IActivityTask<WidgetId, WidgetActivity> {

    @DatabaseField(id = true, columnName = "widget_activity_task_id")
    private int id;

    /**
     * Defaults to the CLICK name when the column or the constructor argument gives no value.
     */
    @DatabaseField(columnName = "widget_activity")
    private String widgetActivity = WidgetActivity.CLICK.name();

    @DatabaseField(columnName = "widget_index")
    private String widgetIndex;

    /**
     * Not persisted; it stays 0 unless activate sets it for the return-home case.
     */
    private int initialQuantity = 0;

    private WidgetActivity activity;
    private WidgetId widgetId;

    public WidgetActivityTask() {

    }

    /**
     * A null widgetActivity keeps the CLICK default rather than overwriting it.
     */
    public WidgetActivityTask(int widgetActivityTaskId, String widgetIndex, String widgetActivity) {
        this.id = widgetActivityTaskId;
        this.widgetIndex = widgetIndex;
        if (widgetActivity != null) {
            this.widgetActivity = widgetActivity;
        }
    }

    /**
     * @return the widgetId
     */
    public WidgetId getWidgetId() {
        if (widgetId == null) {
            // Upper-casing first lets lowercase stored ids map to constants, so
            // "hud_return_home_button" becomes HUD_RETURN_HOME_BUTTON; an unknown id throws
            // IllegalArgumentException.
            widgetId = WidgetId.valueOf(Utility.toUpperCase(widgetIndex));
        }
        return widgetId;
    }

    /**
     * @return the widget activity
     */
    public WidgetActivity getWidgetActivity() {
        if (activity == null) {
            // Parsed the same way as the widget id, so stored values such as "close" map to CLOSE.
            activity = WidgetActivity.valueOf(Utility.toUpperCase(widgetActivity));
        }
        return activity;
    }

    /*
     * (non-Javadoc)
     * @see com.draviria.animaltown.db.quests.IActivityTask#getTarget()
     */
    @Override
    public WidgetId getTarget() {
        return getWidgetId();
    }

    /*
     * (non-Javadoc)
     * @see com.draviria.animaltown.db.quests.IActivityTask#getAction()
     */
    @Override
    public WidgetActivity getAction() {
        return getWidgetActivity();
    }

    /*
     * (non-Javadoc)
     * @see com.draviria.animaltown.db.quests.IActivityTask#getInitialQuantity(com.draviria.animaltown.db.quests.
     * ActivityTaskType)
     */
    @Override
    public int getInitialQuantity(ActivityTaskType activityType) {
        // Returns 0 until activate has run for the return-home button at home, and 1 after that.
        return initialQuantity;
    }

    /*
     * (non-Javadoc)
     * @see com.draviria.animaltown.db.quests.IActivityTask#getNewTaskMap()
     */
    @Override
    public QuestTask.TaskMap<WidgetId, WidgetActivity> getNewTaskMap() {
        return new QuestTask.TaskMap<WidgetId, WidgetActivity>();
    }

    @Override
    public boolean activate(ActivityTaskType type, int completedQuantity) {
        // Only the return-home button gets special handling; every other widget activates
        // unconditionally.
        if (WidgetId.HUD_RETURN_HOME_BUTTON.equals(getTarget())) {
            // if the task was initialized and this is the first activation, no need of returing home quest
            if (!KiwiGame.isVisitingNeighbor && !KiwiGame.isNeighborVillage) {
                initialQuantity = 1;
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean activate(ActivityTaskType type, int completedQuantity, QuestTask task) {
        return activate(type, completedQuantity);
    }

    @Override
    public boolean activateOnRestore(ActivityTaskType type, int completedQuantity, QuestTask task) {
        // Restoring a task never activates it.
        return false;
    }

    @Override
    public void onComplete(ActivityTaskType type) {

    }

    @Override
    public void onFinish(int totalQuantity) {

    }

    /*
     * (non-Javadoc)
     * @see com.draviria.animaltown.db.quests.IActivityTask#getTargetId()
     */
    @Override
    public String getTargetId() {
        // Lower-cases the enum name, for example HUD_RETURN_HOME_BUTTON becomes
        // "hud_return_home_button", which is the same form that getWidgetId parses back.
        return Utility.toLowerCase(getTarget().name());
    }

    /*
     * (non-Javadoc)
     * @see com.draviria.animaltown.db.quests.IActivityTask#onVisitingNeighbor()
     */
    @Override
    public void onVisitingNeighbor() {

    }

    /*
     * (non-Javadoc)
     * @see com.draviria.animaltown.db.quests.IActivityTask#onReturningHome()
     */
    @Override
    public void onReturningHome() {

    }

}
