/*
 * Same shape as GenerationBonusDataModel minus total_bal: an error code, an error message and a
 * gen_info list of GenerationBonusDataModel2 entries.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenerationDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Null when the response has no gen_info key.
     */
    @SerializedName("gen_info")
    private List<GenerationBonusDataModel2> genInfo = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<GenerationBonusDataModel2> getGenInfo() {
        return genInfo;
    }
}
