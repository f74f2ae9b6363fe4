/*
 * One search hit mapped from the lower-case keys code, name, brand and price; it lacks the image
 * and point fields of ProductListDataListModel.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class ProductSearchListModel {

    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("brand")
    private String brand;
    /**
     * price is a string and is not parsed here.
     */
    @SerializedName("price")
    private String price;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }
}
