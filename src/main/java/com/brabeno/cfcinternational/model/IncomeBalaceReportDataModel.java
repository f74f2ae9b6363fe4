/*
 * Top-level reply of the income and balance report: an error code, its message and the rows under
 * "balance". The list stays null when that key is missing, so it must be checked before iterating.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncomeBalaceReportDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("balance")
    private List<IncomeBalaceReportDataListModel> balance = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<IncomeBalaceReportDataListModel> getBalance() {
        return balance;
    }
}
