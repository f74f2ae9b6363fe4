/*
 * Shows a list of member menu cards whose visibility and labels come from the server, and sends a
 * tap on a card to MemberFormLoadActivity with a two-digit form code. onCreate binds the views,
 * attaches every card to the shared onClick and then calls loadData. loadData checks connectivity
 * and fetches the menu with Retrofit; its callback hides or labels each card from the first entry
 * of the "forms" array. onClick maps card ids to codes, except the joining card, which opens a
 * chooser dialog; that dialog's existing-member path goes through SearchActivity and comes back
 * via onActivityResult with request code 420. The logout card clears the session and returns to
 * LoginActivity.
 */
package com.brabeno.cfcinternational.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
 * Acts as the single click listener for all its cards, so onClick needs a case for each card id
 * registered in onCreate; a registered card with no case does nothing when tapped.
 */
public class MemberFormsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each menu entry uses three bound views: a CardView that takes the click, a TextView that
     * receives the server label, and a divider View declared further down. loadData always toggles
     * a card and its divider together.
     */
    @BindView(R.id.cv_Member_Profile)
    CardView cardViewProfile;

    @BindView(R.id.txt_Member_Profile)
    TextView textViewProfile;

    @BindView(R.id.cv_Member_Tree)
    CardView cardViewTree;

    @BindView(R.id.txt_Member_Tree)
    TextView textViewTree;

    @BindView(R.id.cv_Member_Generation)
    CardView cardViewGeneration;

    @BindView(R.id.txt_Member_Generation)
    TextView textViewGeneration;

    @BindView(R.id.cv_Member_Payment)
    CardView cardViewPaymentSet;

    @BindView(R.id.txt_Member_Payment)
    TextView textViewPaymentSet;

    @BindView(R.id.cv_Member_Joining_Form)
    CardView cardViewJoiningForm;

    @BindView(R.id.txt_Member_Joining_Form)
    TextView textViewJoiningForms;

    @BindView(R.id.cv_Member_Joining_Balance)
    CardView cardViewJoiningBalance;

    @BindView(R.id.txt_Member_Joining_Balance)
    TextView textViewJoiningBalance;


    @BindView(R.id.cv_Member_IncomeB)
    CardView cardViewIncomeB;

    @BindView(R.id.txt_Member_IncomeB)
    TextView textViewIncomeB;

    @BindView(R.id.cv_Member_Withdraw)
    CardView cardViewWithdraw;

    @BindView(R.id.txt_Member_Withdraw)
    TextView textViewWithdraw;

    @BindView(R.id.cv_Member_BalanceT)
    CardView cardViewBalanceT;

    @BindView(R.id.txt_Member_BalanceT)
    TextView textViewBalanceT;

    @BindView(R.id.cv_Member_Gen_Bonus)
    CardView cardViewGenBonus;

    @BindView(R.id.txt_Member_Gen_Bonus)
    TextView textViewGenBonus;

    @BindView(R.id.cv_Member_Withdraw_Report)
    CardView cardViewWithdrawReport;

    @BindView(R.id.txt_Member_Withdraw_Report)
    TextView textViewWithdrawReport;

    @BindView(R.id.cv_Member_Daily_Work)
    CardView cardViewDailyWork;

    @BindView(R.id.txt_Member_Daily_Work)
    TextView textViewDailyWork;

    @BindView(R.id.cv_Member_Transfer_Report)
    CardView cardViewTransferReport;

    @BindView(R.id.txt_Member_Transfer_Report)
    TextView textViewTransferReport;

    @BindView(R.id.cv_Member_Work_Bonus)
    CardView cardViewWorkBonus;

    @BindView(R.id.txt_Member_Work_Bonus)
    TextView textViewWorkBonus;

    @BindView(R.id.cv_Member_Joining_List)
    CardView cardViewJoiningList;

    @BindView(R.id.txt_Member_Joining_List)
    TextView textViewJoiningList;

    @BindView(R.id.cv_Member_Marketing_Plan)
    CardView cardViewMarketingPlan;

    @BindView(R.id.txt_Member_Marketing_Plan)
    TextView textViewMarketingPlan;

    @BindView(R.id.cv_Member_Privacy_Policy)
    CardView cardViewPrivacyPolicy;

    @BindView(R.id.txt_Member_Privacy_Policy)
    TextView textViewPrivacyPolicy;

    @BindView(R.id.cv_Member_About_Us)
    CardView cardViewAboutUs;

    @BindView(R.id.txt_Member_About_Us)
    TextView textViewAboutUs;

    @BindView(R.id.cv_Member_Logout)
    CardView cardViewLogout;

    @BindView(R.id.txt_Member_Logout)
    TextView textViewLogout;

    /**
     * Divider views paired one-to-one with the cards above; each is hidden or shown in the same
     * branch as its card, so no stray separator remains where a card is hidden.
     */
    @BindView(R.id.view_Member_Profile)
    View ViewProfile;

    @BindView(R.id.view_Member_Tree)
    View viewTree;

    @BindView(R.id.view_Member_Generation)
    View viewGeneration;

    @BindView(R.id.view_Member_Payment)
    View viewPayment;

    @BindView(R.id.view_Member_Joining_Form)
    View viewJoiningFrom;

    @BindView(R.id.view_Member_Joining_Balance)
    View viewJoiningBalance;

    @BindView(R.id.view_Member_IncomeB)
    View viewIncomeB;

    @BindView(R.id.view_Member_Withdraw)
    View viewWithdraw;

    @BindView(R.id.view_Member_BalanceT)
    View viewBalanceT;

    @BindView(R.id.view_Member_Gen_Bonus)
    View viewGenBonus;

    @BindView(R.id.view_Member_Withdraw_Report)
    View viewWithdrawReport;

    @BindView(R.id.view_Member_Daily_Work)
    View viewDailyWork;

    @BindView(R.id.view_Member_Transfer_Report)
    View viewTransferReport;

    @BindView(R.id.view_Member_Work_Bonus)
    View viewWorkBonus;

    @BindView(R.id.view_Member_Joining_List)
    View viewJoiningList;

    @BindView(R.id.view_Member_Marketing_Plan)
    View viewMarketingPlan;

    @BindView(R.id.view_Member_Privacy_Policy)
    View viewPrivacyPolicy;

    @BindView(R.id.view_Member_About_Us)
    View viewAboutUs;

    @BindView(R.id.view_Member_Logout)
    View viewLogout;



    /**
     * Made visible only in onFailure, when the menu request could not complete at all.
     */
    @BindView(R.id.text_layout)
    LinearLayout textViewLayout;


    /**
     * Container of the menu: shown when the server reports error 0, and hidden on request failure.
     */
    @BindView(R.id.MainLinerLayoutId)
    LinearLayout mainLayout;

    /**
     * Filled with the session's UserName once the menu loads successfully.
     */
    @BindView(R.id.username_id)
    TextView UserId;

    /**
     * Supplies the session details map; its baseURL entry selects the API host and its UserName
     * entry fills the user line.
     */
    private AppSessionManager appSessionManager;

    private CheckInternetConnection checkInternetConnection;


    /**
     * Keys of the first forms object in the order they arrive, so position i here drives card i in
     * loadData. Gson's JsonObject keeps insertion order, which is what keeps this positional
     * mapping stable.
     */
    List<String> formList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_forms);
        // setStatusBarColor exists only from API 21, and the window needs this flag before it
        // paints the status bar in that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        appSessionManager = new AppSessionManager(this);
        // Must run after setContentView and before the listener calls below, because the bound
        // fields stay null until binding.
        ButterKnife.bind(this);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // All cards share this activity as listener; onClick tells them apart by view id.
        cardViewProfile.setOnClickListener(this);
        cardViewGeneration.setOnClickListener(this);
        cardViewPaymentSet.setOnClickListener(this);
        cardViewIncomeB.setOnClickListener(this);
        cardViewWithdraw.setOnClickListener(this);
        cardViewBalanceT.setOnClickListener(this);
        cardViewGenBonus.setOnClickListener(this);
        cardViewDailyWork.setOnClickListener(this);
        cardViewJoiningForm.setOnClickListener(this);
        cardViewTree.setOnClickListener(this);
        cardViewJoiningBalance.setOnClickListener(this);
        cardViewWithdrawReport.setOnClickListener(this);
        cardViewTransferReport.setOnClickListener(this);
        cardViewWorkBonus.setOnClickListener(this);
        cardViewJoiningList.setOnClickListener(this);
        cardViewMarketingPlan.setOnClickListener(this);
        cardViewPrivacyPolicy.setOnClickListener(this);
        cardViewAboutUs.setOnClickListener(this);
        cardViewLogout.setOnClickListener(this);
        // Starts the menu request as the last step, once every field the callback touches is
        // bound.
        loadData();
    }

    /**
     * Either starts the menu request behind a blocking progress dialog or, when the connectivity
     * check fails, shows an offline snackbar instead; nothing is requested in that case.
     */
    private void loadData() {

        if (checkInternetConnection.isInternetAvailable(MemberFormsActivity.this)) {
            // Non-cancelable, so the user cannot act on the menu before it is configured; both
            // callbacks below dismiss it.
            MaterialDialog mLoadingDialog = new MaterialDialog.Builder(MemberFormsActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)

                    .show();

            // The service is built against the baseURL stored in the session, so the host follows
            // whatever the logged-in session holds.
            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMenuData();
            // enqueue runs the request in the background, and Retrofit on Android delivers these
            // callbacks on the main thread, which is why the view updates below can be made
            // directly.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A non-2xx HTTP status goes to the else branch that logs the code. A 2xx with
                    // a nonzero error field shows the server's error_report text.
                    if (response.isSuccessful()) {
                        // error is read as an int, and 0 is the only value treated as success.
                        if (response.body().get("error").getAsInt() == 0) {
                            mainLayout.setVisibility(View.VISIBLE);
                            UserId.setText("User Name : " + appSessionManager.getUserDetails().get("UserName"));
                            // Only the first element of forms is read; its keys are the menu
                            // labels and its values are the on/off flags.
                            JsonObject jsonObject = response.body().get("forms").getAsJsonArray().get(0).getAsJsonObject();
                            // Appends every key in response order. The blocks below read positions
                            // 0 through 18, so the object must carry at least 19 keys or
                            // formList.get throws.
                            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                                formList.add(entry.getKey());
                            }
                            // A value of "0" hides the card and its divider. Any other value shows
                            // both and uses the key, with underscores turned into spaces, as the
                            // label; for example a key A_B with value "1" shows a card titled "A
                            // B".
                            if (jsonObject.get(formList.get(0)).getAsString().equals("0")) {
                                cardViewProfile.setVisibility(View.GONE);
                                ViewProfile.setVisibility(View.GONE);
                            } else {
                                cardViewProfile.setVisibility(View.VISIBLE);
                                ViewProfile.setVisibility(View.VISIBLE);
                                textViewProfile.setText(formList.get(0).replace("_", " "));
                            }
                            // Positions follow this block order, not the field declaration order;
                            // each card sends the FRGID of the dashboard tile of its name (onClick).
                            if (jsonObject.get(formList.get(1)).getAsString().equals("0")) {
                                cardViewGeneration.setVisibility(View.GONE);
                                viewGeneration.setVisibility(View.GONE);
                            } else {
                                cardViewGeneration.setVisibility(View.VISIBLE);
                                viewGeneration.setVisibility(View.VISIBLE);
                                textViewGeneration.setText(formList.get(1).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(2)).getAsString().equals("0")) {
                                cardViewPaymentSet.setVisibility(View.GONE);
                                viewPayment.setVisibility(View.GONE);
                            } else {
                                cardViewPaymentSet.setVisibility(View.VISIBLE);
                                viewPayment.setVisibility(View.VISIBLE);
                                textViewPaymentSet.setText(formList.get(2).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(3)).getAsString().equals("0")) {
                                cardViewIncomeB.setVisibility(View.GONE);
                                viewIncomeB.setVisibility(View.GONE);
                            } else {
                                cardViewIncomeB.setVisibility(View.VISIBLE);
                                viewIncomeB.setVisibility(View.VISIBLE);
                                textViewIncomeB.setText(formList.get(3).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(4)).getAsString().equals("0")) {
                                cardViewWithdraw.setVisibility(View.GONE);
                                viewWithdraw.setVisibility(View.GONE);
                            } else {
                                cardViewWithdraw.setVisibility(View.VISIBLE);
                                viewWithdraw.setVisibility(View.VISIBLE);
                                textViewWithdraw.setText(formList.get(4).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(5)).getAsString().equals("0")) {
                                cardViewBalanceT.setVisibility(View.GONE);
                                viewBalanceT.setVisibility(View.GONE);
                            } else {
                                cardViewBalanceT.setVisibility(View.VISIBLE);
                                viewBalanceT.setVisibility(View.VISIBLE);
                                textViewBalanceT.setText(formList.get(5).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(6)).getAsString().equals("0")) {
                                cardViewGenBonus.setVisibility(View.GONE);
                                viewGenBonus.setVisibility(View.GONE);
                            } else {
                                cardViewGenBonus.setVisibility(View.VISIBLE);
                                viewGenBonus.setVisibility(View.VISIBLE);
                                textViewGenBonus.setText(formList.get(6).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(7)).getAsString().equals("0")) {
                                cardViewDailyWork.setVisibility(View.GONE);
                                viewDailyWork.setVisibility(View.GONE);
                            } else {
                                cardViewDailyWork.setVisibility(View.VISIBLE);
                                viewDailyWork.setVisibility(View.VISIBLE);
                                textViewDailyWork.setText(formList.get(7).replace("_", " "));
                            }
                            // Position 8 is the joining card. It has no direct code in onClick but
                            // reaches code "16" through chooseUSerType, like the dashboard's.
                            if (jsonObject.get(formList.get(8)).getAsString().equals("0")) {
                                cardViewJoiningForm.setVisibility(View.GONE);
                                viewJoiningFrom.setVisibility(View.GONE);
                            } else {
                                cardViewJoiningForm.setVisibility(View.VISIBLE);
                                viewJoiningFrom.setVisibility(View.VISIBLE);
                                textViewJoiningForms.setText(formList.get(8).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(9)).getAsString().equals("0")) {
                                cardViewTree.setVisibility(View.GONE);
                                viewTree.setVisibility(View.GONE);
                            } else {
                                cardViewTree.setVisibility(View.VISIBLE);
                                viewTree.setVisibility(View.VISIBLE);
                                textViewTree.setText(formList.get(9).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(10)).getAsString().equals("0")) {
                                cardViewJoiningBalance.setVisibility(View.GONE);
                                viewJoiningBalance.setVisibility(View.GONE);
                            } else {
                                cardViewJoiningBalance.setVisibility(View.VISIBLE);
                                viewJoiningBalance.setVisibility(View.VISIBLE);
                                textViewJoiningBalance.setText(formList.get(10).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(11)).getAsString().equals("0")) {
                                cardViewWithdrawReport.setVisibility(View.GONE);
                                viewWithdrawReport.setVisibility(View.GONE);
                            } else {
                                cardViewWithdrawReport.setVisibility(View.VISIBLE);
                                viewWithdrawReport.setVisibility(View.VISIBLE);
                                textViewWithdrawReport.setText(formList.get(11).replace("_", " "));
                            }

                            if (jsonObject.get(formList.get(12)).getAsString().equals("0")) {
                                cardViewTransferReport.setVisibility(View.GONE);
                                viewTransferReport.setVisibility(View.GONE);
                            } else {
                                cardViewTransferReport.setVisibility(View.VISIBLE);
                                viewTransferReport.setVisibility(View.VISIBLE);
                                textViewTransferReport.setText(formList.get(12).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(13)).getAsString().equals("0")) {
                                cardViewWorkBonus.setVisibility(View.GONE);
                                viewWorkBonus.setVisibility(View.GONE);
                            } else {
                                cardViewWorkBonus.setVisibility(View.VISIBLE);
                                viewWorkBonus.setVisibility(View.VISIBLE);
                                textViewWorkBonus.setText(formList.get(13).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(14)).getAsString().equals("0")) {
                                cardViewJoiningList.setVisibility(View.GONE);
                                viewJoiningList.setVisibility(View.GONE);
                            } else {
                                cardViewJoiningList.setVisibility(View.VISIBLE);
                                viewJoiningList.setVisibility(View.VISIBLE);
                                textViewJoiningList.setText(formList.get(14).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(15)).getAsString().equals("0")) {
                                cardViewMarketingPlan.setVisibility(View.GONE);
                                viewMarketingPlan.setVisibility(View.GONE);
                            } else {
                                cardViewMarketingPlan.setVisibility(View.VISIBLE);
                                viewMarketingPlan.setVisibility(View.VISIBLE);
                                textViewMarketingPlan.setText(formList.get(15).replace("_", " "));
                            }
                            if (jsonObject.get(formList.get(16)).getAsString().equals("0")) {
                                cardViewPrivacyPolicy.setVisibility(View.GONE);
                                viewPrivacyPolicy.setVisibility(View.GONE);
                            } else {
                                cardViewPrivacyPolicy.setVisibility(View.VISIBLE);
                                viewPrivacyPolicy.setVisibility(View.VISIBLE);
                                textViewPrivacyPolicy.setText(formList.get(16).replace("_", " "));

                            }
                            if (jsonObject.get(formList.get(17)).getAsString().equals("0")) {
                                cardViewAboutUs.setVisibility(View.GONE);
                                viewAboutUs.setVisibility(View.GONE);
                            } else {
                                cardViewAboutUs.setVisibility(View.VISIBLE);
                                viewAboutUs.setVisibility(View.VISIBLE);
                                textViewAboutUs.setText(formList.get(17).replace("_", " "));
                            }
                            // Position 18 is logout, the only entry that maps to no form code; its
                            // label still comes from the server like the others.
                            if (jsonObject.get(formList.get(18)).getAsString().equals("0")) {
                                cardViewLogout.setVisibility(View.GONE);
                                viewLogout.setVisibility(View.GONE);
                            } else {
                                cardViewLogout.setVisibility(View.VISIBLE);
                                viewLogout.setVisibility(View.VISIBLE);
                                textViewLogout.setText(formList.get(18).replace("_", " "));
                            }

                        } else {
                            // Server-side rejection: the cards keep their layout state, and only
                            // the error_report string from the body is shown.
                            Toast.makeText(MemberFormsActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        // HTTP-level failure: only the status code, for example 500, is logged,
                        // and a generic toast is shown.
                        Log.e("MENU_REPORT", "Error :" + response.code());
                        Toast.makeText(MemberFormsActivity.this, "Error!", Toast.LENGTH_SHORT).show();

                    }
                    // Reached on every path of onResponse that completes, releasing the
                    // non-cancelable dialog.
                    mLoadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network or parse failure swaps the menu for the fallback text layout; no
                    // retry is offered from this path.
                    textViewLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                    mLoadingDialog.dismiss();
                    Log.d("MENU_FORM", "onFailure: "+t.getMessage());

                }
            });

        } else {
            // LENGTH_INDEFINITE keeps the message up until RETRY is tapped; RETRY reruns loadData,
            // which checks the connection again before requesting.
            Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);

            View snackbarView = snackbar.getView();
            // snackbar_text is the Material library's id for the message TextView inside the
            // snackbar, looked up here so the message can be colored yellow next to the red
            // action.
            TextView snackTextView = snackbarView.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Builds one intent up front. For most cards it tags the intent with the two-digit FRGID that
     * the dashboard tile of the same name sends; for example Withdraw Report sends "05". The
     * receiving activity gets only this code to tell the forms apart.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MemberFormsActivity.this, MemberFormLoadActivity.class);
        switch (v.getId()) {
            case R.id.cv_Member_Profile:
                intent.putExtra("FRGID", "00");
                startActivity(intent);
                break;

            case R.id.cv_Member_Generation:
                intent.putExtra("FRGID", "02");
                startActivity(intent);
                break;

            case R.id.cv_Member_Payment:
                intent.putExtra("FRGID", "04");
                startActivity(intent);
                break;

            case R.id.cv_Member_IncomeB:
                intent.putExtra("FRGID", "06");
                startActivity(intent);
                break;

            case R.id.cv_Member_Withdraw:
                intent.putExtra("FRGID", "08");
                startActivity(intent);
                break;

            case R.id.cv_Member_BalanceT:
                intent.putExtra("FRGID", "10");
                startActivity(intent);
                break;

            case R.id.cv_Member_Gen_Bonus:
                intent.putExtra("FRGID", "12");
                startActivity(intent);
                break;

            case R.id.cv_Member_Daily_Work:
                intent.putExtra("FRGID", "14");
                startActivity(intent);
                break;

            // Joining does not open the form directly; the user first picks a new or an existing
            // member.
            case R.id.cv_Member_Joining_Form:
                chooseUSerType();
                break;

            // The tree and joining balance cases sit out of code order, but each id still maps to
            // its own code: tree sends "18" (the member tree) and joining balance sends "03".
            case R.id.cv_Member_Joining_Balance:
                intent.putExtra("FRGID", "03");
                startActivity(intent);
                break;

            case R.id.cv_Member_Tree:
                intent.putExtra("FRGID", "18");
                startActivity(intent);
                break;

            case R.id.cv_Member_Withdraw_Report:
                intent.putExtra("FRGID", "05");
                startActivity(intent);
                break;

            case R.id.cv_Member_Transfer_Report:
                intent.putExtra("FRGID", "07");
                startActivity(intent);
                break;

            case R.id.cv_Member_Work_Bonus:
                intent.putExtra("FRGID", "09");
                startActivity(intent);
                break;

            case R.id.cv_Member_Joining_List:
                intent.putExtra("FRGID", "11");
                startActivity(intent);
                break;

            case R.id.cv_Member_Marketing_Plan:
                intent.putExtra("FRGID", "13");
                startActivity(intent);
                break;

            // About Us sends "17"; Privacy Policy has no screen of its own (the menu hides it with
            // "0") and opens About Us too.
            case R.id.cv_Member_About_Us:
                intent.putExtra("FRGID", "17");
                startActivity(intent);
                break;

            case R.id.cv_Member_Privacy_Policy:
                intent.putExtra("FRGID", "17");
                startActivity(intent);
                break;
            case R.id.cv_Member_Logout:
                // Clears the stored session first, then closes this screen and opens login.
                // overridePendingTransition comes after both calls so the fade applies to that
                // switch.
                appSessionManager.logoutUser();
                finish();
                userLogout();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;
        }
    }

    /**
     * Only opens LoginActivity; clearing the session and finishing this activity are left to the
     * caller, which does both beforehand.
     */
    void userLogout() {
        startActivity(new Intent(MemberFormsActivity.this, LoginActivity.class));
    }

    /**
     * Shows a cancelable two-choice dialog that leads to the joining form (code "16"), either
     * directly for a new member or through a member search for an existing one. Dismissing it
     * without a choice starts nothing.
     */
    void chooseUSerType() {
        final AlertDialog adChangeImage = new AlertDialog.Builder(MemberFormsActivity.this).create();
        LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.dialog_new_old_user_selection, null);
        LinearLayout lnr_newusers = dialogLayout.findViewById(R.id.lnr_newusers);
        LinearLayout lnr_ExistingUser = dialogLayout.findViewById(R.id.lnr_ExistingUser);

        // Created once and captured by the new-member listener; the existing-member path builds
        // its own intent later, in onActivityResult.
        Intent goMemberLoadActivity = new Intent(MemberFormsActivity.this, MemberFormLoadActivity.class);

        lnr_newusers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // USERTYPE "0" and USERID "0" mark a new member. The existing-member path sends
                // "1" and the searched id instead.
                goMemberLoadActivity.putExtra("FRGID", "16");
                goMemberLoadActivity.putExtra("USERTYPE", "0");
                goMemberLoadActivity.putExtra("USERID", "0");
                startActivity(goMemberLoadActivity);
                adChangeImage.dismiss();
            }
        });

        lnr_ExistingUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // backResult 100 is passed to SearchActivity. Request code 420 must equal the code
                // checked in onActivityResult, or the chosen member is ignored.
                Intent searchintent = new Intent(MemberFormsActivity.this, SearchActivity.class);
                searchintent.putExtra("backResult", 100);
                startActivityForResult(searchintent, 420);
                adChangeImage.dismiss();
            }
        });

        adChangeImage.setCancelable(true);
        adChangeImage.setView(dialogLayout);
        adChangeImage.show();
    }

    /**
     * Completes the existing-member path: only a RESULT_OK reply to request 420 opens the joining
     * form, with USERTYPE "1" and the id from the result. A cancelled search opens nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 420) {
            if (resultCode == RESULT_OK) {

                Intent goMemberLoadActivity = new Intent(MemberFormsActivity.this, MemberFormLoadActivity.class);
                goMemberLoadActivity.putExtra("FRGID", "16");
                goMemberLoadActivity.putExtra("USERTYPE", "1");
                // getStringExtra yields null when the result has no id extra, and that null is
                // passed on as USERID.
                goMemberLoadActivity.putExtra("USERID", data.getStringExtra("id"));
                startActivity(goMemberLoadActivity);
            }
        }
    }

    /**
     * Handles the toolbar home arrow by closing this screen with the platform fade animations;
     * other items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
