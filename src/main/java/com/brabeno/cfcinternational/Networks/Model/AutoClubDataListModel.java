/*
 * One report row that Gson fills from the capitalised keys Serial, Date and Amount. All three are
 * kept as strings, so the caller does any number or date parsing. PIPClubDataListModel reuses
 * these fields by extending this class.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class AutoClubDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("Date")
    private String date;
    @SerializedName("Amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
