/*
 * Response envelope for the stock report: an error code and message, and the rows under "report".
 * When the report key is missing, getReport() returns null, not an empty list.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockReportDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<StockReportDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<StockReportDataListModel> getReport() {
        return report;
    }
}
