/*
 * Mutable bean pairing an int id with a long start time through plain getters and setters. Both
 * stay zero until set.
 */
package com.draviria.animaltown.user;

public class UserFeaturesAndSale {

    private int featuresAndSaleId;
    private long startTime;

    public int getFeaturesAndSaleId() {
        return featuresAndSaleId;
    }

    public void setFeaturesAndSaleId(int featuresAndSaleId) {
        this.featuresAndSaleId = featuresAndSaleId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
