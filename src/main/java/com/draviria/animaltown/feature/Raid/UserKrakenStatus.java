/*
 * Names the raid states a kraken can be in and converts them to and from the lowercase strings
 * that UserKraken stores.
 */
package com.draviria.animaltown.feature.Raid;

import com.draviria.animaltown.util.Utility;

public enum UserKrakenStatus {
    DISCOVERED , SATISFIED , UNSATISFIED  , WAITING , SUBMERGING;
    public String getName(){
        return Utility.toLowerCase(this.name());
    }
    public static UserKrakenStatus fromName(String name){
        return UserKrakenStatus.valueOf(Utility.toUpperCase(name));
    }
}
