/*
 * Holds a map from string keys to integer counts, reachable both as a public field and through a
 * getter and setter. The constructor stores the given map itself, not a copy.
 */
package com.draviria.animaltown.util;

import java.util.HashMap;

public class MapWrapper {
    public HashMap<String, Integer> getMapWrapped() {
            return mapWrapped;
    }

    public void setMapWrapped(HashMap<String, Integer> mapWrapped) {
            this.mapWrapped = mapWrapped;
    }

    public HashMap<String, Integer> mapWrapped;

    public MapWrapper(HashMap<String, Integer> map) {
            mapWrapped = map;
    }
}
