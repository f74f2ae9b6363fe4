/*
 * Gson-mapped group of products under one category: the JSON keys Category, Product and SL fill
 * the three fields, and Product is decoded into a list of HomeCategoryProductListModel. Every
 * value is kept as received, with no checks.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCategoryListModel {

    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("Product")
    @Expose
    private List<HomeCategoryProductListModel> product = null;
    @SerializedName("SL")
    @Expose
    private String sL;
    private final static long serialVersionUID = -3950022079194961929L;

    public String getSL() {
        return sL;
    }

    public void setSL(String sL) {
        this.sL = sL;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<HomeCategoryProductListModel> getProduct() {
        return product;
    }

    public void setProduct(List<HomeCategoryProductListModel> product) {
        this.product = product;
    }

}
