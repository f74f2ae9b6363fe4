/*
 * Lets the member pick a payment method and save an account for it. onCreateView binds the form,
 * starts loadPaymentMethods and wires the save button. The methods reply fills paymentMtdList with
 * a placeholder and then each method's "Method" name, and keeps the raw array in paymentArr.
 * onClick checks the form and maps the spinner position back into paymentArr to get the chosen
 * method's ID, which submitPayment sends with the session credentials. Both requests hand their
 * JSON body to the ok method of a FormCallback.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment Setting: the payment methods (api/online_payment.php) in a spinner and the member's
 * account for the chosen one, saved with api/online_payment_submit.php.
 */
public class PaymentFragment extends Fragment implements View.OnClickListener {

    Spinner spinnerPaymentMethod;
    EditText editTextAccountName, editTextBank, editTextAccountNumber;
    Button buttonSave;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Spinner labels: index 0 is the placeholder, and index i + 1 is element i of paymentArr.
     */
    private List<String> paymentMtdList = new ArrayList<>();
    /**
     * Stays null until the methods reply arrives, and onClick reads it only when a real option is
     * selected, which needs the adapter set in that same reply.
     */
    private JsonArray paymentArr;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_payment, container, false);

        spinnerPaymentMethod = mView.findViewById(R.id.spnr_Payment_Method);
        editTextAccountName = mView.findViewById(R.id.et_Payment_AccountName);
        editTextBank = mView.findViewById(R.id.et_Payment_Bank);
        editTextAccountNumber = mView.findViewById(R.id.et_Payment_AccountNumber);
        buttonSave = mView.findViewById(R.id.btn_Payment_Save);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The click listener is attached after the request is only enqueued, so Save can be
        // pressed before methods arrive; pos is then not above 0 and the press is rejected.
        loadPaymentMethods();
        buttonSave.setOnClickListener(this);

        return mView;
    }

    private void loadPaymentMethods() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPaymentMethod(appSessionManager.getUserDetails().get("userid")).enqueue(new FormCallback(getActivity(), "PAYMENT_METHOD") {
                @Override
                void ok(JsonObject body) {
                    paymentArr = body.get("payments").getAsJsonArray();
                    // The placeholder occupies position 0, which is why onClick subtracts one from
                    // the selected position.
                    paymentMtdList.add("Select Option");
                    for (int i = 0; i < paymentArr.size(); i++) {
                        paymentMtdList.add(paymentArr.get(i).getAsJsonObject().get("Method").getAsString());
                    }
                    // The adapter is set once the list is complete, so the spinner shows all
                    // methods at once.
                    spinnerPaymentMethod.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList));
                }
            });
        } else {
            // getView() is still null inside onCreateView, so the snackbar is anchored on the
            // activity's root view instead.
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Position 0 is the placeholder, and an empty spinner reports -1; both fail the pos <= 0
        // check.
        int pos = spinnerPaymentMethod.getSelectedItemPosition();
        String accountName = editTextAccountName.getText().toString().trim();
        String accountNumber = editTextAccountNumber.getText().toString().trim();

        if (pos <= 0) {
            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
        } else if (accountName.length() == 0) {
            // The bank field is optional: only account name and number are required.
            editTextAccountName.setError("Account Name Field Blank!");
        } else if (accountNumber.length() == 0) {
            editTextAccountNumber.setError("Account Number Field Blank!");
        } else if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // For example, methods [A, B] give labels [Select Option, A, B]; choosing B gives pos
            // 2, so the ID of paymentArr element 1 is sent.
            submitPayment(paymentArr.get(pos - 1).getAsJsonObject().get("ID").getAsString(), accountName,
                    editTextBank.getText().toString().trim(), accountNumber);
        } else {
            // This runs after onCreateView has returned, so getView() is available here.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void submitPayment(String payId, String accountName, String bank, String accountNumber) {
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitOnlinePayment(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserPass"),
                appSessionManager.getUserDetails().get("UserCategory"),
                payId, accountName, bank, accountNumber).enqueue(new FormCallback(getActivity(), "SUB_PAYMENT") {
            @Override
            void ok(JsonObject body) {
                // The reply's error_report text is shown as the outcome message.
                Toast.makeText(getActivity(), body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
