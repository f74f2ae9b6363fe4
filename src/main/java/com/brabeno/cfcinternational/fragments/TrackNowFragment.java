/*
 * Shows a horizontal list of employees beside a Google map of their last reported positions.
 * Creating the view starts an asynchronous map load, and each resume rebuilds the list adapter and
 * downloads the employee list again. When the map becomes ready, it triggers the first position
 * request. Tapping a list item requests that employee's position and redraws the map, and a tap
 * that comes before the map exists is kept in tappedEarly. Both requests take their base URL and
 * user details from the session store, and every reply handler returns early once the fragment has
 * no activity.
 */
package com.brabeno.cfcinternational.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.brabeno.cfcinternational.Networks.Model.LiveLatLonRequest;
import com.brabeno.cfcinternational.Networks.Model.LiveLatLongListRequest;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.EmployeeListAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's item-click listener and the map fragment's ready callback, so taps and
 * map readiness both arrive at this instance.
 */
public class TrackNowFragment extends Fragment implements RecyclerviewItemClickForEmployeeTracking, OnMapReadyCallback {

    @BindView(R.id.rv_EmployeeLiveTrack)
    RecyclerView recyclerViewEmployeeList;

    private EmployeeListAdapter elAdapter;

    private View mView;
    private AppSessionManager appSessionManager;
    /**
     * Backing list shared with the adapter; each download clears and refills it in place, so the
     * adapter always sees the current contents through the same reference.
     */
    private List<EmployeeListDataModel> eldataModel = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;

    private GoogleMap mMap;
    // a member tapped before the map is ready (empid, empname): drawn once it is
    private String[] tappedEarly;
    /**
     * Replaced by the result list of the latest position reply and read only inside that reply's
     * handler.
     */
    List<LiveLatLongListRequest> liveLatLongListRequests = new ArrayList<>();

    public TrackNowFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_track_now, container, false);

        // init the fields
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // init the map
        SupportMapFragment mapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map_employeeLiveTrack);
        // The map arrives later through onMapReady, and mMap stays null until then. The cast
        // requires the layout to hold a SupportMapFragment under this id, because a null result
        // makes this call throw.
        mapFragment.getMapAsync(this);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back to the screen builds a new
        // adapter and downloads the employee list again.
        initializedFields();
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        this.mMap = mMap;
        // The first call uses empid "0" with keyparam "1", which fetches every employee's position
        // at once. It can only run here, because livePointerPut calls mMap.clear() and mMap is
        // null until this callback fires. A member tapped before is drawn instead.
        if (tappedEarly != null)
            livePointerPut(tappedEarly[0], "0", tappedEarly[1]);
        else
            livePointerPut("0", "1", "Employee");
    }

    void initializedFields() {

        // Each call wraps the same eldataModel list in a new adapter and registers this fragment
        // as its click listener.
        elAdapter = new EmployeeListAdapter(eldataModel, getActivity(), this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewEmployeeList.setLayoutManager(mLayoutManager);
        recyclerViewEmployeeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewEmployeeList.setAdapter(elAdapter);

        downloadEmployeeList();
    }

    private void downloadEmployeeList() {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // Sends the session's userid and UserCategory to the service at the stored baseURL.
            // Retrofit on Android delivers the callbacks on the main thread, so they can touch
            // views directly.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getAllEmployeeList(appSessionManager.getUserDetails().get("userid"),
                    appSessionManager.getUserDetails().get("UserCategory")).enqueue(new Callback<EmployeeDataModel>() {
                @Override
                public void onResponse(Call<EmployeeDataModel> call, Response<EmployeeDataModel> response) {
                    // the user left the screen before the reply: nothing to show it on
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {
                        /** Branch name : SUCCESS , response Code : 200 ok **/
                        eldataModel.clear();
                        eldataModel.addAll(response.body().getSearchResult());
                        // The adapter is notified once for the whole new list, because its
                        // contents were replaced rather than appended.
                        elAdapter.notifyDataSetChanged();
                    } else {
                        /** All other code like : 404, 500 etc **/
                        Log.e("SETLOCATIONEMPLOYEELIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<EmployeeDataModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    Log.d("SETLOCATIONEMPLOYEELIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // getView() is set by now, because this runs from onResume, which follows
            // onCreateView.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(String empid, String pos, String empname) {
        if (mMap == null)
            tappedEarly = new String[]{empid, empname};
        else
            livePointerPut(empid, "0", empname);
    }

    /**
     * Does nothing when offline, and the map keeps its old markers. Online, it first clears every
     * marker, then shows a progress dialog while the request runs. empid "0" with keyparam "1"
     * requests all employees, and keyparam "0" requests the named one. keyparam also decides how a
     * missing position is reported.
     */
    private void livePointerPut(String empid, String keyparam, String empname) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            mMap.clear();

            // The dialog cannot be cancelled, so it stays on screen until one of the two callbacks
            // dismisses it.
            final MaterialDialog progDailog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getLiveLatLongListEmployee(
                    appSessionManager.getUserDetails().get("UserName"), appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"), empname, empid, keyparam
            ).enqueue(new Callback<LiveLatLonRequest>() {
                @Override
                public void onResponse(Call<LiveLatLonRequest> call, Response<LiveLatLonRequest> response) {
                    if (getActivity() == null) return;
                    // Dismissed before the status check, so any HTTP reply closes the dialog,
                    // whether or not it succeeded.
                    progDailog.dismiss();
                    if (response.isSuccessful()) {

                        // Markers are drawn only when the body's error field is 0. A nonzero error
                        // or an unsuccessful status leaves the map cleared, with no message.
                        if (response.body().getError() == 0) {
                            liveLatLongListRequests = response.body().getSearchResult();
                            if (liveLatLongListRequests.size() > 0) {
                                for (int i = 0; i < liveLatLongListRequests.size(); i++) {
                                    LiveLatLongListRequest models = liveLatLongListRequests.get(i);
                                    String employeeename = models.getName();
                                    String liveDateTime = models.getLivetime();
                                    String livelatlong = models.getLive(); // Lat , Long format

                                    if (livelatlong != null && !livelatlong.isEmpty()) {
                                        // The position is expected as "lat, long", with a comma
                                        // and one space, for example "23.81, 90.41". Any other
                                        // separator leaves latLong with one element, and latLong[1]
                                        // throws; text that is not a number makes parseDouble
                                        // throw.
                                        String[] latLong = livelatlong.split(", ");

                                        LatLng position = new LatLng(Double.parseDouble(latLong[0]), Double.parseDouble(latLong[1]));
                                        MarkerOptions markerOptions = new MarkerOptions();
                                        markerOptions.position(position);
                                        if (liveDateTime != null && !liveDateTime.isEmpty()) {
                                            markerOptions.title(employeeename + " || " + liveDateTime);
                                        } else {
                                            markerOptions.title(employeeename);
                                        }
                                        // The camera moves to each marker in turn at zoom 15. With
                                        // several employees it ends on the last one in the list
                                        // that has a position.
                                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                                        mMap.addMarker(markerOptions);
                                    } else {
                                        // For a single-employee request the user gets a toast. In
                                        // the all-employee request each missing position is only
                                        // logged, one line per employee.
                                        if (keyparam.equals("0"))
                                            Toast.makeText(getActivity(), "Data not available.", Toast.LENGTH_SHORT).show();
                                        else
                                            Log.d("LIVETRACK", "Data not available for " + employeeename);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LiveLatLonRequest> call, Throwable t) {
                    if (getActivity() == null) return;
                    // On a network failure the dialog is closed and the user told, as the map
                    // stays empty.
                    progDailog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
