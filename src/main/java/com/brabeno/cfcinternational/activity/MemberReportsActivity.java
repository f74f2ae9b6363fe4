/*
 * Shows a screen of eighteen report tiles whose visibility and labels come from the server, and
 * opens a report screen for the tile that is tapped. onCreate binds the views, wires every tile to
 * the same click handler and calls loadData. When a connection is available, loadData blocks the
 * screen with a progress dialog and requests menu data from the base URL kept in the session. The
 * callback reads the first object of the returned "reports" array and matches its keys to the
 * tiles by position, hiding a tile whose value is "0". onClick passes a two-digit FRGID code to
 * MemberReportLoadActivity, and onDestroy cancels the pending request and dismisses the dialog
 * that loadData stored in shared fields.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the click listener for all eighteen tiles, so a single onClick
 * serves them all and tells them apart by view id.
 */
public class MemberReportsActivity extends AppCompatActivity implements View.OnClickListener{


    /**
     * Each report has three bound views: a companion View in this group, a TextView label in the
     * next group and a clickable CardView in the third. The callback hides the card and its
     * companion View together, and sets the label only when the report is shown.
     */
    @BindView(R.id.view_MemberForm_Tree)
    View viewTree;
    @BindView(R.id.view_MemberForm_TeamInfo)
    View viewTeamInfo;
    @BindView(R.id.view_MemberForm_IncomeBalance)
    View viewIncomeBalance;
    @BindView(R.id.view_MemberForm_Generation)
    View viewGeneration;
    @BindView(R.id.view_MemberForm_WithdrawReport)
    View viewWithdrawReport;
    @BindView(R.id.view_MemberForm_FundTransferReport)
    View viewFundTransferReport;
    @BindView(R.id.view_MemberForm_MatchingReport)
    View viewMatchingReport;
    @BindView(R.id.view_MemberForm_PurchaseCommission)
    View viewPurchaseCommission;
    @BindView(R.id.view_MemberForm_AutoClub)
    View viewAutoClub;
    @BindView(R.id.view_MemberForm_ProductList)
    View viewProductList;
    @BindView(R.id.view_MemberForm_PurchaseReport)
    View viewPurchaseReport;
    @BindView(R.id.view_MemberForm_StockReport)
    View viewStockReport;
    @BindView(R.id.view_MemberForm_AgentCommission)
    View viewAgentCommission;
    @BindView(R.id.view_MemberForm_AgentWithdrawRepo)
    View viewAgentWithdrawReport;
    @BindView(R.id.view_MemberForm_MemberPayment)
    View viewMemberPayment;
    @BindView(R.id.view_MemberForm_PipClub)
    View viewPipClub;
    @BindView(R.id.view_MemberForm_AdminList)
    View viewAdminList;
    @BindView(R.id.view_MemberForm_GameReport)
    View viewGameReport;

    /**
     * Labels that the menu response fills with the report's key, with underscores turned into
     * spaces. A hidden report keeps whatever text the layout gave it.
     */
    @BindView(R.id.txt_MemberForm_Tree)
    TextView textViewTree;
    @BindView(R.id.txt_MemberForm_TeamInfo)
    TextView textViewTeamInfo;
    @BindView(R.id.txt_MemberForm_IncomeBalance)
    TextView textViewIncomeBalance;
    @BindView(R.id.txt_MemberForm_Generation)
    TextView textViewGeneration;
    @BindView(R.id.txt_MemberForm_WithdrawReport)
    TextView textViewWithdrawReport;
    @BindView(R.id.txt_MemberForm_FundTransferReport)
    TextView textViewFundTransferReport;
    @BindView(R.id.txt_MemberForm_MatchingReport)
    TextView textViewMatchingReport;
    @BindView(R.id.txt_MemberForm_PurchaseCommission)
    TextView textViewPurchaseCommission;
    @BindView(R.id.txt_MemberForm_AutoClub)
    TextView textViewAutoClub;
    @BindView(R.id.txt_MemberForm_ProductList)
    TextView textViewProductList;
    @BindView(R.id.txt_MemberForm_PurchaseReport)
    TextView textViewPurchaseReport;
    @BindView(R.id.txt_MemberForm_StockReport)
    TextView textViewStockReport;
    @BindView(R.id.txt_MemberForm_AgentCommission)
    TextView textViewAgentCommission;
    @BindView(R.id.txt_MemberForm_AgentWithdrawRepo)
    TextView textViewAgentWithdrawReport;
    @BindView(R.id.txt_MemberForm_MemberPayment)
    TextView textViewMemberPayment;
    @BindView(R.id.txt_MemberForm_PipClub)
    TextView textViewPipClub;
    @BindView(R.id.txt_MemberForm_AdminList)
    TextView textViewAdminList;
    @BindView(R.id.txt_MemberForm_GameReport)
    TextView textViewGameReport;

