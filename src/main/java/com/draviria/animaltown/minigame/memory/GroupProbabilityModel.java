/*
 * Parses a "%"-separated list of "reward:weight:quantity" entries into reward records plus a
 * weighted index picker. Both lists are filled in the same order, so getNextResource can use the
 * index drawn by DistributedProbabilityModel directly on the reward list. For example,
 * "gold:70:100%axe:30:1" gives weights [70, 30] and two records, gold×100 and axe×1.
 */
package com.draviria.animaltown.minigame.memory;

import com.draviria.animaltown.util.DistributedProbabilityModel;

import java.util.ArrayList;
import java.util.List;

public class GroupProbabilityModel {
    public String reward;
    public int quantity;
    public float probability;
    private List<Float> individualProbabilities;
    private List<GroupProbabilityModel> listOfRewards;
    private DistributedProbabilityModel dpm;

    public GroupProbabilityModel(String probabilityList, boolean normalized) {

        String allProbabilities = probabilityList;
        String[] singledOutProbability = allProbabilities.split("%");
        individualProbabilities = new ArrayList<Float>();
        listOfRewards = new ArrayList<GroupProbabilityModel>();

        for (String i : singledOutProbability) {
            String[] separateValues = i.split(":");
            // The weight must parse as an integer. An entry with fewer than three ":"-separated
            // fields, or with non-numeric fields, throws.
            individualProbabilities.add((float) Integer.parseInt(separateValues[1]));
            listOfRewards.add(new GroupProbabilityModel(separateValues[0], Integer.parseInt(separateValues[1]), Integer.parseInt(separateValues[2])));
        }
        dpm = new DistributedProbabilityModel(individualProbabilities, normalized);
    }

    /**
     * Builds one reward record. Its lists and picker stay null, so getNextResource only works on
     * an instance made by the parsing constructor.
     */
    private GroupProbabilityModel(String reward, float probability, int quantity) {
        this.reward = reward;
        this.quantity = quantity;
        this.probability = probability;
    }

    public GroupProbabilityModel getNextResource() {
        return listOfRewards.get(dpm.getNextIndex());
    }
}
