/*
 * One report row of GenerationDetailsDataModel, mapped by Gson from the Serial, User, Name and PV
 * keys, all as strings.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class GenerationDetailsDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("User")
    private String user;
    @SerializedName("Name")
    private String name;
    /**
     * The field pV and the getter getPV map the upper-case PV key, and the value stays a string.
     */
    @SerializedName("PV")
    private String pV;

    public String getSerial() {
        return serial;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getPV() {
        return pV;
    }
}
