/*
 * Lets a user choose a map point and a radius and assign them to one employee or to all, then
 * sends that choice to the server. A point comes either from the place search box or from a tap on
 * the map, and each choice redraws one marker and one circle. The vertical seek bar resizes that
 * circle and sets the radius that will be sent. Three fields hold the pending choice (employee id,
 * "lat, lng" text and radius), while the two label views double as the check that an employee and
 * a point were picked. Map drawing waits for onMapReady, since mMap stays null until then.
 */
package com.brabeno.cfcinternational.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.CallBack.RecyclerviewItemClickForEmployeeTracking;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.EmployeeDataModel;
import com.brabeno.cfcinternational.Networks.Model.EmployeeListDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.EmployeeListAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetLocationActivity extends AppCompatActivity implements View.OnClickListener , OnMapReadyCallback, RecyclerviewItemClickForEmployeeTracking {

    @BindView(R.id.lnr_frgMap_OpenEmployeeList)
    LinearLayout linearLayoutEmployeeList;

    @BindView(R.id.lnr_setLocation_AllEmployee)
    LinearLayout linearLayoutSelectAllEmployee;

    @BindView(R.id.txt_trackEmployeeName)
    TextView textViewTempEmployeeName;

    @BindView(R.id.txt_trackEmployeeLatLon)
    TextView textViewTempLatLon;

    @BindView(R.id.lnr_SubmitLatLon)
    LinearLayout linearLayoutSubmitLatLon;

    @BindView(R.id.verticalSeekBar)
    VerticalSeekBar mVerticalSeekBar;


    RecyclerView recyclerViewEmployeeList;

    private AppSessionManager appSessionManager;
    /**
     * One list instance shared by every adapter built in initializedFields; each download empties
     * and refills it in place rather than replacing it.
     */
    private List<EmployeeListDataModel> eldataModel = new ArrayList<>();
    private EmployeeListAdapter elAdapter;

    private GoogleMap mMap;
    private CheckInternetConnection checkInternetConnection;

    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Empty until something is chosen, "0" after "Selected All", otherwise the uid passed to
     * onItemClick; it is sent as given on submit.
     */
    private String tempEmployeeID = "";
    /**
     * Holds the point as "lat, lng" text built by string concatenation, e.g. latitude 1.5 and
     * longitude 2.25 give "1.5, 2.25".
     */
    private String tempLatLong = "";
    /**
     * Radius in meters that is sent as the range. It starts at 50, the same as the radius of each
     * newly drawn circle, so a submit made before the seek bar moves sends 50.
     */
    private int tempProgress = 50;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_location);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // content that call inflates.
        ButterKnife.bind(this);

        // initialize device status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_employeeSetLocation);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Set Location");


        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(SetLocationActivity.this);

        // All three clickable rows share the one onClick handler, which tells them apart by view
        // id.
        linearLayoutSubmitLatLon.setOnClickListener(this);
        linearLayoutSelectAllEmployee.setOnClickListener(this);
        linearLayoutEmployeeList.setOnClickListener(this);

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map_EmployeeMapContainer);

        // The map is delivered later through onMapReady; until then mMap is null and nothing can
        // be drawn.
        mapFragment.getMapAsync(this);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment)
                getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);

        // Choosing a search result records the point in both the label and tempLatLong even when
        // the map cannot draw it yet, so a submit still works.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                textViewTempLatLon.setText("");
                textViewTempLatLon.setText("Location: "+place.getLatLng().latitude+", "+place.getLatLng().longitude);
                tempLatLong = place.getLatLng().latitude+", "+place.getLatLng().longitude;
                // a place chosen before the map is ready is kept; it is drawn only on a ready map
                if (mMap == null) return;
                // Clearing removes the previous marker and circle, including the circle the seek
                // bar was resizing.
                mMap.clear();
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 18));

                mMap.addMarker(new MarkerOptions().position(place.getLatLng()) .title(place.getName().toString()));

                final Circle circle = mMap.addCircle(new CircleOptions()
                        .center(place.getLatLng())
                        .radius(50)
                        .strokeColor(Color.RED)
                        .fillColor(0x220000FF)
                        .strokeWidth(5));

                // Replacing the listener makes the seek bar drive only the newest circle; progress
                // p gives a radius of p*10 meters, e.g. 7 gives 70.
                mVerticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        circle.setRadius(progress*10);
                        tempProgress = progress*10;
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }

            @Override
            public void onError(Status status) {

            }
        });


        // Asks for the last known position right away; the result arrives asynchronously and only
        // moves the camera if the map is ready by then.
        requestLastLocation();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnr_SubmitLatLon:
                submitLatlon();
                break;
            // Choosing all employees sets a non-empty label, so the employee check in submitLatlon
            // passes, and sends "0" as the id.
            case R.id.lnr_setLocation_AllEmployee:
                textViewTempEmployeeName.setText("");
                textViewTempEmployeeName.setText("Employee Name: Selected All");
                tempEmployeeID = "0";
                break;
            case R.id.lnr_frgMap_OpenEmployeeList:
                bottomDialog();
                break;
        }
    }

    /**
     * Looks up the device's last known position and centres the map on it with a marker. Without
     * either location permission it returns quietly and asks for nothing.
     */
    private void requestLastLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // no location permission granted
            return;
        }

        // Registering with the activity ties the listener to its lifecycle, so a result that
        // arrives after the activity stops is not delivered.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this,new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // a location that arrives before the map is ready is not drawn
                if (location != null && mMap != null) {

                    MarkerOptions mo = new MarkerOptions();
                    LatLng lActivity = new LatLng(location.getLatitude(), location.getLongitude());
                    mo.position(lActivity);
                    mo.title("Current Location");
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lActivity, 18));
                    mMap.addMarker(mo);

                }
            }
        });
    }




    /**
     * Keeps the ready map and enables map taps, which follow the same clear, marker, circle and
     * seek bar steps as a search result.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mMap.clear();
                LatLng latLngObj = new LatLng( latLng.latitude, latLng.longitude);
                mMap.addMarker(new MarkerOptions()
                                        .position(latLngObj)
                                        .title("Selected Position"));

                final Circle circle = mMap.addCircle(new CircleOptions()
                        .center(latLngObj)
                        .radius(50)
                        .strokeColor(Color.RED)
                        .fillColor(0x220000FF)
                        .strokeWidth(5));

                mVerticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        circle.setRadius(progress*10);
                        tempProgress = progress*10;
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                textViewTempLatLon.setText("");
                textViewTempLatLon.setText("Location: "+latLng.latitude+", "+latLng.longitude);
                tempLatLong = latLng.latitude+", "+latLng.longitude;
            }
        });
    }



    /**
     * Each call builds a fresh bottom sheet. The recycler field is pointed at the new sheet's list
     * before initializedFields runs, because that method configures whatever view the field holds.
     */
    public void bottomDialog(){
        BottomSheetDialog bottomSheetDialog =new BottomSheetDialog(SetLocationActivity.this);
        View view = getLayoutInflater().inflate(R.layout.bottom_popup_recycler_employeelist,null);
        recyclerViewEmployeeList = view.findViewById(R.id.rv_EmployeeList);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        initializedFields();
    }


    /**
     * Builds a new horizontal adapter over the shared list, then starts a download that fills the
     * list.
     */
    void initializedFields(){
        elAdapter = new EmployeeListAdapter(eldataModel,SetLocationActivity.this,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SetLocationActivity.this,LinearLayoutManager.HORIZONTAL,false);
        recyclerViewEmployeeList.setLayoutManager(mLayoutManager);
        recyclerViewEmployeeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewEmployeeList.setAdapter(elAdapter);

        downloadEmployeeList();

    }

    /**
     * Downloads the employee list from the server
     */
    private void downloadEmployeeList() {

        // When offline only a snackbar is shown, and the list keeps whatever the last download put
        // in it.
        if(checkInternetConnection.isInternetAvailable(SetLocationActivity.this)){
            // The server address, the user id and the category all come from the stored session
            // details.
            Call<EmployeeDataModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getAllEmployeeList(appSessionManager.getUserDetails().get("userid"),appSessionManager.getUserDetails().get("UserCategory"));
            call.enqueue(new Callback<EmployeeDataModel>() {
                @Override
                public void onResponse(Call<EmployeeDataModel> call, Response<EmployeeDataModel> response) {

                    if (response.isSuccessful()) {
                        // Clearing before adding replaces the previous results instead of
                        // appending to them; the notify call redraws the rows.
                        eldataModel.clear();
                        eldataModel.addAll(response.body().getSearchResult());
                        elAdapter.notifyDataSetChanged();
                    } else {
                        Log.e("SETLOCATIONEMPLOYEELIST", "Error :" + response.code());
                        Toast.makeText(SetLocationActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<EmployeeDataModel> call, Throwable t) {
                    Log.d("SETLOCATIONEMPLOYEELIST", "onFailure: " + t.getMessage());
                    Toast.makeText(SetLocationActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        }else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }





    /**
     * Validates through the label texts, not the pending fields, so a label that has been set
     * counts as a selection. The employee is checked first: if both labels are empty, only "Select
     * an employee" is shown. Because the radius is progress*10, tempProgress is below 10 only when
     * the seek bar is at 0.
     */
    void submitLatlon(){

        String employee =  textViewTempEmployeeName.getText().toString().trim();
        String geoLatLong = textViewTempLatLon.getText().toString().trim();


        if(!employee.equals("") && !geoLatLong.equals("")){

            if(tempProgress < 10){
                Toast.makeText(this, "Zero metter not allow.", Toast.LENGTH_SHORT).show();
            }else {
                submitGeoLoactonForTeacher(appSessionManager.getUserDetails().get("UserCategory"),tempEmployeeID,tempLatLong,tempProgress);
            }

        }else if(employee.equals("")){
            Toast.makeText(this, "Select an employee", Toast.LENGTH_SHORT).show();
        }else if(geoLatLong.equals("")){
            Toast.makeText(this, "Select location from this map.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog the user cannot dismiss, then posts the category, employee id, point and
     * radius. The dialog closes on every outcome.
     */
    void submitGeoLoactonForTeacher(String ucategory,String employeeID,String latlon,int range){

        final MaterialDialog mMaterialDialog = new MaterialDialog.Builder(SetLocationActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();



        Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .sendGeoLatLong(ucategory,employeeID,latlon,range+"");

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP reply still carries its own outcome in the "error" field;
                    // only 0 counts as success.
                    if (response.body().get("error").getAsInt() == 0) {
                        Toast.makeText(SetLocationActivity.this, "Success!", Toast.LENGTH_SHORT).show();

                        // Clearing the labels and pending ids forces a new selection before the
                        // next submit; the drawn map and tempProgress are left unchanged.
                        textViewTempEmployeeName.setText("");
                        textViewTempLatLon.setText("");
                        tempEmployeeID = "";
                        tempLatLong = "";

                    } else {
                        Toast.makeText(SetLocationActivity.this, "Geo submition failed!", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Log.e("SETLOCATION",""+response.code());
                    Toast.makeText(SetLocationActivity.this, "Geo submition failed!", Toast.LENGTH_SHORT).show();
                }
                mMaterialDialog.dismiss();

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                mMaterialDialog.dismiss();
                Toast.makeText(SetLocationActivity.this, "Error. Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });

    }



    /**
     * Stores the chosen employee's uid and sets the label that the submit check reads.
     */
    @Override
    public void onItemClick(String uid, String name, String uName) {

        textViewTempEmployeeName.setText("");
        textViewTempEmployeeName.setText("Member Name: "+name);

        tempEmployeeID = uid;

    }



    /**
     * The Up button closes the screen with the same fade transition that the back key uses.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Back closes with a fade transition; every other key returns false without reaching the
     * superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }
}
