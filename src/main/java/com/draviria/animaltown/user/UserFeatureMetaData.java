/*
 * Mutable bean for three strings, a feature type, a subtype and a value. Each is read and written
 * through its own getter and setter with no validation, and all start null.
 */
package com.draviria.animaltown.user;

public class UserFeatureMetaData {

    private String featureType;
    private String featureSubType;
    private String value;

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public String getFeatureSubType() {
        return featureSubType;
    }

    public void setFeatureSubType(String featureSubType) {
        this.featureSubType = featureSubType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
