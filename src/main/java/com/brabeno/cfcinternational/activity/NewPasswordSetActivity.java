/*
 * Lets a user set a new password after phone verification and sends it to a server whose host
 * comes from the launching intent. onCreate reads the user name, category and domain extras and
 * wires the submit button, whose handler checks both fields before calling submitNewPassword.
 * onResume keeps the screen open only once an AccountKit access token has been seen.
 * submitNewPassword shows a blocking progress dialog, posts the passwords asynchronously and
 * handles the reply in its Retrofit callback.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.facebook.accountkit.AccountKit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPasswordSetActivity extends AppCompatActivity {

    EditText editTextNewPassword, editTextReNewPassword;

    /**
     * Overwritten from the UNAME, UCATE and UDOMEIN extras in onCreate. getStringExtra returns
     * null for a missing extra, which replaces the empty defaults.
     */
    String tempUName = "", tempUCate = "", tempDomain = "";

    /**
     * Set once a token has been seen. Later resumes rely on this flag because the token is logged
     * out straight away.
     */
    boolean phoneVerified;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password_set);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        Intent intent = getIntent();
        tempUName = intent.getStringExtra("UNAME");
        tempUCate = intent.getStringExtra("UCATE");
        tempDomain = intent.getStringExtra("UDOMEIN");

        editTextNewPassword = findViewById(R.id.et_newPasswordSet_NewPass);
        editTextReNewPassword = findViewById(R.id.et_newPasswordSet_ReNewPass);

        findViewById(R.id.btn_newPasswordSet_Submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both inputs are trimmed first, so surrounding spaces do not count toward the
                // length. For example, "  abc  " becomes "abc", length 3, and is rejected.
                String strEditTextNewPassword = editTextNewPassword.getText().toString().trim();

                String strEditTextReNewPassword = editTextReNewPassword.getText().toString().trim();


                // The new password is checked before the repeat, so each click marks at most one
                // field with an error and focus. Any trimmed text of six or more characters
                // passes.
                if (strEditTextNewPassword.isEmpty() || strEditTextNewPassword.length() < 6) {

                    editTextNewPassword.setError("Minimum 6 characters!");

                    editTextNewPassword.requestFocus();

                } else if (strEditTextReNewPassword.isEmpty() || strEditTextReNewPassword.length() < 6) {

                    editTextReNewPassword.setError("Minimum 6 characters!");

                    editTextReNewPassword.requestFocus();
                } else {

                    submitNewPassword(strEditTextNewPassword, strEditTextReNewPassword);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A present token means verification has just finished. Logging out clears the token, and
        // the flag keeps the screen open on later resumes. With no token and no earlier
        // verification, the screen closes at once.
        if (AccountKit.getCurrentAccessToken() != null) {

            AccountKit.logOut();
            phoneVerified = true;

        } else if (!phoneVerified) {

            finish();
        }
    }

    private void submitNewPassword(String strNewPassword, String strReNewPassword) {

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The base URL is the domain extra with an https scheme in front and a trailing slash
        // added.
        ApiUtils.getApiService("https://" + tempDomain + "/")
                .submitForgetPassword(tempUName, tempUCate, strNewPassword, strReNewPassword)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        // The body's error field decides the outcome. A value of 0 shows the
                        // server's error_report text and closes the screen. Any other value keeps
                        // the screen open for another try.
                        if (response.isSuccessful()) {

                            if (response.body().get("error").getAsInt() == 0) {

                                Toast.makeText(NewPasswordSetActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                                finish();
                            } else {

                                Toast.makeText(NewPasswordSetActivity.this, "Please set valid password!", Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            Log.e("SUBMIT_PASS", response.code() + "! Error");

                            Toast.makeText(NewPasswordSetActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }

                        // The dialog cannot be cancelled, so it is dismissed on every path here
                        // and in onFailure to hand the screen back to the user.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        dialog.dismiss();

                        Toast.makeText(NewPasswordSetActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                        Log.d("SUBMIT_PASS", "onFailure: " + t.getMessage());
                    }
                });
    }
}
