/*
 * Shows a withdraw form. It loads the user's withdraw settings, balance and payment methods from
 * the API, lets the user pick a receiver through SearchUserActivity, previews the charges for an
 * amount, and submits the withdraw after a confirmation dialog. Both loads start in onCreateView:
 * the settings reply is kept in fullInfoObj and the methods in paymentArr, and Calculate and
 * Confirm both read them. Calculate and Confirm run the same checks before calling calculateCharge
 * or showConfirmPopup: settings loaded, an amount given, the amount at least the server's minimum,
 * a receiver chosen, and a real spinner option. Spinner index 0 is a placeholder, so both method
 * lookups use the position minus one. A successful submit clears the form and reloads the settings
 * so the balance shown is current.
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

/**
 * Acts as the one click listener for the four clickable views and tells them apart by id in
 * onClick.
 */
public class HatWithdrawFormFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; ButterKnife binds the annotated fields below to its
     * children, so those fields are null until binding.
     */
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


    /**
     * Session store read on each API call for the base URL and the user values sent with the
     * request.
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Last successful withdraw-info reply. It is null while loading, after an error reply or when
     * offline, and Calculate and Confirm do nothing while it is null. Its minimum and charge keys
     * drive validation and the charge preview.
     */
    private JsonObject fullInfoObj;
    /**
     * Spinner labels: a placeholder at index 0, then each payment's Method, in the same order as
     * paymentArr.
     */
    private List<String> paymentMtdList = new ArrayList<>();
    /**
     * Payments from the last successful methods reply; entry i matches spinner position i + 1 and
     * carries the Charge and ID read later.
     */
    private JsonArray paymentArr;

    /**
     * Id of the chosen receiver, set only by a successful SearchUserActivity result. While it is
     * empty, Calculate and Confirm put an error on the send-to view instead of going on.
     */
    private String receiverId="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates without attaching, since the fragment host adds the returned view itself.
        mView = inflater.inflate(R.layout.fragment_hat_withdraw_form,container,false);
        // Binding must come before loadInfoData and the listeners below, because their callbacks
        // use the bound views.
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The two requests run at the same time and can finish in any order; each shows and closes
        // its own progress dialog.
        loadInfoData();
        loadPaymentMethods();

        buttonCalculate.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        textViewSendTo.setOnClickListener(this);

        return mView;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_WithdrawForm_Calculate:
                if(fullInfoObj==null){
                    break; // no withdraw info (not loaded yet, failed, refused or offline): no minimum or charge to go by
                }
                String withdrawAmount = editTextAmount.getText().toString().trim();

                // An empty string or a lone "." would make Double.valueOf throw, so both are
                // turned away here.
                if(withdrawAmount.length()>0&&!withdrawAmount.equals(".")){

                    double requestAmount = Double.valueOf(withdrawAmount);
                    // The minimum is read as an int and compared with the decimal amount; for
                    // example, minimum 500 lets 500.0 through but not 499.99.
                    int minimum = fullInfoObj.get("minimum").getAsInt();

                    if (requestAmount>=minimum){

                        // No receiver yet: the send-to view is flagged and the click ends before
                        // any charge is shown.
                        if(receiverId.equals(null)||receiverId.length()<=0){

                            textViewSendTo.setError("Agent Field Blank!");

                            return;
                        }

                        // Position 0 is the placeholder label, so only positions above 0 map to a
                        // payment in paymentArr.
                        if(spinnerPaymentOption.getSelectedItemPosition()>0){
                            linearLayoutCalculationModule.setVisibility(View.VISIBLE);

                            calculateCharge(spinnerPaymentOption.getSelectedItemPosition(),requestAmount);
                        }else {
                            linearLayoutCalculationModule.setVisibility(View.GONE);

                            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        // toast msg
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: "+minimum, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    //toast  msg
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }

                break;

            // Same checks as Calculate, but the trimmed text is passed on unparsed, so the server
            // gets the amount as the user typed it.
            case R.id.btn_WithdrawForm_Confirm:
                if(fullInfoObj==null){
                    break;
                }
                String withdrawAmo = editTextAmount.getText().toString().trim();

                if(withdrawAmo.length()>0&&!withdrawAmo.equals(".")){

                    double requestAmount = Double.valueOf(withdrawAmo);
                    int minimum = fullInfoObj.get("minimum").getAsInt();

                    if (requestAmount>=minimum){

                        if(receiverId.equals(null)||receiverId.length()<=0){
                            textViewSendTo.setError("Agent Field Blank!");
                            return;
                        }

                        if(spinnerPaymentOption.getSelectedItemPosition()>0){
                            linearLayoutCalculationModule.setVisibility(View.VISIBLE);

                            showConfirmPopup(spinnerPaymentOption.getSelectedItemPosition(),withdrawAmo);
                        }else {
                            linearLayoutCalculationModule.setVisibility(View.GONE);

                            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        // toast msg
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: "+minimum, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    //toast  msg
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }
                break;

            // Clears the amount and payment choice and hides the preview; the chosen receiver and
            // the loaded data stay.
            case R.id.btn_WithdrawForm_Cancel:
                editTextAmount.setText("");
                spinnerPaymentOption.setSelection(0);
                linearLayoutCalculationModule.setVisibility(View.GONE);

                break;

            // Opens the user search; the pick comes back in onActivityResult under request code
            // 420.
            case R.id.tv_FundTransferOption_SendTo:
                Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                intent.putExtra("FUNDTYPE", "1");
                startActivityForResult(intent,420);
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the search request updates the receiver, so a cancelled
        // search keeps any earlier choice.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            // The id is kept for the submit call, and the name is only displayed.
            receiverId=data.getStringExtra("id");
            textViewSendTo.setText(data.getStringExtra("name"));
        }
    }
    /**
     * Fetches the withdraw settings for the stored user and keeps them in fullInfoObj on success;
     * the same reply sets the balance text and can disable the action buttons.
     */
    private void loadInfoData() {
        // Clearing first makes Calculate and Confirm ignore clicks until this request succeeds, so
        // stale minimum or charge values are not used.
        fullInfoObj = null;

        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            // Non-cancelable progress dialog, dismissed in the callbacks below.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(this.getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getWithdrawInfo(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The fragment may be detached by the time the reply arrives; without an
                    // activity the toasts and views below can't be used, so the reply is dropped.
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {

                        // The body's error key is 0 on success; any other value comes with a
                        // message in error_report, which is shown as is.
                        int error = response.body().get("error").getAsInt();

                        if (error == 0) {
                            fullInfoObj = response.body();

                            textViewCurrentBalance.setText("Your Balance: " + response.body().get("hat_balance").getAsString() + " ৳");

                            // A permission value of 1 blocks withdrawing: both action buttons are
                            // disabled, while the data is still stored and the balance still
                            // shown.
                            if (response.body().get("permission").getAsInt() == 1) {
                                buttonCalculate.setEnabled(false);
                                buttonConfirm.setEnabled(false);
                                Toast.makeText(getActivity(), "Withrow inactive by Admin!", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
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
            // Offline: an indefinite Snackbar on the window's root view offers RETRY, which calls
            // this method again and so checks the connection again.
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadInfoData();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            // Looks up the Snackbar's own message view to recolor its text.
            TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
            snackbarText.setTextColor(Color.YELLOW);
            snackbar.show();

        }
    }

    /**
     * Fetches the payment methods and fills the spinner; without a connection it shows only a
     * short Snackbar, with no retry.
     */
    private void loadPaymentMethods() {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(this.getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getPaymentMethod(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        int error = response.body().get("error").getAsInt();
                        if (error == 0) {

                            paymentArr = response.body().get("payments").getAsJsonArray();

                            // The spinner is rebuilt only when the reply lists at least one
                            // method.
                            if (paymentArr.size() > 0) {
                                paymentMtdList.clear();
                                // Placeholder first, so spinner position p maps to paymentArr
                                // entry p - 1; for example, with methods A and B, position 2 is B
                                // at index 1.
                                paymentMtdList.add("Select Option");

                                for (int i = 0; i < paymentArr.size(); i++) {
                                    JsonObject object = paymentArr.get(i).getAsJsonObject();
                                    paymentMtdList.add(object.get("Method").getAsString());
                                }

                                // Setting a new adapter replaces any earlier one and puts the
                                // selection back on the placeholder.
                                spinnerPaymentOption.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList));
                            }

                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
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
     * Fills the preview texts. The withdraw charge is a percentage of the entered amount, and the
     * payment's own charge is a percentage of what is left after it. Example: amount 1000, charge
     * 5 and method Charge 2 give a charge of 50, leaving 950, then a system charge of 19, leaving
     * 931 net.
     */
    private void calculateCharge(int pos, double withdrawAmo) {

        // The server sends charge as a string, so it is parsed here.
        double withdrawCharge = Double.valueOf(fullInfoObj.get("charge").getAsString());
        double reqMoneyNetAmo = withdrawAmo - ((withdrawCharge * withdrawAmo) / 100);
        textViewRequestChargeName.setText("Withdraw Charge (" + withdrawCharge + "%)");
        textViewRequestCharge.setText("" + ((withdrawCharge * withdrawAmo) / 100));

        // pos is a spinner position, so pos - 1 indexes paymentArr.
        double systemCharge = paymentArr.get(pos - 1).getAsJsonObject().get("Charge").getAsDouble();
        double netWithAmo = reqMoneyNetAmo - ((systemCharge * reqMoneyNetAmo) / 100);
        textViewSystemChargeName.setText("Payment System Charge (" + systemCharge + ")");
        textViewRequestMoney.setText("" + withdrawAmo);
        textViewSystemCharge.setText("" + ((systemCharge * reqMoneyNetAmo) / 100));
        textViewNetWithdrawable.setText("" + netWithAmo);

    }

    /**
     * Asks for confirmation; only the Confirm button leads to submitWithdraw.
     */
    private void showConfirmPopup(int pos, String withdrawAmo) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so back and outside touches do not close the dialog; only its two
        // buttons do.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle("Confirmation for Withdraw");
        dialogBuilder.setMessage("Are you sure to withdraw of you account?");

        dialogBuilder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // receiverId is read when Confirm is tapped, not when the dialog was built.
                submitWithdraw(pos, withdrawAmo,receiverId);

            }
        });

        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialogBuilder.create().show();


    }

    /**
     * Sends the withdraw with the stored login values, the chosen method's ID and Charge, the
     * server's charge string, the typed amount and the receiver id.
     */
    private void submitWithdraw(int pos, String withdrawAmo,String receiverId) {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(this.getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // pos - 1 turns the spinner position into a paymentArr index, as in calculateCharge.
            JsonObject object = paymentArr.get(pos - 1).getAsJsonObject();
            String payid = object.get("ID").getAsString();
            double payCharge = object.get("Charge").getAsDouble();
            String withdrawCharge = fullInfoObj.get("charge").getAsString();

            Log.e("RES", "payid: " + payid + "// payCharge:" + payCharge + " // withdrawCharge:" + withdrawCharge + " // withdrawAmo:" + withdrawAmo);

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitHatWithdraw(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    payid, withdrawCharge, withdrawAmo, "" + payCharge,receiverId).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {
                        int error = response.body().get("error").getAsInt();
                        if (error == 0) {
                            // On success the server's error_report text serves as the confirmation
                            // message.
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            editTextAmount.setText("");
                            spinnerPaymentOption.setSelection(0);
                            linearLayoutCalculationModule.setVisibility(View.GONE);

                            // Reloading refreshes the balance and permission. fullInfoObj stays
                            // null until that reply arrives, so Calculate and Confirm do nothing
                            // until then.
                            loadInfoData();
                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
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
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
