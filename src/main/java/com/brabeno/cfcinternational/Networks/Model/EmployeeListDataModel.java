/*
 * One search result mapped from the id, name and who keys. MemberAdminDataListModel extends this
 * class, so Gson also fills these inherited fields for member rows.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class EmployeeListDataModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("who")
    private String who;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWho() {
        return who;
    }
}
