/*
 * One product row read by Gson, and the base of the search and category detail row types. It holds
 * id, title, price, regular_price and image, all as strings.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class ECOShoppingProductListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    /**
     * Read from regular_price and kept separate from price, so the two values can differ.
     */
    @SerializedName("regular_price")
    private String regularPrice;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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
