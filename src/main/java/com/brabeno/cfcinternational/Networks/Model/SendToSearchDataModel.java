/*
 * One entry from a member lookup: id, user and name, all Strings filled by Gson. SearchDataModel
 * extends this class, so these keys are shared by both result types.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class SendToSearchDataModel {

    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private String user;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }
}
