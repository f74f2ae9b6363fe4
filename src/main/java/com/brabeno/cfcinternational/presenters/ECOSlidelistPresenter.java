/*
 * Asks for the slide list and relays the outcome to the view: loading starts first, then the
 * callback handed to InvokeECOSlideListApi ends loading and passes on either the list or the error
 * message.
 */
package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnEcoSlideListRequestComplete;
import com.brabeno.cfcinternational.interfaces.OnEcoSlideListView;
import com.brabeno.cfcinternational.serviceapis.InvokeECOSlideListApi;

import java.util.List;

public class ECOSlidelistPresenter {
    OnEcoSlideListView mView;
    public ECOSlidelistPresenter(OnEcoSlideListView onEcoSlideListView) {
        this.mView = onEcoSlideListView;
    }

    public void ecoSlideListDataResponse() {
        mView.onECOSlideListStartLoading();
        new InvokeECOSlideListApi(new OnEcoSlideListRequestComplete() {
            @Override
            public void onEcoRequestSuccess(Object response) {
                mView.onECOSlideListStopLoading();
                // Loading stops before the raw List cast, so a response that is not a List still
                // leaves the view out of its loading state.
                mView.onECOSlideListReqData((List) response);
            }

            @Override
            public void onEcoRequestError(String message) {
                mView.onECOSlideListStopLoading();
                mView.onECOSlideListShowMessage(message);
            }
        });
    }
}
