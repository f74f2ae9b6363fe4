/*
 * One ad row read by Gson from the keys id, title and bonus. Bonus is kept as the string sent, not
 * parsed as a number.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class AdListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("bonus")
    private String bonus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBonus() {
        return bonus;
    }
}
