/*
 * Places an order by passing fourteen order fields to InvokeEcoOrderApi and reports the outcome to
 * the view; loading starts first, and the callback returns a HashMap on success or a message on
 * error.
 */
package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnEcoOrderRequestComplete;
import com.brabeno.cfcinternational.interfaces.OnEcoOrderView;
import com.brabeno.cfcinternational.serviceapis.InvokeEcoOrderApi;

import java.util.HashMap;

public class EcoOrderPresenter {
    private OnEcoOrderView onEcoOrderView;

    public EcoOrderPresenter(OnEcoOrderView onEcoOrderView){
        this.onEcoOrderView = onEcoOrderView;
    }
    /**
     * Every value, including quantity, money and shipCost, is a String passed through untouched;
     * none is parsed or checked here.
     */
    public void ecoOrderDataResponse(String uniqueId, String productId, String quantity, String point, String size,String color, String specialPrice, String money, String deviceId,String userId, String shipCost, String paymentMethod,String transId, String userType){
        onEcoOrderView.onEcoOrderStartLoading();
        new InvokeEcoOrderApi(uniqueId,productId,quantity,point,size,color,specialPrice,money,deviceId,userId,shipCost,paymentMethod,transId,userType,new OnEcoOrderRequestComplete() {
            @Override
            public void onEcoOrderRequestSuccess(Object response) {
                // Success hands the map over before loading stops; the error branch uses the
                // opposite order.
                onEcoOrderView.onEcoOrderData((HashMap) response);
                onEcoOrderView.onEcoOrderStopLoading();
            }

            @Override
            public void onEcoOrderRequestError(String message) {
                onEcoOrderView.onEcoOrderStopLoading();
                onEcoOrderView.onEcoOrderShowMessage(message);
            }
        });
    }
}
