/*
 * Response that Gson builds with an error code, an error message and a mobile string.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordModel {

    /**
     * An Integer, so an absent key reads as null instead of zero.
     */
    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("mobile")
    private String mobile;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getMobile() {
        return mobile;
    }
}
