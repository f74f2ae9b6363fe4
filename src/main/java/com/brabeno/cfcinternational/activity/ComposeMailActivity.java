/*
 * onCreate reads the launch extras, sets the title and any forwarded text, then requests the
 * member list, which fills the receiver spinner behind a placeholder entry. The send button maps
 * the chosen spinner position back into receiverList and posts the message with the session's
 * credentials. The spinner entries and receiverList must stay aligned one position apart, because
 * onClick relies on that offset.
 */
package com.brabeno.cfcinternational.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.EmployeeDataModel;
import com.brabeno.cfcinternational.Networks.Model.EmployeeListDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a message to a member picked from the member list. A reply (ACTIONIDENTY "MAILREPLY")
 * starts with the sender (SENDERNAME) picked, a forward ("MAILFORWARD") with the forwarded text
 * (MAILBODY); the message goes out through api/mail.php.
 */
public class ComposeMailActivity extends AppCompatActivity implements View.OnClickListener {

    private Spinner spinnerReceiver;
    private EditText editTextSubject, editTextMessage;

    /**
     * Launch extras. onCreate and the member-list callback both read them, so the activity must be
     * started with an extras bundle.
     */
    private Bundle bundle;
    /**
     * Holds the members in spinner order after the placeholder entry, so spinner position p is
     * receiverList index p - 1.
     */
    private List<EmployeeListDataModel> receiverList = new ArrayList<>();

    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_mail);
        // setStatusBarColor exists only from Lollipop, hence the version check; older devices keep
        // the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        bundle = getIntent().getExtras();

        spinnerReceiver = findViewById(R.id.spnr_composeMail_Receiver);
        editTextSubject = findViewById(R.id.et_composeMail_Subject);
        editTextMessage = findViewById(R.id.et_composeMail_Message);
        findViewById(R.id.btn_composeMail_Send).setOnClickListener(this);

        // Calling equals on the literal means a missing ACTIONIDENTY falls through to the Reply
        // title. Only a forward prefills the message body.
        if ("MAILFORWARD".equals(bundle.getString("ACTIONIDENTY"))) {
            getSupportActionBar().setTitle("Forward");
            editTextMessage.setText(bundle.getString("MAILBODY"));
        } else {
            getSupportActionBar().setTitle("Reply");
        }

        // Called last, so the views, bundle and session are all ready when the callback fills the
        // spinner.
        downloadReceiverList();
    }

    /** Fills the receiver spinner ("Select Receiver" first) from the member list. */
    private void downloadReceiverList() {
        // Offline, no request is made and the spinner gets no adapter, so a tap on send reports
        // that no receiver is selected.
        if (checkInternetConnection.isInternetAvailable(this)) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getAllEmployeeList(appSessionManager.getUserDetails().get("userid"), appSessionManager.getUserDetails().get("UserCategory"))
                    .enqueue(new Callback<EmployeeDataModel>() {
                        @Override
                        public void onResponse(Call<EmployeeDataModel> call, Response<EmployeeDataModel> response) {
                            if (response.isSuccessful()) {
                                // Cleared before adding, so a repeated load replaces the entries
                                // instead of appending and the alignment with the spinner is kept.
                                receiverList.clear();
                                receiverList.addAll(response.body().getSearchResult());
                                List<String> names = new ArrayList<>();
                                names.add("Select Receiver");
                                // 0 keeps the placeholder selected for a forward, and for a reply
                                // whose sender is not in the list.
                                int selected = 0;
                                for (EmployeeListDataModel receiver : receiverList) {
                                    names.add(receiver.getName());
                                    // Example: members A and B with SENDERNAME B on a reply give
                                    // names [Select Receiver, A, B]; B is added when the size is
                                    // 3, so selected becomes 2. If two members share the name, the
                                    // last match wins.
                                    if ("MAILREPLY".equals(bundle.getString("ACTIONIDENTY")) && receiver.getName().equals(bundle.getString("SENDERNAME")))
                                        selected = names.size() - 1;
                                }
                                spinnerReceiver.setAdapter(new ArrayAdapter<String>(ComposeMailActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
                                spinnerReceiver.setSelection(selected);
                            } else {
                                Log.e("COMPOSEMAIL", "Error :" + response.code());
                                Toast.makeText(ComposeMailActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<EmployeeDataModel> call, Throwable t) {
                            Log.d("COMPOSEMAIL", "onFailure: " + t.getMessage());
                            Toast.makeText(ComposeMailActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Position 0 is the placeholder and -1 means no adapter yet; both are rejected. For
        // example, position 2 sends to receiverList.get(1).
        int position = spinnerReceiver.getSelectedItemPosition();
        if (position < 1) {
            Toast.makeText(this, "Please select a receiver.", Toast.LENGTH_SHORT).show();
        } else {
            sendMail(receiverList.get(position - 1));
        }
    }

    /** The server checks the receiver, subject and message; its report is shown, and a sent message closes the screen. */
    private void sendMail(EmployeeListDataModel receiver) {
        // Not cancelable, so back presses and outside taps are ignored until a callback dismisses
        // it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The sender is identified by the session's name, password and category, and the receiver
        // by its id and getWho value. Subject and message are trimmed and otherwise not checked
        // here.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMailSendData(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserPass"),
                appSessionManager.getUserDetails().get("UserCategory"),
                receiver.getId(), receiver.getWho(),
                editTextSubject.getText().toString().trim(),
                editTextMessage.getText().toString().trim()
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(ComposeMailActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    // Any nonzero error keeps the screen open with the typed subject and message
                    // intact for another try.
                    if (response.body().get("error").getAsInt() == 0)
                        finish();
                } else {
                    Log.e("COMPOSEMAIL", "Error :" + response.code());
                    Toast.makeText(ComposeMailActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Log.d("COMPOSEMAIL", "onFailure: " + t.getMessage());
                Toast.makeText(ComposeMailActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate just finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