    /**
     * Clickable tiles, one per report, in the same order as the keys in reportList. The click
     * handler maps the same order to FRGID codes "01" to "18".
     */
    @BindView(R.id.cv_MemberForm_Tree)
    CardView cardViewTree;
    @BindView(R.id.cv_MemberForm_TeamInfo)
    CardView cardViewTeamInfo;
    @BindView(R.id.cv_MemberForm_IncomeBalance)
    CardView cardViewIncomeBalace;
    @BindView(R.id.cv_MemberForm_Generation)
    CardView cardViewGeneration;
    @BindView(R.id.cv_MemberForm_WithdrawReport)
    CardView cardViewWithdrawReport;
    @BindView(R.id.cv_MemberForm_FundTransferReport)
    CardView cardViewFundTransferReport;
    @BindView(R.id.cv_MemberForm_MatchingReport)
    CardView cardViewMatchingReport;
    @BindView(R.id.cv_MemberForm_PurchaseCommission)
    CardView cardViewPurchaseCommission;
    @BindView(R.id.cv_MemberForm_AutoClub)
    CardView cardViewAutoClub;
    @BindView(R.id.cv_MemberForm_ProductList)
    CardView cardViewProductList;
    @BindView(R.id.cv_MemberForm_PurchaseReport)
    CardView cardViewPurchaseReport;
    @BindView(R.id.cv_MemberForm_StockReport)
    CardView cardViewStockReport;
    @BindView(R.id.cv_MemberForm_AgentComm)
    CardView cardViewAgentCommission;
    @BindView(R.id.cv_MemberForm_AgentWithdraw)
    CardView cardViewAgentWithdrawReport;
    @BindView(R.id.cv_MemberForm_MemberPayment)
    CardView cardViewMemberPayment;
    @BindView(R.id.cv_MemberForm_PipClub)
    CardView cardViewPIPClub;
    @BindView(R.id.cv_MemberForm_AdminList)
    CardView cardViewAdminList;
    @BindView(R.id.cv_MemberForm_GameReport)
    CardView cardViewGameReport;


    @BindView(R.id.card_view_Joining_form)
    CardView cardViewJoiningForm;

