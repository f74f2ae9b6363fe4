/*
 * Gson model for one product entry: ID, name, current and regular price, and an image reference,
 * all kept as strings. With only getters and no constructor, Gson fills it, and a missing key
 * leaves its field null.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeCategoryProductListModel {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Price")
    @Expose
    private String price;
    @SerializedName("Regular_Price")
    @Expose
    private String regularPrice;
    @SerializedName("Image")
    @Expose
    private String image;

    public String getID() {
        return iD;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public String getImage() {
        return image;
    }
}
