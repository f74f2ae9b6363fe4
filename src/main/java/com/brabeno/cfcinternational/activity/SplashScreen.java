/*
 * Shows a full-screen launch screen that asks for a set of permissions and then moves on whatever
 * the user answered. When online, a logged-in user first has a stored location and range fetched
 * into the session, and in every online case a server status check then opens either the shop
 * screen or a problem screen. Both network calls are asynchronous and start side by side; the
 * status check does not wait for the location result. When offline, a snackbar with no timeout
 * offers a retry that runs the same steps again.
 */
package com.brabeno.cfcinternational.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WAKE_LOCK;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {

    CheckInternetConnection internetConnection;
    AppSessionManager sessionManager;
    /**
     * A fixed address used only for the status check. The location call instead uses the "baseURL"
     * kept in the session.
     */
    String baseUrls = "http://api.example/app/";
    /**
     * Point text that is saved to the session; it is filled only by the location response.
     */
    String uGeo ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        internetConnection = new CheckInternetConnection();
        sessionManager = new AppSessionManager(SplashScreen.this);


        // Title removal and full screen are window features, so they are requested before any
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.notification_bar_color));
        }

        Dexter.withActivity(this)
                .withPermissions(INTERNET,ACCESS_WIFI_STATE,ACCESS_NETWORK_STATE,WAKE_LOCK,READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE,CAMERA,READ_PHONE_STATE,CALL_PHONE,ACCESS_FINE_LOCATION,ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The permission report is never read, so loading continues even when
                        // permissions are denied.
                        loadContent();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system permission dialog appear without
                        // showing a rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs multidex support as soon as a base context exists, before onCreate runs.
        MultiDex.install(this);
    }


    /**
     * Runs after the permission step and on every retry. Only a logged-in session triggers the
     * location fetch; the server check runs in both cases.
     */
    private void loadContent() {
        if (internetConnection.isInternetAvailable(SplashScreen.this)) {
            if(sessionManager.isLoggedIn()){
                storeGeoDataToDevice();
                checkServer();
            }else {
                checkServer();
            }
        }else {

            // The indefinite snackbar stays until RETRY is tapped, and RETRY calls this method
            // again.
            final Snackbar snackbar = Snackbar
                    .make(getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadContent();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);

            snackbar.show();
        }

    }



    /**
     * Checks connectivity again, because the two calls are made separately and the network may
     * have dropped between them.
     */
    private void checkServer() {
        if (internetConnection.isInternetAvailable(SplashScreen.this)) {



            Call<JsonObject> call = ApiUtils.getApiService(baseUrls).getServerStatus();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {

                        // A successful HTTP reply still reports the server state in "error"; 0
                        // leads to the shop screen, and any other value leads to the problem
                        // screen.
                        int error = response.body().get("error").getAsInt();
                        if (error == 0) {
                            Intent regIntent = new Intent(SplashScreen.this, EcommerceShoppingActivity.class);
                            startActivity(regIntent);

                            finish();

                        } else {
                            Intent regIntent = new Intent(SplashScreen.this, ProblemActivity.class);
                            // Both failure routes pass "01" under "FRGID" to the problem screen.
                            regIntent.putExtra("FRGID", "01");
                            startActivity(regIntent);
                            finish();

                        }
                    } else {
                        // An HTTP error is passed to onFailure with the status code in the
                        // message, e.g. 500 gives "500! Error", so it ends on the same problem
                        // screen.
                        onFailure(call, new Throwable(response.code() + "! Error"));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Intent regIntent = new Intent(SplashScreen.this, ProblemActivity.class);
                    regIntent.putExtra("FRGID", "01");
                    startActivity(regIntent);
                    Log.d("MENU_FORM", "onFailure: " + t.getMessage());
                    finish();
                }
            });


        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Fetches the user's location and range with the stored name, password and category, and keeps
     * them in the session.
     */
    void storeGeoDataToDevice(){

        Call<JsonObject> call = ApiUtils.getApiService(sessionManager.getUserDetails().get("baseURL")).getGeoLatLong(
                sessionManager.getUserDetails().get("UserName"),
                sessionManager.getUserDetails().get("UserPass"),
                sessionManager.getUserDetails().get("UserCategory")
        );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonElement geo = response.body().get("geo"), range = response.body().get("range");
                    // A missing or JSON null "geo" becomes empty text, and empty text then falls
                    // back to the fixed default point.
                    String geoLatLonObj = geo == null || geo.isJsonNull() ? "" : geo.getAsString();
                    if(geoLatLonObj.equals("") || geoLatLonObj.equals(null)){
                        uGeo = "21.748167, 89.1149493";
                    }else {
                        uGeo = geoLatLonObj;
                    }
                    // A missing range is stored as empty text, with no default.
                    String rangeValueObj = range == null || range.isJsonNull() ? "" : range.getAsString();

                    String isDataAvailable = sessionManager.getGeoDetails().get("GeoLatlon");
                    // Store is used when no "GeoLatlon" is saved yet, and update when one already
                    // exists.
                    if(isDataAvailable == null || isDataAvailable.isEmpty()){
                        sessionManager.storeGeoData(uGeo,rangeValueObj);
                    }else {
                        sessionManager.updateGeoData(uGeo,rangeValueObj);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failure is only logged; the session keeps whatever location data it already
                // held.
                Log.d("SPLASH_GEO", "onFailure: " + t.getMessage());
            }
        });

    }
}
