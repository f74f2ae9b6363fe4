/*
 * Reuses the agent withdraw form from the parent with two changes: the receiver row is hidden, and
 * the form is sent through submitWithdraw. The parent builds the view and calls submitCall with
 * the form's values. This class passes on only the session credentials, payment method, charges
 * and amount.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * PVC Withdraw: the agent withdraw form without its receiver row (balance, minimum and charge from
 * api/withdraw_info.php, payment methods from api/online_payment.php), sent to api/withdraw.php.
 */
public class WithdrawFragment extends AgentWithdrawFormFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((View) textViewSendTo.getParent()).setVisibility(View.GONE);
        return view;
    }

    @Override
    Call<JsonObject> submitCall(String payId, String withdrawCharge, String withdrawAmo, String payCharge, String receiverId) {
        // receiverId is part of the parent's signature but is not passed on. The session map is
        // read again for each credential.
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitWithdraw(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserPass"),
                appSessionManager.getUserDetails().get("UserCategory"),
                payId, withdrawCharge, withdrawAmo, payCharge);
    }
}
