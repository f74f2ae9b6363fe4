/*
 * Top-level profile reply: an error code and message, company name and address, an image string
 * and a list of title and details pairs. Nothing here checks the error code, so each other field
 * holds whatever its key carried and is null when the key is missing.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("company_address")
    private String companyAddress;
    @SerializedName("image")
    private String image;
    @SerializedName("profiles")
    private List<ProfileListModel> profiles = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getImage() {
        return image;
    }

    public List<ProfileListModel> getProfiles() {
        return profiles;
    }
}
