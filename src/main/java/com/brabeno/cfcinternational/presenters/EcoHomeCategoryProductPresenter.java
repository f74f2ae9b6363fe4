/*
 * Requests the home category products and relays the result to the view through the callback given
 * to InvokeHomeCategoryProductsApi; loading is switched on before the request is built.
 */
package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnEcoHomeCategoryProductView;
import com.brabeno.cfcinternational.interfaces.OnEcoHomeProductRequestComplete;
import com.brabeno.cfcinternational.serviceapis.InvokeHomeCategoryProductsApi;

import java.util.List;

public class EcoHomeCategoryProductPresenter {

    private  OnEcoHomeCategoryProductView onEcoHomeCategoryProductView;
    public EcoHomeCategoryProductPresenter(OnEcoHomeCategoryProductView onEcoHomeCategoryProductView){
        this.onEcoHomeCategoryProductView = onEcoHomeCategoryProductView;
    }

    public void getHomeCategoryProducts() {
        onEcoHomeCategoryProductView.onEcoHomeCategoryProductStartLoading();
        // Uses the same OnEcoHomeProductRequestComplete callback type as EcoHomeProductsPresenter
        // but is driven by a different API class.
        new InvokeHomeCategoryProductsApi(new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object response) {
                // In both branches the view gets the data or message first and loading stops
                // afterwards, unlike most other presenters here.
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductReqData((List) response);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }

            @Override
            public void onEcoHomeProductRequestError(String message) {
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductShowMessage(message);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }
        });
    }
}
