/*
 * Shows a list of products in a RecyclerView, one row_product_list_mlm row per list entry, and
 * calls a listener when the last row is bound. onCreateViewHolder inflates a row, and MyViewHolder
 * binds its views through ButterKnife. onBindViewHolder fills those views from the model at the
 * same position and loads the image with Glide from a base URL read from the session. The list is
 * kept by reference, so entries the caller adds appear once the adapter is notified.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.ProductListDataListModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

public class ProductListMLMAdapter extends RecyclerView.Adapter<ProductListMLMAdapter.MyViewHolder> {
    private Context context;
    /**
     * Backing list shared with the caller. Its size drives both getItemCount and the last-row
     * check.
     */
    private List<ProductListDataListModel> listModel;
    /**
     * Called from onBindViewHolder when the last position is bound. It must be set before that
     * happens, because the call has no null check.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public ProductListMLMAdapter(List<ProductListDataListModel> listModel, Context context) {
        this.listModel = listModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list_mlm, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With 10 items, binding position 9 fires the listener with 9. The check runs every time
        // the last row is rebound, for example after scrolling away and back, so the listener can
        // be told more than once.
        if (position == listModel.size() - 1){
            onBottomReachedListener.onBottomReached(position);
        }
        final ProductListDataListModel model = listModel.get(position);
        // A session manager is built on every bind. The base URL is read from its user-details map
        // under the key baseURL, and the model's image path is appended to it unchanged.
        AppSessionManager sessionManager = new AppSessionManager(context);
        HashMap<String,String> userMap = sessionManager.getUserDetails();
        String url = userMap.get("baseURL");
        // The app logo is the placeholder while the image loads and the error image if the load
        // fails, and the image is scaled with fitCenter.
        Glide.with(context).load(url+model.getImage())
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter()).into(holder.imageViewProductImage);

        // Each label is prefixed in code, and the price also gets a Tk suffix, so a price of 250
        // shows as Price: 250 Tk.
        holder.textViewProductName.setText("Name: "+model.getName());
        holder.textViewProductCode.setText("Code: "+model.getCode());
        holder.textViewProductBrand.setText("Brand: "+model.getBrand());
        holder.textViewProductPrice.setText("Price: "+model.getPrice()+" Tk");
        holder.textViewProductPoint.setText("Point: "+model.getPoint());

    }

    @Override
    public int getItemCount() {
        return listModel.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_rowMLM_productlist_productImage) ImageView imageViewProductImage;
        @BindView(R.id.tv_rowMLM_productlist_productCode) TextView textViewProductCode;
        @BindView(R.id.tv_rowMLM_productlist_productName) TextView textViewProductName;
        @BindView(R.id.tv_rowMLM_productlist_productBrand) TextView textViewProductBrand;
        @BindView(R.id.tv_rowMLM_productlist_productPrice) TextView textViewProductPrice;
        @BindView(R.id.tv_rowMLM_productlist_productPoint) TextView textViewProductPoint;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView by id. These fields must be set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this,itemView);
        }
    }
}
