/*
 * Gson-mapped slide reply with an error code, the error_report text and report rows of slides.
 * report stays null if the key is absent.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ECOShoppingSlideDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<ECOShoppingSlideDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingSlideDataListModel> getReport() {
        return report;
    }
}
