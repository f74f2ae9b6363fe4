package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Matching report response with the two carry counts and the rows.
 */
public class MatchingReportDataModel {


    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * The carries are boxed Integers, null when absent, so check them before doing arithmetic.
     */
    @SerializedName("a_carry")
    private Integer aCarry;
    @SerializedName("b_carry")
    private Integer bCarry;
    /**
     * The rest matching value is a string, while the carries are integers.
     */
    @SerializedName("rest_matching")
    private String restMatching;
    /**
     * Null unless the response contains "report".
     */
    @SerializedName("report")
    private List<MatchingReportDataListModel> report = null;

    /**
     *
     * @return
     * The error
     */
    public Integer getError() {
        return error;
    }

    /**
     *
     * @param error
     * The error
     */
    public void setError(Integer error) {
        this.error = error;
    }

    /**
     *
     * @return
     * The errorReport
     */
    public String getErrorReport() {
        return errorReport;
    }

    /**
     *
     * @param errorReport
     * The error_report
     */
    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    /**
     *
     * @return
     * The aCarry
     */
    public Integer getACarry() {
        return aCarry;
    }

    /**
     *
     * @param aCarry
     * The a_carry
     */
    public void setACarry(Integer aCarry) {
        this.aCarry = aCarry;
    }

    /**
     *
     * @return
     * The bCarry
     */
    public Integer getBCarry() {
        return bCarry;
    }

    /**
     *
     * @param bCarry
     * The b_carry
     */
    public void setBCarry(Integer bCarry) {
        this.bCarry = bCarry;
    }

    /**
     *
     * @return
     * The restMatching
     */
    public String getRestMatching() {
        return restMatching;
    }

    /**
     *
     * @param restMatching
     * The rest_matching
     */
    public void setRestMatching(String restMatching) {
        this.restMatching = restMatching;
    }

    /**
     *
     * @return
     * The report
     */
    public List<MatchingReportDataListModel> getReport() {
        return report;
    }

    /**
     *
     * @param report
     * The report
     */
    public void setReport(List<MatchingReportDataListModel> report) {
        this.report = report;
    }

}
