/*
 * Defines an ORMLite-mapped quest task whose target is a social network name and whose action is a
 * SocialActivity parsed from the stored string. Most lifecycle hooks do nothing, and activation
 * always succeeds. The real logic is in getInitialQuantity, which works out progress the player
 * has already made from the neighbor lists, the pending requests sent, or the linked social
 * profiles.
 */
package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.PendingSocialNeighbor;
import com.draviria.social.data.SocialNeighbor;
import com.draviria.social.data.SocialUser;

import java.util.Locale;

@DatabaseTable(tableName = "social_activity_tasks")
public class SocialActivityTask extends BaseDaoEnabled<SocialActivityTask, Integer> implements IActivityTask<String, SocialActivityTask.SocialActivity> {

    @DatabaseField(id = true, columnName = "social_activity_task_id")
    private int id;
    
    @DatabaseField(columnName="social_activity")
    private String socialActivity;
    
    @DatabaseField(columnName="social_name")
    private String socialName;
    
    @DatabaseField(columnName="count_all")
    private Integer countAll;
    
    private SocialActivity activity;
    
    public static String DEFAULT_TARGET = "social";
    
    @Override
    public String getTarget() {
        return socialName;
    }

    /**
     * Upper-cases the stored string and parses it once, then caches the result; a value that
     * matches no constant makes valueOf throw IllegalArgumentException.
     */
    public SocialActivity getSocialActivity() {
        if(activity == null){
            activity = SocialActivity.valueOf(Utility.toUpperCase(socialActivity));
        }
        
        return activity;
    }
    
    @Override
    public SocialActivity getAction() {
        return getSocialActivity();
    }

    @Override
    public QuestTask.TaskMap<String, SocialActivity> getNewTaskMap() {
        return new QuestTask.TaskMap<String, SocialActivity>();
    }

    @Override
    public boolean activate(ActivityTaskType type, int completedQuantity) {
        // The VISIT branch has no effect yet, so activation returns true for every action.
        if (SocialActivity.VISIT.equals(getAction())) {
            //TODO: make a flurry event
        }
        return true;
    }

    @Override
    public boolean activate(ActivityTaskType type, int completedQuantity, QuestTask task) {
        return activate(type, completedQuantity);
    }

    @Override
    public void onComplete(ActivityTaskType type) {
        if (SocialActivity.VISIT.equals(getAction())) {
            //TODO: make a flurry event
        }
    }
    
    @Override
    public void onFinish(int totalQuantity) {
        
    }

    @Override
    public int getInitialQuantity(ActivityTaskType activityType) {
       // Existing neighbors count only when countAll is set and positive and the action is
       // NEIGHBOR; a null or zero countAll skips straight to the REGISTER check.
       if(countAll != null && countAll > 0 && SocialActivity.NEIGHBOR.equals(getAction())) {
            String network = getTarget();
            // The default target "social" is matched case-sensitively and counts every neighbor,
            // whatever their network.
            if(network.equals(DEFAULT_TARGET)) {
                return SocialNeighbor.getNeighborSize();
            }else if(network.equalsIgnoreCase(SocialNetworkName.FACEBOOK.toString())) {
                // For Facebook the count is of pending neighbor requests sent through that
                // network, not of accepted neighbors; for example, three requests sent through
                // Facebook and one through another network give 3.
                int count = 0;
                for(PendingSocialNeighbor neighbor : PendingSocialNeighbor.neighborRequestsSent) {
                    if(neighbor.networkSource.equalsIgnoreCase(SocialNetworkName.FACEBOOK.toString())) {
                        count++;
                    }
                }
                return count;
            }else {
                // Any other target is treated as one neighbor's network user id and yields 1 if
                // that neighbor exists; if not, control falls through to the REGISTER check and
                // then returns 0.
                for(SocialNeighbor neighbor : SocialNeighbor.getAllNeighbors()) {
                    if(neighbor.networkUserId.equals(network)) {
                        return 1;
                    }
                }
            }
        } 
        if (SocialActivity.REGISTER.equals(getAction())) {
            // For REGISTER, progress is 1 once the user holds a profile for the network named by
            // the target.
            SocialUser socialProfile = User.socialProfiles.get(SocialNetworkSource.get(getTarget()));
            if(socialProfile != null) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public String getTargetId() {
        return socialName;
    }

    public enum SocialActivity{
        VISIT,
        INVITE,
        GIFT,
        COLLECT,
        NEIGHBOR,
        REGISTER;
        
        @Override
        public String toString(){
            // Gives the lowercase form, for example NEIGHBOR becomes "neighbor", while name()
            // stays upper-case.
            return super.toString().toLowerCase(Locale.ENGLISH);
        }
    }

    @Override
    public void onVisitingNeighbor() {
        
    }

    @Override
    public void onReturningHome() {
        
    }

    @Override
    public boolean activateOnRestore(ActivityTaskType type, int completedQuantity, QuestTask questTask) {
        // Restoring a task never activates it.
        return false;
    }
}
