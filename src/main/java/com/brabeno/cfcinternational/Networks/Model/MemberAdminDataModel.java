/*
 * Response envelope with an error code, an error message and a search_result list of member rows,
 * read by Gson.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberAdminDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * The element type is the subclass, so each entry offers getImage as well as the inherited
     * getters; the list is null if the key is absent.
     */
    @SerializedName("search_result")
    private List<MemberAdminDataListModel> searchResult = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MemberAdminDataListModel> getSearchResult() {
        return searchResult;
    }
}
