/*
 * onCreateView binds the five labels before calling loadData, because the reply writes into them.
 * loadData checks connectivity, shows a non-cancelable progress dialog and requests the team data
 * by the session's userid. A reply with error 0 fills the labels, and any other error toasts the
 * server's report. The dialog is dismissed on every reply path and on failure. With no connection,
 * an indefinite snackbar offers RETRY, which calls loadData again.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.TeamInfoDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the signed-in user's team: the members under each leg, the whole team and the members the
 * user referred, loaded from the server each time the view is created.
 */
public class TeamInfoFragment extends Fragment {

    /**
     * Written only when a successful reply arrives; until then they show the layout's text.
     */
    private TextView userName, totalTeam, aTeam, bTeam, directRefer;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;


    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_team_info, viewGroup, false);
        // The session supplies baseURL, userid and userFullName to loadData.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        userName = view.findViewById(R.id.team_user_name);
        totalTeam = view.findViewById(R.id.team_total_member);
        aTeam = view.findViewById(R.id.team_a_member);
        bTeam = view.findViewById(R.id.team_b_member);
        directRefer = view.findViewById(R.id.team_direct_refer);

        // Called after the labels are bound, since the reply fills them.
        loadData();
        return view;
    }

    private void loadData(){
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
        // Not cancelable, so it stays until onResponse or onFailure dismisses it.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The service is built per request from the session's stored baseURL.
        ApiUtils.getApiService(appSessionManager
                .getUserDetails().get("baseURL"))
                .getTeamInfoData(appSessionManager.getUserDetails().get("userid"))
                .enqueue( new Callback<TeamInfoDataModel>() {
                    @Override
                    public void onResponse(Call<TeamInfoDataModel> call, Response<TeamInfoDataModel> response) {
                        if (response.isSuccessful()){
                        // Error 0 means success; the name shown comes from the session, not from
                        // the reply.
                        if (response.body().getError() == 0){
                            userName.setText(appSessionManager.getUserDetails().get("userFullName"));
                            totalTeam.setText("Total Team: "+response.body().getTotalTeam());
                            aTeam.setText("A Team: "+response.body().getATeam());
                            bTeam.setText("B Team: "+response.body().getBTeam());
                            directRefer.setText("Direct Refer: "+response.body().getDirectRefer());
                        } else {
                            // A non-zero error shows the server's own message and leaves the
                            // labels unchanged.
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                        } else {
                            // A non-2xx HTTP reply logs only its status code.
                            Log.e("TEAM_INFO", "Error :"+response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                        // Placed after both branches, so every reply closes the dialog.
                        materialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<TeamInfoDataModel> call, Throwable t) {
                        // Reached when no usable reply arrives, for example on a network error.
                        materialDialog.dismiss();
                        Log.d("TEAM_INFO", "onFailure: "+t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
        } else {
            // getView() is still null during the first call from onCreateView, so the activity's
            // root view anchors the snackbar. LENGTH_INDEFINITE keeps it up until RETRY is
            // pressed.
            Snackbar snackbar =  Snackbar.make(getActivity().getWindow().getDecorView().getRootView() , "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // RETRY repeats the connectivity check, so a device that is still
                            // offline gets a new snackbar.
                            loadData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            // Looks up the snackbar's message TextView so its colour can be changed.
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }
}
