/*
 * Pages the product list in the shared fragment_report_list layout, with the adapter wired to the
 * base's bottom-reached listener. Each request sends user name, category and the base's
 * "offset,10" limit, without the password. Error 0 yields the report rows, and any other error is
 * shown as the end of the list.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.ProductListDataListModel;
import com.brabeno.cfcinternational.Networks.Model.ProductListDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.ProductListMLMAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The products, in pages of 10.
 */
public class ProductListFragment extends MemberListFragment<ProductListDataModel, ProductListDataListModel> {

    @Override
    int layout() {
        return R.layout.fragment_report_list;
    }

    /**
     * Paired with layout(), because rv_reportList has to be found inside fragment_report_list.
     */
    @Override
    int recycler() {
        return R.id.rv_reportList;
    }

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        ProductListMLMAdapter adapter = new ProductListMLMAdapter(list, getContext());
        // Each bottom-reached event asks for the next 10, for example "10,10" after the first.
        adapter.setOnBottomReachedListener(onBottomReached);
        return adapter;
    }

    @Override
    Call<ProductListDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        return api.getProductList(user.get("UserName"), user.get("UserCategory"), limit);
    }

    @Override
    List<ProductListDataListModel> rows(ProductListDataModel body) {
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(ProductListDataModel body) {
        // Every error reply ends paging with this fixed text rather than the server's report.
        return "Reached the limit!";
    }
}
