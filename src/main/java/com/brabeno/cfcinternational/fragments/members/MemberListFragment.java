package com.brabeno.cfcinternational.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A member list screen in the manner of TrackingListFragment: one RecyclerView filled from one
 * request. A paged list gives its adapter the bottom-reached listener, which asks for the next page
 * ("offset,10") and appends it; a reply with an error shows errorReport.
 */
abstract class MemberListFragment<M, E> extends Fragment {

    /** The adapter's list, refilled in place. */
    final List<E> list = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    private int loadMore = 0;

    /** The adapter over list; a paged one gets onBottomReached before any data arrives. */
    abstract RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached);

    /** The request, for a paged list of the page limit. */
    abstract Call<M> request(APIService api, HashMap<String, String> user, String limit);

    /** The rows of a reply, null when it reports an error. */
    abstract List<E> rows(M body);

    /** The text shown for a reply with an error ("Reached the limit!" for a paged list). */
    abstract String errorReport(M body);

    int layout() {
        return R.layout.fragment_member_list;
    }

    /** The RecyclerView's id in layout(). */
    int recycler() {
        return R.id.rv_memberList;
    }

    /** Called after a reply's rows are shown. */
    void shown(M body) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);

        RecyclerView recyclerView = view.findViewById(recycler());
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        adapter = adapter(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                loadMore = loadMore + 10;
                parseData(loadMore);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        parseData(0);

        return view;
    }

    private void parseData(final int loadmore) {

        if (checkInternetConnection.isInternetAvailable(getContext())) {

            final MaterialDialog progDailog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            request(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")), appSessionManager.getUserDetails(),
                    loadmore + ",10").enqueue(new Callback<M>() {
                @Override
                public void onResponse(Call<M> call, Response<M> response) {
                    if (response.isSuccessful()) {
                        List<E> rows = rows(response.body());
                        if (rows != null) {
                            // The first page replaces what an earlier view of this screen showed.
                            if (loadmore == 0) {
                                list.clear();
                            }
                            list.addAll(rows);
                            adapter.notifyDataSetChanged();
                            shown(response.body());
                        } else {
                            Toast.makeText(getContext(), errorReport(response.body()), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MEMBER_LIST", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progDailog.dismiss();
                }

                @Override
                public void onFailure(Call<M> call, Throwable t) {
                    progDailog.dismiss();
                    Log.d("MEMBER_LIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
