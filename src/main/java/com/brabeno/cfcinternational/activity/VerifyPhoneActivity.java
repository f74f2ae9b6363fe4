/*
 * Runs phone-number verification: the number passed in by the caller's intent is pre-filled into
 * the Account Kit login screen, and the verified account number must match it before the flow
 * continues. onCreate reads the number and the three user extras, binds the retry button and opens
 * the login screen at once; the button reopens the same screen. onActivityResult handles the
 * error, cancel and success cases. On success, the account is fetched asynchronously. A match
 * forwards the user extras to NewPasswordSetActivity, and both a match and a mismatch close this
 * screen.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabeno.cfcinternational.R;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;

public class VerifyPhoneActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that links the startActivityForResult call in phoneLogin to the check in
     * onActivityResult; other results are ignored.
     */
    public static int APP_REQUEST_CODE_SMS = 98;

    /**
     * Read from the "PNUMBER" extra; used both as the pre-filled login number and as the value the
     * verified number must equal.
     */
    String phonenumber = "";
    /**
     * These three values are only carried through, passed on unchanged under the same keys to
     * NewPasswordSetActivity.
     */
    String tempUName = "";
    String tempUCate = "";
    String tempDomain = "";

    @BindView(R.id.btn_FBSMSVerify)
    Button buttonReCallFB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);

        // setStatusBarColor exists only from API 21, and the color takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // Must follow setContentView so the button can be found, and must precede the
        // setOnClickListener call below.
        ButterKnife.bind(this);

        Intent mainIntent = getIntent();
        phonenumber = mainIntent.getStringExtra("PNUMBER");
        Log.e("AUTH", phonenumber);

        tempUName = mainIntent.getStringExtra("UNAME");
        tempUCate = mainIntent.getStringExtra("UCATE");
        tempDomain = mainIntent.getStringExtra("UDOMEIN");

        buttonReCallFB.setOnClickListener(this);

        // The login screen opens as soon as the activity is created; the button only serves for
        // retries.
        phoneLogin(phonenumber);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_FBSMSVerify:
                phoneLogin(phonenumber);
                break;
        }
    }

    private void phoneLogin(String phoneNumber) {
        // Fixed country code and region plus the passed number, so the user sees the number
        // already filled in.
        PhoneNumber phoneNumber1 = new PhoneNumber("+880", phoneNumber, "BD");
        Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder builder = new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                builder.setInitialPhoneNumber(phoneNumber1).build());
        startActivityForResult(intent, APP_REQUEST_CODE_SMS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Backing out of the login screen returns no data; the result comes from the extra key
        // "account_kit_log_in_result".
        if (requestCode == APP_REQUEST_CODE_SMS && data != null) {
            AccountKitLoginResult res = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);

            // Checked in this order: error first, then cancellation; only a result with neither
            // counts as success.
            if (res.getError() != null) {
                Toast.makeText(this, res.getError().getErrorType().getMessage(), Toast.LENGTH_LONG).show();
                // Shows a second toast with the full error text after the error-type message
                // above, and logs it.
                showErrorActivity(res.getError());
            } else if (res.wasCancelled()) {
                Toast.makeText(this, "Process Cancelled!", Toast.LENGTH_LONG).show();
            } else {
                // Asynchronous; the outcome arrives in onSuccess or onError below, after
                // onActivityResult has returned.
                AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        String accountKitId = account.getPhoneNumber().toString();
                        // The first four characters of the account's number string are dropped
                        // before comparing; for a 14-character string the last 10 characters
                        // remain.
                        Log.d("KEY_FBPHONENUMBER", accountKitId.substring(4));
                        if (accountKitId.substring(4).equals(phonenumber)) {
                            Toast.makeText(VerifyPhoneActivity.this, "Phone verification success.", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(VerifyPhoneActivity.this, NewPasswordSetActivity.class);
                            // finish only marks the activity as finishing, so the extras and
                            // startActivity below still run, and this screen leaves the back
                            // stack.
                            finish();
                            intent.putExtra("UNAME", tempUName);
                            intent.putExtra("UCATE", tempUCate);
                            intent.putExtra("UDOMEIN", tempDomain);
                            startActivity(intent);

                        } else {
                            // On a mismatch the screen closes without starting the next step, so
                            // the user extras go nowhere.
                            Toast.makeText(VerifyPhoneActivity.this, "Error! Maybe you change the number!", Toast.LENGTH_SHORT).show();
                            finish();

                        }

                    }

                    @Override
                    public void onError(AccountKitError accountKitError) {
                        showErrorActivity(accountKitError);
                    }
                });
            }

        }
    }

    /**
     * Only logs and shows a toast; it starts no activity.
     */
    private void showErrorActivity(AccountKitError error) {
        Log.d("KEY_FBERROR", error + "");
        Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();

    }
}
