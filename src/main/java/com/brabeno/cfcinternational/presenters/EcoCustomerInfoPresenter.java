/*
 * Sends a customer's details to InvokeEcoCustomerInfoApi and reports back to the view: loading
 * starts, then the callback either passes an ECOShoppingCustomerInfoModel and stops loading, or
 * stops loading and shows the error message.
 */
package com.brabeno.cfcinternational.presenters;

import com.brabeno.cfcinternational.interfaces.OnEcoCustomerInfoRequestComplete;
import com.brabeno.cfcinternational.interfaces.OnEcoCustomerInfoView;
import com.brabeno.cfcinternational.model.ECOShoppingCustomerInfoModel;
import com.brabeno.cfcinternational.serviceapis.InvokeEcoCustomerInfoApi;

public class EcoCustomerInfoPresenter {
    private  OnEcoCustomerInfoView onEcoCustomerInfoView;
    public EcoCustomerInfoPresenter(OnEcoCustomerInfoView onEcoCustomerInfoView){
        this.onEcoCustomerInfoView = onEcoCustomerInfoView;
    }
    /**
     * All eight strings go to the API in the order they arrive, with no checks here, so argument
     * order must match the API constructor's parameters.
     */
    public void customerInfoDataResponse(String uniqueId, String deviceId, String name, String mobile, String address,String refer, String placement, String password){
        onEcoCustomerInfoView.onEcoCustomerInfoStartLoading();
        new InvokeEcoCustomerInfoApi(uniqueId,deviceId,name,mobile,address,refer,placement,password,new OnEcoCustomerInfoRequestComplete() {
            @Override
            public void onEcoCustomerInfoRequestSuccess(Object response) {
                // Unlike the error branch, data is delivered before loading stops, so the view
                // receives the model while its loading state is still on.
                onEcoCustomerInfoView.onEcoCustomerInfoReqData((ECOShoppingCustomerInfoModel) response);
                onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
            }

            @Override
            public void onEcoCustomerInfoRequestError(String message) {
                onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
                onEcoCustomerInfoView.onEcoCustomerInfoShowMessage(message);
            }
        });
    }
}
