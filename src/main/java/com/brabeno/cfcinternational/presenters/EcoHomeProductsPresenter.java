/*
 * Fetches the home product list for the view: loading is switched on, then the callback given to
 * InvokeEcoHomeProductsApi switches it off and hands over either the list or the error message.
 */
package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnEcoHomeProductListView;
import com.brabeno.cfcinternational.interfaces.OnEcoHomeProductRequestComplete;
import com.brabeno.cfcinternational.serviceapis.InvokeEcoHomeProductsApi;

import java.util.List;

public class EcoHomeProductsPresenter {
    /**
     * Package-private, unlike the private view fields of most sibling presenters, so same-package
     * code can read or replace it.
     */
    OnEcoHomeProductListView onEcoHomeProductListView;
    public EcoHomeProductsPresenter(OnEcoHomeProductListView onEcoHomeProductListView){
        this.onEcoHomeProductListView = onEcoHomeProductListView;
    }

    public void ecoHomeProductDataResponse() {
        onEcoHomeProductListView.onEcoHomeProductStartLoading();
        new InvokeEcoHomeProductsApi(new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object response) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                // Raw List cast; the element type is left for the view to assume.
                onEcoHomeProductListView.onEcoHomeProductReqData((List) response);
            }

            @Override
            public void onEcoHomeProductRequestError(String message) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                onEcoHomeProductListView.onEcoHomeProductShowMessage(message);
            }
        });
    }
}
