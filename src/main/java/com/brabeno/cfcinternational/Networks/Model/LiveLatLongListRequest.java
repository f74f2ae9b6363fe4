/*
 * One search_result entry with name, livetime and live, each kept as the string sent.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class LiveLatLongListRequest {

    @SerializedName("name")
    private String name;
    @SerializedName("livetime")
    private String livetime;
    /**
     * live is a string, so callers compare its text rather than a boolean.
     */
    @SerializedName("live")
    private String live;

    public String getName() {
        return name;
    }

    public String getLivetime() {
        return livetime;
    }

    public String getLive() {
        return live;
    }
}
