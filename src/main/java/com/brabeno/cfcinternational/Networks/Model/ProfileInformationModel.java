/*
 * Gson fills each private field of a profile response from the JSON key named in its
 * @SerializedName, including the snake_case keys father_name and mother_name, and the getters read
 * them back. There are no setters or constructor, so values come only from deserialization, and a
 * key missing from the JSON leaves its field null.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class ProfileInformationModel {

    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("birth")
    private String birth;
    @SerializedName("address")
    private String address;
    @SerializedName("prof")
    private String prof;
    @SerializedName("nid")
    private String nid;
    @SerializedName("father_name")
    private String fatherName;
    @SerializedName("mother_name")
    private String motherName;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getProf() {
        return prof;
    }

    public String getNid() {
        return nid;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMotherName() {
        return motherName;
    }
}
