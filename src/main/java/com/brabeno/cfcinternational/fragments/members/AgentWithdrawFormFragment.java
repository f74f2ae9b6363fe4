/*
 * Runs the agent withdraw form. On creation it fetches the user's withdraw info (balance, minimum,
 * charge rate, permission) and the list of payment methods from the server. The user then enters
 * an amount, picks a method and, where the receiver row is shown, picks an agent through
 * SearchUserActivity. Calculate checks the amount and works out both charges on the device.
 * Confirm repeats the checks and, after a yes/no dialog, posts the request through submitCall.
 * Every calculation and submission reads the shared info response in fullInfoObj and the payments
 * in paymentArr, and a successful submission clears the form and reloads the info so the balance
 * shown is current.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.activity.SearchUserActivity;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentWithdrawFormFragment extends Fragment implements View.OnClickListener {

    View mView;

    @BindView(R.id.txt_WithdrawForm_Balance)
    TextView textViewCurrentBalance;
    @BindView(R.id.lnr_PaymentModule)
    LinearLayout linearLayoutPaymentModule;
    @BindView(R.id.lnr_CalculationModule)
    LinearLayout linearLayoutCalculationModule;
    @BindView(R.id.et_WithdrawForm_Amount)
    EditText editTextAmount;
    @BindView(R.id.spnr_WithdrawForm_PaymentMtd)
    Spinner spinnerPaymentOption;

    @BindView(R.id.btn_WithdrawForm_Calculate)
    Button buttonCalculate;

    @BindView(R.id.txt_WithdrawForm_RequestChargeName)
    TextView textViewRequestChargeName;
    @BindView(R.id.txt_WithdrawForm_SystemChargeName)
    TextView textViewSystemChargeName;
    @BindView(R.id.txt_WithdrawForm_RequestMoney)
    TextView textViewRequestMoney;
    @BindView(R.id.txt_WithdrawForm_RequestCharge)
    TextView textViewRequestCharge;
    @BindView(R.id.txt_WithdrawForm_SystemCharge)
    TextView textViewSystemCharge;
    @BindView(R.id.txt_WithdrawForm_NetWithdrawAble)
    TextView textViewNetWithdrawable;
    @BindView(R.id.btn_WithdrawForm_Confirm)
    Button buttonConfirm;
    @BindView(R.id.btn_WithdrawForm_Cancel)
    Button buttonCancel;
    @BindView(R.id.tv_FundTransferOption_SendTo)
    TextView textViewSendTo;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Spinner labels: position 0 is the "Select Option" placeholder and the rest follow paymentArr
     * in order, so spinner position p maps to paymentArr index p - 1.
     */
    private List<String> paymentMtdList = new ArrayList<>();
    /**
     * Raw payment entries from the server; calculation reads each entry's "Charge" and submission
     * reads both "ID" and "Charge".
     */
    private JsonArray paymentArr;
    /**
     * Withdraw info response, holding "balance", "minimum", "charge" and "permission". It stays
     * null until a load answers with error 0 and is reset to null at the start of every load, and
     * Calculate and Confirm do nothing while it is null.
     */
    private JsonObject fullInfoObj;

    /**
     * Id of the agent picked in SearchUserActivity; stays empty until a pick returns, and empty
     * counts as no receiver chosen.
     */
    private String receiverId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_agent_withdraw_form, container, false);

        // Fills the @BindView fields from mView; it must run before the loads below, whose
        // callbacks write into those views.
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // Both requests start at once, each with its own progress dialog, so two dialogs can be up
        // together and each closes when its own call finishes.
        loadInfoData();
        loadPaymentMethods();

        buttonCalculate.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        textViewSendTo.setOnClickListener(this);

        return mView;
    }

    /**
     * Fetches the withdraw info, shows the balance and stores the response in fullInfoObj for
     * later checks; it is also re-run from the offline Snackbar's RETRY and after a successful
     * submission.
     */
    private void loadInfoData() {
        // Cleared first so the old minimum and charge can't be used while the new response is
        // pending, offline or refused.
        fullInfoObj = null;

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawInfo(appSessionManager.getUserDetails().get("userid"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The response can arrive after the fragment has left its activity; returning
                    // here keeps the code below from touching a detached fragment.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // The server reports success as "error" 0; any other value comes with a
                        // message in "error_report", which is shown instead.
                        int errorVal = response.body().get("error").getAsInt();
                        if (errorVal == 0) {
                            fullInfoObj = response.body();
                            textViewCurrentBalance.setText("Your Balance: " + response.body().get("balance").getAsString() + " ৳");
                            int permission = response.body().get("permission").getAsInt();
                            // A permission of 1 disables both buttons, but the response is still
                            // kept in fullInfoObj and the balance is still shown.
                            if (permission == 1) {
                                buttonCalculate.setEnabled(false);
                                buttonConfirm.setEnabled(false);
                                Toast.makeText(getActivity(), "Withrow inactive by Admin!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WITHDRAW_FORM", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    Log.d("WITHDRAW_FORM", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Shown until the user acts; RETRY re-runs only this info load, not
            // loadPaymentMethods.
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadInfoData();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View snackBarView = snackbar.getView();
            int snackbarTextId = R.id.snackbar_text;
            // Reaches the Snackbar's own message view by its library id to colour the text yellow,
            // since Snackbar has no direct setter for that.
            TextView tv = snackBarView.findViewById(snackbarTextId);
            tv.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Fetches the payment methods into paymentArr and fills the spinner with their "Method" names
     * behind a placeholder.
     */
    private void loadPaymentMethods() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();


            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPaymentMethod(appSessionManager.getUserDetails().get("userid"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        int errorVal = response.body().get("error").getAsInt();
                        if (errorVal == 0) {
                            paymentArr = response.body().get("payments").getAsJsonArray();
                            // With an empty "payments" array the spinner keeps whatever adapter it
                            // already had, while paymentArr is replaced by the empty array.
                            if (paymentArr.size() > 0) {
                                paymentMtdList.clear();
                                // Placeholder at position 0; every check below treats position 0
                                // as nothing selected.
                                paymentMtdList.add("Select Option");
                                for (int i = 0; i < paymentArr.size(); i++) {
                                    JsonObject payment = paymentArr.get(i).getAsJsonObject();
                                    paymentMtdList.add(payment.get("Method").getAsString());
                                }

                                ArrayAdapter myAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList);
                                spinnerPaymentOption.setAdapter(myAdapter);
                            }
                        } else {
                            Toast.makeText(getActivity(), "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("PAYMENT_METHOD", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    Log.d("PAYMENT_METHOD", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Called from onCreateView: getView() is still null there.
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the four clickable views. Calculate and Confirm run the same checks in the same
     * order (amount text, minimum, receiver, payment method), and each stops at the first check
     * that fails with its own message.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_WithdrawForm_Calculate:
                if (fullInfoObj == null) {
                    break; // no withdraw info (not loaded yet, failed, refused or offline): no minimum or charge to go by
                }
                String et_WithdrawAmo = editTextAmount.getText().toString().trim();

                // Rejects empty text and a lone "."; anything else is parsed as a double, so
                // "1500.50" becomes 1500.5.
                if (et_WithdrawAmo.length() > 0 && !et_WithdrawAmo.equals(".")) {
                    double withdrawAmo = Double.valueOf(et_WithdrawAmo);
                    // The minimum is read as an int and compared with the double amount: with a
                    // minimum of 500, 499.99 is refused and 500 passes.
                    int minWithdrawAmo = fullInfoObj.get("minimum").getAsInt();

                    if (withdrawAmo >= minWithdrawAmo) {
                        // WithdrawFragment hides the receiver row: no receiver to check there.
                        if (!textViewSendTo.isShown() || !receiverId.equals(null) && receiverId.length() > 0) {
                            int spnr_SelectedItem = spinnerPaymentOption.getSelectedItemPosition();
                            if (spnr_SelectedItem > 0) {
                                linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                                // Only fills in the breakdown on screen; nothing is sent to the
                                // server here.
                                calculateCharge(spnr_SelectedItem, withdrawAmo);
                            } else {
                                linearLayoutCalculationModule.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            textViewSendTo.setError("Agent Field Blank!");
                        }
                    } else {
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: " + minWithdrawAmo, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn_WithdrawForm_Confirm:
                if (fullInfoObj == null) {
                    break;
                }
                // Confirm does not depend on Calculate having run: it re-reads and re-checks the
                // current input itself.
                String et_WithdrawAmo2 = editTextAmount.getText().toString().trim();

                if (et_WithdrawAmo2.length() > 0 && !et_WithdrawAmo2.equals(".")) {
                    double withdrawAmo2 = Double.valueOf(et_WithdrawAmo2);
                    int minWithdrawAmo2 = fullInfoObj.get("minimum").getAsInt();

                    if (withdrawAmo2 >= minWithdrawAmo2) {
                        // A receiver is required only while the receiver row is on screen; when it
                        // is hidden an empty receiverId passes through to the request.
                        if (textViewSendTo.isShown() && receiverId.length() <= 0) {
                            textViewSendTo.setError("Agent Field Blank!");
                            break;
                        }

                        int spnr_SelectedItem = spinnerPaymentOption.getSelectedItemPosition();
                        if (spnr_SelectedItem > 0) {
                            linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                            // Passes the amount as the trimmed text the user typed, not the parsed
                            // double.
                            showConfirmPopup(spnr_SelectedItem, et_WithdrawAmo2);
                        } else {
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: " + minWithdrawAmo2, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn_WithdrawForm_Cancel:
                // Resets the form only; receiverId and the chosen agent's name are kept.
                editTextAmount.setText("");
                spinnerPaymentOption.setSelection(0);
                linearLayoutCalculationModule.setVisibility(View.GONE);

                break;

            case R.id.tv_FundTransferOption_SendTo:
                Intent i = new Intent(getActivity(), SearchUserActivity.class);
                i.putExtra("FUNDTYPE", "1");
                // Request code 420 must match the check in onActivityResult, which is the only
                // place receiverId is set.
                startActivityForResult(i, 420);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the search replaces the receiver, so backing out of the search
        // keeps the earlier choice.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            receiverId = data.getStringExtra("id");
            textViewSendTo.setText(data.getStringExtra("name"));
        }
    }

    /**
     * Fills in the charge breakdown from the info's "charge" percentage and the selected method's
     * "Charge" percentage. Example: amount 1000 at 5% gives 50, leaving 950; a method charge of 2
     * then takes 19 of the 950, leaving 931 net. Numbers are shown through Double's string form,
     * so 5 appears as "5.0".
     */
    private void calculateCharge(int spnr_SelectedItem, double withdrawAmo) {
        double withdrawChargeRate = Double.valueOf(fullInfoObj.get("charge").getAsString());
        double withdrawChargeAmo = (withdrawAmo * withdrawChargeRate) / 100;
        double netWithdrawAble = withdrawAmo - withdrawChargeAmo;

        textViewRequestChargeName.setText("Withdraw Charge (" + withdrawChargeRate + "%)");
        textViewRequestCharge.setText("" + withdrawChargeAmo);

        // Subtracts one to skip the spinner's placeholder, so spinner position 2 reads paymentArr
        // index 1.
        JsonObject payment = paymentArr.get(spnr_SelectedItem - 1).getAsJsonObject();
        double paySysChargeRate = payment.get("Charge").getAsDouble();
        // The payment system charge is taken from the amount already reduced by the withdraw
        // charge, not from the amount entered.
        double paySysChargeAmo = (netWithdrawAble * paySysChargeRate) / 100;
        netWithdrawAble = netWithdrawAble - paySysChargeAmo;

        textViewSystemChargeName.setText("Payment System Charge (" + paySysChargeRate + ")");
        textViewRequestMoney.setText("" + withdrawAmo);
        textViewSystemCharge.setText("" + paySysChargeAmo);
        textViewNetWithdrawable.setText("" + netWithdrawAble);

    }

    /**
     * Modal yes/no dialog that can't be dismissed by tapping outside it. receiverId is read from
     * the field when Confirm is tapped, not when the dialog is built.
     */
    private void showConfirmPopup(final int pos, final String withdrawAmo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("Confirmation for Withdraw");
        builder.setMessage("Are you sure to withdraw of you account?");
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                submitWithdraw(pos, withdrawAmo, receiverId);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Posts the withdrawal with the selected method's ID and charge, the info's withdraw charge
     * and the typed amount. The method is chosen by spinner position pos (placeholder at 0), so
     * pos must be 1 or more.
     */
    private void submitWithdraw(int pos, final String withdrawAmo, String receiverId) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            JsonObject payment = paymentArr.get(pos - 1).getAsJsonObject();
            final String payId = payment.get("ID").getAsString();
            // Read as a double and then sent as text, so a charge of 2 goes out as "2.0", while
            // the withdraw charge keeps the server's own string.
            double payCharge = payment.get("Charge").getAsDouble();
            final String withdrawCharge = fullInfoObj.get("charge").getAsString();

            Log.e("RES", "payid: " + payId + "// payCharge:" + payCharge + " // withdrawCharge:" + withdrawCharge + " // withdrawAmo:" + withdrawAmo);

            Call<JsonObject> call = submitCall(payId, withdrawCharge, withdrawAmo, "" + payCharge, receiverId);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        int errorVal = response.body().get("error").getAsInt();
                        // On success the server's "error_report" text is shown as the message, the
                        // form is reset and the info is reloaded to show the new balance.
                        if (errorVal == 0) {
                            Toast.makeText(getActivity(), "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            editTextAmount.setText("");
                            spinnerPaymentOption.setSelection(0);
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            // Sets fullInfoObj back to null until the reload answers, so Calculate
                            // and Confirm do nothing in between.
                            loadInfoData();
                        } else {
                            Toast.makeText(getActivity(), "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("SUB_WITHDRAW", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    Log.d("SUB_WITHDRAW", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The view exists by the time a submission runs, so the Snackbar is attached to it
            // directly.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /** api/agent_withdraw.php; WithdrawFragment (PVC Withdraw, no receiver) sends api/withdraw.php instead. */
    Call<JsonObject> submitCall(String payId, String withdrawCharge, String withdrawAmo, String payCharge, String receiverId) {
        // The user name, password and category come from the stored session on every call, in the
        // order the service method takes them.
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitAgentWithdraw(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserPass"),
                appSessionManager.getUserDetails().get("UserCategory"),
                payId, withdrawCharge, withdrawAmo, payCharge, receiverId);
    }
}
