package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.PurchaseListDataListModel;
import com.brabeno.cfcinternational.Networks.Model.PurchaseListDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.PurchaseListAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The user's purchases, in pages of 10.
 */
public class PurchaseReportFragment extends PagedReportFragment<PurchaseListDataModel, PurchaseListDataListModel> {

    public PurchaseReportFragment() {
        super(R.layout.fragment_report_list, R.id.rv_reportList, "PURCHASE_REPORT");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        PurchaseListAdapter adapter = new PurchaseListAdapter(rows, getContext());
        adapter.setOnBottomReachedListener(onBottomReached);
        return adapter;
    }

    @Override
    protected Call<PurchaseListDataModel> call(HashMap<String, String> user, String limit) {
        return ApiUtils.getApiService(user.get("baseURL")).getPurchaseList(user.get("UserName"), user.get("UserCategory"), limit);
    }

    @Override
    protected Integer error(PurchaseListDataModel body) {
        return body.getError();
    }

    @Override
    protected List<PurchaseListDataListModel> report(PurchaseListDataModel body) {
        return body.getReport();
    }
}
