/*
 * Shows product search results in a RecyclerView, using the same row layout as the main product
 * list. onCreateViewHolder inflates the row, the holder caches its five views, and
 * onBindViewHolder copies title, price, regular price and image from the search model at each
 * position. Image, name, price and add-to-cart all report the product id to one listener. The list
 * given to the constructor is kept as the same object, so getItemCount follows its current size.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.interfaces.OnShoppingItemClickListener;
import com.brabeno.cfcinternational.model.ECOShoppingProductSearchListModel;

import java.util.List;

public class EcommerseProductSearchAdapter extends RecyclerView.Adapter<EcommerseProductSearchAdapter.EcommerceProductViewHolder> {

    private Context context;
    private List<ECOShoppingProductSearchListModel> ecommerceProductSearchList;
    private OnShoppingItemClickListener onShoppingItemClickListener;



    /**
     * Stores the inflating context, the search results list behind every position, and the
     * listener that receives product ids.
     */
    public EcommerseProductSearchAdapter(Context context, List<ECOShoppingProductSearchListModel> ecommerceProductSearchList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductSearchList = ecommerceProductSearchList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;

    }

    @Override
    public EcommerceProductViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // The layout is the same one the main product adapter inflates, so both adapters rely on
        // the same view ids in the holder.
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout,parent,false);

        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder( EcommerceProductViewHolder holder, int position) {

        final ECOShoppingProductSearchListModel ecoProductModel = ecommerceProductSearchList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        // The regular price text is set directly, and its visibility is never changed here, so the
        // view stays as the layout inflates it, whether or not the string is empty.
        holder.regulerMrpCat.setText(ecoProductModel.getRegularPrice());

        // The image name is appended to a fixed store path, and the placeholder shows while
        // loading.
        Glide.with(context.getApplicationContext()).load("http://shop.example/store/"+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder).into(holder.ecoProductImage);

        // Each listener captures the final model for this bind, so a recycled holder reports its
        // new item's id once it is bound again.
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

        // The add-to-cart icon reports the same id as the other views and calls the same callback.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return ecommerceProductSearchList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder
    {

       private ImageView ecoProductImage,ecoAddToCart;
       private TextView ecoProductName,ecoProductPrice, regulerMrpCat;

        public EcommerceProductViewHolder( View itemView) {
            super(itemView);
             ecoProductImage = itemView.findViewById(R.id.eco_product_image);
             ecoProductName = itemView.findViewById(R.id.eco_product_name);
             ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
             ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);
             // The regularHomeMrp id from the shared layout is stored here under the field name
             // regulerMrpCat.
             regulerMrpCat = itemView.findViewById(R.id.regularHomeMrp);

        }
    }
}
