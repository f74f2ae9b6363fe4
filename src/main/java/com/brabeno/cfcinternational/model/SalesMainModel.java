/*
 * Top-level reply for the sales tree: an error code, its message and a list of member rows under
 * "tree". The list is null if that key is absent.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesMainModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("tree")
    private List<SalesTreeModel> tree = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SalesTreeModel> getTree() {
        return tree;
    }
}
