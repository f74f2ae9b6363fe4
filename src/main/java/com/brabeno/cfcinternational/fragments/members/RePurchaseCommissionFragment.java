package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.RePurchaseCommissionDataListModel;
import com.brabeno.cfcinternational.Networks.Model.RePurchaseCommissionDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.RePurchaseCommissionAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The re-purchase commissions, in pages of 10.
 */
public class RePurchaseCommissionFragment extends PagedReportFragment<RePurchaseCommissionDataModel, RePurchaseCommissionDataListModel> {

    public RePurchaseCommissionFragment() {
        super(R.layout.fragment_report_list, R.id.rv_reportList, "REPURCHASE_REPORT");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        RePurchaseCommissionAdapter adapter = new RePurchaseCommissionAdapter(rows, getContext());
        adapter.setOnBottomReachedListener(onBottomReached);
        return adapter;
    }

    @Override
    protected Call<RePurchaseCommissionDataModel> call(HashMap<String, String> user, String limit) {
        return ApiUtils.getApiService(user.get("baseURL")).getRepurchaseCommisionList(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory"), limit);
    }

    @Override
    protected Integer error(RePurchaseCommissionDataModel body) {
        return body.getError();
    }

    @Override
    protected List<RePurchaseCommissionDataListModel> report(RePurchaseCommissionDataModel body) {
        return body.getReport();
    }
}
