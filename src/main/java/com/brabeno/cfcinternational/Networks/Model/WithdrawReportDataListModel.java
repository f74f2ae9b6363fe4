/*
 * One withdrawal report row, filled by Gson from the keys ID, Request, Charge, Status, Withdraw
 * and Date. Note the all-caps ID key behind getId(). Amounts, status and date are all plain
 * Strings, so any computation between request, charge and withdraw needs parsing first.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class WithdrawReportDataListModel {

    @SerializedName("ID")
    private String id;
    @SerializedName("Request")
    private String request;
    @SerializedName("Charge")
    private String charge;
    @SerializedName("Status")
    private String status;
    @SerializedName("Withdraw")
    private String withdraw;
    @SerializedName("Date")
    private String date;

    public String getId() {
        return id;
    }

    public String getRequest() {
        return request;
    }

    public String getCharge() {
        return charge;
    }

    public String getStatus() {
        return status;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getDate() {
        return date;
    }
}
