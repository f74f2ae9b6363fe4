package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response wrapper for the daily work bonus list, its error state and the total balance.
 */
public class DailyWorkBonusModel {


    @SerializedName("error_report")
    private String errorReport;
    /**
     * The error code is boxed and stays null when the key is absent, so unboxing it without a
     * check can throw.
     */
    @SerializedName("error")
    private Integer error;
    /**
     * Stays null when "gen_info" is missing, so callers must check it before iterating.
     */
    @SerializedName("gen_info")
    private List<DailyWorkBonusListModel> genInfo = null;
    /**
     * The total balance comes as a string, exactly as the server sends it.
     */
    @SerializedName("total_bal")
    private String totalBal;

    /**
     * @return The error
     */
    public Integer getErrorInfoRmation() {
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
     * @return The totalBal
     */
    public String getTotalBal() {
        return totalBal;
    }

    /**
     * @param totalBal The total_bal
     */
    public void setTotalBal(String totalBal) {
        this.totalBal = totalBal;
    }

    /**
     * @return The genInfo
     */
    public List<DailyWorkBonusListModel> getGenInfo() {
        return genInfo;
    }

    /**
     * @param genInfo The gen_info
     */
    public void setGenInfo(List<DailyWorkBonusListModel> genInfo) {
        this.genInfo = genInfo;
    }
}
