/*
 * Loads one product's details: the product id is fixed when the presenter is built, and each call
 * switches loading on and asks InvokeEcoProductDetailApi for that id, whose callback ends loading
 * and delivers a model or a message.
 */
package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnEcoProductDetailView;
import com.brabeno.cfcinternational.interfaces.OnEcoProductDetailsRequestComplete;
import com.brabeno.cfcinternational.model.ECOShoppingProductDetailsModel;
import com.brabeno.cfcinternational.serviceapis.InvokeEcoProductDetailApi;

public class EcoProductDetailsPresenter {
    private OnEcoProductDetailView onEcoProductDetailView;
    /**
     * Kept from construction and never changed, so showing another product needs a new presenter.
     */
    private String productId;
    public EcoProductDetailsPresenter(String productId,OnEcoProductDetailView onEcoProductDetailView){
        this.onEcoProductDetailView = onEcoProductDetailView;
        this.productId = productId;
    }
    public void ecoProductDetailDataResponse() {
        onEcoProductDetailView.onEcoProductDetailStartLoading();
        new InvokeEcoProductDetailApi(productId,new OnEcoProductDetailsRequestComplete() {
            @Override
            public void onEcoProductDetailRequestSuccess(Object response) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                // The response is cast to ECOShoppingProductDetailsModel after loading stops; any
                // other type throws ClassCastException here.
                onEcoProductDetailView.onEcoProductDetailData((ECOShoppingProductDetailsModel) response);
            }
            @Override
            public void onEcoProductDetailRequestError(String message) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                onEcoProductDetailView.onEcoProductDetailShowMessage(message);

            }
        });
    }
}
