/*
 * Fills the member list screen with the member's transfer report: an adapter over the inherited
 * list with a bottom listener, a request carrying the session credentials, and rows only when the
 * reply's error is 0.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.FundTransferReportDataListModel;
import com.brabeno.cfcinternational.Networks.Model.FundTransferReportDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.adapter.FundTransferReportAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The member's PVC transfers, sent and received, of every account (type "0"), in pages of 10.
 */
public class FundTransferReportFragment extends MemberListFragment<FundTransferReportDataModel, FundTransferReportDataListModel> {

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        // The bottom listener lets the adapter signal reaching the end of the list.
        FundTransferReportAdapter transferReportAdapter = new FundTransferReportAdapter(list, getContext());
        transferReportAdapter.setOnBottomReachedListener(onBottomReached);
        return transferReportAdapter;
    }

    @Override
    Call<FundTransferReportDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        // Passes the limit through unchanged, followed by the fixed type argument.
        return api.getFundTransferReport(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), limit, "0");
    }

    @Override
    List<FundTransferReportDataListModel> rows(FundTransferReportDataModel body) {
        // Any nonzero error gives null rather than rows.
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(FundTransferReportDataModel body) {
        // Fixed text, independent of the body.
        return "Reached the limit!";
    }
}
