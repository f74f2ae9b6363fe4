package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One generation bonus row; the JSON keys start with a capital letter.
 */
public class GenerationBonusDataModel2 {

    @SerializedName("Generation")
    private String generation;
    @SerializedName("User")
    private String user;
    @SerializedName("Date")
    private String date;
    @SerializedName("Income")
    private String income;

    /**
     * @return The date
     */
    public String getGenDate() {
        return date;
    }

    /**
     * @param date The date
     */
    public void setGenDate(String date) {
        this.date = date;
    }

    /**
     * @return The generation
     */
    public String getGenerationInfo() {
        return generation;
    }

    /**
     * @param generation The generation
     */
    public void setGenerationInfo(String generation) {
        this.generation = generation;
    }

    /**
     * @return The user
     */
    public String getUserInfo() {
        return user;
    }

    /**
     * @param user The user
     */
    public void setUserInfo(String user) {
        this.user = user;
    }

    /**
     * @return The income
     */
    public String getIncomeInfo() {
        return income;
    }

    /**
     * @param income The income
     */
    public void setIncomeInfo(String income) {
        this.income = income;
    }
}
