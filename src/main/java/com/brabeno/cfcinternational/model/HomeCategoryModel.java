/*
 * Gson-mapped menu reply with an error code, error_report and a list of menu entries. @Expose only
 * matters if the Gson instance is set to skip fields that lack it.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCategoryModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The rows sit under the key menu, not report as in the other list replies.
     */
    @SerializedName("menu")
    @Expose
    private List<HomeCategoryListModel> menu = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<HomeCategoryListModel> getMenu() {
        return menu;
    }
}
