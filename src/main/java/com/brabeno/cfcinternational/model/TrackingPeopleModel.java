/*
 * Top-level reply of the tracking request: an error code, its message and the people under
 * "geo_result". The list is null when that key is missing, and no code here checks the error.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackingPeopleModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("geo_result")
    private List<TrackingPeopleListModel> geoResult = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<TrackingPeopleListModel> getGeoResult() {
        return geoResult;
    }
}
