/*
 * Searches the shop's products for a query string and reports the matches to a listener. The query
 * is forwarded unchanged, and the request is enqueued in the constructor, so each search needs a
 * new instance. A 2xx reply with error code 0 delivers the report list. A nonzero code delivers
 * the service's error text, and a bad status delivers a fixed message. On a transport failure the
 * throwable's message is passed on.
 */
package com.brabeno.cfcinternational.serviceapis;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnEcoProductSearchRequestComplete;
import com.brabeno.cfcinternational.model.ECOShoppingProductSearchModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductSearchApi {
    /**
     * Listener for this one search. It is stored before the request starts.
     */
    private OnEcoProductSearchRequestComplete requestComplete;

    public InvokeEcoProductSearchApi(String query, OnEcoProductSearchRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        ApiUtils.getApiService("https://store.example/cfc/")
                .getEcoProductSearchList(query)
                .enqueue(new Callback<ECOShoppingProductSearchModel>() {
                    @Override
                    public void onResponse(Call<ECOShoppingProductSearchModel> call, Response<ECOShoppingProductSearchModel> response) {
                        // Success requires both an HTTP 2xx status and error code 0 in the body.
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                requestComplete.onEcoProductSearchRequestSuccess(response.body().getReport());
                            } else {
                                requestComplete.onEcoProductSearchRequestError(response.body().getErrorReport());
                            }
                        } else {
                            // Non-2xx statuses report the fixed text.
                            requestComplete.onEcoProductSearchRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ECOShoppingProductSearchModel> call, Throwable t) {
                        // Concatenating an empty string turns a null failure message into the text
                        // "null", so the error method always receives a non-null string.
                        requestComplete.onEcoProductSearchRequestError(t.getMessage() + "");
                    }
                });
    }
}
