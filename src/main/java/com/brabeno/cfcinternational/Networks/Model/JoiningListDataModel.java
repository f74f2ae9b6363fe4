/*
 * Gson-mapped response holding an error code, an error report string, a list of
 * JoiningListDataListModel rows and an Integer total. Total has no setter, so only deserialization
 * fills it.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoiningListDataModel {


    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("error")
    private Integer error;
    /**
     * Starts null and stays null when the JSON lacks gen_info, so callers must null-check before
     * iterating.
     */
    @SerializedName("gen_info")
    private List<JoiningListDataListModel> genInfo = null;

    /**
     * The JSON key is the capitalized "Total"; a lowercase "total" key would leave this null.
     */
    @SerializedName("Total")
    private Integer total;

    /**
     * @return The error
     */
    public Integer getErrorInfoRmation() {
        // Returns the Integer read from the error key, which is null when the key is absent.
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(Integer error) {
        this.error = error;
    }

    /**
     * @return The errorReport
     */
    public String getErrorReport() {
        return errorReport;
    }

    /**
     * @param errorReport The error_report
     */
    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    /**
     * @return The genInfo
     */
    public List<JoiningListDataListModel> getGenInfo() {
        return genInfo;
    }

    /**
     * @param genInfo The gen_info
     */
    public void setGenInfo(List<JoiningListDataListModel> genInfo) {
        this.genInfo = genInfo;
    }
    /**
     * Returns the value read from the Total key as a nullable Integer; unboxing it to int when the
     * key is absent throws NullPointerException.
     */
    public Integer getTotalBalance() {
        return total;
    }


}
