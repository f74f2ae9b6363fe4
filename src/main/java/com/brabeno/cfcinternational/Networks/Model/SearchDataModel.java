package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A search hit. By extending SendToSearchDataModel, Gson fills id, user and name from the parent
 * class, and rank and image in this class.
 */
public class SearchDataModel extends SendToSearchDataModel {

    @SerializedName("rank")
    private String rank;
    @SerializedName("image")
    private String image;

    public String getRank() {
        return rank;
    }

    public String getImage() {
        return image;
    }
}
