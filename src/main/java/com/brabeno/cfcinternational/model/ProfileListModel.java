/*
 * One title and details pair from a profile reply's "profiles" list; it has no setters, so only
 * Gson fills it.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class ProfileListModel {

    @SerializedName("title")
    private String title;
    @SerializedName("details")
    private String details;

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }
}
