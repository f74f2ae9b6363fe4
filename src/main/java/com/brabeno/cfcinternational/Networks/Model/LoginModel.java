/*
 * Login response that Gson fills with an error code and the account fields id, catagory_type,
 * name, address, institute_name, image_url and mobile.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class LoginModel {

    /**
     * A boxed Integer that is null if error is absent, so check it before unboxing.
     */
    @SerializedName("error")
    private Integer error;
    @SerializedName("id")
    private String id;
    /**
     * The key and the field both keep the catagory spelling; changing the annotation string stops
     * the value from being read.
     */
    @SerializedName("catagory_type")
    private String catagoryType;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("institute_name")
    private String instituteName;
    /**
     * image_url is the raw string from the response, and nothing here loads or checks it.
     */
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("mobile")
    private String mobile;

    public Integer getError() {
        return error;
    }

    public String getId() {
        return id;
    }

    public String getCatagoryType() {
        return catagoryType;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobile() {
        return mobile;
    }
}
