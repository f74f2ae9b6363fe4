package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One matching report row; all values, including the amounts, are strings.
 */
public class MatchingReportDataListModel {


    @SerializedName("Serial")
    private String serial;
    @SerializedName("Matching")
    private String matching;
    @SerializedName("Date")
    private String date;
    /**
     * Per-matching value and amount come straight from the server; this class never multiplies
     * them.
     */
    @SerializedName("Per_Matching")
    private String perMatching;
    @SerializedName("Amount")
    private String amount;

    /**
     * @return The serial
     */
    public String getSerial() {
        return serial;
    }

    /**
     * @param serial The Serial
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * @return The matching
     */
    public String getMatching() {
        return matching;
    }

    /**
     * @param matching The Matching
     */
    public void setMatching(String matching) {
        this.matching = matching;
    }

    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date The Date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return The perMatching
     */
    public String getPerMatching() {
        return perMatching;
    }

    /**
     * @param perMatching The Per_Matching
     */
    public void setPerMatching(String perMatching) {
        this.perMatching = perMatching;
    }

    /**
     * @return The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * @param amount The Amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

}
