/*
 * Display contract for one customer info model: receive the model, show a String message, and
 * start or stop a loading state.
 */
package com.brabeno.cfcinternational.interfaces;

import com.brabeno.cfcinternational.model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoView {
    void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel ecoShoppingCustomerInfoModel);

    void onEcoCustomerInfoShowMessage(String mesage);

    void onEcoCustomerInfoStartLoading();

    void onEcoCustomerInfoStopLoading();
}
