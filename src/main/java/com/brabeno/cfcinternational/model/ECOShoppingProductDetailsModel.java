/*
 * Gson-mapped details of one product, plus the usual error fields. Prices, point and details stay
 * strings as sent, while stock is an int.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class ECOShoppingProductDetailsModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    /**
     * Read from pro_price and kept separate from price.
     */
    @SerializedName("pro_price")
    private String proPrice;
    @SerializedName("price")
    private String price;
    @SerializedName("point")
    private String point;
    /**
     * A primitive int, so a missing stock key leaves 0 rather than null.
     */
    @SerializedName("stock")
    private int stock;
    @SerializedName("details")
    private String details;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getProPrice() {
        return proPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }

    public int getStock() {
        return stock;
    }

    public String getDetails() {
        return details;
    }
}
