/*
 * Starts a password reset. The user enters a domain and a user name and picks a category; the
 * server at that domain returns the mobile number on file. VerifyPhoneActivity is then opened with
 * the last ten digits of that number and the values entered. A click first checks connectivity,
 * then shows a progress dialog and validates the form. Valid input sends one Retrofit request
 * whose callbacks close the dialog, while invalid input closes it at once and flags the first bad
 * field.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.ForgetPasswordModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.google.android.material.snackbar.Snackbar;

import r21nomi.com.glrippleview.GLRippleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    CheckInternetConnection internetConnection;

    @BindView(R.id.ripv_forgotPass)
    GLRippleView glRippleViewFP;
    @BindView(R.id.et_forgotPass_domainName)
    EditText editTextDomainName;
    @BindView(R.id.et_forgotPass_userName)
    EditText editTextUserName;
    @BindView(R.id.spnr_forgotPass_userCategory)
    Spinner spinnerUserCategory;
    @BindView(R.id.btn_forgotPass_loginUser)
    Button buttonForgotPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep)); //statusBarColor
        }
        ButterKnife.bind(this);

        glRippleViewFP.setRippleOffset(0.005f);
        buttonForgotPass.setOnClickListener(this);
        internetConnection = new CheckInternetConnection();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_forgotPass_loginUser) {
            if (internetConnection.isInternetAvailable(this)) {

                final MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                final String domainName = editTextDomainName.getText().toString().trim();
                final String userName = editTextUserName.getText().toString().trim();
                final String userCategory = spinnerUserCategory.getSelectedItem().toString();
                // The request is sent only when the domain and user name are non-empty and the
                // category is not the "Select User" placeholder.
                if (domainName.length() > 0 && userName.length() > 0 && !userCategory.equals("Select User")) {
                    ApiUtils.getApiService("https://" + domainName + "/")
                            .getPhoneNumberForChange(userName, userCategory).enqueue(new Callback<ForgetPasswordModel>() {
                        @Override
                        public void onResponse(Call<ForgetPasswordModel> call, Response<ForgetPasswordModel> response) {
                            if (response.isSuccessful()) {
                                // An error value of 0 means success; any other value shows the
                                // server's own error report.
                                if (response.body().getError() == 0) {
                                    String number = response.body().getMobile();
                                    // Numbers of 10 characters or fewer are rejected; longer ones
                                    // keep their last ten, so "+440123456789" becomes
                                    // "0123456789".
                                    if (number.length() > 9) {
                                        Intent intent = new Intent(ForgotPasswordActivity.this, VerifyPhoneActivity.class);
                                        intent.putExtra("PNUMBER", number.substring(number.length() - 10));
                                        // finish only schedules the close, so the extras below are
                                        // still added and the intent is started within this same
                                        // callback.
                                        finish();
                                        intent.putExtra("UNAME", userName);
                                        intent.putExtra("UCATE", userCategory);
                                        intent.putExtra("UDOMEIN", domainName);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(ForgotPasswordActivity.this, "Number is not valid! Contact with admin.", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ForgotPasswordActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("FORGET_PASS", response.code()+"! Error");
                                Toast.makeText(ForgotPasswordActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                            // Reached on every response path, so the dialog closes whatever the
                            // server answered.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<ForgetPasswordModel> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(ForgotPasswordActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.d("FORGET_PASS", "onFailure: " + t.getMessage());
                        }
                    });
                } else {
                    dialog.dismiss();

                    // Each way the check above can fail is caught by one of these branches, tried
                    // in order, so only the first problem is shown.
                    if (domainName.isEmpty() || domainName.length() < 3) {
                        editTextDomainName.setError("Domain Name field is empty");
                        editTextDomainName.requestFocus();
                        return;
                    } else if (userCategory.equals("Select User")) {
                        showDialog("", "Please select a catagory");
                        return;
                    } else if (userName.isEmpty() || userName.length() < 2) {
                        editTextUserName.setError("User fame field is invalid");
                        editTextUserName.requestFocus();
                        return;
                    }
                }
            } else {
                // When offline, no dialog is shown; only the snackbar appears.
                Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The title may be empty, as the category check passes it.
     */
    void showDialog(String title, String msg) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(true)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; other keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
