/*
 * One row of BloodRequstDataModel's report, mapped by Gson from the id, title, name and mobile
 * keys. Every value, the id included, is held as a string and stays null if its key is missing.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class BloodRequstDataListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
