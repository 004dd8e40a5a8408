/*
 * Wraps one FeatureMetaData row as a mystery box ticket. Its display texts come from the row's
 * '|'-separated value, read by position. Its rewards come from the FeatureReward rows for the
 * row's featureSubType. Most getters split the value on first use and cache the result, falling
 * back to "test" when the value has too few fields. getReward builds a probability model once from
 * the rewards' probabilities in list order, then maps the model's next index back into that same
 * list.
 */
package com.draviria.animaltown.feature.mysterybox;

import com.draviria.animaltown.db.FeatureMetaData;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.util.DistributedProbabilityModel;

import java.util.ArrayList;
import java.util.List;

public class MysteryBoxTicket {
    /**
     * Cached text fields; each stays null until its getter first runs.
     */
    private String ticketName = null;
    private String backDescription2 = null;
    private String backDescription3 = null;
    private String ticketImage = null;
    private String ticketShortName = null;
    private String openingText = null;
    /**
     * Loaded by getFeatureRewards; the probability model's indices refer to positions in this
     * list.
     */
    List<FeatureReward> featureRewards = null; 
    DistributedProbabilityModel probabilityModel = null;
    private String ticketId = null;
    public FeatureMetaData featureMedaData;
    
    public MysteryBoxTicket(FeatureMetaData fmt){
        featureMedaData = fmt;
    }
    
    // The metadata value holds the ticket's text fields separated by '|'
    public String getName(){
        // The name is the first field. For "A|B|C|D|E|F" and for "A" alone the name is "A". It is
        // re-split on every call.
        String[] vals = featureMedaData.value.split("\\|");
        if ( vals.length >= 1 ){
            ticketName = vals[0];
        }else{
            ticketName = "test";
        }
        return ticketName;
    }
    
    public Plan getPlan(){
        // Returns the first plan whose id matches featureSubType in the game DB, or null when the
        // query finds none.
        List<Plan> plans = AssetHelper.getPlanByID(featureMedaData.featureSubType, GenericDbHelper.DbType.GAME_DB);
        return plans.size() != 0 ? plans.get(0): null;
    }
    
    public String getBackDescription1(){
        String shortName = getShortName();
        // Not cached. Every '#' in the UiText template is replaced by the short name, so a
        // template "Open #" with short name "Box" gives "Open Box".
        return UiText.MYSTERY_BOX_TILE_BACK_TOP.getText().replace("#", shortName);
    }
    
    public String getBackDescription2(){
        if (backDescription2 == null ){
            // Second field. String.split drops trailing empty fields, so "A||" yields a single
            // field and this falls back to "test".
            String[] vals = featureMedaData.value.split("\\|");
            if ( vals.length >= 2 ){
                backDescription2 = vals[1];
            }else{
                backDescription2 = "test";
            }
        }
        return backDescription2;
    }
    
    public String getBackDescription3(){
        if (backDescription3 == null ){
            String[] vals = featureMedaData.value.split("\\|");
            // Third field; fewer than three fields gives "test", and that fallback is then cached
            // like a real value.
            if ( vals.length >= 3 ){
                backDescription3 = vals[2];
            }else{
                backDescription3 = "test";
            }
        }
        return backDescription3;
    }
    
    public String getImageName(){
        if (ticketImage == null ){
            String[] vals = featureMedaData.value.split("\\|");
            // Fourth field; the opening popup prefixes it with MysteryBoxConfig.assetSubfolder to
            // load the ticket texture.
            if ( vals.length >= 4 ){
                ticketImage = vals[3];
            }else{
                ticketImage = "test";
            }
        }
        return ticketImage;
    }
    
    public String getShortName(){
        if (ticketShortName == null ){
            String[] vals = featureMedaData.value.split("\\|");
            // Fifth field; it also fills the '#' in getBackDescription1.
            if ( vals.length >= 5 ){
                ticketShortName = vals[4];
            }else{
                ticketShortName = "test";
            }
        }
        return ticketShortName;
    }
    
    public String getOpeningText(){
        if (openingText == null ){
            String[] vals = featureMedaData.value.split("\\|");
            // Sixth field. "A|B|C|D|E|" splits into only five fields, so that value falls back to
            // "test".
            if ( vals.length >= 6 ){
                openingText = vals[5];
            }else{
                openingText = "test";
            }
        }
        return openingText;
    }
    
    private List<FeatureReward> getFeatureRewards(){
        // The query runs again on a later call only if the previous result was null.
        if (featureRewards == null ){
            featureRewards = AssetHelper.getFeaturedRewards(featureMedaData.featureSubType);
        }
        return featureRewards;
    }
    
    private DistributedProbabilityModel getProbabiltyModel(){
        if ( probabilityModel == null ){
            // Probabilities are added in reward-list order, so index i of the model corresponds to
            // featureRewards.get(i).
            List<Float> probabilityDist = new ArrayList<Float>();
            for(FeatureReward fr : getFeatureRewards()){
                probabilityDist.add(fr.probability);
            }
            probabilityModel = new DistributedProbabilityModel(probabilityDist, true);
        }
        return probabilityModel;
    }
    
    public FeatureReward getReward(){
        // Reads the featureRewards field directly; this works because getProbabiltyModel has just
        // filled it through getFeatureRewards.
        int rewardIndex = getProbabiltyModel().getNextIndex();
        return featureRewards.get(rewardIndex);
    }
    
    public String getTicketId(){
        return featureMedaData.getFeatureSubType();
    }
}
