/*
 * Runs a product search for one fixed term: the constructor stores the view and the term, and each
 * call switches loading on and builds InvokeEcoProductSearchApi with a callback that stops loading
 * and passes results or the error.
 */
package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnEcoProductSearchListView;
import com.brabeno.cfcinternational.interfaces.OnEcoProductSearchRequestComplete;
import com.brabeno.cfcinternational.serviceapis.InvokeEcoProductSearchApi;

import java.util.List;

public class EcoProductSearchPresenter {
    private OnEcoProductSearchListView onEcoProductSearchListView;
    private String search;
    public EcoProductSearchPresenter(OnEcoProductSearchListView onEcoProductSearchListView,String search){
        this.onEcoProductSearchListView = onEcoProductSearchListView;
        this.search=search;
    }

    /**
     * Reuses the stored term every time, so calling again repeats the same search.
     */
    public void EcoProductSearchDataResponse(){
        onEcoProductSearchListView.onEcoProductSearchStartLoading();
        new InvokeEcoProductSearchApi(search,new OnEcoProductSearchRequestComplete() {
            @Override
            public void onEcoProductSearchRequestSuccess(Object response) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                // Search results are delivered through onEcoHomeCategoryReqData, after loading
                // stops and a raw List cast.
                onEcoProductSearchListView.onEcoHomeCategoryReqData((List) response);
            }

            @Override
            public void onEcoProductSearchRequestError(String error) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                onEcoProductSearchListView.onEcoProductSearchMessage(error);
            }
        });
    }


}
