/*
 * Shows product models in a RecyclerView, one home-category product row per item with title, price
 * and an image loaded by Glide. onCreateViewHolder inflates a row, and the holder looks up its
 * three views once. onBindViewHolder fills those views from the model at the given position and
 * wires their clicks to the shared listener. The adapter keeps the constructor's list object
 * itself, so getItemCount reports that list's size at the moment it is asked.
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
import com.brabeno.cfcinternational.model.ECOShoppingProductListModel;

import java.util.List;

public class EcoHomeCategoryProductAdapter extends RecyclerView.Adapter<EcoHomeCategoryProductAdapter.EcommerceProductViewHolder> {

    private Context context;
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;


    /**
     * Stores the context used for inflating and image loading, the list behind every position, and
     * the listener that receives product ids from taps.
     */
    public EcoHomeCategoryProductAdapter(Context context, List<ECOShoppingProductListModel> ecommerceProductList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;

    }

    @Override
    public EcommerceProductViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.eco_home_category_product_layout,parent,false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder( EcommerceProductViewHolder holder, int position) {

        // Declared final so the click listeners below capture the item bound now; when this holder
        // is recycled, the next bind replaces them with listeners for the new item.
        final ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        // The model's image field is a file name appended to a fixed store path. The placeholder
        // drawable shows until loading finishes, and the application context ties the request to
        // the app's lifetime rather than to a screen.
        Glide.with(context.getApplicationContext()).load("http://shop.example/store/"+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder).into(holder.ecoProductImage);

        // Image, name and price each report the same id, so a tap on any of them leads to the same
        // product callback.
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


    }

    @Override
    public int getItemCount() {
        return ecommerceProductList.size();
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row and not on every bind.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder
    {

       ImageView ecoProductImage;
       TextView ecoProductName,ecoProductPrice;

        public EcommerceProductViewHolder( View itemView) {
            super(itemView);
             ecoProductImage = itemView.findViewById(R.id.eco_product_image);
             ecoProductName = itemView.findViewById(R.id.eco_product_name);
             ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
        }
    }
}
