/*
 * Runs a three-step transfer form. On creation it loads the transfer types into a spinner behind a
 * "Select Type" placeholder; picking a type loads that type's info into fullInfoObj; tapping the
 * receiver line opens a user search whose result sets receiverId. Submit checks amount, type,
 * minimum and receiver, asks for confirmation, then sends the transfer with a charge worked out on
 * the device. Every request goes through FormCallback, so each ok body runs only for replies whose
 * error is 0, and fullInfoObj doubles as the "type chosen and loaded" flag for both the search and
 * submit paths.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

/**
 * PVC Transfer, in the manner of the agent withdraw form: the transfer types
 * (api/fund_transfer_method.php), the chosen type's balance, minimum and charge
 * (api/fund_transfer_info.php), the receiver picked in SearchUserActivity, sent to
 * api/fund_transfer.php.
 */
public class FundTransferFragment extends Fragment implements View.OnClickListener {

    TextView textViewCurrentBalance, textViewInfo, textViewSendTo;
    Spinner spinnerType;
    EditText editTextAmount, editTextComment;
    Button buttonSubmit;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Spinner labels: index 0 is the placeholder and index i+1 is the name of typeArr element i.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Methods array from the types reply; null until that reply arrives.
     */
    private JsonArray typeArr;
    /**
     * Info reply for the chosen type; null while no type is chosen or its info has not arrived,
     * which blocks both the search and submit.
     */
    private JsonObject fullInfoObj;
    /**
     * Id of the picked receiver; empty means none is picked, and it is reset to empty after a
     * transfer succeeds.
     */
    private String receiverId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_fund_transfer, container, false);

        textViewCurrentBalance = mView.findViewById(R.id.txt_FundTransfer_Balance);
        textViewInfo = mView.findViewById(R.id.txt_FundTransfer_Info);
        textViewSendTo = mView.findViewById(R.id.tv_FundTransferOption_SendTo);
        spinnerType = mView.findViewById(R.id.spnr_FundTransfer_Type);
        editTextAmount = mView.findViewById(R.id.et_FundTransfer_Amount);
        editTextComment = mView.findViewById(R.id.et_FundTransfer_Comment);
        buttonSubmit = mView.findViewById(R.id.btn_FundTransfer_Submit);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The request runs while the view is still being built; its reply fills the spinner later.
        loadTransferTypes();

        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Any new selection, the placeholder included, first drops the previous type's
                // info so a stale minimum or charge cannot be used while the new info loads.
                fullInfoObj = null;
                textViewCurrentBalance.setText("");
                textViewInfo.setText("");
                // Position 0 is the "Select Type" placeholder, which has no entry in typeArr.
                if (pos > 0) {
                    loadInfoData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        textViewSendTo.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);

        return mView;
    }

    private String type() {
        // Spinner positions are one ahead of typeArr because of the placeholder, so position 2
        // reads typeArr[1]; callers must have a real type selected, as position 0 would ask for
        // index -1.
        return typeArr.get(spinnerType.getSelectedItemPosition() - 1).getAsJsonObject().get("type").getAsString();
    }

    private void loadTransferTypes() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The API service is built from the session's stored baseURL on each call.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getFundTransferMethods()
                    .enqueue(new FormCallback(getActivity(), "TRANSFER_TYPE") {
                @Override
                void ok(JsonObject body) {
                    typeArr = body.get("methods").getAsJsonArray();
                    // The placeholder goes first, so label positions line up with typeArr shifted
                    // by one.
                    typeList.add("Select Type");
                    for (int i = 0; i < typeArr.size(); i++) {
                        typeList.add(typeArr.get(i).getAsJsonObject().get("name").getAsString());
                    }
                    // The adapter is set only after the reply, so until then the spinner is empty
                    // and no type can be picked.
                    spinnerType.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, typeList));
                }
            });
        } else {
            // The decor view is used because this runs from onCreateView, where getView() still
            // returns null.
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void loadInfoData() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getFundTransferInfo(appSessionManager.getUserDetails().get("userid"), type()).enqueue(new FormCallback(getActivity(), "TRANSFER_INFO") {
                @Override
                void ok(JsonObject body) {
                    fullInfoObj = body;
                    // Balance, minimum and charge are shown as the server sends them; the charge
                    // is shown as a percentage.
                    textViewCurrentBalance.setText("Your Balance: " + body.get("balance").getAsString() + " ৳");
                    textViewInfo.setText("Minimum: " + body.get("minimum").getAsString() + " ৳, Charge: " + body.get("charge").getAsString() + "%");
                }
            });
        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_FundTransferOption_SendTo:
                // The search opens only once a type's info has loaded, and the chosen type goes
                // along as FUNDTYPE.
                if (fullInfoObj == null) {
                    Toast.makeText(getActivity(), "Please select a transfer type.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(getActivity(), SearchUserActivity.class);
                    i.putExtra("FUNDTYPE", type());
                    // 420 is matched in onActivityResult to take the picked receiver.
                    startActivityForResult(i, 420);
                }
                break;

            case R.id.btn_FundTransfer_Submit:
                String amount = editTextAmount.getText().toString().trim();

                // Checks run in order and stop at the first failure: empty amount, no type info,
                // amount below the minimum, then no receiver.
                if (amount.length() == 0) {
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                } else if (fullInfoObj == null) {
                    Toast.makeText(getActivity(), "Please select a transfer type.", Toast.LENGTH_SHORT).show();
                } else if (Double.valueOf(amount) < fullInfoObj.get("minimum").getAsInt()) {
                    Toast.makeText(getActivity(), "Minimum transfer amount is: " + fullInfoObj.get("minimum").getAsInt(), Toast.LENGTH_SHORT).show();
                } else if (receiverId.length() == 0) {
                    // The error mark sits on the receiver line and is cleared when a receiver is
                    // picked.
                    textViewSendTo.setError("Receiver Field Blank!");
                } else {
                    showConfirmPopup(amount);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the 420 request changes the receiver; a cancelled search keeps the
        // previous one.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            // Reads the id and name extras that the search screen returns.
            receiverId = data.getStringExtra("id");
            textViewSendTo.setText(data.getStringExtra("name"));
            textViewSendTo.setError(null);
        }
    }

    private void showConfirmPopup(final String amount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog is not cancelable, so it closes only through Confirm or Cancel; Cancel has no
        // listener and just dismisses it.
        builder.setCancelable(false);
        builder.setTitle("Confirmation for Transfer");
        builder.setMessage("Are you sure to transfer " + amount + " ৳ to " + textViewSendTo.getText() + "?");
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                submitTransfer(amount);
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    private void submitTransfer(String amount) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The charge is the amount times the loaded charge percentage over 100: amount "500"
            // with charge "2" gives 500 * 2 / 100 = 10.0, sent as the string "10.0".
            double charge = Double.valueOf(amount) * Double.valueOf(fullInfoObj.get("charge").getAsString()) / 100;

            // Credentials come from the session; the type, receiver, amount, charge and trimmed
            // comment come from the form.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitFundTransfer(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    type(), receiverId, amount, "" + charge, editTextComment.getText().toString().trim()).enqueue(new FormCallback(getActivity(), "SUB_TRANSFER") {
                @Override
                void ok(JsonObject body) {
                    // On success the server's error_report text is shown as the confirmation
                    // message.
                    Toast.makeText(getActivity(), body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    editTextAmount.setText("");
                    editTextComment.setText("");
                    // Clearing receiverId forces a new search before the next transfer.
                    receiverId = "";
                    textViewSendTo.setText("");
                    // Fetches the same type's info again so the balance shown is read anew after
                    // the transfer; fullInfoObj stays set meanwhile.
                    loadInfoData();
                }
            });
        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
