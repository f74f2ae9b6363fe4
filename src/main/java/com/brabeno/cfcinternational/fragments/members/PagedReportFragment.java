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
 * A report list loaded from the server in pages of 10 (limit "offset,10"), as TrackingListFragment
 * loads its grid: a page is appended each time the adapter reports that its last row was bound, and
 * a reply with a non-zero error ends the list with "Reached the limit!".
 */
public abstract class PagedReportFragment<M, T> extends Fragment {

    /** The rows shown; the adapter holds this list. */
    protected final List<T> rows = new ArrayList<>();
    /** Set on the adapter before any data arrives, since the adapters call it without a null check. */
    protected final OnBottomReachedListener onBottomReached = new OnBottomReachedListener() {
        @Override
        public void onBottomReached(int position) {
            loadMore = loadMore + 10;
            parseData(loadMore);
        }
    };
    private final int layout, recycler;
    private final String tag;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    private RecyclerView.Adapter<?> adapter;
    private int loadMore = 0;

    protected PagedReportFragment(int layout, int recycler, String tag) {
        this.layout = layout;
        this.recycler = recycler;
        this.tag = tag;
    }

    /** The adapter over rows, with onBottomReached set. */
    protected abstract RecyclerView.Adapter<?> adapter();

    /** The request for one page; user is the session's details. */
    protected abstract Call<M> call(HashMap<String, String> user, String limit);

    protected abstract Integer error(M body);

    protected abstract List<T> report(M body);

    /** Shows what a page carries besides its rows. */
    protected void header(View view, M body) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        RecyclerView recyclerView = view.findViewById(recycler);
        adapter = adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        parseData(0);

        return view;
    }

    private void parseData(int loadmore) {

        if (checkInternetConnection.isInternetAvailable(getContext())) {

            final MaterialDialog progDailog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            call(appSessionManager.getUserDetails(), loadmore + ",10").enqueue(new Callback<M>() {
                @Override
                public void onResponse(Call<M> call, Response<M> response) {
                    if (response.isSuccessful()) {
                        if (error(response.body()) == 0) {
                            header(getView(), response.body());
                            rows.addAll(report(response.body()));
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e(tag, "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progDailog.dismiss();
                }

                @Override
                public void onFailure(Call<M> call, Throwable t) {
                    progDailog.dismiss();
                    Log.d(tag, "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
