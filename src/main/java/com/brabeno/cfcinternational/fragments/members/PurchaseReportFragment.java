/*
 * Pages the user's purchases in the shared fragment_report_list layout and its rv_reportList
 * recycler. Scrolling to the end fires the base's listener, which requests the next offset. Each
 * request sends user name, category and the "offset,10" limit; error 0 yields the report rows, and
 * any other error shows a fixed end-of-list toast.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.PurchaseListDataListModel;
import com.brabeno.cfcinternational.Networks.Model.PurchaseListDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.PurchaseListAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The user's purchases, in pages of 10.
 */
public class PurchaseReportFragment extends MemberListFragment<PurchaseListDataModel, PurchaseListDataListModel> {

    @Override
    int layout() {
        return R.layout.fragment_report_list;
    }

    @Override
    int recycler() {
        // Must match layout(), because the base searches this id in the inflated layout.
        return R.id.rv_reportList;
    }

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        PurchaseListAdapter adapter = new PurchaseListAdapter(list, getContext());
        // Without this call the adapter never reports the bottom, and only the first 10 rows load.
        adapter.setOnBottomReachedListener(onBottomReached);
        return adapter;
    }

    @Override
    Call<PurchaseListDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        // The password is not sent here, unlike the matching and stock requests.
        return api.getPurchaseList(user.get("UserName"), user.get("UserCategory"), limit);
    }

    @Override
    List<PurchaseListDataListModel> rows(PurchaseListDataModel body) {
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(PurchaseListDataModel body) {
        return "Reached the limit!";
    }
}
