/*
 * Submits one order to the shop service and passes the reply to a listener. The constructor
 * enqueues the call with its fourteen strings in positional order, so argument order must match
 * the service method. Unlike the typed calls nearby, the reply is read as raw JSON. The code
 * copies two fields into a map and sends the map to the success method without checking the error
 * value. A bad status or a transport failure goes to the error method with a fixed message.
 */
package com.brabeno.cfcinternational.serviceapis;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnEcoOrderRequestComplete;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoOrderApi {
    /**
     * Listener for the single result of this order request.
     */
    private OnEcoOrderRequestComplete onEcoOrderRequestComplete;

    public InvokeEcoOrderApi(String unique_id, String product_id, String quantity, String point, String size, String color, String special_price, String money, String device_id, String user_id, String ship_cost, String payment_method, String trans_id, String user_type, OnEcoOrderRequestComplete onEcoOrderRequestComplete) {
        this.onEcoOrderRequestComplete = onEcoOrderRequestComplete;
        ApiUtils.getApiService("https://store.example/cfc/")
                .submitEcoOrder(unique_id, product_id, quantity, point, size, color, special_price, money, device_id, user_id, ship_cost, payment_method, trans_id, user_type)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Any 2xx reply goes to the success method, even when the service reports
                        // an error. The listener must read the "error" entry itself to decide.
                        if (response.isSuccessful()) {
                            HashMap<String, String> map = new HashMap<>();
                            // The body must contain both keys as JSON primitives. Their values are
                            // stored as strings, so a numeric error 0 arrives as "0".
                            map.put("error", response.body().get("error").getAsString());
                            map.put("error_report", response.body().get("error_report").getAsString());
                            onEcoOrderRequestComplete.onEcoOrderRequestSuccess(map);
                        } else {
                            // A non-2xx status skips the body and sends the fixed text.
                            onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Transport or conversion failures give the same fixed text, and the
                        // throwable is discarded.
                        onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                    }
                });
    }
}
