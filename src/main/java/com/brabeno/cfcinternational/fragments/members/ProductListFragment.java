package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.ProductListDataListModel;
import com.brabeno.cfcinternational.Networks.Model.ProductListDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.ProductListMLMAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The products, in pages of 10.
 */
public class ProductListFragment extends PagedReportFragment<ProductListDataModel, ProductListDataListModel> {

    public ProductListFragment() {
        super(R.layout.fragment_report_list, R.id.rv_reportList, "PRODUCT_LIST");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        ProductListMLMAdapter adapter = new ProductListMLMAdapter(rows, getContext());
        adapter.setOnBottomReachedListener(onBottomReached);
        return adapter;
    }

    @Override
    protected Call<ProductListDataModel> call(HashMap<String, String> user, String limit) {
        return ApiUtils.getApiService(user.get("baseURL")).getProductList(user.get("UserName"), user.get("UserCategory"), limit);
    }

    @Override
    protected Integer error(ProductListDataModel body) {
        return body.getError();
    }

    @Override
    protected List<ProductListDataListModel> report(ProductListDataModel body) {
        return body.getReport();
    }
}
