/*
 * Signs a user in against a server whose host is typed on the form, then finishes the login in
 * three chained network calls. The form is checked first; a valid form is sent to getLoginData on
 * an https base URL built from the domain. If the response reports error 0, the session is written
 * and sendFBaseTokenToServer runs. That method reads the credentials back from the session, and
 * its success starts storeGeoDataToDevice. That call saves a location and range on the device and
 * then calls successLogin, which replaces this screen with the shop. Each step starts only from
 * the success callback of the step before it.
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.LoginModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import r21nomi.com.glrippleview.GLRippleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.et_login_domainName)
    EditText editTextDomainName;

    @BindView(R.id.spnr_login_userCategory)
    Spinner spinnerUserCategory;
    @BindView(R.id.et_login_userName)
    EditText editTextUserName;
    @BindView(R.id.et_login_userPassword)
    EditText editTextUserPassword;

    @BindView(R.id.txt_login_forgotPass)
    TextView textViewGoForgotPass;
    @BindView(R.id.btn_login_loginUser)
    Button buttonLoginUser;
    @BindView(R.id.glRippleView)
    GLRippleView glRippleViewBG;

    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;

    /**
     * Set by storeGeoDataToDevice just before they are saved to the session; elsewhere they hold
     * nothing useful.
     */
    String uGeo, uRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }
        ButterKnife.bind(LoginActivity.this);
        appSessionManager = new AppSessionManager(LoginActivity.this);
        buttonLoginUser.setOnClickListener(this);
        textViewGoForgotPass.setOnClickListener(this);
        glRippleViewBG.setRippleOffset(0.003f);
        internetConnection = new CheckInternetConnection();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_loginUser:

                // When there is no connection, only the snackbar is shown: no progress dialog
                // appears and nothing is checked.
                if (internetConnection.isInternetAvailable(this)) {
                    // The progress dialog is shown before the form is checked, so the failed-check
                    // path further down has to dismiss it itself.
                    final MaterialDialog dialog = new MaterialDialog.Builder(this)
                            .title(getResources().getString(R.string.loading))
                            .content(getResources().getString(R.string.pleaseWait))
                            .progress(true, 0)
                            .cancelable(false)
                            .show();

                    String domainName = editTextDomainName.getText().toString().trim();
                    // The category is lowercased before it is sent and stored. The comparison with
                    // "Select User" ignores case, so the lowercasing does not affect that check.
                    String userCategroy = spinnerUserCategory.getSelectedItem().toString().toLowerCase();
                    final String userName = editTextUserName.getText().toString().trim();
                    final String userPassword = editTextUserPassword.getText().toString();
                    // The form is accepted when the domain and the user name are not empty after
                    // trimming, a real category is chosen, and the password, which is not trimmed,
                    // has at least 3 characters. For example, a password of two letters fails
                    // here, but three spaces would pass.
                    if (domainName.length() > 0 && !(userCategroy.equalsIgnoreCase("Select User")) && userName.length() > 0 && userPassword.length() > 2) {

                        ApiUtils.getApiService("https://" + domainName + "/")
                                .getLoginData(userName, userPassword, userCategroy)
                                .enqueue(new Callback<LoginModel>() {
                                    @Override
                                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                                        if (response.isSuccessful()) {
                                            // The server's error field decides the outcome: 0
                                            // signs the user in, 1 means wrong credentials, and
                                            // any other value or an HTTP failure shows the generic
                                            // error.
                                            if (response.body().getError() == 0) {
                                                // The session has to be written before
                                                // sendFBaseTokenToServer, because that method does
                                                // nothing unless isLoggedIn is true and reads the
                                                // user name, password, category and base URL back
                                                // from the session.
                                                appSessionManager.createLoginSession(
                                                        response.body().getId(),
                                                        userName,
                                                        userPassword,
                                                        userCategroy,
                                                        response.body().getCatagoryType(),
                                                        response.body().getName(),
                                                        response.body().getAddress(),
                                                        response.body().getInstituteName(),
                                                        "https://" + domainName + "/",
                                                        response.body().getImageUrl(),
                                                        response.body().getMobile());
                                                // The login dialog is dismissed before
                                                // sendFBaseTokenToServer opens its own progress
                                                // dialog.
                                                dialog.dismiss();
                                                sendFBaseTokenToServer();
                                            } else if (response.body().getError() == 1) {
                                                dialog.dismiss();
                                                Toast.makeText(LoginActivity.this, "Wrong login information.", Toast.LENGTH_SHORT).show();

                                            } else {
                                                dialog.dismiss();
                                                showDialog("Error", "Something went wrong!");
                                            }
                                        } else {
                                            dialog.dismiss();
                                            showDialog("Error", "Something went wrong!");
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<LoginModel> call, Throwable t) {
                                        dialog.dismiss();
                                        showDialog("Error", "Something went wrong!");
                                        Log.d("LOGIN", "onFailure: " + t.getMessage());

                                    }
                                });
                    } else {
                        dialog.dismiss();
                        // Only the first failing field is reported. The last else is reached only
                        // when every field is filled but the password has 1 or 2 characters.
                        if (domainName.isEmpty() || domainName == null) {
                            showDialog("", "Domain Name field is empty");
                            return;
                        } else if (userCategroy.equalsIgnoreCase("Select User")) {
                            showDialog("", "Please select a catagory");
                            return;
                        } else if (userName.isEmpty() || userName == null) {
                            showDialog("", "User Name Field is Empty");
                            return;
                        } else if (userPassword.isEmpty() || userPassword == null) {
                            showDialog("", "Password Field is Empty");
                            return;
                        } else {
                            showDialog("", "Password must have at least 3 characters");
                            return;
                        }
                    }
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.txt_login_forgotPass:
                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void sendFBaseTokenToServer() {
        // If the session was not written, nothing happens and the user stays on this screen.
        if (appSessionManager.isLoggedIn()) {

            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .sendFirebaseToken(
                            appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            appSessionManager.getUserDetails().get("fcmToken"),
                            "")
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // Only a successful token call goes on to the location step. A
                                // failed call, or a response that is not successful, shows a toast
                                // and the user stays on this screen.
                                storeGeoDataToDevice();
                                Log.e("SERVICE ", "Token send successfull");
                            } else {
                                Log.e("FCM_SERVICE", response.code() + ". token send fail");
                                Toast.makeText(LoginActivity.this, "Login Faield!", Toast.LENGTH_SHORT).show();
                            }
                            // The dialog closes in both cases, before the asynchronous location
                            // call started above has answered.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {

                            dialog.dismiss();
                            Toast.makeText(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.e("FCM_SERVICE ", "token send fail");
                        }
                    });
        }
    }

    void storeGeoDataToDevice() {
        // Only a successful response reaches successLogin; any other response, or a network
        // failure, keeps the user on this screen.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getGeoLatLong(
                        appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        appSessionManager.getUserDetails().get("UserCategory")
                ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonElement geo = response.body().get("geo"), range = response.body().get("range");
                    // A "geo" or "range" field that is missing or JSON null is turned into an
                    // empty string, which sends it to the fallback below.
                    String geoValue = geo == null || geo.isJsonNull() ? "" : geo.getAsString();
                    String rangeValue = range == null || range.isJsonNull() ? "" : range.getAsString();
                    // fall back to default location and range when the server sends none
                    if (geoValue.equals("") || geoValue.equals(null)) {
                        uGeo = "21.748167, 89.1149493";
                    } else {
                        uGeo = geoValue;
                    }

                    if (rangeValue.equals("") || rangeValue.equals(null)) {
                        // For example, a response with no "range" field stores the range "10".
                        uRange = "10";
                    } else {
                        uRange = rangeValue;
                    }

                    String getInitGeo = appSessionManager.getGeoDetails().get("GeoLatlon");
                    // The first login on a device stores a new location through storeGeoData; a
                    // later login, when a GeoLatlon is already saved, overwrites it through
                    // updateGeoData.
                    if (getInitGeo == null || getInitGeo.isEmpty()) {
                        appSessionManager.storeGeoData(uGeo, uRange);
                    } else {
                        appSessionManager.updateGeoData(uGeo, uRange);
                    }

                    successLogin();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("SPLASH_GEO", "onFailure: " + t.getMessage());
                showDialog("Error", "Something went wrong!");
            }
        });
    }

    /**
     * The dialog has no buttons and can be closed with back; the form checks pass an empty title.
     */
    void showDialog(String title, String Body) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(Body)
                .setCancelable(true)
                .show();
    }

    private void successLogin() {
        Intent intent = new Intent(this, EcommerceShoppingActivity.class);
        // finish() is called before the shop starts, so the login screen leaves the back stack and
        // pressing back in the shop does not return here.
        finish();
        startActivity(intent);
    }
}
