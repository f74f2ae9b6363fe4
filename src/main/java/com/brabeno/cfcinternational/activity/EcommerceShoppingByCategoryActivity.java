/*
 * Shows the products of one shopping category as a paged list and lets the user open a product or
 * add it to a cart stored in the local database. onCreate reads the category from the launching
 * intent, shows the current cart size, and connects the presenter and the adapter. The presenter
 * reports back through the view callbacks, which append each page to categoryDetailList, the same
 * list the adapter displays. Reaching the bottom requests the next page of ten, and add-to-cart
 * callbacks use adapter positions as indexes into that same list.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.brabeno.cfcinternational.adapter.EcoCategoryWiseProductAdapter;
import com.brabeno.cfcinternational.interfaces.OnAddToCartListener;
import com.brabeno.cfcinternational.interfaces.OnEcoCategoryDetailListView;
import com.brabeno.cfcinternational.interfaces.OnShoppingItemClickListener;
import com.brabeno.cfcinternational.model.ECOShoppingCategoryDetailListModel;
import com.brabeno.cfcinternational.model.EcoCartListModel;
import com.brabeno.cfcinternational.presenters.EcoCategoryWiseProductPresenter;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class EcommerceShoppingByCategoryActivity extends AppCompatActivity
        implements OnShoppingItemClickListener, OnEcoCategoryDetailListView, OnAddToCartListener {

    private RecyclerView shoppingRecyclerView;
    private MaterialDialog dialog;
    private String category;
    /**
     * Shared with the adapter by reference: pages are appended and the adapter notified, and this
     * class never replaces the list, so positions the adapter reports stay valid here.
     */
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList;
    private EcoCategoryWiseProductAdapter ecoCategoryWiseProductAdapter;
    EcoCategoryWiseProductPresenter ecoCategoryWiseProductPresenter;
    /**
     * Offset of the most recently requested page, stepping 0, 10, 20 as the user scrolls.
     */
    private int loadMore = 0;
    private LinearLayout contextView;
    private TextView ecoProductCartCount;
    private ArrayList<EcoCartListModel> ecoCartList;
    private BridgeDatabaseAdapter dbAdapter;

    /**
     * Optional cart attributes that nothing in this class sets, so every cart row added here
     * stores null for each of them.
     */
    private String point = null, size = null, color = null, specialPrice = null;

    public EcommerceShoppingByCategoryActivity() {
        // Created here rather than in onCreate so the list already exists when
        // initializedRecyclerView hands it to the adapter.
        this.categoryDetailList = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping_by_category);
        contextView = findViewById(R.id.eco_category_contextView);
        ecoProductCartCount = findViewById(R.id.eco_product_category_cart_count);
        //Intent
        Intent intent = getIntent();
        // The category both titles the toolbar and is sent with every page request; it is null if
        // the launching intent carried no such extra.
        category = intent.getStringExtra("category");

        dbAdapter = new BridgeDatabaseAdapter(this);
        // The badge starts at the number of rows already in the cart table.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoShoppingCategory);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(category);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // One non-cancelable progress dialog is reused for every page load; the presenter's start
        // and stop callbacks show and dismiss it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        shoppingRecyclerView = findViewById(R.id.ecommerceShopCategoryRecycler);
        ecoCategoryWiseProductPresenter = new EcoCategoryWiseProductPresenter(this);
        initializedRecyclerView();
    }

    /**
     * The adapter is attached before the first request, so the first page appears through
     * notifyDataSetChanged; the bottom listener then drives every later page.
     */
    private void initializedRecyclerView() {
        ecoCategoryWiseProductAdapter = new EcoCategoryWiseProductAdapter(this, categoryDetailList, this, this);
        shoppingRecyclerView.setLayoutManager(new LinearLayoutManager((this)));
        shoppingRecyclerView.setAdapter(ecoCategoryWiseProductAdapter);

        parseData(0);

        ecoCategoryWiseProductAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset moves on by ten before each request, so the first bottom event asks
                // for offset 10 and the next for 20.
                loadMore = loadMore + 10;
                parseData(loadMore);
            }
        });
    }

    @Override
    public void ShoppingItemOnClick(String productId) {
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", productId);
        startActivity(intent);
    }

    /**
     * Paging is sent as "offset,count", so parseData(20) sends "20,10" together with the category.
     */
    private void parseData(int from) {
        ecoCategoryWiseProductPresenter.ecoCategoryWiseProductDataResponse(category,from + ",10");
    }

    @Override
    public void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> data) {
        // Appending keeps earlier pages in place; the full notify then redraws every row.
        this.categoryDetailList.addAll(data);
        ecoCategoryWiseProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoCategoryDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCategoryDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCategoryDetailShowMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts the cart rows again each time the screen returns, so the badge shows changes made
        // while another screen was in front.
        ecoProductCartCount.setText(String.valueOf(dbAdapter.getAllEcoCartProduct().size()));
    }

    public void ecoSearchProducts(View view) {
        startActivity(new Intent(this, EcoSearchProductActivity.class));
    }

    /**
     * The checkout screen opens only when the badge text parses to a number above zero, so the
     * badge must always hold a plain integer, as every setter in this class writes.
     */
    public void ecoShoppingProductCart(View view) {
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            startActivity(new Intent(this, EcoCartCheckOutActivity.class));
        }
    }

    private void showSnackBar(String message) {
        // Long-lasting message anchored to contextView, with the text recoloured yellow.
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Takes an adapter position and reads that product from the shared list. Title, price and id
     * must be non-empty, while the image may be empty. A product already in the cart is rejected
     * with a snackbar; otherwise a row with quantity "1" is inserted.
     */
    @Override
    public void getProductToAddCart(int position) {
        ECOShoppingCategoryDetailListModel productDetailsModel = categoryDetailList.get(position);
        String productName = productDetailsModel.getTitle();
        String productPrice = productDetailsModel.getPrice();
        String productId = productDetailsModel.getId();
        String productImage = productDetailsModel.getImage();
        // If any of the three required values is empty, nothing happens and no message is shown.
        if (!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(productPrice) && !TextUtils.isEmpty(productId)) {

            if (dbAdapter.isCartItemExist(productId)) {
                showSnackBar("This product is already in cart!");
            } else {
                EcoCartListModel cartListModel = new EcoCartListModel(productId, productName, productImage, productPrice, "1", point, size, color, specialPrice);
                // A positive insert result counts as success; the cart is then read again so the
                // badge shows the true row count.
                if (dbAdapter.inserEcoProductToCart(cartListModel) > 0) {
                    showSnackBar("Product Added to Cart!");
                    ecoCartList = dbAdapter.getAllEcoCartProduct();
                    ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                } else {
                    Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
