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
import com.brabeno.cfcinternational.Networks.Model.StockReportDataListModel;
import com.brabeno.cfcinternational.Networks.Model.StockReportDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.StockReportAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stock of each product, loaded in pages of 10 as the list reaches its bottom.
 */
public class StockReportFragment extends Fragment {

    private RecyclerView stockRecycler;
    private StockReportAdapter stockAdapter;
    private List<StockReportDataListModel> stockList = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    private int loadMore = 0;

    public StockReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_report, container, false);

        stockRecycler = view.findViewById(R.id.rv_stockReport);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        stockAdapter = new StockReportAdapter(stockList, getContext());
        stockRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        stockRecycler.setAdapter(stockAdapter);
        stockAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                loadMore = loadMore + 10;
                parseData(loadMore);
            }
        });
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

            HashMap<String, String> user = appSessionManager.getUserDetails();
            ApiUtils.getApiService(user.get("baseURL")).getStockReport(user.get("UserName"), user.get("UserPass"),
                    user.get("UserCategory"), loadmore + ",10").enqueue(new Callback<StockReportDataModel>() {
                @Override
                public void onResponse(Call<StockReportDataModel> call, Response<StockReportDataModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            stockList.addAll(response.body().getReport());
                            stockAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("STOCK_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progDailog.dismiss();
                }

                @Override
                public void onFailure(Call<StockReportDataModel> call, Throwable t) {
                    progDailog.dismiss();
                    Log.d("STOCK_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
