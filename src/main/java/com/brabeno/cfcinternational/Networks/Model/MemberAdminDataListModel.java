/*
 * Adds an image string to the id, name and who fields inherited from EmployeeListDataModel, all
 * filled by Gson.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class MemberAdminDataListModel extends EmployeeListDataModel {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
