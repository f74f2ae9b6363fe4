/*
 * Fits the member's withdrawal history into MemberListFragment's paged list. The parent owns the
 * backing list, the credentials map and the limit, and calls these hooks to build the adapter,
 * make each request and pull the rows out of a reply.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.WithdrawReportDataListModel;
import com.brabeno.cfcinternational.Networks.Model.WithdrawReportDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.adapter.WithdrawReportAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The member's withdrawals, in pages of 10.
 */
public class WithdrawReportFragment extends MemberListFragment<WithdrawReportDataModel, WithdrawReportDataListModel> {

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        WithdrawReportAdapter withdrawReportAdapter = new WithdrawReportAdapter(list, getContext());
        // Hands the parent's listener to the adapter, so reaching the bottom of the list can start
        // the next load.
        withdrawReportAdapter.setOnBottomReachedListener(onBottomReached);
        return withdrawReportAdapter;
    }

    @Override
    Call<WithdrawReportDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        return api.getWithdrawReport(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), limit);
    }

    @Override
    List<WithdrawReportDataListModel> rows(WithdrawReportDataModel body) {
        // Returns null rather than an empty list when the error code is not 0, which keeps a
        // failed reply apart from one with no rows.
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(WithdrawReportDataModel body) {
        // Ignores the body and always returns the same fixed text, whatever the server reported.
        return "Reached the limit!";
    }
}
