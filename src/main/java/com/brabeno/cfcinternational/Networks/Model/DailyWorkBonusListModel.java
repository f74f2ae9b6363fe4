/*
 * Gson-mapped row holding four string fields: SL, date, particular and income. Each field has a
 * plain getter and setter. Every value stays a string, so any arithmetic on income needs parsing
 * by the caller.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class DailyWorkBonusListModel {


    @SerializedName("SL")
    private String SL;
    @SerializedName("date")
    private String date;
    @SerializedName("particular")
    private String particular;
    @SerializedName("income")
    private String income;

    /**
     * @return The SL
     */
    public String getSL() {
        return SL;
    }

    /**
     * @param SL The SL
     */
    public void setSL(String SL) {
        this.SL = SL;
    }

    /**
     * @return The date
     */
    public String getdate() {
        return date;
    }

    /**
     * @param date The date
     */
    public void setdate(String date) {
        this.date = date;
    }

    /**
     * @return The particular
     */
    public String getparticular() {
        return particular;
    }

    /**
     * @param particular The particular
     */
    public void setparticular(String particular) {
        this.particular = particular;
    }

    /**
     * Accessors use lowercase suffixes such as getincome, so callers must match these exact
     * spellings.
     */
    public String getincome() {
        return income;
    }

    public void setincome(String income) {
        this.income = income;
    }
}
