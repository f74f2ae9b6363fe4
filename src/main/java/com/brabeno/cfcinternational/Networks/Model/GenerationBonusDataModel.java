/*
 * Response with an error code, an error message, a gen_info list and total_bal, all mapped by Gson
 * from their keys.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenerationBonusDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Its entries are GenerationBonusDataModel2, the same element type that GenerationDataModel
     * uses for gen_info; the list is null if the key is absent.
     */
    @SerializedName("gen_info")
    private List<GenerationBonusDataModel2> genInfo = null;
    /**
     * Kept as a string, so it must be parsed before any arithmetic.
     */
    @SerializedName("total_bal")
    private String totalBal;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<GenerationBonusDataModel2> getGenInfo() {
        return genInfo;
    }

    public String getTotalBal() {
        return totalBal;
    }
}
