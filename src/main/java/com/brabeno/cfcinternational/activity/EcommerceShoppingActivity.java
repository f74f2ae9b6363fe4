/*
 * onCreate wires three recycler views and a slide pager to lists owned by the activity, then
 * starts four presenters whose results return through the On... view callbacks. Each data callback
 * swaps new rows into the list its adapter already holds and notifies that adapter. All four
 * presenters share one loading dialog and one toast helper. onResume refreshes the cart count from
 * the local database and the member area from the session each time the screen returns. The click
 * handlers route to the search, cart, product, category and member screens.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.brabeno.cfcinternational.adapter.CustomPagerAdapter;
import com.brabeno.cfcinternational.adapter.DynamicRecyclerMainAdapter;
import com.brabeno.cfcinternational.adapter.EcommerceCategoryAdapter;
import com.brabeno.cfcinternational.adapter.EcommerseProductAdapter;
import com.brabeno.cfcinternational.interfaces.OnEcoHomeCategoryListView;
import com.brabeno.cfcinternational.interfaces.OnEcoHomeCategoryProductView;
import com.brabeno.cfcinternational.interfaces.OnEcoHomeProductListView;
import com.brabeno.cfcinternational.interfaces.OnEcoSlideListView;
import com.brabeno.cfcinternational.interfaces.OnHomeCategoryListener;
import com.brabeno.cfcinternational.interfaces.OnShoppingItemClickListener;
import com.brabeno.cfcinternational.model.ECOShoppingHomeCategoryListModel;
import com.brabeno.cfcinternational.model.ECOShoppingProductListModel;
import com.brabeno.cfcinternational.model.ECOShoppingSlideDataListModel;
import com.brabeno.cfcinternational.model.HomeCategoryListModel;
import com.brabeno.cfcinternational.presenters.ECOSlidelistPresenter;
import com.brabeno.cfcinternational.presenters.EcoHomeCategoryPresenter;
import com.brabeno.cfcinternational.presenters.EcoHomeCategoryProductPresenter;
import com.brabeno.cfcinternational.presenters.EcoHomeProductsPresenter;
import com.brabeno.cfcinternational.presenters.ZoomOutTransformation;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop home: slides, categories, products and the category rows, with search, the cart and
 * the member area (log in, or the dashboard, member menu and reports of the member logged in).
 */
