/*
 * Display contract for payment methods: receive the list of method models, show a text message,
 * and start or stop loading.
 */
package com.brabeno.cfcinternational.interfaces;

import com.brabeno.cfcinternational.model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelListView {
    void onPaymentMethodResponseData(List<PaymentMethodModelListModel> methodModelResp);

    void onPaymentMethodShowMessage(String message);

    void onPaymentMethodStartLoading();

    void onPaymentMethodStopLoading();
}
