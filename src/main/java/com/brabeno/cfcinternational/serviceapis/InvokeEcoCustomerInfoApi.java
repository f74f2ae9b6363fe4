/*
 * Sends one customer's details to the shop service and reports the result to a listener. The
 * constructor stores the listener, then enqueues the submit call with the eight strings it was
 * given, so the request starts during construction and completes later on a Retrofit callback. On
 * an HTTP 2xx response with error code 0, the listener receives the whole parsed body rather than
 * a single field. A nonzero code passes on the service's error text. A bad status or a transport
 * failure gives the listener a fixed message.
 */
package com.brabeno.cfcinternational.serviceapis;

import android.util.Log;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnEcoCustomerInfoRequestComplete;
import com.brabeno.cfcinternational.model.ECOShoppingCustomerInfoModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoCustomerInfoApi {
    /**
     * Listener that receives exactly one success or error call per constructed instance.
     */
    private OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete;

    public InvokeEcoCustomerInfoApi(String uniqueId, String deviceId, String name, String mobile, String address, String refer, String placement, String password, OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete) {
        this.onEcoCustomerInfoRequestComplete = onEcoCustomerInfoRequestComplete;
        // The eight strings are passed through in this exact order. If the order of the service
        // method's parameters changes, this call must change with it.
        ApiUtils.getApiService("https://store.example/cfc/")
                .submitEcoCustomerInfo(uniqueId, deviceId, name, mobile, address, refer, placement, password)
                .enqueue(new Callback<ECOShoppingCustomerInfoModel>() {
                    @Override
                    public void onResponse(Call<ECOShoppingCustomerInfoModel> call, Response<ECOShoppingCustomerInfoModel> response) {
                        if (response.isSuccessful()) {
                            // Error code 0 means the service accepted the data. The full body goes
                            // to the listener, so it can read any field of the reply.
                            if (response.body().getError() == 0) {
                                onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestSuccess(response.body());
                            } else {
                                onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError(response.body().getErrorReport());
                            }
                        } else {
                            // Non-2xx statuses are not inspected further.
                            onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ECOShoppingCustomerInfoModel> call, Throwable t) {
                        // Only this log keeps the cause of the failure. String.valueOf turns a
                        // null message into the text "null".
                        Log.d("cuSError", String.valueOf(t.getMessage()));
                        // The listener sees the same fixed text for every failure, whatever the
                        // cause.
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
                    }
                });
    }
}
