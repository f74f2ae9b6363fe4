package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One joining list row, keyed SL, user, name and date.
 */
public class JoiningListDataListModel {


    @SerializedName("SL")
    private String SL;
    @SerializedName("user")
    private String user;
    @SerializedName("name")
    private String name;
    @SerializedName("date")
    private String date;

    /**
     * @return The SL
     */
    public String getSL() {
        return SL;
    }

    /**
     * @param SL The SL
     */
    public void setSL(String SL) {
        this.SL = SL;
    }

    /**
     * @return The user
     */
    public String getUser() {
        return user;
    }

    /**
     * @param user The user
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date The date
     */
    public void setDate(String date) {
        this.date = date;
    }



}
