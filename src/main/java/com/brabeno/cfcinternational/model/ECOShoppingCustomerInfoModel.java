/*
 * Gson-mapped reply carrying an error code, an error message and the userid the server returns,
 * kept as a string.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class ECOShoppingCustomerInfoModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("userid")
    private String userid;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getUserid() {
        return userid;
    }
}
