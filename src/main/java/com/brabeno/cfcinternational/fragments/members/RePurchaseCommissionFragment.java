/*
 * Pages the re-purchase commissions in the shared fragment_report_list layout. The adapter takes
 * the base's bottom-reached listener, so each end of list requests the next 10 rows. Requests send
 * user name, password, category and the base's limit, for example "0,10" and then "10,10". Error 0
 * yields the report rows, and any other error is toasted as the end of the list.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.RePurchaseCommissionDataListModel;
import com.brabeno.cfcinternational.Networks.Model.RePurchaseCommissionDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.RePurchaseCommissionAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The re-purchase commissions, in pages of 10.
 */
public class RePurchaseCommissionFragment extends MemberListFragment<RePurchaseCommissionDataModel, RePurchaseCommissionDataListModel> {

    @Override
    int layout() {
        return R.layout.fragment_report_list;
    }

    @Override
    int recycler() {
        // The id must exist in fragment_report_list, which layout() returns.
        return R.id.rv_reportList;
    }

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        RePurchaseCommissionAdapter adapter = new RePurchaseCommissionAdapter(list, getContext());
        adapter.setOnBottomReachedListener(onBottomReached);
        return adapter;
    }

    @Override
    Call<RePurchaseCommissionDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        // limit comes from the base as "offset,10".
        return api.getRepurchaseCommisionList(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory"), limit);
    }

    @Override
    List<RePurchaseCommissionDataListModel> rows(RePurchaseCommissionDataModel body) {
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(RePurchaseCommissionDataModel body) {
        // The server's report is not read; every error reply is shown as the list's end.
        return "Reached the limit!";
    }
}
