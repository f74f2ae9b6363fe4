package com.brabeno.cfcinternational.fragments.members;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.MatchingReportDataListModel;
import com.brabeno.cfcinternational.Networks.Model.MatchingReportDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.MatchingReportListAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The A/B carry, the rest matching and the matchings, in pages of 10.
 */
public class MatchingReportFragment extends PagedReportFragment<MatchingReportDataModel, MatchingReportDataListModel> {

    public MatchingReportFragment() {
        super(R.layout.fragment_matching_report, R.id.rv_matchingReport, "MATCHING_REPORT");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        MatchingReportListAdapter adapter = new MatchingReportListAdapter(rows, getContext());
        adapter.setOnBottomReachedListener(onBottomReached);
        return adapter;
    }

    @Override
    protected Call<MatchingReportDataModel> call(HashMap<String, String> user, String limit) {
        return ApiUtils.getApiService(user.get("baseURL")).getMatchingList(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory"), limit);
    }

    @Override
    protected Integer error(MatchingReportDataModel body) {
        return body.getError();
    }

    @Override
    protected List<MatchingReportDataListModel> report(MatchingReportDataModel body) {
        return body.getReport();
    }

    @Override
    protected void header(View view, MatchingReportDataModel body) {
        ((TextView) view.findViewById(R.id.txt_matchingReport_ACarry)).setText("A Carry: " + body.getACarry());
        ((TextView) view.findViewById(R.id.txt_matchingReport_BCarry)).setText("B Carry: " + body.getBCarry());
        ((TextView) view.findViewById(R.id.txt_matchingReport_RestMatching)).setText("Rest Matching: " + body.getRestMatching());
    }
}
