/*
 * Requests the details of one product by id and reports the outcome to a listener. The id string
 * is forwarded unchanged. The request is enqueued from the constructor and answered later on a
 * Retrofit callback. On a 2xx reply with error code 0, the whole parsed body goes to the listener,
 * not just one field. Any other result goes to the error method as a string.
 */
package com.brabeno.cfcinternational.serviceapis;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnEcoProductDetailsRequestComplete;
import com.brabeno.cfcinternational.model.ECOShoppingProductDetailsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductDetailApi {
    /**
     * Listener used by the callbacks below for exactly one outcome.
     */
    private OnEcoProductDetailsRequestComplete requestComplete;

    public InvokeEcoProductDetailApi(String id, OnEcoProductDetailsRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        ApiUtils.getApiService("https://store.example/cfc/")
                .getEcoProductDetails(id)
                .enqueue(new Callback<ECOShoppingProductDetailsModel>() {
                    @Override
                    public void onResponse(Call<ECOShoppingProductDetailsModel> call, Response<ECOShoppingProductDetailsModel> response) {
                        if (response.isSuccessful()) {
                            // Unlike the list calls, success passes the full body, so the listener
                            // can read every field of the details reply.
                            if (response.body().getError() == 0) {
                                requestComplete.onEcoProductDetailRequestSuccess(response.body());
                            } else {
                                // A nonzero code inside a 2xx reply forwards the service's own
                                // error text.
                                requestComplete.onEcoProductDetailRequestError(response.body().getErrorReport());
                            }
                        } else {
                            // A non-2xx status uses the fixed message.
                            requestComplete.onEcoProductDetailRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ECOShoppingProductDetailsModel> call, Throwable t) {
                        // A transport or conversion failure also reports the fixed message.
                        requestComplete.onEcoProductDetailRequestError("Something went wrong!");
                    }
                });
    }
}
