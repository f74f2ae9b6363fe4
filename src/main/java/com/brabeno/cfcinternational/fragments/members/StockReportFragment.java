/*
 * Pages the stock report in the shared fragment_report_list layout with its rv_reportList
 * recycler. The adapter is wired to the base's bottom-reached listener, which requests the next
 * "offset,10" page. Requests send user name, password and category, and error 0 yields the report
 * rows. Any other error is toasted as the end of the list.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.StockReportDataListModel;
import com.brabeno.cfcinternational.Networks.Model.StockReportDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.StockReportAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The stock of each product, in pages of 10.
 */
public class StockReportFragment extends MemberListFragment<StockReportDataModel, StockReportDataListModel> {

    @Override
    int layout() {
        return R.layout.fragment_report_list;
    }

    @Override
    int recycler() {
        // Paired with layout(); the base looks this id up in that layout.
        return R.id.rv_reportList;
    }

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        StockReportAdapter adapter = new StockReportAdapter(list, getContext());
        // Each bottom-reached event adds 10 to the base's offset and appends the next page.
        adapter.setOnBottomReachedListener(onBottomReached);
        return adapter;
    }

    @Override
    Call<StockReportDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        return api.getStockReport(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory"), limit);
    }

    @Override
    List<StockReportDataListModel> rows(StockReportDataModel body) {
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(StockReportDataModel body) {
        // Fixed text: the reply's own error report is not shown.
        return "Reached the limit!";
    }
}
