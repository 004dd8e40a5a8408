/*
 * Defines an ORMLite-mapped quest task that targets one asset and, when activated with quest data,
 * hands its stored sink state, cost, rewards and reward state to the actor of the player's single
 * owned copy of that asset. The actor found is cached in backedActor between calls. Finishing the
 * task, visiting a neighbor or returning home clears it, so the next activation looks it up again.
 * The task's action is resolved lazily from the asset state named by rewardState.
 */
package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.actors.SinkActor;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.UserAsset;

import java.util.List;

@DatabaseTable(tableName = "sink_activity_tasks")
public class SinkActivityTask extends BaseDaoEnabled<SinkActivityTask, Integer> implements IActivityTask<Asset, Activity> {

    @DatabaseField(id = true, columnName = "sink_activity_task_id")
    private int id;

    @DatabaseField(foreign = true, columnName = "asset_id")
    private Asset asset;

    @DatabaseField(columnName = "sink_state")
    private String sinkState;

    @DatabaseField
    private String cost;

    @DatabaseField
    private String rewards;

    @DatabaseField(columnName = "reward_state")
    private String rewardState;

    private Activity activity = null;
    private SinkActor backedActor = null;

    @Override
    public Asset getTarget() {
        // Re-fetches the asset by id through AssetHelper instead of returning the foreign field,
        // which ORMLite fills with only its id unless it is refreshed.
        return AssetHelper.getAsset(asset.id);
    }

    @Override
    public Activity getAction() {
        // Resolved once and then cached; the activity comes from the target asset's state that
        // matches rewardState.
        if(activity == null){
            AssetState assetState = AssetHelper.getAssetStateFromState(getTarget(), rewardState);
            activity = assetState.getActivity();
        }
        return activity;
    }

    @Override
    public int getInitialQuantity(ActivityTaskType activityType) {
        // No earlier progress is counted, so the task always starts from zero.
        return 0;
    }

    @Override
    public QuestTask.TaskMap<Asset, Activity> getNewTaskMap() {
        return new QuestTask.TaskMap<Asset, Activity>();
    }

    @Override
    public boolean activate(ActivityTaskType type, int completedQuantity) {
        // Plain activation always succeeds and never touches an actor; binding to the actor
        // happens only in activateWithQuestData.
        return true;
    }

    @Override
    public boolean activate(ActivityTaskType type, int completedQuantity, QuestTask questTask) {
        return activate(type, completedQuantity);
    }

    public boolean activateWithQuestData(ActivityTaskType type, int completedQuantity, QuestTask questTask) {
        // The owned-asset lookup runs only while no actor is cached.
        if(backedActor == null) {
            List userAssets = UserAsset.getUserAssetsbyAssetId(asset.id);
            // With no owned copy, activation fails and backedActor stays null, so a later call
            // tries again.
            if (userAssets.size() == 0){
                return false;
            } else if (userAssets.size() > 1) {
                // With more than one copy, the exception is thrown only so that its stack trace
                // gets printed; activation then fails and no actor is cached.
                try {
                    throw new IllegalStateException("Maximum number of " + asset.id + "s allowed is 1");
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                backedActor = (SinkActor)(((UserAsset)userAssets.get(0)).associatedActor);
            }
        }
        
        // Sink parameters are pushed only while the quest task is still open, so a completed task
        // leaves the actor unchanged.
        if((backedActor != null) && (!questTask.isCompleted())) {
            backedActor.populateSinkParams(sinkState, cost, rewards, rewardState, questTask);
        }
        return true;
    }
    
    
    @Override
    public boolean activateOnRestore(ActivityTaskType type, int completedQuantity, QuestTask questTask) {
        return false;
    }

    @Override
    public void onComplete(ActivityTaskType type) {
        // Resets the actor's sink parameters, but only if an actor was bound during activation.
        if(backedActor != null) {
            backedActor.initializeSinkParams();
        }
    }

    @Override
    public void onFinish(int totalQuantity) {
       // Clearing the cached actor makes the next activation search the owned assets again.
       backedActor = null; 
    }

    @Override
    public String getTargetId() {
        return getTarget().id;
    }

    @Override
    public void onVisitingNeighbor() {
        // The cached actor belongs to the home village, so it is dropped when leaving for a
        // neighbor.
        backedActor = null;    
    }

    @Override
    public void onReturningHome() {
        backedActor = null;
    }
    
    public String getCost() {
        return cost;
    }
}
