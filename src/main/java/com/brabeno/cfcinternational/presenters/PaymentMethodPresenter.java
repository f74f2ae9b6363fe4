/*
 * Loads the payment method list for a payment id: the view's loading state is switched on,
 * InvokePaymentMethodApi is built with the id and a callback, and the callback ends loading before
 * passing on the list or the error message.
 */
package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnPaymentMethodModelListView;
import com.brabeno.cfcinternational.interfaces.OnPaymentMethodModelRequestComplete;
import com.brabeno.cfcinternational.serviceapis.InvokePaymentMethodApi;

import java.util.List;

public class PaymentMethodPresenter {
    private OnPaymentMethodModelListView  paymentMethodModelListView;
    public PaymentMethodPresenter(OnPaymentMethodModelListView paymentMethodModelListView){
        this.paymentMethodModelListView = paymentMethodModelListView;
    }
    /**
     * paymentId goes to the API unchanged, with no null or empty check here.
     */
    public void paymentMethodDataResponse(String paymentId) {
        paymentMethodModelListView.onPaymentMethodStartLoading();
        new InvokePaymentMethodApi(paymentId,new OnPaymentMethodModelRequestComplete() {
            @Override
            public void onPaymentMethodModelRequestComplete(Object response) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                paymentMethodModelListView.onPaymentMethodResponseData((List) response);
            }
            @Override
            public void onPaymentMethodModelRequestError(String message) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                paymentMethodModelListView.onPaymentMethodShowMessage(message);
            }
        });
    }
}
