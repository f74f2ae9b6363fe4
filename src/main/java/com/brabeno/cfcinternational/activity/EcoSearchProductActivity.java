/*
 * Lets the user type a search key, sends it to a presenter, shows the returned products in a
 * two-column grid and opens the detail screen for a tapped product. A search starts either from
 * the keyboard's search action or from the search icon's handler; both skip an empty key and label
 * the results with the key. The presenter reports through OnEcoProductSearchListView callbacks,
 * which drive a blocking progress dialog, the grid and snackbar messages. Item taps come back
 * through OnShoppingItemClickListener. The cart badge is read from BridgeDatabaseAdapter on create
 * and on each resume, and the cart button parses it before opening checkout.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.brabeno.cfcinternational.adapter.EcommerseProductSearchAdapter;
import com.brabeno.cfcinternational.interfaces.OnEcoProductSearchListView;
import com.brabeno.cfcinternational.interfaces.OnShoppingItemClickListener;
import com.brabeno.cfcinternational.model.ECOShoppingProductSearchListModel;
import com.brabeno.cfcinternational.model.EcoCartListModel;
import com.brabeno.cfcinternational.presenters.EcoProductSearchPresenter;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class EcoSearchProductActivity extends AppCompatActivity implements OnEcoProductSearchListView, OnShoppingItemClickListener {

    private EditText ecoProductsSearchEt;
    private ImageView ecoProductsSearchIc;
    private RecyclerView ecoProductsSearchRecycler;
    private MaterialDialog dialog;
    private ConstraintLayout contextView;
    private TextView searchResult, ecoProductCartCount;
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Read in onCreate; onResume refreshes the badge after items are added on the detail screen and
     * the user returns here.
     */
    private ArrayList<EcoCartListModel> ecoCartList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_search_product);
        ecoProductsSearchEt = findViewById(R.id.eco_product_search_et);
        ecoProductsSearchIc = findViewById(R.id.eco_product_search_ic);
        ecoProductsSearchRecycler = findViewById(R.id.eco_product_search_recycler);
        contextView = findViewById(R.id.eco_product_search_contextView);
        searchResult = findViewById(R.id.search_result);
        ecoProductCartCount = findViewById(R.id.eco_product_search_cart_count);

        dbAdapter = new BridgeDatabaseAdapter(this);
        // The badge counts cart rows; onResume recounts them later.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

//Edit text focus options
        ecoProductsSearchEt.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setSupportActionBar(findViewById(R.id.toolbar_ecoShoppingSearch));
        // The title is blanked so that the toolbar shows only the search field.
        getSupportActionBar().setTitle("");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // animation

        Animation i = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_from_right);
        // One Animation instance drives both views, so the field and icon slide in together.
        ecoProductsSearchEt.setAnimation(i);
        ecoProductsSearchIc.setAnimation(i);

        ecoProductsSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling. An empty key is still consumed but starts nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                     String key = ecoProductsSearchEt.getText().toString();
                     if (!TextUtils.isEmpty(key)){
                         // A new presenter is made for each search, and its results arrive through
                         // onEcoHomeCategoryReqData.
                         EcoProductSearchPresenter presenter = new EcoProductSearchPresenter(EcoSearchProductActivity.this, key);
                         presenter.EcoProductSearchDataResponse();
                         searchResult.setText("Search result for "+"\""+ key+"\"");
                         searchResult.setVisibility(View.VISIBLE);
                     }
                    return true;
                }
                return false;
            }
        });

        // Not cancellable, so it stays on screen until onEcoProductSearchStopLoading dismisses it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user returns from the detail screen, so items added there
        // show in the badge.
        ecoProductCartCount.setText(String.valueOf(dbAdapter.getAllEcoCartProduct().size()));
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingProductSearchListModel> shoppingProductModelList) {

        // Each result set gets a new adapter that replaces the previous grid; the activity serves
        // as both context and item click listener.
        EcommerseProductSearchAdapter productSearchAdapter = new EcommerseProductSearchAdapter(this, shoppingProductModelList, this);
        // Two columns per row.
        ecoProductsSearchRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        ecoProductsSearchRecycler.setAdapter(productSearchAdapter);
    }

    @Override
    public void onEcoProductSearchStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductSearchStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductSearchMessage(String message) {
        showSnackBar(message);
    }

    @Override
    public void ShoppingItemOnClick(String id) {

        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        // "ShoppingProduct_id" is the key that EcoProductsDetailsActivity reads in onCreate.
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);

    }

    private void showSnackBar(String msg)
    {
        // Same yellow snackbar as on the detail screen, anchored to this screen's contextView.
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        View snack_view = snackbar.getView();
        TextView tv = snack_view.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Icon-tap path, doing the same as the keyboard search action: an empty key does nothing.
     */
    public void searchEcoProducts(View view)
    {
        String key = ecoProductsSearchEt.getText().toString();
        if (!TextUtils.isEmpty(key))
        {
            EcoProductSearchPresenter presenter = new EcoProductSearchPresenter(this, key);
            presenter.EcoProductSearchDataResponse();
            searchResult.setText("Search result for "+"\""+ key+"\"");
            searchResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void ecoShoppingProductCart(View view)
    {
        // The badge text is only set from list sizes, so it parses as a number; a count of 0
        // leaves the user on this screen.
        int count = Integer.parseInt(ecoProductCartCount.getText().toString());
        if (count > 0)
        {
            Intent i = new Intent(this, EcoCartCheckOutActivity.class);
            startActivity(i);
        }
    }
}
