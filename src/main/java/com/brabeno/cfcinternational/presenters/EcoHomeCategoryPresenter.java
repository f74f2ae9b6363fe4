/*
 * Fetches the home category list: the view's loading state is switched on,
 * InvokeEcoHomeCategoryApi is built with a callback, and that callback turns loading off before
 * passing the list or the error message to the view.
 */
package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnEcoHomeCategoryListView;
import com.brabeno.cfcinternational.interfaces.OnEcoHomeCategoryRequestComplete;
import com.brabeno.cfcinternational.serviceapis.InvokeEcoHomeCategoryApi;

import java.util.List;

public class EcoHomeCategoryPresenter {

    private OnEcoHomeCategoryListView onEcoHomeCategoryListView;
    public EcoHomeCategoryPresenter(OnEcoHomeCategoryListView onEcoHomeCategoryListView){
        this.onEcoHomeCategoryListView = onEcoHomeCategoryListView;
    }

    /**
     * Takes no arguments; a request object is built fresh on every call and no reference to it is
     * kept, so repeated calls each start their own request and report to the same view.
     */
    public void ecoHomeCategoryDataResponse() {
        onEcoHomeCategoryListView.onEcoHomeCategoryStartLoading();
        new InvokeEcoHomeCategoryApi(new OnEcoHomeCategoryRequestComplete() {
            @Override
            public void onEcoHomeCategoryRequestSuccess(Object response) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                onEcoHomeCategoryListView.onEcoHomeCategoryReqData((List) response);
            }

            @Override
            public void onEcoHomeCategoryRequestError(String message) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                onEcoHomeCategoryListView.onEcoHomeCategoryShowMessage(message);
            }
        });
    }
}
