/*
 * One slide read by Gson, holding only its image string.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class ECOShoppingSlideDataListModel {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
