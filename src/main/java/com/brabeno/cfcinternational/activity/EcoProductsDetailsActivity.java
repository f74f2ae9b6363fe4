/*
 * Shows one shopping product's details, fetched by a presenter for the id passed in the launching
 * intent, and lets the user add it to a cart kept in a local database. onCreate binds the views
 * and reads the cart rows from BridgeDatabaseAdapter to seed the badge count. It then creates the
 * presenter, which answers through the OnEcoProductDetailView callbacks. Start and stop loading
 * toggle a blocking progress dialog, the data callback fills the fields that the add-to-cart
 * handler later checks, and messages appear in a snackbar. The badge text also serves as the count
 * that the cart button parses before opening checkout.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.BridgeDatabaseAdapter;
import com.brabeno.cfcinternational.interfaces.OnEcoProductDetailView;
import com.brabeno.cfcinternational.model.ECOShoppingProductDetailsModel;
import com.brabeno.cfcinternational.model.EcoCartListModel;
import com.brabeno.cfcinternational.presenters.EcoProductDetailsPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class EcoProductsDetailsActivity extends AppCompatActivity implements OnEcoProductDetailView {

    private Toolbar detailToolbar;
    private ImageView productImage, fav_image;
    private TextView productName, productPrice, ecoProductCartCount;
    private TextView productDetails, productStock, productUnit, minPrice;
    /**
     * These stay null until onEcoProductDetailData runs, so ecoProductAddToCart's emptiness checks
     * make a tap before the data arrives do nothing.
     */
    private String product_image, product_name, product_price, product_Id;
    /**
     * Only makeOrRemoveFav reads or changes this, and only to swap the icon; nothing in this class
     * stores it, so it starts false each time the activity is created.
     */
    private boolean isFav = false;
    private EcoProductDetailsPresenter ecoProductDetailsPresenter;
    private MaterialDialog dialog;
    private ConstraintLayout contextView;
    /**
     * Zero until the data callback sets it, which counts as out of stock and blocks adding to the
     * cart.
     */
    private int ecoProductStock = 0;
    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    /**
     * Nothing in this class assigns these four, so each cart row built in ecoProductAddToCart
     * receives them as null.
     */
    private String point = null;
    private String size = null;
    private String color = null;
    private String specialPrice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_products_details);
        detailToolbar = findViewById(R.id.detailsToolbar);
        fav_image = findViewById(R.id.fav_image);
        productImage = findViewById(R.id.details_eco_product_img);
        productName = findViewById(R.id.details_product_name);
        productPrice = findViewById(R.id.details_product_price);
        ecoProductCartCount = findViewById(R.id.eco_product_details_cart_count);
        productDetails = findViewById(R.id.eco_product_details_tv);
        productStock = findViewById(R.id.eco_product_detail_stock);
        contextView = findViewById(R.id.contextView);
        productUnit = findViewById(R.id.pro_details_units);
        minPrice = findViewById(R.id.min_detail_mrp);

        dbAdapter = new BridgeDatabaseAdapter(this);
        // The badge shows the number of cart rows, not summed quantities: three different products
        // in the cart give "3", whatever their quantities.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));


        setSupportActionBar(findViewById(R.id.detailsToolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // May be null if the launcher sent no extra; it goes to the presenter and is checked again
        // before inserting into the cart.
        product_Id = getIntent().getStringExtra("ShoppingProduct_id");

        // Status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor exists only from Lollipop on, hence the version guard.
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setSupportActionBar(detailToolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Built before the presenter call so it already exists if the presenter reports loading;
        // it cannot be cancelled, so it stays until onEcoProductDetailStopLoading dismisses it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

       ecoProductDetailsPresenter = new EcoProductDetailsPresenter(product_Id, this);
       ecoProductDetailsPresenter.ecoProductDetailDataResponse();

        // Title change
        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            // -1 marks "not yet measured"; the total scroll range is read once, on the first
            // offset callback.
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(scrollRange == -1){
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 (expanded) down to -scrollRange (collapsed): with a
                // range of 400, an offset of -400 sums to 0, so the title shows and the heart
                // hides. isShow makes the other branch run only once after leaving the collapsed
                // state, not on every scroll step.
                if(scrollRange + verticalOffset == 0){
                    fav_image.setVisibility(View.GONE);
                    collapsingToolbarLayout.setTitle("Product Details");
                    isShow = true;
                } else if(isShow) {
                    fav_image.setVisibility(View.VISIBLE);
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });

    }

    /**
     * Takes a View so it can act as a click handler; each call flips the icon between gray and
     * red.
     */
    public void makeOrRemoveFav(View view)
    {
        if(isFav == true){
            fav_image.setImageResource(R.drawable.fav_gray);
            isFav = false;
        }else {
            fav_image.setImageResource(R.drawable.fav_red);
            isFav = true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed();
        return true;
    }

    public void ecoProductCart(View view)
    {
        // The badge text is only ever set from a list size, so it parses as a number; with 0 the
        // tap does nothing.
        int count = Integer.parseInt(ecoProductCartCount.getText().toString());
        if (count > 0)
        {
            Intent i = new Intent(this, EcoCartCheckOutActivity.class);
            startActivity(i);
        }
    }


    @Override
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel ecoProductDetailsModel) {
        // Kept in fields because ecoProductAddToCart builds the cart row from them later.
        product_image = ecoProductDetailsModel.getImage();
        product_name = ecoProductDetailsModel.getTitle();
        product_price = ecoProductDetailsModel.getProPrice();
        ecoProductStock = ecoProductDetailsModel.getStock();
        // The unit view shows the point value, and minPrice shows getPrice while the main price
        // view shows getProPrice.
        productUnit.setText(ecoProductDetailsModel.getPoint());
        minPrice.setText(ecoProductDetailsModel.getPrice());

        // The image file name is appended to a fixed media base path; the placeholder shows while
        // Glide loads.
        Glide.with(this).load("http://shop.example/media/"+product_image)
                .placeholder(R.drawable.placeholder)
                .into(productImage);

        productName.setText(product_name);
        productPrice.setText(product_price);
        productDetails.setText(ecoProductDetailsModel.getDetails());
        // Zero or negative stock is reported as out of stock.
        if (ecoProductStock > 0){
            productStock.setText("In Stock");
        }else {
            productStock.setText("Out of Stock");
        }


    }

    @Override
    public void onEcoProductDetailStartLoading() {
        dialog.show();

    }

    @Override
    public void onEcoProductDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductDetailShowMessage(String message) {
        showSnackBar(message);
    }

    private void showSnackBar(String msg)
    {
        // Anchored to contextView; the text turns yellow by looking up the library's snackbar_text
        // view inside the snackbar.
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        View snack_view = snackbar.getView();
        TextView tv = snack_view.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    public void ecoProductAddToCart(View view)
    {
        // Stock, name, price and id must all be present; if any is missing the tap is ignored
        // without a message.
        if (ecoProductStock > 0 && !TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price) && !TextUtils.isEmpty(product_Id))
        {
            // At most one row per product id: a repeat tap shows a message instead of adding a
            // second row.
            if (dbAdapter.isCartItemExist(product_Id))
            {
                showSnackBar("This product is already in cart!");

            }else
            {
                // The quantity is always "1" when added from this screen.
                EcoCartListModel eoModel = new EcoCartListModel(product_Id, product_name, product_image, product_price, "1",point,size,color,specialPrice);
                long result = dbAdapter.inserEcoProductToCart(eoModel);
                // A positive result means the row was inserted; anything else shows a toast and
                // leaves the badge as it was.
                if (result > 0) {
                    showSnackBar("Product Added to Cart!");
                    // The list is read again so the badge counts the new row.
                    ecoCartList = dbAdapter.getAllEcoCartProduct();
                    ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                }else {
                    Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

}
