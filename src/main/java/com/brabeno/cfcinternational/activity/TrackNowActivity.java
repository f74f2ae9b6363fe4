/*
 * Shows a map with a single marker at a point passed in the Intent. onCreate sets the status bar
 * colour, the up button and the title, then asks the map_trackNow fragment for its map
 * asynchronously. onMapReady parses the "lat" and "longe" extras as doubles, turns on zoom
 * controls, adds a "Last Location" marker and animates the camera to zoom 15 on the point. The up
 * button finishes the activity with a fade.
 */
package com.brabeno.cfcinternational.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.brabeno.cfcinternational.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one tracked person's last point (extras "lat" and "longe") with a marker on the map.
 */
public class TrackNowActivity extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_now);
        // setStatusBarColor exists only from API 21, and the window draws the bar's background
        // only with this flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Track Now");

        // The layout activity_track_now must hold a SupportMapFragment with id map_trackNow, or
        // this cast and lookup fail.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map_trackNow);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The extras are strings, e.g. "23.8" and "90.4" give LatLng(23.8, 90.4); a missing or
        // non-numeric extra makes parseDouble throw.
        LatLng point = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
                Double.parseDouble(getIntent().getStringExtra("longe")));
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.addMarker(new MarkerOptions().position(point).title("Last Location"));
        // The camera animates to the marker at zoom 15 instead of jumping there.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called right after finish, this replaces the default close animation with a fade.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
