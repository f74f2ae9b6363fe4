/*
 * Holds the about-us response. Gson fills it from JSON by each SerializedName key, and it offers
 * getters only, with no setters.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AboutUsModel {

    /**
     * A boxed Integer, so a response without an error key leaves it null, and unboxing it to int
     * would throw a NullPointerException.
     */
    @SerializedName("error")
    private Integer error;
    @SerializedName("logo")
    private String logo;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("about_us")
    private String aboutUs;
    /**
     * Stays null, not empty, when the JSON has no products array.
     */
    @SerializedName("products")
    private List<AboutUsProductListModel> products = null;

    public Integer getError() {
        return error;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public List<AboutUsProductListModel> getProducts() {
        return products;
    }
}
