/*
 * Shows product models in a RecyclerView, each row with title, price, regular price, image and an
 * add-to-cart icon. onCreateViewHolder inflates a row, the holder caches its five views, and
 * onBindViewHolder fills them from the model at the given position. Every tappable view reports
 * the product id to the same listener. The constructor's list object is kept as is, so the row
 * count follows its current size.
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

public class EcommerseProductAdapter extends RecyclerView.Adapter<EcommerseProductAdapter.EcommerceProductViewHolder> {

    private Context context;
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;


    /**
     * Stores the inflating context, the list behind every position, and the listener that receives
     * product ids.
     */
    public EcommerseProductAdapter(Context context, List<ECOShoppingProductListModel> ecommerceProductList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;

    }

    @Override
    public EcommerceProductViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout,parent,false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder( EcommerceProductViewHolder holder, int position) {

        final ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        // An empty regular price hides its view with GONE, so it takes no space. The else branch
        // is needed because a recycled holder would otherwise keep the GONE state from the
        // previous item it showed.
        if (ecoProductModel.getRegularPrice().equals("")){
            holder.regularHomeMrp.setVisibility(View.GONE);
        }else {
            holder.regularHomeMrp.setVisibility(View.VISIBLE);
        }
        // The text is set in both cases; when the view is hidden, the empty string simply stays
        // invisible.
        holder.regularHomeMrp.setText(ecoProductModel.getRegularPrice());
        // The image name is appended to a fixed store path, and the placeholder shows until the
        // load completes.
        Glide.with(context.getApplicationContext()).load("http://shop.example/store/"+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder).into(holder.ecoProductImage);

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

        // The add-to-cart icon sends the same id as the other views, so it reaches the same
        // callback rather than a separate cart action.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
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
     * Looks each of the row's five views up once per inflated row, so binds only set text, images
     * and listeners.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder
    {

       ImageView ecoProductImage,ecoAddToCart;
       TextView ecoProductName,ecoProductPrice,regularHomeMrp;

        public EcommerceProductViewHolder( View itemView) {
            super(itemView);
             ecoProductImage = itemView.findViewById(R.id.eco_product_image);
             ecoProductName = itemView.findViewById(R.id.eco_product_name);
             ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
             ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);
             regularHomeMrp = itemView.findViewById(R.id.regularHomeMrp);
        }
    }
}
