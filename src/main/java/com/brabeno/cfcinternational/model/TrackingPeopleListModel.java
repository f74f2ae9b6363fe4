/*
 * One tracked person from the "geo_result" list: name, time, image and the values of the keys
 * "late" and "long", all as strings.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class TrackingPeopleListModel {

    @SerializedName("name")
    private String name;
    @SerializedName("time")
    private String time;
    @SerializedName("image")
    private String image;
    @SerializedName("late")
    private String late;
    /**
     * "long" is a Java keyword and cannot name a field, so the value is held in longe and getLong
     * returns it.
     */
    @SerializedName("long")
    private String longe;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getLate() {
        return late;
    }

    public String getLong() {
        return longe;
    }
}
