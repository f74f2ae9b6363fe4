/*
 * Reuses the base withdraw report screen for agent withdrawals by overriding two hooks. layout()
 * supplies the layout to use and request() builds the page call from the session's credentials and
 * a limit string.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.brabeno.cfcinternational.Networks.Model.WithdrawReportDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The member's withdrawals through an agent (the agent withdraw form's), in pages of 10, as the
 * withdraw report shows them.
 */
public class AgentWithdrawReportFragment extends WithdrawReportFragment {
    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(getActivity(), mView);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        return mView;
    }

    @Override
    int layout() {
        return R.layout.fragment_agent_withdraw_report;
    }

    @Override
    Call<WithdrawReportDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        return api.getAgentWithdrawReport(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), limit);
    }
}
