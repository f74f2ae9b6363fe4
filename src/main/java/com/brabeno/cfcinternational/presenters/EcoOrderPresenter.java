package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnEcoOrderRequestComplete;
import com.brabeno.cfcinternational.interfaces.OnEcoOrderView;
import com.brabeno.cfcinternational.serviceapis.InvokeEcoOrderApi;

import java.util.HashMap;

/**
 * Places an order; the fourteen strings reach InvokeEcoOrderApi by position, so their order here
 * must match its constructor exactly.
 */
public class EcoOrderPresenter {
    private OnEcoOrderView onEcoOrderView;

    public EcoOrderPresenter(OnEcoOrderView onEcoOrderView){
        this.onEcoOrderView = onEcoOrderView;
    }
    public void ecoOrderDataResponse(String prodName, String companyName, String companyContactPhone, String mobileNo, String quatity,String floor, String address, String building, String block,String street, String district, String selectPaymentName,String finalPrice, String comment){
        onEcoOrderView.onEcoOrderStartLoading();
        new InvokeEcoOrderApi(prodName,companyName,companyContactPhone,mobileNo,quatity,floor,address,building,block,street,district,selectPaymentName,finalPrice,comment,new OnEcoOrderRequestComplete() {
            @Override
            public void onEcoOrderRequestSuccess(Object response) {
                // The response is taken as a raw HashMap; any other type throws before
                // onEcoOrderStopLoading, leaving the view loading.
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
