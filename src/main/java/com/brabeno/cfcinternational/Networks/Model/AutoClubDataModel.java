/*
 * Wraps a report response: an error code, an error message and a list of AutoClubDataListModel
 * rows, each mapped by Gson from its SerializedName key.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoClubDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Null rather than an empty list when the JSON has no report key.
     */
    @SerializedName("report")
    private List<AutoClubDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AutoClubDataListModel> getReport() {
        return report;
    }
}
