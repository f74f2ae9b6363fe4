/*
 * Fetches products grouped by category for the home page and reports them through the same
 * listener type that InvokeEcoHomeProductsApi uses. The request starts inside the constructor, and
 * a Retrofit callback later calls one listener method. On a 2xx reply with error code 0, the
 * body's menu is handed to the success method. Other outcomes reach the error method as a string.
 */
package com.brabeno.cfcinternational.serviceapis;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnEcoHomeProductRequestComplete;
import com.brabeno.cfcinternational.model.HomeCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeCategoryProductsApi {
    /**
     * The same listener type as the plain home-products call, so one listener can receive results
     * from either class.
     */
    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeHomeCategoryProductsApi(OnEcoHomeProductRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        ApiUtils.getApiService("https://store.example/cfc/")
                .getProductByCategoryHome()
                .enqueue(new Callback<HomeCategoryModel>() {
                    @Override
                    public void onResponse(Call<HomeCategoryModel> call, Response<HomeCategoryModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                // Success passes the menu from the body rather than a report
                                // field.
                                requestComplete.onEcoHomeProductRequestSuccess(response.body().getMenu());
                            } else {
                                requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                            }
                        } else {
                            // A non-2xx status reports the fixed text.
                            requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeCategoryModel> call, Throwable t) {
                        // Failures without a usable reply also report the fixed text, and the
                        // throwable is discarded.
                        requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                    }
                });
    }
}
