/*
 * Shows a member's monthly statement screen. After inflating and binding the layout, it fills a
 * header from the stored session, then fetches a status object whose income, tax, expense and
 * balance sections are written into labelled rows. Session values (base URL, user id, company
 * logo, full name) drive both the logo URL and the request. loadData checks connectivity first,
 * then runs the call asynchronously behind a blocking progress dialog. Its callback reads each
 * section's keys in server order, maps them by position to fixed rows, and hides rows or whole
 * sections whose amounts are zero or blank; when offline, a snackbar offers a retry that reruns
 * loadData.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HatBalanceFragment extends Fragment {
    /**
     * Root view inflated in onCreateView and returned to the framework; ButterKnife binds the
     * annotated fields below against it.
     */
    View mView;
    /**
     * Created in onCreateView; every read of baseURL, userid, company_logo and userFullName goes
     * through its getUserDetails map, so those entries must already be stored before this screen
     * opens.
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Each value TextView pairs with an N-suffixed TextView: the plain one receives the amount and
     * the N one receives a label built from the server's JSON key. All of these are null until
     * ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.img_IncomeStatusLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_IncomeStatusCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_IncomeStatusDate)
    TextView textViewDate;
    @BindView(R.id.txt_IncomeStatement_RefCommission)
    TextView textViewRefCommision;
    @BindView(R.id.txt_IncomeStatement_RefCommissionN)
    TextView textViewRefCommisionN;
    @BindView(R.id.txt_IncomeStatement_MatchingBonus)
    TextView textViewMatchingBonus;
    @BindView(R.id.txt_IncomeStatement_MatchingBonusN)
    TextView textViewMatchingBonusN;
    @BindView(R.id.txt_IncomeStatement_GenBonus)
    TextView textViewGenBonus;
    @BindView(R.id.txt_IncomeStatement_GenBonusN)
    TextView textViewGenBonusN;
    @BindView(R.id.txt_IncomeStatement_ClubBonus)
    TextView textViewClubBonus;
    @BindView(R.id.txt_IncomeStatement_ClubBonusN)
    TextView textViewClubBonusN;
    @BindView(R.id.txt_IncomeStatement_DailyBouns)
    TextView textViewDailyBonus;
    @BindView(R.id.txt_IncomeStatement_DailyBounsN)
    TextView textViewDailyBonusN;
    @BindView(R.id.txt_IncomeStatement_IncentiveComm)
    TextView textViewIncentiveComm;
    @BindView(R.id.txt_IncomeStatement_IncentiveCommN)
    TextView textViewIncentiveCommN;
    @BindView(R.id.txt_IncomeStatement_AgentComm)
    TextView textViewAgentComm;
    @BindView(R.id.txt_IncomeStatement_AgentCommN)
    TextView textViewAgentCommN;
    @BindView(R.id.txt_IncomeStatement_purchaseComm)
    TextView textViewPurchaseComm;
    @BindView(R.id.txt_IncomeStatement_purchaseCommN)
    TextView textViewPurchaseCommN;
    @BindView(R.id.txt_IncomeStatement_TotalIncome)
    TextView textViewTotalIncome;
    @BindView(R.id.txt_Charge_ServiceCharge)
    TextView textViewServiceCharge;
    @BindView(R.id.txt_Charge_ServiceChargeN)
    TextView textViewServiceChargeN;
    @BindView(R.id.txt_Charge_CharityFund)
    TextView textViewCharityFund;
    @BindView(R.id.txt_Charge_CharityFundN)
    TextView textViewCharityFundN;
    @BindView(R.id.txt_Expense_Withdraw)
    TextView textViewWithdraw;
    @BindView(R.id.txt_Expense_WithdrawN)
    TextView textViewWithdrawN;
    @BindView(R.id.txt_Expense_MobileRecharge)
    TextView textViewMobileRecharge;
    @BindView(R.id.txt_Expense_MobileRechargeN)
    TextView textViewMobileRechargeN;
    @BindView(R.id.txt_Expense_ProductPurchase)
    TextView textViewProductPurchase;
    @BindView(R.id.txt_Expense_ProductPurchaseN)
    TextView textViewProductPurchaseN;
    @BindView(R.id.txt_Expense_SMSConsumption)
    TextView textViewSmsConsumption;
    @BindView(R.id.txt_Expense_SMSConsumptionN)
    TextView textViewSmsConsumptionN;
    @BindView(R.id.txt_Expense_InternatTransaction)
    TextView textViewInternalTransaction;
    @BindView(R.id.txt_Expense_InternatTransactionN)
    TextView textViewInternalTransactionN;
    @BindView(R.id.txt_Expense_TotalExpense)
    TextView textViewTotalExpense;
    @BindView(R.id.txt_CurrentBalance)
    TextView textViewCurrentBalance;
    @BindView(R.id.txt_CurrentBalanceN)
    TextView textViewCurrentBalanceN;
    @BindView(R.id.txt_Charge)
    TextView textViewCharge;
    @BindView(R.id.txt_TotalCharge)
    TextView textViewTotalCharge;

    /**
     * Row containers for optional lines; loadData sets one to GONE together with its matching
     * separator View when its amount is zero or blank. Nothing in this class sets them back to
     * VISIBLE, so a row hidden by one load stays hidden on this view.
     */
    @BindView(R.id.lnr_IncomeStatement_MatchingBonus)
    LinearLayout linearLayoutMatchingBonus;
    @BindView(R.id.lnr_IncomeStatement_GenBonus)
    LinearLayout linearLayoutGenBonus;
    @BindView(R.id.lnr_IncomeStatement_ClubBonus)
    LinearLayout linearLayoutClubBonus;
    @BindView(R.id.lnr_IncomeStatement_DailyBonus)
    LinearLayout linearLayoutDailyBonus;
    @BindView(R.id.lnr_IncomeStatement_IncentiveComm)
    LinearLayout linearLayoutIncentiveComm;
    @BindView(R.id.lnr_IncomeStatement_AgentComm)
    LinearLayout linearLayoutAgentComm;
    @BindView(R.id.lnr_IncomeStatement_PurchaseComm)
    LinearLayout linearLayoutPurchaseComm;
    @BindView(R.id.lnr_Expense)
    LinearLayout linearLayoutExpense;
    @BindView(R.id.lnr_Charge_ServiceCharge)
    LinearLayout linearLayoutServiceCharge;
    @BindView(R.id.lnr_Charge_CharityFund)
    LinearLayout linearLayoutCharityFund;
    @BindView(R.id.lnr_Expanse_Withdraw)
    LinearLayout linearLayoutWithdraw;
    @BindView(R.id.lnr_Expanse_MobileRecharge)
    LinearLayout linearLayoutMobileRecharge;
    @BindView(R.id.lnr_Expanse_ProductPurchase)
    LinearLayout linearLayoutProductPurchase;
    @BindView(R.id.lnr_Expanse_SmsConsumption)
    LinearLayout linearLayoutSMSConsumption;
    @BindView(R.id.lnr_Expanse_InternalTransfer)
    LinearLayout linearLayoutInternalTransfer;

    /**
     * Separator views paired one to one with the rows above; viewCharge and viewExpense belong to
     * whole sections rather than to single rows.
     */
    @BindView(R.id.view_IncomeStatement_MatchingBonus)
    View viewMatchingBonus;
    @BindView(R.id.view_IncomeStatement_GenBonus)
    View viewGenBonus;
    @BindView(R.id.view_IncomeStatement_ClubBonus)
    View viewClubBonus;
    @BindView(R.id.view_IncomeStatement_DailyBonus)
    View viewDailyBonus;
    @BindView(R.id.view_IncomeStatement_IncentiveComm)
    View viewIncentiveComm;
    @BindView(R.id.view_IncomeStatement_AgentComm)
    View viewAgentComm;
    @BindView(R.id.view_IncomeStatement_PurchaseComm)
    View viewPurChaseComm;
    @BindView(R.id.view_Expanse)
    View viewExpense;
    @BindView(R.id.view_Charge)
    View viewCharge;
    @BindView(R.id.view_Charge_ServiceCharge)
    View viewServiceCharge;
    @BindView(R.id.view_Charge_CharityFund)
    View viewCharityFund;
    @BindView(R.id.view_Expanse_Withdraw)
    View viewWithdraw;
    @BindView(R.id.view_Expanse_MobileRecharge)
    View viewMobileRecharge;
    @BindView(R.id.view_Expanse_ProductPurchase)
    View viewProductPurchase;
    @BindView(R.id.view_Expanse_SmsConsumption)
    View viewSmsConsumption;
    @BindView(R.id.view_Expanse_InternalTransfer)
    View viewInternalTransfer;

    /**
     * These lists hold JSON keys in server order, and the callback reads them by index. They are
     * fields, so they live as long as this fragment instance; each load clears them first.
     */
    ArrayList<String> incombeKeysArr=new ArrayList<>();
    ArrayList<String> chargeKeysArr=new ArrayList<>();
    ArrayList<String> expenseKeysArr=new ArrayList<>();
    ArrayList<String> balanceKeys=new ArrayList<>();


    public HatBalanceFragment() {
        // Required empty public constructor
    }


    /**
     * Sets up the screen in a fixed order: inflate, create helpers, bind views, fill the header,
     * then start the load. Binding must come before any setText, because the annotated fields stay
     * null until ButterKnife.bind assigns them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView=inflater.inflate(R.layout.fragment_hat_balance, container, false);

        appSessionManager=new AppSessionManager(getActivity());
        checkInternetConnection=new CheckInternetConnection();

        ButterKnife.bind(this,mView);

        // Logo URL is the session baseURL, then the literal s/, then the company_logo value; the
        // bundled app logo shows while loading and on any load error, scaled with fitCenter.
        Glide.with(getActivity())
                .load(appSessionManager.getUserDetails().get("baseURL")+"s/"+appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(imageViewCompanyLogo);

        // toUpperCase uses the default locale; a missing userFullName entry would throw here,
        // before loadData ever runs.
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName").toUpperCase());

        // The header text comes from currentDate, which formats today's full date, day and year
        // included, not only the month.
        textViewDate.setText("FOR THE MONTH OF "+ currentDate());

            loadData();


        return mView;

    }

    /**
     * Fetches the statement once per call and fills the views from the callback. It is also the
     * target of the offline snackbar's retry, so connectivity is checked again on every call.
     */
    private void loadData(){

        // Availability is checked before any dialog or request is created; when it fails, no
        // request is made and only the snackbar appears.
        if (checkInternetConnection.isInternetAvailable(getActivity())){

            // The progress dialog is indeterminate and not cancelable, so it stays on screen until
            // one of the callbacks dismisses it.
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Logs the user id that is about to be sent as the request argument.
            Log.d("INCOME",appSessionManager.getUserDetails().get("userid"));
            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // back on it, so the callback can touch views directly.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getHatStatus(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Guards against the fragment having been detached before the reply arrived;
                    // in that case nothing is touched, the dialog included.
                    if (getActivity() == null) return;
                    // The dialog is dismissed first, as in onFailure, so a reply that fails to
                    // parse below does not leave the non-cancelable dialog on screen.
                    mDialog.dismiss();
                    // isSuccessful covers HTTP 2xx codes only; other codes go to the final else
                    // branch and the body is never read.
                    if (response.isSuccessful()){

                        // A 2xx reply still carries its own error flag; only 0 proceeds to fill
                        // the screen, and any other value shows the server's error_report text
                        // instead.
                        if (response.body().get("error").getAsInt()==0){


                            // Each section is an array whose first object holds all the amounts,
                            // and only element 0 is read. Gson's JsonObject keeps keys in the
                            // order they appeared in the JSON, so the key list mirrors the
                            // server's field order.
                            JsonObject obj_income=response.body().get("income").getAsJsonArray().get(0).getAsJsonObject();
                            incombeKeysArr.clear();
                            for (Map.Entry<String, JsonElement> entry : obj_income.entrySet()){
                                incombeKeysArr.add(entry.getKey());
                            }

                            // Index 0 is always shown, with no zero check. Labels are the keys
                            // with underscores turned into spaces, so a key like Ref_Commission
                            // would read Ref Commission.
                            textViewRefCommision.setText(obj_income.get(incombeKeysArr.get(0)).getAsString());
                            textViewRefCommisionN.setText(incombeKeysArr.get(0).replace("_"," "));

                            // Indexes 1 to 7 follow one pattern: the amount string is compared
                            // with "0" and "", and either both TextViews are filled or the row and
                            // its separator are hidden. The comparison is textual, so an amount of
                            // "0.00" counts as non-zero and is shown.
                            String matchingBonus=obj_income.get(incombeKeysArr.get(1)).getAsString();
                            if (!matchingBonus.equals("0")&&!matchingBonus.equals("")){
                                textViewMatchingBonus.setText(matchingBonus);
                                textViewMatchingBonusN.setText(incombeKeysArr.get(1).replace("_", " "));
                            }else {
                                linearLayoutMatchingBonus.setVisibility(View.GONE);
                                viewMatchingBonus.setVisibility(View.GONE);
                            }

                            String genBonus=obj_income.get(incombeKeysArr.get(2)).getAsString();
                            if (!genBonus.equals("0")&&!genBonus.equals("")){
                                textViewGenBonus.setText(genBonus);
                                textViewGenBonusN.setText(incombeKeysArr.get(2).replace("_", " "));
                            }else {
                                linearLayoutGenBonus.setVisibility(View.GONE);
                                viewGenBonus.setVisibility(View.GONE);
                            }

                            String clubBonus=obj_income.get(incombeKeysArr.get(3)).getAsString();
                            if (!clubBonus.equals("0")&&!clubBonus.equals("")){
                                textViewClubBonus.setText(clubBonus);
                                textViewClubBonusN.setText(incombeKeysArr.get(3).replace("_", " "));
                            }else {
                                linearLayoutClubBonus.setVisibility(View.GONE);
                                viewClubBonus.setVisibility(View.GONE);
                            }

                            String dailyBonus=obj_income.get(incombeKeysArr.get(4)).getAsString();
                            if (!dailyBonus.equals("0")&&!dailyBonus.equals("")){
                                textViewDailyBonus.setText(dailyBonus);
                                textViewDailyBonusN.setText(incombeKeysArr.get(4).replace("_", " "));
                            }else {
                                linearLayoutDailyBonus.setVisibility(View.GONE);
                                viewDailyBonus.setVisibility(View.GONE);
                            }

                            String incentive=obj_income.get(incombeKeysArr.get(5)).getAsString();
                            if (!incentive.equals("0")&&!incentive.equals("")){
                                textViewIncentiveComm.setText(incentive);
                                textViewIncentiveCommN.setText(incombeKeysArr.get(5).replace("_", " "));
                            }else {
                                linearLayoutIncentiveComm.setVisibility(View.GONE);
                                viewIncentiveComm.setVisibility(View.GONE);
                            }

                            String agentComm=obj_income.get(incombeKeysArr.get(6)).getAsString();
                            if (!agentComm.equals("0")&&!agentComm.equals("")){
                                textViewAgentComm.setText(agentComm);
                                textViewAgentCommN.setText(incombeKeysArr.get(6).replace("_", " "));
                            }else {
                                linearLayoutAgentComm.setVisibility(View.GONE);
                                viewAgentComm.setVisibility(View.GONE);
                            }

                            String purchaseComm=obj_income.get(incombeKeysArr.get(7)).getAsString();
                            if (!purchaseComm.equals("0")&&!purchaseComm.equals("")){
                                textViewPurchaseComm.setText(purchaseComm);
                                textViewPurchaseCommN.setText(incombeKeysArr.get(7).replace("_", " "));
                            }else {
                                linearLayoutPurchaseComm.setVisibility(View.GONE);
                                viewPurChaseComm.setVisibility(View.GONE);
                            }

                            // Index 8 is taken as the total and written with no label. The income
                            // object therefore needs at least nine keys; with fewer, get throws
                            // IndexOutOfBoundsException.
                            textViewTotalIncome.setText(obj_income.get(incombeKeysArr.get(8)).getAsString());

                            // Only the first two tax keys are used. The section is hidden as a
                            // whole only when both read exactly "0"; if either differs, both rows
                            // are shown, even the one that is zero.
                            JsonObject obj_tax=response.body().get("tax").getAsJsonArray().get(0).getAsJsonObject();
                            chargeKeysArr.clear();
                            for (Map.Entry<String, JsonElement> entry : obj_tax.entrySet()){
                                chargeKeysArr.add(entry.getKey());
                            }

                            if (obj_tax.get(chargeKeysArr.get(0)).getAsString().equals("0") && obj_tax.get(chargeKeysArr.get(1)).getAsString().equals("0")){
                                viewCharge.setVisibility(View.GONE);
                                textViewCharge.setVisibility(View.GONE);
                                viewServiceCharge.setVisibility(View.GONE);
                                viewCharityFund.setVisibility(View.GONE);
                                linearLayoutServiceCharge.setVisibility(View.GONE);
                                linearLayoutCharityFund.setVisibility(View.GONE);

                            }else {
                                textViewServiceCharge.setText(obj_tax.get(chargeKeysArr.get(0)).getAsString());
                                textViewCharityFund.setText(obj_tax.get(chargeKeysArr.get(1)).getAsString());
                                textViewServiceChargeN.setText(chargeKeysArr.get(0).replace("_", " "));
                                textViewCharityFundN.setText(chargeKeysArr.get(1).replace("_", " "));

                                // Commas are stripped before parsing, so a grouped amount such as
                                // "1,250.5" becomes 1250.5. The two values are then summed for the
                                // charge total.
                                double sCharge=new Double(obj_tax.get(chargeKeysArr.get(0)).getAsString().replace(",",""));
                                double cChange=new Double(obj_tax.get(chargeKeysArr.get(1)).getAsString().replace(",",""));

                                // Pattern ##.## prints at most two decimals and no grouping. So
                                // 1250.5 + 30.25 gives "1280.75", and 10 + 0.5 gives "10.5" with
                                // no trailing zero.
                                textViewTotalCharge.setText(new DecimalFormat("##.##").format(sCharge+cChange));
                            }

                            // Expense keys 0 to 4 are amount rows and key 5 is the total, so the
                            // object needs at least six keys whenever the block is shown.
                            JsonObject obj_expense=response.body().get("expense").getAsJsonArray().get(0).getAsJsonObject();
                            expenseKeysArr.clear();
                            for (Map.Entry<String, JsonElement> entry : obj_expense.entrySet()){
                                expenseKeysArr.add(entry.getKey());
                            }
                            // When all five amounts are exactly "0", the whole expense block is
                            // hidden, and the total at index 5 is never read.
                            if (obj_expense.get(expenseKeysArr.get(0)).getAsString().equals("0")
                                    && obj_expense.get(expenseKeysArr.get(1)).getAsString().equals("0")
                                    && obj_expense.get(expenseKeysArr.get(2)).getAsString().equals("0")
                                    && obj_expense.get(expenseKeysArr.get(3)).getAsString().equals("0")
                                    && obj_expense.get(expenseKeysArr.get(4)).getAsString().equals("0")){
                                viewExpense.setVisibility(View.GONE);
                                linearLayoutExpense.setVisibility(View.GONE);

                            }else {
                                // Inside the shown block, each row repeats the income rule: "0" or
                                // "" hides that row and its separator, and anything else fills
                                // both the amount and the label.
                                if (!obj_expense.get(expenseKeysArr.get(0)).getAsString().equals("0")&&!obj_expense.get(expenseKeysArr.get(0)).getAsString().equals("")){
                                    textViewWithdraw.setText(obj_expense.get(expenseKeysArr.get(0)).getAsString());
                                    textViewWithdrawN.setText(expenseKeysArr.get(0).replace("_", " "));
                                }else {
                                    viewWithdraw.setVisibility(View.GONE);
                                    linearLayoutWithdraw.setVisibility(View.GONE);
                                }

                                if (!obj_expense.get(expenseKeysArr.get(1)).getAsString().equals("0")&&!obj_expense.get(expenseKeysArr.get(1)).getAsString().equals("")){
                                    textViewMobileRecharge.setText(obj_expense.get(expenseKeysArr.get(1)).getAsString());
                                    textViewMobileRechargeN.setText(expenseKeysArr.get(1).replace("_", " "));
                                }else {
                                    viewMobileRecharge.setVisibility(View.GONE);
                                    linearLayoutMobileRecharge.setVisibility(View.GONE);
                                }

                                if (!obj_expense.get(expenseKeysArr.get(2)).getAsString().equals("0")&&!obj_expense.get(expenseKeysArr.get(2)).getAsString().equals("")){
                                    textViewProductPurchase.setText(obj_expense.get(expenseKeysArr.get(2)).getAsString());
                                    textViewProductPurchaseN.setText(expenseKeysArr.get(2).replace("_", " "));
                                }else {
                                    viewProductPurchase.setVisibility(View.GONE);
                                    linearLayoutProductPurchase.setVisibility(View.GONE);
                                }

                                if (!obj_expense.get(expenseKeysArr.get(3)).getAsString().equals("0")&&!obj_expense.get(expenseKeysArr.get(3)).getAsString().equals("")){
                                    textViewSmsConsumption.setText(obj_expense.get(expenseKeysArr.get(3)).getAsString());
                                    textViewSmsConsumptionN.setText(expenseKeysArr.get(3).replace("_", " "));
                                }else {
                                    viewSmsConsumption.setVisibility(View.GONE);
                                    linearLayoutSMSConsumption.setVisibility(View.GONE);
                                }

                                if (!obj_expense.get(expenseKeysArr.get(4)).getAsString().equals("0")&&!obj_expense.get(expenseKeysArr.get(4)).getAsString().equals("")){
                                    textViewInternalTransaction.setText(obj_expense.get(expenseKeysArr.get(4)).getAsString());
                                    textViewInternalTransactionN.setText(expenseKeysArr.get(4).replace("_", " "));
                                }else {
                                    viewInternalTransfer.setVisibility(View.GONE);
                                    linearLayoutInternalTransfer.setVisibility(View.GONE);
                                }

                                // Total expense gets only its amount; no label is taken from key
                                // 5.
                                textViewTotalExpense.setText(obj_expense.get(expenseKeysArr.get(5)).getAsString());

                            }

                            // Only the first balance key is used, for both the label and the
                            // amount.
                            JsonObject obj_balance=response.body().get("balance").getAsJsonArray().get(0).getAsJsonObject();
                            balanceKeys.clear();
                            for (Map.Entry<String, JsonElement> entry : obj_balance.entrySet()){
                                balanceKeys.add(entry.getKey());
                            }

                            textViewCurrentBalanceN.setText(balanceKeys.get(0).replace("_", " "));
                            textViewCurrentBalance.setText(obj_balance.get(balanceKeys.get(0)).getAsString());

                        }else {
                            // Shown for any non-zero error flag; the body must carry error_report
                            // as a string.
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Logs the HTTP status and shows a generic toast; the error body is not
                        // examined.
                        Log.e("INCOME_BAL","Error :"+response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Reached when no usable reply exists, such as a network failure or a body
                    // that cannot be converted. It dismisses the dialog, logs only the throwable's
                    // message and shows a generic toast.
                    if (getActivity() == null) return;
                    mDialog.dismiss();
                    Log.d("INCOME_BAL", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // LENGTH_INDEFINITE keeps the bar up until the user acts on it. It is attached to the
            // activity's root decor view rather than to this fragment's view.
            Snackbar snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Re-enters loadData: a connection that is still missing shows a new
                            // snackbar, and a restored one starts the request.
                            loadData();
                        }
                    });

            // The action text is red, and the message text, found by the Material snackbar_text
            // id, is yellow.
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();

        }

    }
    /**
     * Returns today's date in the device's default time zone and locale.
     */
    private String currentDate(){
        Date noteTS = Calendar.getInstance().getTime();
        String date = "dd MMM, yyyy";
        // The pattern gives a two-digit day, the locale's short month name, a comma, and a
        // four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat(date);
        return sdf.format(noteTS);
    }

}
