/*
 * Display contract for one product detail model: receive the model, show a String message, and
 * start or stop a loading state.
 */
package com.brabeno.cfcinternational.interfaces;

import com.brabeno.cfcinternational.model.ECOShoppingProductDetailsModel;

public interface OnEcoProductDetailView {
    void onEcoProductDetailData(ECOShoppingProductDetailsModel productDetailsModels);

    void onEcoProductDetailShowMessage(String message);

    void onEcoProductDetailStartLoading();

    void onEcoProductDetailStopLoading();
}
