/*
 * Loads the home-page category list from the shop service and hands it to a listener. The
 * constructor saves the listener and enqueues the request at once, and a Retrofit callback later
 * reports back. A 2xx response with error code 0 yields the report list. A nonzero code yields the
 * service's error text, a bad status yields a fixed message, and a transport failure yields the
 * throwable's own message.
 */
package com.brabeno.cfcinternational.serviceapis;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnEcoHomeCategoryRequestComplete;
import com.brabeno.cfcinternational.model.ECOShoppingHomeCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeCategoryApi {
    /**
     * Listener set before the request is enqueued, so both callbacks can reach it.
     */
    private OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete;

    public InvokeEcoHomeCategoryApi(OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete) {
        this.onEcoHomeCategoryRequestComplete = onEcoHomeCategoryRequestComplete;
        ApiUtils.getApiService("https://store.example/cfc/")
                .getEcoHomeCategories()
                .enqueue(new Callback<ECOShoppingHomeCategoryModel>() {
                    @Override
                    public void onResponse(Call<ECOShoppingHomeCategoryModel> call, Response<ECOShoppingHomeCategoryModel> response) {
                        // Two checks in order: the HTTP status first, then the error code inside
                        // the parsed body.
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestSuccess(response.body().getReport());
                            } else {
                                onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(response.body().getErrorReport());
                            }
                        } else {
                            // A non-2xx status gets the fixed text. The body is not parsed for a
                            // message.
                            onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ECOShoppingHomeCategoryModel> call, Throwable t) {
                        // Unlike the status branch, this passes the failure's own message.
                        // Appending an empty string means a throwable with no message arrives as
                        // the text "null", never as a null reference.
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(t.getMessage() + "");
                    }
                });
    }

}
