package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One referral bonus row with serial, user, name and income as strings.
 */
public class ReferBonusDataListModel {


    @SerializedName("SL")
    private String SL;
    @SerializedName("user")
    private String user;
    @SerializedName("name")
    private String name;
    @SerializedName("income")
    private String income;

    /**
     *
     * @return
     * The SL
     */
    public String getSL() {
        return SL;
    }

    /**
     *
     * @param SL
     * The SL
     */
    public void setSL(String SL) {
        this.SL = SL;
    }

    /**
     *
     * @return
     * The user
     */
    public String getUser() {
        return user;
    }

    /**
     *
     * @param user
     * The user
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The income
     */
    public String getIncome() {
        return income;
    }

    /**
     *
     * @param income
     * The income
     */
    public void setIncome(String income) {
        this.income = income;
    }

}
