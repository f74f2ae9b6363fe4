/*
 * Response envelope for a member search: an error code and message, and the hits under
 * "search_result" as SearchDataModel, which also carries rank and image. The list is null when the
 * key is absent.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("search_result")
    private List<SearchDataModel> searchResult = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SearchDataModel> getSearchResult() {
        return searchResult;
    }
}
