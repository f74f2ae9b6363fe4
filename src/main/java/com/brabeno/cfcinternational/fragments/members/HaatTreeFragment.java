/*
 * Shows the signed-in user's tree screen: onCreateView inflates the layout, caches the text and
 * level views in fields, then calls loadData. When online, loadData shows a blocking progress
 * dialog and asynchronously requests the tree for the session's user id from the session's base
 * URL. The Retrofit callback then fills the cached views. When offline, it shows an indefinite
 * snackbar whose RETRY action calls loadData again.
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
import com.brabeno.cfcinternational.Networks.Model.HaatTreeModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HaatTreeFragment extends Fragment {

    /**
     * Filled from the response: the name comes from the session, everything else from the returned
     * model.
     */
    private TextView userName, totalIncome,lvl_5_balance,lvl_4_balance,
            lvl_3_balance,lvl_2_balance,lvl_1_balance,userSerial,hatSerial;
    /**
     * Five level markers; each changes colour only when its level flag in the response equals 1.
     */
    private View level_5v,level_4v,level_3v,level_2v, level_1v;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;


    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle savedInstanceState) {


        // Inflated with attachToRoot false so the fragment manager, not this method, adds the view
        // to the container.
        View view = layoutInflater.inflate(R.layout.fragment_hat_tree, viewGroup, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        userName = view.findViewById(R.id.hat_user_name);
        totalIncome = view.findViewById(R.id.hat_total_income);

        lvl_5_balance = view.findViewById(R.id.lvl_5_balance);
        lvl_4_balance = view.findViewById(R.id.lvl_4_balance);
        lvl_3_balance = view.findViewById(R.id.lvl_3_balance);
        lvl_2_balance = view.findViewById(R.id.lvl_2_balance);
        lvl_1_balance = view.findViewById(R.id.lvl_1_balance);
        userSerial = view.findViewById(R.id.user_serial);
        hatSerial = view.findViewById(R.id.hat_serial);

        level_5v = view.findViewById(R.id.level_5v);
        level_4v = view.findViewById(R.id.level_4v);
        level_3v = view.findViewById(R.id.level_3v);
        level_2v = view.findViewById(R.id.level_2v);
        level_1v = view.findViewById(R.id.level_1v);


        // Runs after every field is bound, because the callback writes to them; it runs on each
        // view creation, so recreating the view repeats the request.
        loadData();
        return view;
    }

    /**
     * Can be called repeatedly, as the retry action does, because each call re-checks connectivity
     * before doing anything.
     */
    private void loadData(){
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
        // The non-cancelable, indeterminate dialog holds the loading state until one of the two
        // callbacks dismisses it.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // Base URL and user id are both read from the session map, so both must already be stored
        // when this runs.
        ApiUtils.getApiService(appSessionManager
                .getUserDetails().get("baseURL"))
                .getHatTree(appSessionManager.getUserDetails().get("userid"))
                .enqueue( new Callback<HaatTreeModel>() {
                    @Override
                    public void onResponse(Call<HaatTreeModel> call, Response<HaatTreeModel> response) {
                        // Two error layers: a non-2xx HTTP status goes to the outer else, while a
                        // 2xx body with a non-zero error field shows the server's error text as a
                        // toast.
                        if (response.isSuccessful()){
                        if (response.body().getError() == 0){
                            userName.setText(appSessionManager.getUserDetails().get("userFullName"));
                            totalIncome.setText("Total income "+response.body().getTotalIncome() +" TK");

                            // A flag of 1 paints the marker with the fixed highlight colour; any
                            // other value leaves the layout's background as it was.
                            if (response.body().getLevel5() == 1) {
                                level_5v.setBackgroundColor(Color.parseColor("#41db53"));
                            }

                            if (response.body().getLevel4() == 1) {
                                level_4v.setBackgroundColor(Color.parseColor("#41db53"));
                            }

                            if (response.body().getLevel3() == 1) {
                                level_3v.setBackgroundColor(Color.parseColor("#41db53"));
                            }

                            if (response.body().getLevel2() == 1) {
                                level_2v.setBackgroundColor(Color.parseColor("#41db53"));
                            }

                            if (response.body().getLevel1() == 1) {
                                level_1v.setBackgroundColor(Color.parseColor("#41db53"));
                            }

                            userSerial.setText("Your Serial = "+response.body().getYourSerial());
                            hatSerial.setText("Hat Serial = "+response.body().getHatSerial());


                        } else {
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                        } else {
                            Log.e("TEAM_INFO", "Error :"+response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                        // Covers both the success and server-error paths; onFailure dismisses the
                        // dialog separately for network or parsing failures.
                        materialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<HaatTreeModel> call, Throwable t) {
                        materialDialog.dismiss();
                        Log.d("TEAM_INFO", "onFailure: "+t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
        } else {
            // Offline path: no request is sent, and the snackbar stays until RETRY is tapped.
            Snackbar snackbar =  Snackbar.make(getActivity().getWindow().getDecorView().getRootView() , "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            // Uses the Material library's own id for the snackbar's message view in order to
            // recolour its text.
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }
}