public class EcommerceShoppingActivity extends AppCompatActivity
        implements OnEcoSlideListView, OnEcoHomeCategoryListView, OnEcoHomeProductListView,
        OnEcoHomeCategoryProductView, OnHomeCategoryListener, OnShoppingItemClickListener {

    private ViewPager slidePager;
    /**
     * Holds the number of cart rows. ecoShoppingProductCart parses this text to decide whether to
     * open the cart, so it must always hold an integer.
     */
    private TextView ecoProductCartCount;
    private TextView memberEntry;
    /**
     * Member forms and reports entries, shown only while logged in.
     */
    private View memberMenus;
    private AppSessionManager appSessionManager;
    /**
     * One dialog shared by all four presenters: any start shows it and any stop dismisses it, so
     * it can close while other requests are still pending.
     */
    private MaterialDialog dialog;
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * These lists are given to the adapters once and only changed in place; assigning a new list
     * would leave an adapter showing the old one.
     */
    private List<ECOShoppingHomeCategoryListModel> categoryList = new ArrayList<>();
    private List<ECOShoppingProductListModel> productList = new ArrayList<>();
    private List<HomeCategoryListModel> categoryProductList = new ArrayList<>();
    private EcommerceCategoryAdapter categoryAdapter;
    private EcommerseProductAdapter productAdapter;
    private DynamicRecyclerMainAdapter categoryProductAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        // Built with build() rather than show(), so it appears only when a presenter calls a
        // start-loading callback.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        dbAdapter = new BridgeDatabaseAdapter(this);
        appSessionManager = new AppSessionManager(this);
        memberEntry = findViewById(R.id.eco_home_member);
        memberMenus = findViewById(R.id.eco_home_member_menus);
        ecoProductCartCount = findViewById(R.id.eco_home_cart_count);
        slidePager = findViewById(R.id.eco_home_slider);

        RecyclerView categoryRecyclerView = findViewById(R.id.eco_home_category_recycler);
        categoryAdapter = new EcommerceCategoryAdapter(this, categoryList, this);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryRecyclerView.setAdapter(categoryAdapter);

        RecyclerView productRecyclerView = findViewById(R.id.eco_home_product_recycler);
        productAdapter = new EcommerseProductAdapter(this, productList, this);
        // Two-column grid with nested scrolling turned off, so it does not scroll separately from
        // the rest of the page.
        productRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        productRecyclerView.setNestedScrollingEnabled(false);
        productRecyclerView.setAdapter(productAdapter);

        RecyclerView categoryProductRecyclerView = findViewById(R.id.eco_home_category_product_recycler);
        categoryProductAdapter = new DynamicRecyclerMainAdapter(this, categoryProductList);
        categoryProductRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryProductRecyclerView.setNestedScrollingEnabled(false);
        categoryProductRecyclerView.setAdapter(categoryProductAdapter);

        // All four requests start together without waiting on each other. Results may arrive in
        // any order, which is why each callback updates only its own view.
        new ECOSlidelistPresenter(this).ecoSlideListDataResponse();
        new EcoHomeCategoryPresenter(this).ecoHomeCategoryDataResponse();
        new EcoHomeProductsPresenter(this).ecoHomeProductDataResponse();
        new EcoHomeCategoryProductPresenter(this).getHomeCategoryProducts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounted on every resume, so items added in the product details screen show up on
        // return.
        ecoProductCartCount.setText(String.valueOf(dbAdapter.getAllEcoCartProduct().size()));
        // Re-read on every resume, so logging in or out elsewhere updates the label and shows or
        // hides the member menus.
        boolean loggedIn = appSessionManager.isLoggedIn();
        memberEntry.setText(loggedIn ? "Dashboard" : "Member Login");
        memberMenus.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> ecoShoppingSlideDataLists) {
        List<String> imageList = new ArrayList<>();
        for (ECOShoppingSlideDataListModel slide : ecoShoppingSlideDataLists) {
            // Each slide's image name is appended to a fixed store base path to form the URL the
            // pager loads.
            imageList.add("http://shop.example/store/" + slide.getImage());
        }
        // With no slides the pager gets no adapter and stays blank; the zoom-out transformer is
        // set only together with an adapter.
        if (!imageList.isEmpty()) {
            slidePager.setAdapter(new CustomPagerAdapter(this, imageList));
            slidePager.setPageTransformer(true, new ZoomOutTransformation());
        }
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> ecoShoppingHomeCategoryList) {
        // Clearing and then calling addAll keeps the instance the adapter holds, and the full
        // refresh also handles a new list shorter than the old one.
        categoryList.clear();
        categoryList.addAll(ecoShoppingHomeCategoryList);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductLists) {
        productList.clear();
        productList.addAll(ecoShoppingProductLists);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> ecoHomeCategoryProductLists) {
        categoryProductList.clear();
        categoryProductList.addAll(ecoHomeCategoryProductLists);
        categoryProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHomeCategoryListener(String category) {
        Intent intent = new Intent(this, EcommerceShoppingByCategoryActivity.class);
        // The chosen category string goes to the category listing screen as the "category" extra.
        intent.putExtra("category", category);
        startActivity(intent);
    }

    @Override
    public void ShoppingItemOnClick(String productId) {
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", productId);
        startActivity(intent);
    }

    public void ecoSearchProducts(View view) {
        startActivity(new Intent(this, EcoSearchProductActivity.class));
    }

    public void ecoShoppingProductCart(View view) {
        // Opens checkout only when there is at least one item: the text "0" does nothing, while
        // "3" opens the cart.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            startActivity(new Intent(this, EcoCartCheckOutActivity.class));
        }
    }

    public void memberArea(View view) {
        // Logged-in members go to IndexActivity and others to LoginActivity, matching the label
        // set in onResume.
        startActivity(new Intent(this, appSessionManager.isLoggedIn() ? IndexActivity.class : LoginActivity.class));
    }

    public void memberForms(View view) {
        startActivity(new Intent(this, MemberFormsActivity.class));
    }

    public void memberReports(View view) {
        startActivity(new Intent(this, MemberReportsActivity.class));
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void startLoading() {
        dialog.show();
    }

    private void stopLoading() {
        dialog.dismiss();
    }

    /**
     * The view callbacks from here on forward to the three shared helpers, so messages and loading
     * look the same for all four requests.
     */
    @Override
    public void onECOSlideListShowMessage(String message) {
        showMessage(message);
    }

    @Override
    public void onECOSlideListStartLoading() {
        startLoading();
    }

    @Override
    public void onECOSlideListStopLoading() {
        stopLoading();
    }

    @Override
    public void onEcoHomeCategoryShowMessage(String message) {
        showMessage(message);
    }

    @Override
    public void onEcoHomeCategoryStartLoading() {
        startLoading();
    }

    @Override
    public void onEcoHomeCategoryStopLoading() {
        stopLoading();
    }

    @Override
    public void onEcoHomeProductShowMessage(String message) {
        showMessage(message);
    }

    @Override
    public void onEcoHomeProductStartLoading() {
        startLoading();
    }

    @Override
    public void onEcoHomeProductStopLoading() {
        stopLoading();
    }

    @Override
    public void onEcoHomeCategoryProductShowMessage(String message) {
        showMessage(message);
    }

    @Override
    public void onEcoHomeCategoryProductStartLoading() {
        startLoading();
    }

    @Override
    public void onEcoHomeCategoryProductStopLoading() {
        stopLoading();
    }
}
