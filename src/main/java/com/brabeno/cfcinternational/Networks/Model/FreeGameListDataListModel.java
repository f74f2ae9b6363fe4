/*
 * One row of FreeGameListDataModel's report, mapped by Gson from capitalised keys such as ID,
 * Title and Last_Time. Every value, times included, stays a raw string and is not parsed here.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class FreeGameListDataListModel {

    /**
     * The JSON key is upper-case ID while the field is id, and SerializedName bridges the two.
     * Renaming the field keeps the mapping, but changing the annotation value drops it.
     */
    @SerializedName("ID")
    private String id;
    @SerializedName("Serial")
    private String serial;
    @SerializedName("Image")
    private String image;
    @SerializedName("Title")
    private String title;
    @SerializedName("Type")
    private String type;
    @SerializedName("Time")
    private String time;
    /**
     * Gson matches keys case-sensitively, so Last_Time with its underscore and capitals must match
     * the JSON exactly.
     */
    @SerializedName("Last_Time")
    private String lastTime;

    public String getId() {
        return id;
    }

    public String getSerial() {
        return serial;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getLastTime() {
        return lastTime;
    }
}
