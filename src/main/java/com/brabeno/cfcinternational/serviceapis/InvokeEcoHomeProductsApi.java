/*
 * Fetches the home-page product list from the shop service and reports it through a listener. The
 * request is enqueued in the constructor, so creating the object starts it, and the result comes
 * back later on a Retrofit callback. A 2xx response with error code 0 delivers the body's report.
 * Every other case, whether a nonzero code, a bad status or a failure, delivers a string to the
 * error method.
 */
package com.brabeno.cfcinternational.serviceapis;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnEcoHomeProductRequestComplete;
import com.brabeno.cfcinternational.model.ECOShoppingProductModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeProductsApi {
    /**
     * Listener receiving exactly one success or error call.
     */
    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeEcoHomeProductsApi(OnEcoHomeProductRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        ApiUtils.getApiService("https://store.example/cfc/")
                .getEcoHomeProducts()
                .enqueue(new Callback<ECOShoppingProductModel>() {
                    @Override
                    public void onResponse(Call<ECOShoppingProductModel> call, Response<ECOShoppingProductModel> response) {
                        // Error code 0 inside a 2xx reply is the only path that reaches the
                        // success method.
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                requestComplete.onEcoHomeProductRequestSuccess(response.body().getReport());
                            } else {
                                requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                            }
                        } else {
                            // Non-2xx replies report a fixed message instead of the server's text.
                            requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ECOShoppingProductModel> call, Throwable t) {
                        // Network or parse failures use the same fixed text, so the listener
                        // cannot tell them apart.
                        requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                    }
                });
    }
}
