/*
 * Shows one member's summary above the rows of a sales report, and lets the user move on to
 * another member. onCreateView looks up the views and sets up the list; initializedList then loads
 * the logged-in user's own id. loadInitialItem queues the summary request and then always calls
 * loadSalesReport, which queues the report request, so both run at the same time, each with its
 * own progress dialog. A row tap through getUniTreeItem, or a result for request 420 carrying an
 * "id" extra, reloads both parts for that id.
 */
package com.brabeno.cfcinternational.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.SalesReportAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.interfaces.OnUniTreeItemClick;
import com.brabeno.cfcinternational.model.SalesMainModel;
import com.brabeno.cfcinternational.model.SalesTreeModel;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesReportFragment extends Fragment implements OnUniTreeItemClick, View.OnClickListener {

    View mView;

    TextView textViewUserName, textViewUserFullName,
            textViewSales, textViewRank, textViewJoin, textViewRefer;

    RecyclerView recyclerViewSalesReport;
    ImageView binarySearchTree;
    SalesReportAdapter salesAdapter;
    /**
     * Shared with the adapter as one object; loads clear and refill it in place so the adapter
     * keeps showing this list.
     */
    List<SalesTreeModel> salesModel = new ArrayList<>();

    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager; // userid and password info.

    public SalesReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        mView = inflater.inflate(R.layout.fragment_sales_report, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        // Both helpers must exist before initializedList, because it calls loadInitialItem, which
        // uses them.
        checkInternetConnection = new CheckInternetConnection();

        textViewUserName = mView.findViewById(R.id.tv_rowSalesReport_Name);
        textViewUserFullName = mView.findViewById(R.id.tv_rowSalesReport_UserFullName);
        textViewSales = mView.findViewById(R.id.tv_rowSalesReport_Sales);
        textViewRank = mView.findViewById(R.id.tv_rowSalesReport_Rank);
        textViewJoin = mView.findViewById(R.id.tv_rowSalesReport_Join);
        textViewRefer = mView.findViewById(R.id.tv_rowSalesReport_Refer);

        recyclerViewSalesReport = mView.findViewById(R.id.rv_salesReport);

        binarySearchTree = mView.findViewById(R.id.img_salesReportSearch);
        // The fragment handles this click itself; onClick tells the source apart by its view id.
        binarySearchTree.setOnClickListener(this);

        initializedList();

        return mView;
    }


    private void initializedList() {
        // The fragment is passed as the OnUniTreeItemClick callback, so row taps come back to
        // getUniTreeItem.
        salesAdapter = new SalesReportAdapter(getActivity(), salesModel, this);

        recyclerViewSalesReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewSalesReport.setAdapter(salesAdapter);

        // The first load is for the logged-in user's own id from the session.
        loadInitialItem(appSessionManager.getUserDetails().get("userid"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_salesReportSearch) {
            // The search icon only shows a toast; no search runs.
            Toast.makeText(getContext(), "Search system is under development", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for request 420 that ended with RESULT_OK reloads, using the id in its
        // "id" extra; any other code or result is ignored.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            loadInitialItem(data.getStringExtra("id"));
        }
    }

    private void loadInitialItem(String getId) {

        // Offline, this shows a toast and loadSalesReport below shows a second one, because it is
        // called regardless of this check.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {


            // Each of the two requests opens its own dialog, so two can be open at once.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            // The summary request sends only the viewed id, while the report request also sends
            // the logged-in user's id.
            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTreesData(getId);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // the user left the screen before the reply: nothing to show it on
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {


                        // The reply's "error" field is read as an integer; 0 means success, and
                        // any other value shows "error_report" in a toast.
                        if (response.body().get("error").getAsInt() == 0) {

                            JsonArray array = response.body().get("tree_info").getAsJsonArray();

                            // Only the first entry of "tree_info" is shown.
                            JsonObject object = array.get(0).getAsJsonObject();

                            textViewUserName.setText(object.get("user").getAsString());
                            // The full name is shown upper-cased; the other fields are shown as
                            // sent, behind a label.
                            textViewUserFullName.setText(object.get("name").getAsString().toUpperCase());
                            textViewJoin.setText("Join: " + object.get("join").getAsString());
                            textViewRank.setText("Rank: " + object.get("rank").getAsString());
                            textViewRefer.setText("Refer: " + object.get("refer").getAsString());
                            // The "1st_link_Member" value fills the sales text as-is, without a
                            // label.
                            textViewSales.setText(object.get("1st_link_Member").getAsString());

                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Log.e("BINARY TREE", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_LONG).show();
                    }

                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;

                    Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            });

        } else Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_LONG).show();

        // Called outside the connectivity branch, so the report list is cleared even offline. When
        // online, the two replies can arrive in either order.
        loadSalesReport(getId);
    }

    private void loadSalesReport(String getId) {

        // Cleared before the network check, and the list shows it at once, so a load that fails,
        // is offline or returns an error flag leaves no rows of the previous user.
        salesModel.clear();
        salesAdapter.notifyDataSetChanged();

        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            // The logged-in user's id goes first and the viewed id second; on the first load both
            // are the same id.
            Call<SalesMainModel> salesReportData = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getSalesReport(
                    appSessionManager.getUserDetails().get("userid"),
                    getId
            );

            salesReportData.enqueue(new Callback<SalesMainModel>() {
                @Override
                public void onResponse(Call<SalesMainModel> call, Response<SalesMainModel> response) {
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {

                        if (response.body().getError() == 0) {

                            // Cleared again, so of two loads started close together only the rows
                            // of the reply that arrives last are shown, not both combined.
                            salesModel.clear();
                            // Appended to the list that was just emptied, so it holds exactly this
                            // reply's tree rows.
                            salesModel.addAll(response.body().getTree());

                            salesAdapter.notifyDataSetChanged();
                        } else {
                            // The leading space also makes a null report appear as " null" instead
                            // of throwing.
                            Toast.makeText(getActivity(), " " + response.body().getErrorReport(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Log.e("SALESREPORT_LOG", response.code() + "! Error");
                        // On a non-2xx reply the list stays empty, because of the clear at the
                        // start of loadSalesReport.
                        Toast.makeText(getActivity(), response.code() + "! Error", Toast.LENGTH_LONG).show();
                    }

                    // Closes the dialog after the success, error-flag and non-2xx branches alike.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<SalesMainModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    Log.d("SALESREPORT_LOG", "onFailure: " + t.getMessage());
                    // A network failure also leaves the list empty.
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_LONG).show();

                    dialog.dismiss();
                }
            });

        } else {
            // Offline, the list has already been emptied above, so no rows remain on screen.
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void getUniTreeItem(String getId) {
        // A tapped row reloads both the summary and the report for its id, so the user can walk
        // from member to member.
        loadInitialItem(getId);
    }
}
