/*
 * One member row of the sales tree, read by Gson: user, name, rank, join and refer values, a sub
 * ID and the value of the "1st_link_Member" key, all as strings.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class SalesTreeModel {

    @SerializedName("user")
    private String user;
    @SerializedName("name")
    private String name;
    /**
     * The field and its getter are named sales, but Gson fills it from the "1st_link_Member" key.
     * Renaming the field keeps that mapping; changing the key string breaks it.
     */
    @SerializedName("1st_link_Member")
    private String sales;
    @SerializedName("rank")
    private String rank;
    @SerializedName("join")
    private String join;
    @SerializedName("refer")
    private String refer;
    @SerializedName("sub_id")
    private String subId;

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getSales() {
        return sales;
    }

    public String getRank() {
        return rank;
    }

    public String getJoin() {
        return join;
    }

    public String getRefer() {
        return refer;
    }

    public String getSubId() {
        return subId;
    }
}
