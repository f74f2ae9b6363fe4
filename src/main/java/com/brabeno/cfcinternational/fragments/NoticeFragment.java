/*
 * Shows the user's notices in a vertical list and refreshes them from the server every time the
 * screen resumes. onCreateView inflates the layout, binds the list view, creates the session and
 * connectivity helpers, and attaches an adapter to the shared ndlModel list. onResume then calls
 * downloadNoticeData, which shows a blocking progress dialog when online and queues a request with
 * the stored credentials. A successful reply empties and refills that same list object and
 * notifies the adapter. Tapping a row only shows a toast with its ids.
 */
package com.brabeno.cfcinternational.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.CallBack.RecyclerviewItemClickForNotice;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.NoticeDataListModel;
import com.brabeno.cfcinternational.Networks.Model.NoticeDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.NoticeListAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeFragment extends Fragment implements RecyclerviewItemClickForNotice {

    private View mView;

    /**
     * Filled by ButterKnife.bind in onCreateView; it is null before that.
     */
    @BindView(R.id.rv_noticeList) RecyclerView recyclerViewNoticeList;

    /**
     * The adapter is given this exact object, so replies must clear and refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<NoticeDataListModel> ndlModel=new ArrayList<>();
    private NoticeListAdapter nlAdapter;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;


    public NoticeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView=inflater.inflate(R.layout.fragment_notice, container, false);
        // Must run before initializedFields, which configures recyclerViewNoticeList and would
        // otherwise meet a null field.
        ButterKnife.bind(this,mView);

        // Created here because onResume, which runs after onCreateView, uses both helpers through
        // downloadNoticeData.
        checkInternetConnection=new CheckInternetConnection();
        appSessionManager=new AppSessionManager(getActivity());

        initializedFields();

        return mView;
    }

    private void initializedFields() {
        // The fragment itself is the row click callback, so taps arrive at onItemClick.
        nlAdapter=new NoticeListAdapter(getActivity(),ndlModel,this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        recyclerViewNoticeList.setLayoutManager(linearLayoutManager);
        recyclerViewNoticeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNoticeList.addItemDecoration(new DividerItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));
        recyclerViewNoticeList.setAdapter(nlAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, including a return from another screen, so the list never stays
        // stale for long.
        downloadNoticeData();
    }

    void downloadNoticeData(){
        if (checkInternetConnection.isInternetAvailable(getActivity())){
            // Not cancelable, so the user cannot dismiss it; every path through the callbacks
            // below must dismiss it, but for a reply after the user left (the dialog went with the
            // screen).
            final MaterialDialog dialog=new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true,0).cancelable(false)
                    .show();


            // The base URL and the credentials are read from the session on each call; the final
            // argument is sent as a fixed string.
            Call<NoticeDataModel> callNoticeData=ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getNoticeData(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    "100"
            );


            // enqueue returns at once; Retrofit on Android delivers the callbacks on the main
            // thread, which lets them touch views and the adapter directly.
            callNoticeData.enqueue(new Callback<NoticeDataModel>() {
                @Override
                public void onResponse(Call<NoticeDataModel> call, Response<NoticeDataModel> response) {
                    // the user left the screen before the reply: nothing to show it on
                    if (getActivity() == null) return;
                    // isSuccessful is true only for HTTP 2xx replies.
                    if (response.isSuccessful()){
                        ndlModel.clear();
                        // A successful reply with no body or no notice list (no notices) leaves the
                        // list empty.
                        if (response.body() != null && response.body().getNotice() != null)
                            ndlModel.addAll(response.body().getNotice());
                        nlAdapter.notifyDataSetChanged();
                    }
                    else {
                        // On a non-2xx reply the list keeps whatever it showed before; only a log
                        // entry and a toast are produced.
                        Log.e("NOTICELIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<NoticeDataModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    dialog.dismiss();

                    // On a network failure the list is likewise left unchanged.
                    Log.d("NOTICELIST", "onFailure: "+ t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            // Offline: no dialog is shown, no request is made, and the current rows stay on
            // screen.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(String noticeId, String employeeId, String sendingDate) {
        // Only reports the tapped row's values; no other screen is opened.
        Toast.makeText(getActivity(), "Notice ID: "+ noticeId + " // Employee ID: " + employeeId + " // Sending Date: "+ sendingDate, Toast.LENGTH_SHORT).show();
    }
}
