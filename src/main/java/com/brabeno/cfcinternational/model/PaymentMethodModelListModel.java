/*
 * One entry of the "payments" list: a method label and an account string, each null if its key is
 * absent.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodModelListModel {

    @SerializedName("Method")
    private String method;
    @SerializedName("Acc")
    private String acc;

    public String getMethod() {
        return method;
    }

    public String getAcc() {
        return acc;
    }
}
