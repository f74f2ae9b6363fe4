/*
 * Team summary response: an error code and message, and four counts read from total_team, a_team,
 * b_team and direct_refer. The counts are kept as Strings exactly as the server sends them. The
 * getters getATeam and getBTeam map to the aTeam and bTeam fields.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class TeamInfoDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("total_team")
    private String totalTeam;
    @SerializedName("a_team")
    private String aTeam;
    @SerializedName("b_team")
    private String bTeam;
    @SerializedName("direct_refer")
    private String directRefer;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getTotalTeam() {
        return totalTeam;
    }

    public String getATeam() {
        return aTeam;
    }

    public String getBTeam() {
        return bTeam;
    }

    public String getDirectRefer() {
        return directRefer;
    }
}
