/*
 * Pages the matching report through the base screen. The adapter gets the base's bottom-reached
 * listener, and each request sends user name, password, category and the base's "offset,10" limit.
 * A reply with error 0 yields its report rows. The A carry, B carry and rest matching labels are
 * written by shown, both after rows are appended and, through errorReport, when an error reply
 * still carries an A carry value.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.MatchingReportDataListModel;
import com.brabeno.cfcinternational.Networks.Model.MatchingReportDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.MatchingReportListAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The A/B carry, the rest matching and the matchings, in pages of 10.
 */
public class MatchingReportFragment extends MemberListFragment<MatchingReportDataModel, MatchingReportDataListModel> {

    @Override
    int layout() {
        return R.layout.fragment_matching_report;
    }

    /**
     * Must name a RecyclerView inside fragment_matching_report, since the base looks it up in
     * layout().
     */
    @Override
    int recycler() {
        return R.id.rv_matchingReport;
    }

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        MatchingReportListAdapter adapter = new MatchingReportListAdapter(list, getContext());
        // With the listener set, reaching the end raises the base's offset by 10 and requests the
        // next page.
        adapter.setOnBottomReachedListener(onBottomReached);
        return adapter;
    }

    @Override
    Call<MatchingReportDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        // limit is built by the base, for example "0,10" on the first load and "20,10" after two
        // bottom-reached events.
        return api.getMatchingList(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory"), limit);
    }

    @Override
    List<MatchingReportDataListModel> rows(MatchingReportDataModel body) {
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(MatchingReportDataModel body) {
        // the carries and the rest come beside the rows, also with none
        if (body.getACarry() != null)
            shown(body);
        // Any error reply is reported as the end of the pages, not with the server's text.
        return "Reached the limit!";
    }

    /**
     * Each label is found in the view at reply time, and a null value prints as "null" through
     * string concatenation.
     */
    @Override
    void shown(MatchingReportDataModel body) {
        ((TextView) getView().findViewById(R.id.txt_matchingReport_ACarry)).setText("A Carry: " + body.getACarry());
        ((TextView) getView().findViewById(R.id.txt_matchingReport_BCarry)).setText("B Carry: " + body.getBCarry());
        ((TextView) getView().findViewById(R.id.txt_matchingReport_RestMatching)).setText("Rest Matching: " + body.getRestMatching());
    }
}
