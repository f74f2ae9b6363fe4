/*
 * Supplies the ad list to the inherited list hooks and adds the work flow. request() asks
 * getAdList with the user id. rows() returns the report only when the error code is 0, and null
 * otherwise; errorReport() gives the server's message. A tap opens a dialog with the ad's title
 * and bonus. Done calls submitWork(), which posts the user id, ad id and bonus behind a progress
 * dialog. On error code 0 it replaces the contents of the inherited list with the reply's rows and
 * refreshes the adapter kept in adListAdapter.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.AdListAdapter;
import com.brabeno.cfcinternational.interfaces.OnAdListClick;
import com.brabeno.cfcinternational.model.AdListModel;
import com.brabeno.cfcinternational.model.AdModel;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Daily Work: the day's ads (api/adslist.php) in AdListAdapter; a tapped ad is shown, and Done
 * posts it (api/worksubmit.php), which credits its bonus and answers the ads still open.
 */
public class AdViewFragment extends MemberListFragment<AdModel, AdListModel> implements OnAdListClick {

    /**
     * Kept so that submitWork refreshes the same adapter that adapter() handed out.
     */
    private AdListAdapter adListAdapter;

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        // list is inherited; the adapter holds it, so refilling it in place updates the rows on
        // screen.
        adListAdapter = new AdListAdapter(getContext(), list, this);
        return adListAdapter;
    }

    @Override
    Call<AdModel> request(APIService api, HashMap<String, String> user, String limit) {
        // Only the user id is sent with this request.
        return api.getAdList(user.get("userid"));
    }

    @Override
    List<AdListModel> rows(AdModel body) {
        // Returns null when the reply carries a nonzero error code, and the report rows otherwise.
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(AdModel body) {
        return body.getErrorReport();
    }

    @Override
    public void getAdPosition(int position) {
        // The ad is captured when the dialog opens, so Done submits that ad even if the list
        // changes in the meantime.
        final AdListModel ad = list.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(ad.getTitle());
        builder.setMessage("Watch the ad, then tap Done to earn " + ad.getBonus() + " ৳.");
        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                submitWork(ad);
            }
        });
        // A null listener means Cancel only closes the dialog and sends nothing.
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    private void submitWork(AdListModel ad) {
        AppSessionManager appSessionManager = new AppSessionManager(getContext());
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Sends the session's user id with the ad's id and bonus as the row holds them.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .submitAd(appSessionManager.getUserDetails().get("userid"), ad.getId(), ad.getBonus()).enqueue(new Callback<AdModel>() {
            @Override
            public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // The list is refilled in place with the reply's rows, because the adapter
                        // holds this same list object.
                        list.clear();
                        list.addAll(response.body().getReport());
                        adListAdapter.notifyDataSetChanged();
                    }
                    // The server's report is shown for a zero error code and for a nonzero one
                    // alike.
                    Toast.makeText(getContext(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("WORK_SUBMIT", "Error :" + response.code());
                    Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on every HTTP reply; onFailure dismisses it as well.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<AdModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("WORK_SUBMIT", "onFailure: " + t.getMessage());
                Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
