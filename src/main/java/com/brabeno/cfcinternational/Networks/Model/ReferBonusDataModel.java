/*
 * Response envelope for the refer bonus report: an error code and message, the rows under
 * "gen_info" and a "total_bal" total. The total arrives as a String separate from the rows, and
 * the rows stay null when gen_info is absent.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferBonusDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("gen_info")
    private List<ReferBonusDataListModel> genInfo = null;
    @SerializedName("total_bal")
    private String totalBal;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ReferBonusDataListModel> getGenInfo() {
        return genInfo;
    }

    public String getTotalBal() {
        return totalBal;
    }
}
