/*
 * Fetches the products of one category from the shop service, bounded by a limit, and reports them
 * to a listener. Both the category and the limit are passed through unchanged as strings. The
 * request is enqueued in the constructor, and a Retrofit callback later calls one listener method.
 * Only a 2xx reply with error code 0 delivers the report. A nonzero code passes the service's
 * error text, and a bad status or a failure passes a fixed message.
 */
package com.brabeno.cfcinternational.serviceapis;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnEcoCategoryDetailRequestComplete;
import com.brabeno.cfcinternational.model.ECOShoppingCategoryDetailModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductCategoryApi {
    /**
     * Listener that receives this request's outcome. It is stored before the call is enqueued.
     */
    private OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete;

    public InvokeEcoProductCategoryApi(String category, String limit, OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete) {
        this.onEcoCategoryDetailRequestComplete = onEcoCategoryDetailRequestComplete;
        // No local check is made on category or limit. Any string, including an empty one, goes
        // straight to the service, which judges it.
        ApiUtils.getApiService("https://store.example/cfc/")
                .getEcoProductsByCategory(category, limit)
                .enqueue(new Callback<ECOShoppingCategoryDetailModel>() {
                    @Override
                    public void onResponse(Call<ECOShoppingCategoryDetailModel> call, Response<ECOShoppingCategoryDetailModel> response) {
                        // The HTTP status is checked first, then the body's error code. Only code
                        // 0 counts as success.
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestSuccess(response.body().getReport());
                            } else {
                                onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError(response.body().getErrorReport());
                            }
                        } else {
                            // For a non-2xx status the fixed text replaces any server message.
                            onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ECOShoppingCategoryDetailModel> call, Throwable t) {
                        // Failures before a usable reply also use the fixed text, and the
                        // throwable is dropped.
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
                    }
                });
    }

}
