package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.StockReportDataListModel;
import com.brabeno.cfcinternational.Networks.Model.StockReportDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.StockReportAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The stock of each product, in pages of 10.
 */
public class StockReportFragment extends PagedReportFragment<StockReportDataModel, StockReportDataListModel> {

    public StockReportFragment() {
        super(R.layout.fragment_report_list, R.id.rv_reportList, "STOCK_REPORT");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        StockReportAdapter adapter = new StockReportAdapter(rows, getContext());
        adapter.setOnBottomReachedListener(onBottomReached);
        return adapter;
    }

    @Override
    protected Call<StockReportDataModel> call(HashMap<String, String> user, String limit) {
        return ApiUtils.getApiService(user.get("baseURL")).getStockReport(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory"), limit);
    }

    @Override
    protected Integer error(StockReportDataModel body) {
        return body.getError();
    }

    @Override
    protected List<StockReportDataListModel> report(StockReportDataModel body) {
        return body.getReport();
    }
}
