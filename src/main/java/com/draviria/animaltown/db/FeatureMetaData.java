/*
 * Plain ORMLite mapping of one feature_meta_datas row: a feature type and subtype, a string value
 * and an integer feature identifier, with a getter and setter for each field.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "feature_meta_datas")
public class FeatureMetaData extends BaseDaoEnabled<FeatureMetaData, Integer> {

    /**
     * id = true without generatedId means the id comes with the data, so it must be set before the
     * row is created.
     */
    @DatabaseField(columnName = "feature_meta_data_id", id = true)
    public int id;

    @DatabaseField(columnName = "feature_type")
    public String featureType;

    @DatabaseField(columnName = "feature_sub_type")
    public String featureSubType;

    @DatabaseField(columnName = "value")
    public String value;

    @DatabaseField(columnName = "feature_identifier")
    public int featureIdentifier;

    public FeatureMetaData() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getFeatureIdentifier() {
        return featureIdentifier;
    }

    public void setFeatureIdentifier(int featureIdentifier) {
        this.featureIdentifier = featureIdentifier;
    }

}
