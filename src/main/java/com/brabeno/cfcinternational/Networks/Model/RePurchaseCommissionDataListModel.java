/*
 * One repurchase commission entry, filled by Gson from the capitalised keys Serial, Date, Title,
 * From and Amount. All values are kept as Strings, including the date and the amount, so any
 * parsing or sorting is left to the caller.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class RePurchaseCommissionDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("Date")
    private String date;
    @SerializedName("Title")
    private String title;
    @SerializedName("From")
    private String from;
    @SerializedName("Amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getAmount() {
        return amount;
    }
}
