/*
 * Fetches the slide list from the shop service as soon as the object is built and reports the
 * outcome to the listener passed in. The constructor stores the listener and then enqueues a
 * Retrofit call, so the request runs asynchronously and the constructor returns before any result
 * exists. Each of the two callback methods calls exactly one listener method. Only a successful
 * response whose error code is zero delivers the report; every other outcome delivers an error
 * string.
 */
package com.brabeno.cfcinternational.serviceapis;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnEcoSlideListRequestComplete;
import com.brabeno.cfcinternational.model.ECOShoppingSlideDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeECOSlideListApi {
    /**
     * Holds the listener given to the constructor. Inside the callbacks the name resolves to the
     * constructor parameter, which is the same object.
     */
    OnEcoSlideListRequestComplete requestComplete;

    public InvokeECOSlideListApi(OnEcoSlideListRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        ApiUtils.getApiService("https://store.example/cfc/")
                .getEcoSlideList()
                .enqueue(new Callback<ECOShoppingSlideDataModel>() {
                    @Override
                    public void onResponse(Call<ECOShoppingSlideDataModel> call, Response<ECOShoppingSlideDataModel> response) {
                        // isSuccessful covers only HTTP 2xx statuses. Within that, the body's own
                        // error code decides: 0 sends the report, and any other value sends the
                        // service's error text.
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                requestComplete.onEcoRequestSuccess(response.body().getReport());
                            } else {
                                requestComplete.onEcoRequestError(response.body().getErrorReport());
                            }
                        } else {
                            // For a non-2xx status the body is not read, and the listener gets the
                            // fixed message.
                            requestComplete.onEcoRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ECOShoppingSlideDataModel> call, Throwable t) {
                        // This method runs on transport or conversion failures. The throwable is
                        // dropped, so the listener gets the same text as for a bad HTTP status.
                        requestComplete.onEcoRequestError("Something went wrong!");
                    }
                });
    }
}
