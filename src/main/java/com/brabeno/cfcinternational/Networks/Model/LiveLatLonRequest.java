/*
 * Gson fills an error code and a search_result list of LiveLatLongListRequest entries; either is
 * null when its key is missing.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveLatLonRequest {

    @SerializedName("error")
    private Integer error;
    @SerializedName("search_result")
    private List<LiveLatLongListRequest> searchResult = null;

    public Integer getError() {
        return error;
    }

    public List<LiveLatLongListRequest> getSearchResult() {
        return searchResult;
    }
}
