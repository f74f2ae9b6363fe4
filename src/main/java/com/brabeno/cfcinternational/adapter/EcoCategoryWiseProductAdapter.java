/*
 * Lists the products of a shopping category, each with an image, a name, a price and a regular
 * price, and reports three kinds of event to its listeners. A tap on the image, name or price
 * opens the product by id. A tap on the add-to-cart area reports the row position. Binding the
 * last row reports that the end of the list was reached. setOnBottomReachedListener must be called
 * before the last row is bound, or that bind throws.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.interfaces.OnAddToCartListener;
import com.brabeno.cfcinternational.interfaces.OnShoppingItemClickListener;
import com.brabeno.cfcinternational.model.ECOShoppingCategoryDetailListModel;

import java.util.List;

public class EcoCategoryWiseProductAdapter extends RecyclerView.Adapter<EcoCategoryWiseProductAdapter.EcommerceProductViewHolder> {

    private Context context;
    private OnShoppingItemClickListener onShoppingItemClickListener;
    private OnAddToCartListener onAddToCartListener;
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList;
    /**
     * This field is null until setOnBottomReachedListener is called.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    public EcoCategoryWiseProductAdapter(Context context, List<ECOShoppingCategoryDetailListModel> ecoShoppingCategoryDetailList, OnShoppingItemClickListener onShoppingItemClickListener, OnAddToCartListener onAddToCartListener) {
        this.context = context;
        categoryDetailList = ecoShoppingCategoryDetailList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
        this.onAddToCartListener = onAddToCartListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.product_list_layout,parent,false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {
        // With 20 items, the call fires when position 19 is bound. That happens again each time
        // the row is re-bound after scrolling, so the listener may hear the same position more
        // than once.
        if (position == categoryDetailList.size()-1){
            onBottomReachedListener.onBottomReached(position);

        }
        final ECOShoppingCategoryDetailListModel ecoProductModel = categoryDetailList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        // The regular price is shown as given, even when it is empty; this view is never hidden
        // here.
        holder.regulerMrpCat.setText(ecoProductModel.getRegularPrice());
        Glide.with(context.getApplicationContext())
                .load("http://storefront.example/cfc/" + ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);

        // The image, name and price all open the same product, using the id captured at bind time.
        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler passes the position captured at bind time, not the product id. It
                // stays correct only while the list is not reordered or shifted after this bind.
                onAddToCartListener.getProductToAddCart(position);
            }
        });
    }



    @Override
    public int getItemCount() {
        return categoryDetailList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {

        private TextView ecoProductName;
        private TextView ecoProductPrice,regulerMrpCat;
        private ImageView ecoProductImage,ecoAddToCart;
        private ConstraintLayout addToCart;


        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);
            // The whole constraintLayout2 container acts as the add-to-cart button.
            addToCart = itemView.findViewById(R.id.constraintLayout2);
            regulerMrpCat = itemView.findViewById(R.id.regulerMrpCat);
        }
    }


}
