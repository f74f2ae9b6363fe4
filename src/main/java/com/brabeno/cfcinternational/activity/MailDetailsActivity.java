/*
 * Shows one mail message. The id, category and sender name arrive as intent extras, and the
 * subject and body are fetched from the server with the credentials and base URL held in the
 * session. onCreate sets up the toolbar, binds the views and starts downloadMailDetails, whose
 * Retrofit callback fills the views and dismisses a blocking progress dialog. Reply (hidden for
 * outbox mail) and forward both open ComposeMailActivity with the original extras passed on.
 * onDestroy cancels the pending request and dismisses the dialog, so no callback touches a closed
 * screen.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.MailDetailsModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MailDetailsActivity extends AppCompatActivity {

    /**
     * Label in front of the sender name, set to "To: " or "From: " from the message category once
     * the details arrive.
     */
    @BindView(R.id.from_h)
    TextView textViewFrom_h;
    @BindView(R.id.txt_outbox_messageFrom)
    TextView textViewMsgFrom;
    @BindView(R.id.txt_outbox_messageSubject)
    TextView textViewMsgSubject;
    @BindView(R.id.txt_outbox_messageBody)
    TextView textViewMsgBody;



    /**
     * Extras of the launching intent, read by the download, the callback, the menu and the reply
     * and forward actions, so it must carry MESSAGEID, MSGCATEGORY and SENDERNAME.
     */
    private Bundle bundle;//get bundle from prev. activity

    /**
     * Matched with contains, not equals, against the MSGCATEGORY extra, so any category string
     * that holds these words counts.
     */
    public static final String MESSAGE_CATAGORY_INBOX = "inbox";
    public static final String MESSAGE_CATAGORY_OUTBOX = "outbox";

    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    /**
     * The pending request and its dialog, dropped together in onDestroy.
     */
    private Call<MailDetailsModel> mailDetailsCall;
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_details);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        //toolbar work
        Toolbar toolbar = findViewById(R.id.toolbar_employeeOutbox);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Message");

        //binding
        ButterKnife.bind(this);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // getExtras returns null when the intent has no extras, and every later bundle read
        // assumes it is present.
        bundle = getIntent().getExtras();

        downloadMailDetails();

    }

    void downloadMailDetails(){

        // When offline, no request or dialog is made and both fields stay null, which onDestroy
        // allows for.
        if(checkInternetConnection.isInternetAvailable(this)){
            // Non-cancelable, so the dialog stays up until one of the callbacks dismisses it or the
            // screen goes.
            materialDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true,0)
                    .cancelable(false)
                    .show();

            // The service is built for the session's baseURL, and the request carries the stored
            // user name, password and category with the MESSAGEID extra.
            mailDetailsCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getDetailsMail(
                            appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            bundle.getString("MESSAGEID")
                    );
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can set view text and dismiss the dialog directly.
            mailDetailsCall.enqueue(new Callback<MailDetailsModel>() {
                @Override
                public void onResponse(Call<MailDetailsModel> call, Response<MailDetailsModel> response) {
                    if(response.isSuccessful()){
                        // Outbox is tested first. For example, MSGCATEGORY "outbox" gives "To: "
                        // and "inbox" gives "From: ", while a category holding neither word leaves
                        // the label untouched.
                        if(bundle.getString("MSGCATEGORY").contains(MESSAGE_CATAGORY_OUTBOX))
                            textViewFrom_h.setText("To: ");
                        else if(bundle.getString("MSGCATEGORY").contains(MESSAGE_CATAGORY_INBOX))
                            textViewFrom_h.setText("From: ");

                        // The sender shown comes from the extras, not the response; only the
                        // subject and body come from the server.
                        textViewMsgFrom.setText(bundle.getString("SENDERNAME"));
                        textViewMsgSubject.setText(response.body().getSubject());
                        textViewMsgBody.setText(response.body().getMessage());
                    }else{
                        // A non-2xx status is only logged and shown in a toast; the message views
                        // are left as they were.
                        Log.e("MAILDETAILS","Error :" + (response.code()));
                        Toast.makeText(MailDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both branches, so the dialog closes whether or not the status was
                    // 2xx.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<MailDetailsModel> call, Throwable t) {
                    // cancelled in onDestroy: the screen is gone
                    if (call.isCanceled()) return;
                    // Network or parsing failures not caused by cancellation close the dialog and
                    // show a generic toast; nothing is retried.
                    materialDialog.dismiss();
                    Log.d("OUTBOXLIST","onFailure: "+ t.getMessage());
                    Toast.makeText(MailDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });
        }else{
            Snackbar.make(getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes Retrofit report onFailure with isCanceled true, which returns early, so
        // the dialog has to be dismissed here instead.
        if (mailDetailsCall != null) mailDetailsCall.cancel();
        if (materialDialog != null) materialDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.message_menu, menu);
        // Reply is hidden for outbox mail, and forward stays visible.
        if (bundle.getString("MSGCATEGORY").contains(MESSAGE_CATAGORY_OUTBOX))
            menu.findItem(R.id.action_reply).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent composeMail = new Intent(this, ComposeMailActivity.class);

        switch (item.getItemId()){
            case R.id.action_reply:
                // The compose screen gets all of this screen's extras plus the action marker, so
                // it sees the same message id, category and sender name.
                composeMail.putExtra("ACTIONIDENTY","MAILREPLY");
                composeMail.putExtras(bundle);
                startActivity(composeMail);
                break;
            case R.id.action_forward:
                // The body is read from the view as shown when tapped, so forwarding before the
                // download finishes passes whatever text the view then holds.
                composeMail.putExtra("MAILBODY",textViewMsgBody.getText().toString());
                composeMail.putExtra("ACTIONIDENTY","MAILFORWARD");
                composeMail.putExtras(bundle);
                startActivity(composeMail);
                break;
            case android.R.id.home:
                // Up closes this screen and returns true without the super call; reply and forward
                // break out of the switch to the super call below.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly, and every other key returns false without reaching
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }
}
