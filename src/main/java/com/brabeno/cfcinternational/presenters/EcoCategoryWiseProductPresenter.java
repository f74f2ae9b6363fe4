/*
 * Loads one category's products for a view in two steps: the view is told loading has started,
 * then InvokeEcoProductCategoryApi is built with a callback whose success and error branches each
 * end loading before handing over the list or the message.
 */
package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnEcoCategoryDetailListView;
import com.brabeno.cfcinternational.interfaces.OnEcoCategoryDetailRequestComplete;
import com.brabeno.cfcinternational.serviceapis.InvokeEcoProductCategoryApi;

import java.util.List;

/**
 * Fetches the products of one category; category and limit go to InvokeEcoProductCategoryApi
 * unchanged, so any null or empty check is left to the caller or the API.
 */
public class EcoCategoryWiseProductPresenter {
    /**
     * The only state kept; each call reuses it, so overlapping calls report to the same view.
     */
    private  OnEcoCategoryDetailListView onEcoCategoryDetailListView;
    public EcoCategoryWiseProductPresenter(OnEcoCategoryDetailListView onEcoCategoryDetailListView){
        this.onEcoCategoryDetailListView = onEcoCategoryDetailListView;
    }

    public void ecoCategoryWiseProductDataResponse(String category,String limit) {
        onEcoCategoryDetailListView.onEcoCategoryDetailStartLoading();
        new InvokeEcoProductCategoryApi(category,limit,new OnEcoCategoryDetailRequestComplete() {
            @Override
            public void onEcoCategoryDetailRequestSuccess(Object response) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                // Raw cast of the response to List; the view gets no element type, and anything
                // other than a List fails here with ClassCastException.
                onEcoCategoryDetailListView.onEcoCategoryDetailReqData((List) response);
            }

            @Override
            public void onEcoCategoryDetailRequestError(String message) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                onEcoCategoryDetailListView.onEcoCategoryDetailShowMessage(message);
            }
        });

    }
}
