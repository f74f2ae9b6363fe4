/*
 * Top-level reply listing payment options: an error code, its message and the entries under
 * "payments", each with a method and an account. A missing list key leaves the list null.
 */
package com.brabeno.cfcinternational.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentMethodModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("payments")
    private List<PaymentMethodModelListModel> payments = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PaymentMethodModelListModel> getPayments() {
        return payments;
    }
}
