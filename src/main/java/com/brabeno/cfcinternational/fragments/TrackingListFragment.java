package com.brabeno.cfcinternational.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.TrackingListAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.model.TrackingPeopleListModel;
import com.brabeno.cfcinternational.model.TrackingPeopleModel;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A two-column grid of tracked people that loads pages of 10 from the server, appending a new page
 * each time the adapter reports the bottom was reached.
 */
public class TrackingListFragment extends Fragment {

    private RecyclerView trackingListRecycler;
    private TrackingListAdapter trackingListAdapter;
    private List<TrackingPeopleListModel> trackingPeopleList = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    public TrackingListFragment() {
        // Required empty public constructor
    }

    /**
     * The offset of the last page loaded. It grows by 10 with each page that arrives and starts at
     * 0 again with each view made for this instance.
     */
    private int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tracking_list, container, false);

        trackingListRecycler = view.findViewById(R.id.trackingListRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        initializedFields();

        return view;
    }

    private void initializedFields() {
        trackingListAdapter = new TrackingListAdapter(trackingPeopleList, getContext());
        trackingListRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        trackingListRecycler.setAdapter(trackingListAdapter);

        // Loads the first page at offset 0, into an emptied list (a view made again for this
        // instance, as on a return from the back stack, starts over). After that, loading happens
        // only through the bottom-reached listener.
        trackingPeopleList.clear();
        loadMore = 0;
        parseData(0);

        trackingListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks for the page after the last one loaded; the offset advances only when it
                // arrives, so a page that fails or is offline is asked for again at the next
                // bottom. For example 0 becomes 10, then 20.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * loadmore is the start offset. The server receives it as "offset,10", for example "20,10" for
     * the third page.
     */
    private void parseData(int loadmore) {

        if (checkInternetConnection.isInternetAvailable(getContext())) {

            final MaterialDialog progDailog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The request is sent even if a previous page is still loading, so repeated bottom
            // events can give overlapping requests and pages arriving out of order.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTrackList(loadmore + ",10").enqueue(new Callback<TrackingPeopleModel>() {
                @Override
                public void onResponse(Call<TrackingPeopleModel> call, Response<TrackingPeopleModel> response) {
                    // the user left the screen before the reply: nothing to show it on
                    if (getContext() == null) return;
                    if (response.isSuccessful()) {
                        /** Branch name : SUCCESS , response Code : 200 ok **/
                        if (response.body().getError() == 0) {
                            loadMore = loadmore;
                            // Appends rather than replaces, so the list grows across pages. A page
                            // that comes back twice is added twice.
                            trackingPeopleList.addAll(response.body().getGeoResult());
                            trackingListAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        /** All other code like : 404, 500 etc **/
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is closed only after every branch, including the error paths. A
                    // null body on a successful response throws before it is dismissed.
                    progDailog.dismiss();
                }

                @Override
                public void onFailure(Call<TrackingPeopleModel> call, Throwable t) {
                    if (getContext() == null) return;
                    progDailog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // When offline, the request is skipped and loadMore stays, so the page is asked for
            // again at the next bottom.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
