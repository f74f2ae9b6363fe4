/*
 * One shop home category read by Gson: its name under category and its image string under image.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class ECOShoppingHomeCategoryListModel {

    @SerializedName("category")
    private String category;
    @SerializedName("image")
    private String image;

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }
}
