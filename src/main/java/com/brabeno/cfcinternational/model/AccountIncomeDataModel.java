/*
 * Gson-mapped reply holding an error code, an error message and the income rows, which use the
 * same row type as the expense reply.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountIncomeDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("income")
    private List<IncomeBalaceReportDataListModel> incomes = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<IncomeBalaceReportDataListModel> getIncomes() {
        return incomes;
    }
}
