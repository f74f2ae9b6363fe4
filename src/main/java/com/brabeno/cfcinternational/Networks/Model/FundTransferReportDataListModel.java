/*
 * One transfer row read by Gson from Serial, From, Date, To and Amount. All fields are strings, so
 * sums or sorting by Amount or Date need parsing by the caller.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class FundTransferReportDataListModel {

    @SerializedName("Serial")
    private String serial;
    /**
     * The fields are named from and to, and the capitalised keys From and To are matched only
     * through the annotations.
     */
    @SerializedName("From")
    private String from;
    @SerializedName("Date")
    private String date;
    @SerializedName("To")
    private String to;
    @SerializedName("Amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getFrom() {
        return from;
    }

    public String getDate() {
        return date;
    }

    public String getTo() {
        return to;
    }

    public String getAmount() {
        return amount;
    }
}
