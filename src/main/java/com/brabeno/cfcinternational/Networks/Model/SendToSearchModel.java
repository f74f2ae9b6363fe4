/*
 * Response envelope for the member lookup: an error code and message, and entries under
 * "search_result" with only id, user and name. The same key holds the richer SearchDataModel hits
 * in SearchModel.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendToSearchModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("search_result")
    private List<SendToSearchDataModel> searchResult = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SendToSearchDataModel> getSearchResult() {
        return searchResult;
    }
}
