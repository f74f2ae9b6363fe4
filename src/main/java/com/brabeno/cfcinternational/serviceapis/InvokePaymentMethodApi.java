/*
 * Looks up the payment methods for a given key from the shop service and delivers the list to a
 * listener. The key is forwarded unchanged, and the request is enqueued in the constructor, so
 * construction alone starts it. On a 2xx reply with error code 0, the body's payments go to the
 * listener's onPaymentMethodModelRequestComplete method. Otherwise the error method receives
 * either the service's error text or a fixed message.
 */
package com.brabeno.cfcinternational.serviceapis;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.interfaces.OnPaymentMethodModelRequestComplete;
import com.brabeno.cfcinternational.model.PaymentMethodModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePaymentMethodApi {
    /**
     * Listener stored before the request starts. Both callbacks report through it.
     */
    private OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete;

    public InvokePaymentMethodApi(String key,OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete) {
        this.onPaymentMethodModelRequestComplete=onPaymentMethodModelRequestComplete;
        ApiUtils.getApiService("https://store.example/cfc/")
                .getPaymentMethodList(key)
                .enqueue(new Callback<PaymentMethodModel>() {
                    @Override
                    public void onResponse(Call<PaymentMethodModel> call, Response<PaymentMethodModel> response) {
                        // The HTTP status is checked before the body's error code is read.
                        if (response.isSuccessful()){
                            if (response.body().getError()==0){
                                // The success method on this interface shares its name with the
                                // interface itself. It receives only the payments, not the whole
                                // body.
                                onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestComplete(response.body().getPayments());
                            }else {
                                onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError(response.body().getErrorReport());
                            }
                        }else {
                            // A non-2xx status yields the fixed message.
                            onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentMethodModel> call, Throwable t) {
                        // A transport or conversion failure gives the same fixed message, and the
                        // throwable is dropped.
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
                    }
                });

    }
}