    /**
     * Built in onCreate from this activity's context. loadData reads the "baseURL" entry of its
     * user details to choose the server.
     */
    private AppSessionManager appSessionManager;
    /**
     * Decides in loadData whether to send the request or show the retry snackbar.
     */
    private CheckInternetConnection checkInternetConnection;
    /**
     * Holds the keys of the first reports object in the order Gson parsed them, so index 0 drives
     * the tree tile and index 17 drives the game report tile. The index arithmetic assumes the
     * list was empty when the keys were added.
     */
    List<String> reportList = new ArrayList<>();
    /**
     * The pending menu request and its dialog, dropped together in onDestroy.
     */
    private Call<JsonObject> objectCall;
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_reports);

        // setStatusBarColor exists only from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
        // before it, or the window does not paint the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        Toolbar toolbar = findViewById(R.id.toolbar_memberReporst);

        // The toolbar has to be installed as the support action bar before getSupportActionBar
        // returns it. Only then can the up arrow and the title below be set.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // This shows the up arrow, whose android.R.id.home press onOptionsItemSelected handles
            // by finishing the screen.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        getSupportActionBar().setTitle("Reports");

        // Binding has to come after setContentView, since ButterKnife looks the ids up in the
        // inflated layout. It also has to come before the listener calls below, because the
        // annotated fields stay null until then.
        ButterKnife.bind(this);
        cardViewTree.setOnClickListener(this);
        cardViewTeamInfo.setOnClickListener(this);
        cardViewIncomeBalace.setOnClickListener(this);
        cardViewGeneration.setOnClickListener(this);
        cardViewWithdrawReport.setOnClickListener(this);
        cardViewFundTransferReport.setOnClickListener(this);
        cardViewMatchingReport.setOnClickListener(this);
        cardViewPurchaseCommission.setOnClickListener(this);
        cardViewAutoClub.setOnClickListener(this);
        cardViewProductList.setOnClickListener(this);
        cardViewPurchaseReport.setOnClickListener(this);
        cardViewStockReport.setOnClickListener(this);
        cardViewAgentCommission.setOnClickListener(this);
        cardViewAgentWithdrawReport.setOnClickListener(this);
        cardViewMemberPayment.setOnClickListener(this);
        cardViewPIPClub.setOnClickListener(this);
        cardViewAdminList.setOnClickListener(this);
        cardViewGameReport.setOnClickListener(this);

        // The request starts last, once every field the callback touches is bound and every tile
        // has its listener.
        loadData();
    }

    /**
     * Runs from onCreate and again from the snackbar's RETRY action. Each call checks connectivity
     * afresh, so a retry while still offline just shows a new snackbar.
     */
    private void loadData() {
        if (checkInternetConnection.isInternetAvailable(MemberReportsActivity.this)) {
            // The dialog cannot be cancelled, so the screen is blocked until the request ends.
            // onResponse and onFailure both dismiss it, and onDestroy if the screen goes first.
            progressDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The service is built for the base URL stored in the session at the time of the call.
            // The call is kept in objectCall so onDestroy can cancel it.
            objectCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMenuData();
            // enqueue returns at once. Retrofit on Android delivers the callback on the main
            // thread, which is why the callback can change views directly.
            objectCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // Non-2xx HTTP codes go to the else branch. For a 2xx reply, the body is
                    // expected to be JSON with an integer "error" field, where 0 selects the tile
                    // update and any other value shows the server's "error_report" text.
                    if (response.isSuccessful()) {
                        if (response.body().get("error").getAsInt() == 0) {
                            // Only element 0 of the "reports" array is read. Its members are
                            // report names mapped to flag strings.
                            JsonObject obj = response.body().get("reports").getAsJsonArray().get(0).getAsJsonObject();

                             // This copies the keys into reportList in entry order. That order
                             // alone ties each key to a tile, since the blocks below address keys
                             // by index and never by name.
                             for(Map.Entry<String, JsonElement> entry : obj.entrySet()){
                               reportList.add(entry.getKey());
                            }

                            // Every block below follows one rule: the value "0" hides both the
                            // card and its companion View, and any other string shows them and
                            // labels the card with its key. For example, if key 0 were "My_Tree"
                            // with value "1", the tree card would show "My Tree". Setting VISIBLE
                            // explicitly means the layout's default visibility does not matter.
                            if(obj.get(reportList.get(0)).getAsString().equals("0")){
                                cardViewTree.setVisibility(View.GONE);
                                viewTree.setVisibility(View.GONE);
                            }else {
                                cardViewTree.setVisibility(View.VISIBLE);
                                viewTree.setVisibility(View.VISIBLE);
                                textViewTree.setText(reportList.get(0).replace("_" , " "));
                            }

                            // Index 1 belongs to the team info tile, which onClick sends as FRGID
                            // "02". Each code is the index plus one, padded to two digits.
                            if(obj.get(reportList.get(1)).getAsString().equals("0")){
                                cardViewTeamInfo.setVisibility(View.GONE);
                                viewTeamInfo.setVisibility(View.GONE);
                            }else {
                                cardViewTeamInfo.setVisibility(View.VISIBLE);
                                viewTeamInfo.setVisibility(View.VISIBLE);

                                textViewTeamInfo.setText(reportList.get(1).replace("_" , " "));
                            }

                            // The third key drives the income balance card, through the field
                            // spelled cardViewIncomeBalace.
                            if(obj.get(reportList.get(2)).getAsString().equals("0")){
                                cardViewIncomeBalace.setVisibility(View.GONE);
                                viewIncomeBalance.setVisibility(View.GONE);
                            }else {
                                cardViewIncomeBalace.setVisibility(View.VISIBLE);
                                viewIncomeBalance.setVisibility(View.VISIBLE);

                                textViewIncomeBalance.setText(reportList.get(2).replace("_" , " "));
                            }

                            if(obj.get(reportList.get(3)).getAsString().equals("0")){
                                cardViewGeneration.setVisibility(View.GONE);
                                viewGeneration.setVisibility(View.GONE);
                            }else {
                                cardViewGeneration.setVisibility(View.VISIBLE);
                                viewGeneration.setVisibility(View.VISIBLE);

                                textViewGeneration.setText(reportList.get(3).replace("_" , " "));
                            }

                            // Index 4, the withdraw report tile, whose click sends "05".
                            if(obj.get(reportList.get(4)).getAsString().equals("0")){
                                cardViewWithdrawReport.setVisibility(View.GONE);
                                viewWithdrawReport.setVisibility(View.GONE);
                            }else {
                                cardViewWithdrawReport.setVisibility(View.VISIBLE);
                                viewWithdrawReport.setVisibility(View.VISIBLE);

                                textViewWithdrawReport.setText(reportList.get(4).replace("_" , " "));
                            }

                            if(obj.get(reportList.get(5)).getAsString().equals("0")){
                                cardViewFundTransferReport.setVisibility(View.GONE);
                                viewFundTransferReport.setVisibility(View.GONE);
                            }else {
                                cardViewFundTransferReport.setVisibility(View.VISIBLE);
                                viewFundTransferReport.setVisibility(View.VISIBLE);

                                textViewFundTransferReport.setText(reportList.get(5).replace("_" , " "));
                            }

                            // Index 6, the matching report tile, whose click sends "07".
                            if(obj.get(reportList.get(6)).getAsString().equals("0")){
                                cardViewMatchingReport.setVisibility(View.GONE);
                                viewMatchingReport.setVisibility(View.GONE);
                            }else {
                                cardViewMatchingReport.setVisibility(View.VISIBLE);
                                viewMatchingReport.setVisibility(View.VISIBLE);

                                textViewMatchingReport.setText(reportList.get(6).replace("_" , " "));
                            }

                            if(obj.get(reportList.get(7)).getAsString().equals("0")){
                                cardViewPurchaseCommission.setVisibility(View.GONE);
                                viewPurchaseCommission.setVisibility(View.GONE);
                            }else {
                                cardViewPurchaseCommission.setVisibility(View.VISIBLE);
                                viewPurchaseCommission.setVisibility(View.VISIBLE);

                                textViewPurchaseCommission.setText(reportList.get(7).replace("_" , " "));
                            }

                            if(obj.get(reportList.get(8)).getAsString().equals("0")){
                                cardViewAutoClub.setVisibility(View.GONE);
                                viewAutoClub.setVisibility(View.GONE);
                            }else {
                                cardViewAutoClub.setVisibility(View.VISIBLE);
                                viewAutoClub.setVisibility(View.VISIBLE);

                                textViewAutoClub.setText(reportList.get(8).replace("_" , " "));
                            }

                            // Index 9 is the tenth key and drives the product list tile. Its click
                            // sends "10", the first code without a leading zero.
                            if(obj.get(reportList.get(9)).getAsString().equals("0")){
                                cardViewProductList.setVisibility(View.GONE);
                                viewProductList.setVisibility(View.GONE);
                            }else {
                                cardViewProductList.setVisibility(View.VISIBLE);
                                viewProductList.setVisibility(View.VISIBLE);
                                textViewProductList.setText(reportList.get(9).replace("_" , " "));
                            }

                            if(obj.get(reportList.get(10)).getAsString().equals("0")){
                                cardViewPurchaseReport.setVisibility(View.GONE);
                                viewPurchaseReport.setVisibility(View.GONE);
                            }else {
                                cardViewPurchaseReport.setVisibility(View.VISIBLE);
                                viewPurchaseReport.setVisibility(View.VISIBLE);
                                textViewPurchaseReport.setText(reportList.get(10).replace("_" , " "));
                            }

                            if(obj.get(reportList.get(11)).getAsString().equals("0")){
                                cardViewStockReport.setVisibility(View.GONE);
                                viewStockReport.setVisibility(View.GONE);
                            }else {
                                cardViewStockReport.setVisibility(View.VISIBLE);
                                viewStockReport.setVisibility(View.VISIBLE);
                                textViewStockReport.setText(reportList.get(11).replace("_" , " "));
                            }

                            // Index 12 maps to the card bound to cv_MemberForm_AgentComm, whose
                            // click sends "13".
                            if(obj.get(reportList.get(12)).getAsString().equals("0")){
                                cardViewAgentCommission.setVisibility(View.GONE);
                                viewAgentCommission.setVisibility(View.GONE);
                            }else {
                                cardViewAgentCommission.setVisibility(View.VISIBLE);
                                viewAgentCommission.setVisibility(View.VISIBLE);
                                textViewAgentCommission.setText(reportList.get(12).replace("_" , " "));
                            }

                            if(obj.get(reportList.get(13)).getAsString().equals("0")){
                                cardViewAgentWithdrawReport.setVisibility(View.GONE);
                                viewAgentWithdrawReport.setVisibility(View.GONE);
                            }else {
                                cardViewAgentWithdrawReport.setVisibility(View.VISIBLE);
                                viewAgentWithdrawReport.setVisibility(View.VISIBLE);
                                textViewAgentWithdrawReport.setText(reportList.get(13).replace("_" , " "));
                            }

                            if(obj.get(reportList.get(14)).getAsString().equals("0")){
                                cardViewMemberPayment.setVisibility(View.GONE);
                                viewMemberPayment.setVisibility(View.GONE);
                            }else {
                                cardViewMemberPayment.setVisibility(View.VISIBLE);
                                viewMemberPayment.setVisibility(View.VISIBLE);
                                textViewMemberPayment.setText(reportList.get(14).replace("_" , " "));
                            }

                            // Index 15 maps to the PIP club card; the card field and the companion
                            // View field are spelled differently (cardViewPIPClub, viewPipClub).
                            if(obj.get(reportList.get(15)).getAsString().equals("0")){
                                cardViewPIPClub.setVisibility(View.GONE);
                                viewPipClub.setVisibility(View.GONE);
                            }else {
                                cardViewPIPClub.setVisibility(View.VISIBLE);
                                viewPipClub.setVisibility(View.VISIBLE);
                                textViewPipClub.setText(reportList.get(15).replace("_" , " "));
                            }

                            if(obj.get(reportList.get(16)).getAsString().equals("0")){
                                cardViewAdminList.setVisibility(View.GONE);
                                viewAdminList.setVisibility(View.GONE);
                            }else {
                                cardViewAdminList.setVisibility(View.VISIBLE);
                                viewAdminList.setVisibility(View.VISIBLE);
                                textViewAdminList.setText(reportList.get(16).replace("_" , " "));
                            }

                            // Index 17 is the highest one read, so the reports object must carry
                            // at least eighteen keys. Any keys beyond the eighteenth are collected
                            // in reportList but used by no tile.
                            if(obj.get(reportList.get(17)).getAsString().equals("0")){
                                cardViewGameReport.setVisibility(View.GONE);
                                viewGameReport.setVisibility(View.GONE);
                            }else {
                                cardViewGameReport.setVisibility(View.VISIBLE);
                                viewGameReport.setVisibility(View.VISIBLE);
                                textViewGameReport.setText(reportList.get(17).replace("_" , " "));
                            }

                        } else {
                            // A 2xx reply with a non-zero "error" leaves every tile as the layout
                            // set it and shows the server's message.
                            Toast.makeText(MemberReportsActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // For an HTTP error, the status code goes to the log under the MENU_REPORT
                        // tag, and the user sees only a generic toast.
                        Log.e("MENU_REPORT", "Error :" + response.code());
                        Toast.makeText(MemberReportsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissal comes after both branches, so the blocking dialog closes whichever
                    // path the response took.
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A transport failure closes the dialog and logs the message without a toast,
                    // so the tiles keep their layout defaults.
                    progressDialog.dismiss();
                    Log.d("MENU_REPORT", "onFailure: " + t.getMessage());
                }
            });
        } else {
            // An indefinite snackbar stays until its action is tapped, so the user can retry
            // whenever the connection returns. It attaches to the window's root view.
            final Snackbar snackbar = Snackbar.make(this.getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // The message TextView is looked up by the Material library's snackbar_text id so its
            // colour can be changed to yellow. The RETRY action is coloured red above.
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending request so its callback does not touch this destroyed
        // activity's views. Dismissing the dialog keeps its window from outliving the activity.
        // Both fields are null-checked because loadData assigns them only on the online path.
        if (objectCall != null) objectCall.cancel();
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The target activity is the same for every tile; only the FRGID extra differs. If a view
        // id matched no case, the intent would start with no FRGID at all.
        Intent loadReport = new Intent(MemberReportsActivity.this, MemberReportLoadActivity.class);

        switch (v.getId()) {
            // The order of these codes matches the reportList indexes used in loadData: the tree
            // card is index 0 and sends "01", and the game report card is index 17 and sends "18".
            case R.id.cv_MemberForm_Tree:
                loadReport.putExtra("FRGID", "01");
                break;
            case R.id.cv_MemberForm_TeamInfo:
                loadReport.putExtra("FRGID", "02");
                break;
            case R.id.cv_MemberForm_IncomeBalance:
                loadReport.putExtra("FRGID", "03");
                break;
            case R.id.cv_MemberForm_Generation:
                loadReport.putExtra("FRGID", "04");
                break;
            case R.id.cv_MemberForm_WithdrawReport:
                loadReport.putExtra("FRGID", "05");
                break;
            case R.id.cv_MemberForm_FundTransferReport:
                loadReport.putExtra("FRGID", "06");
                break;
            case R.id.cv_MemberForm_MatchingReport:
                loadReport.putExtra("FRGID", "07");
                break;
            case R.id.cv_MemberForm_PurchaseCommission:
                loadReport.putExtra("FRGID", "08");
                break;
            case R.id.cv_MemberForm_AutoClub:
                loadReport.putExtra("FRGID", "09");
                break;
            case R.id.cv_MemberForm_ProductList:
                loadReport.putExtra("FRGID", "10");
                break;
            case R.id.cv_MemberForm_PurchaseReport:
                loadReport.putExtra("FRGID", "11");
                break;
            case R.id.cv_MemberForm_StockReport:
                loadReport.putExtra("FRGID", "12");
                break;
            case R.id.cv_MemberForm_AgentComm:
                loadReport.putExtra("FRGID", "13");
                break;
            case R.id.cv_MemberForm_AgentWithdraw:
                loadReport.putExtra("FRGID", "14");
                break;
            case R.id.cv_MemberForm_MemberPayment:
                loadReport.putExtra("FRGID", "15");
                break;
            case R.id.cv_MemberForm_PipClub:
                loadReport.putExtra("FRGID", "16");
                break;
            case R.id.cv_MemberForm_AdminList:
                loadReport.putExtra("FRGID", "17");
                break;
            case R.id.cv_MemberForm_GameReport:
                loadReport.putExtra("FRGID", "18");
                break;
        }

        // The report screen starts on top of this one without finishing it, so returning shows the
        // tiles as they were.
        startActivity(loadReport);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // This is the toolbar's up arrow. It closes the screen with the same fade animation as
            // the back key.
            case android.R.id.home:
                finish();
                // Calling overridePendingTransition right after finish swaps the default exit
                // animation for a fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key finishes the screen with a fade, and returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        // Other keys return false without calling the superclass, so the Activity's default key
        // handling does not run for them.
        return false;
    }
}
