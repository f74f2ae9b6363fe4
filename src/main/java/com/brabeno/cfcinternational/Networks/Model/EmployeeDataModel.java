/*
 * Holds only the search_result array and has no error fields; getSearchResult returns null, not an
 * empty list, when that key is absent.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeDataModel {

    @SerializedName("search_result")
    private List<EmployeeListDataModel> searchResult = null;

    public List<EmployeeListDataModel> getSearchResult() {
        return searchResult;
    }
}
