package com.brabeno.cfcinternational.serviceapis;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnEcoOrderRequestComplete;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Submits an order and returns the raw error and error_report fields as strings, leaving the
 * listener to decide what they mean.
 */
public class InvokeEcoOrderApi {
    private OnEcoOrderRequestComplete onEcoOrderRequestComplete;

    public InvokeEcoOrderApi(String taxPercent, String paymentCode, String order_name, String order_email, String order_adress, String order_cap, String order_city, String order_phone, String order_cell, String shipping_id, String total, String products, String order_notes, String date_added, OnEcoOrderRequestComplete onEcoOrderRequestComplete) {
        this.onEcoOrderRequestComplete = onEcoOrderRequestComplete;
        // Fourteen positional strings go through in declaration order. Swapping two of them would
        // still compile, but the server would receive misplaced values.
        ApiUtils.getApiService("https://store.example/cfc/")
                .submitEcoOrder(taxPercent, paymentCode, order_name, order_email, order_adress, order_cap, order_city, order_phone, order_cell, shipping_id, total, products, order_notes, date_added)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // Unlike the other requests, success here does not check the error
                            // code. Any 2xx reply is passed to the success callback together with
                            // its error value, so the listener must read map.get("error") to tell
                            // acceptance from refusal.
                            HashMap<String, String> map = new HashMap<>();
                            // Both keys must be present and hold primitive values, because
                            // getAsString is called directly on what get returns.
                            map.put("error", response.body().get("error").getAsString());
                            map.put("error_report", response.body().get("error_report").getAsString());
                            onEcoOrderRequestComplete.onEcoOrderRequestSuccess(map);
                        } else {
                            onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // The failure cause is dropped, and the listener receives only the fixed
                        // text.
                        onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                    }
                });
    }
}
