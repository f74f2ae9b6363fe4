/*
 * Gson-mapped reply holding an error code, an error message and a list of expense rows, read from
 * the keys error, error_report and expense.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountExpenseDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("expense")
    private List<IncomeBalaceReportDataListModel> expense = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<IncomeBalaceReportDataListModel> getExpense() {
        return expense;
    }
}
