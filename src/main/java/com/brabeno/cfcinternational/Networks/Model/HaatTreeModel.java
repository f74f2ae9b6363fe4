/*
 * Flat response that Gson fills with an error code and message, total_income, five numbered level
 * counts and two serial strings. Unlike the report wrappers, it carries no list.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class HaatTreeModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * total_income is kept as a string, while the level values are Integers; Gson throws a
     * JsonSyntaxException for a level value it cannot read as an integer.
     */
    @SerializedName("total_income")
    private String totalIncome;
    /**
     * level1 to level5 are five separate boxed Integers, not an array. Each can be null on its
     * own, and code that walks the levels has to call each getter.
     */
    @SerializedName("level1")
    private Integer level1;
    @SerializedName("level2")
    private Integer level2;
    @SerializedName("level3")
    private Integer level3;
    @SerializedName("level4")
    private Integer level4;
    @SerializedName("level5")
    private Integer level5;
    /**
     * your_serial and hat_serial are independent strings; nothing here compares or links them.
     */
    @SerializedName("your_serial")
    private String yourSerial;
    @SerializedName("hat_serial")
    private String hatSerial;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public Integer getLevel1() {
        return level1;
    }

    public Integer getLevel2() {
        return level2;
    }

    public Integer getLevel3() {
        return level3;
    }

    public Integer getLevel4() {
        return level4;
    }

    public Integer getLevel5() {
        return level5;
    }

    public String getYourSerial() {
        return yourSerial;
    }

    public String getHatSerial() {
        return hatSerial;
    }
}
