package com.brabeno.cfcinternational.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.MatchingReportDataListModel;
import com.brabeno.cfcinternational.Networks.Model.MatchingReportDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.MatchingReportListAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The A/B carry, the rest matching and the matchings, loaded in pages of 10 as the list reaches
 * its bottom.
 */
public class MatchingReportFragment extends Fragment {

    private RecyclerView matchingRecycler;
    private TextView textViewACarry, textViewBCarry, textViewRestMatching;
    private MatchingReportListAdapter matchingReportListAdapter;
    private List<MatchingReportDataListModel> matchingList = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    private int loadMore = 0;

    public MatchingReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matching_report, container, false);

        matchingRecycler = view.findViewById(R.id.rv_matchingReport);
        textViewACarry = view.findViewById(R.id.txt_matchingReport_ACarry);
        textViewBCarry = view.findViewById(R.id.txt_matchingReport_BCarry);
        textViewRestMatching = view.findViewById(R.id.txt_matchingReport_RestMatching);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        matchingReportListAdapter = new MatchingReportListAdapter(matchingList, getContext());
        matchingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        matchingRecycler.setAdapter(matchingReportListAdapter);
        matchingReportListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                loadMore = loadMore + 10;
                parseData(loadMore);
            }
        });
        parseData(0);

        return view;
    }

    private void parseData(int loadmore) {

        if (checkInternetConnection.isInternetAvailable(getContext())) {

            final MaterialDialog progDailog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            HashMap<String, String> user = appSessionManager.getUserDetails();
            ApiUtils.getApiService(user.get("baseURL")).getMatchingList(user.get("UserName"), user.get("UserPass"),
                    user.get("UserCategory"), loadmore + ",10").enqueue(new Callback<MatchingReportDataModel>() {
                @Override
                public void onResponse(Call<MatchingReportDataModel> call, Response<MatchingReportDataModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            textViewACarry.setText("A Carry: " + response.body().getACarry());
                            textViewBCarry.setText("B Carry: " + response.body().getBCarry());
                            textViewRestMatching.setText("Rest Matching: " + response.body().getRestMatching());
                            matchingList.addAll(response.body().getReport());
                            matchingReportListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progDailog.dismiss();
                }

                @Override
                public void onFailure(Call<MatchingReportDataModel> call, Throwable t) {
                    progDailog.dismiss();
                    Log.d("MATCHING_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
