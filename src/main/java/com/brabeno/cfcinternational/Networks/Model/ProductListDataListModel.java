/*
 * One product row that Gson fills from Image, Name, Code, Brand, Price and Point.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class ProductListDataListModel {

    /**
     * These keys are capitalised, unlike the lower-case code, name, brand and price keys of
     * ProductSearchListModel.
     */
    @SerializedName("Image")
    private String image;
    @SerializedName("Name")
    private String name;
    @SerializedName("Code")
    private String code;
    @SerializedName("Brand")
    private String brand;
    /**
     * Price and Point are strings, so totals or comparisons need parsing, and the caller must
     * handle a null or non-numeric value.
     */
    @SerializedName("Price")
    private String price;
    @SerializedName("Point")
    private String point;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }
}
