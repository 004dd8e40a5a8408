/*
 * Maps rows of the profile_pics table, keyed by a string id, to an image path built from the name
 * under ui/social and a background asset chosen by gender.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.assets.UiAsset;

@DatabaseTable(tableName = "profile_pics")
public class ProfilePic extends BaseDaoEnabled<ProfilePic, String> {
    @DatabaseField
    public String gender;
    @DatabaseField(columnName = "profile_pic_id", id = true)
    public String id;
    @DatabaseField
    public String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return "ui/social/" + name + ".png";
    }

    public UiAsset getBackgroundAsset() {
        // Only the exact value "m" selects the male background. Any other gender value selects the
        // female one.
        return gender.equals("m") ? UiAsset.PROFILE_PIC_BACKGROUND_M : UiAsset.PROFILE_PIC_BACKGROUND_F;
    }
}
