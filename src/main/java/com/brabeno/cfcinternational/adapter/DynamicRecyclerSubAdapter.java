/*
 * Shows the products of one home category as cards with an image, a name, a price and a regular
 * price, and opens the product detail screen for a tapped card. Glide loads each image from a
 * fixed base address plus the model's image path and shows a placeholder until the image arrives.
 * A tap starts EcoProductsDetailsActivity with the product id as an intent extra.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.activity.EcoProductsDetailsActivity;
import com.brabeno.cfcinternational.model.HomeCategoryProductListModel;

import java.util.List;

public class DynamicRecyclerSubAdapter extends RecyclerView.Adapter<DynamicRecyclerSubAdapter.DynamicRecyclerSubViewHolder> {

    private Context context;
    private List<HomeCategoryProductListModel> dynamicSubRvList;

    public DynamicRecyclerSubAdapter(Context context, List<HomeCategoryProductListModel> dynamicSubRvList) {
        this.context = context;
        this.dynamicSubRvList = dynamicSubRvList;
    }

    @NonNull
    @Override
    public DynamicRecyclerSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_sub_recycler,parent,false);
        return new DynamicRecyclerSubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerSubViewHolder holder, int position) {
        final HomeCategoryProductListModel dynamicSubRvModel = dynamicSubRvList.get(position);
        holder.subTitle.setText(dynamicSubRvModel.getName());
        // An empty regular price hides its view. The else branch is needed because a recycled
        // holder may still be hidden from an earlier bind. getRegularPrice must not return null,
        // since equals is called on it.
        if(dynamicSubRvModel.getRegularPrice().equals("")){
            holder.regulerMrp.setVisibility(View.GONE);
        }else{
            holder.regulerMrp.setVisibility(View.VISIBLE);
        }
        holder.regulerMrp.setText(dynamicSubRvModel.getRegularPrice());
        holder.eco_product_price.setText(dynamicSubRvModel.getPrice());
        // Passing the application context to Glide ties the load to the application's lifecycle
        // rather than to a single screen.
        Glide.with(context.getApplicationContext())
                .load("http://storefront.example/cfc/" + dynamicSubRvModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.productImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EcoProductsDetailsActivity.class);
                // The id travels under the ShoppingProduct_id key, and the receiving activity has
                // to read it with that same key.
                intent.putExtra("ShoppingProduct_id",dynamicSubRvModel.getID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dynamicSubRvList.size();
    }

    public class DynamicRecyclerSubViewHolder extends RecyclerView.ViewHolder {
        TextView subTitle;
        TextView eco_product_price, regulerMrp;
        ImageView productImage;

        public DynamicRecyclerSubViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage=itemView.findViewById(R.id.eco_product_image);
            subTitle=itemView.findViewById(R.id.eco_product_name);
            eco_product_price=itemView.findViewById(R.id.eco_product_price);
            regulerMrp=itemView.findViewById(R.id.regulerMrp);
        }
    }
}
