/*
 * Response envelope holding an error code, an error message and the report list of
 * ProductSearchListModel hits, read by Gson.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSearchModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Null rather than an empty list when the search response has no report key.
     */
    @SerializedName("report")
    private List<ProductSearchListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ProductSearchListModel> getReport() {
        return report;
    }
}
