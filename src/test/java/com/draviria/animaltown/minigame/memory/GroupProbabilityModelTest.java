package com.draviria.animaltown.minigame.memory;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GroupProbabilityModelTest {

    @Test
    public void zeroWeightRewardIsNeverDrawnAndQuantityIsPaid() {
        GroupProbabilityModel model = new GroupProbabilityModel("axe:0:2%gold:100:5", true);
        for (int i = 0; i < 200; i++) {
            GroupProbabilityModel reward = model.getNextResource();
            assertEquals("gold", reward.reward);
            assertEquals(5, reward.quantity);
        }
    }

    @Test
    public void rewardsAreDrawnByTheirWeights() {
        GroupProbabilityModel model = new GroupProbabilityModel("gold:3:1%axe:1:1", true);
        int gold = 0;
        int draws = 8000;
        for (int i = 0; i < draws; i++) {
            if ("gold".equals(model.getNextResource().reward)) {
                gold++;
            }
        }
        assertEquals(0.75, gold / (double) draws, 0.04);
    }
}
