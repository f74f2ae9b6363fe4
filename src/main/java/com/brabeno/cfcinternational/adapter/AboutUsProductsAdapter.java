/*
 * Backs a RecyclerView that shows products, one row each with a title and an image. Glide loads
 * each row's image, and a tap on a row shows the product's URL in a toast. The list is stored by
 * reference, so the caller's changes appear only after the adapter is notified.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.Networks.Model.AboutUsProductListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class AboutUsProductsAdapter extends RecyclerView.Adapter<AboutUsProductsAdapter.MyViewHolder> {

    private List<AboutUsProductListModel> auList;
    private Context context;

    /**
     * Looks up its two views once per inflated row, so binding does not search the tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewProductImg;
        private TextView textViewProductName;

        public MyViewHolder(View view) {
            super(view);
            imageViewProductImg = view.findViewById(R.id.img_rowAboutUSProducts);
            textViewProductName = view.findViewById(R.id.txt_rowAboutUSProducts);

        }
    }

    public AboutUsProductsAdapter(List<AboutUsProductListModel> auList, Context context) {
        this.auList = auList;
        this.context = context;
    }

    @Override
    public AboutUsProductsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_aboutus_product, parent, false);

        return new AboutUsProductsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AboutUsProductsAdapter.MyViewHolder holder, final int position) {
        // Final so the click listener below can capture the item for this position.
        final AboutUsProductListModel aboutUsModel = auList.get(position);

        holder.textViewProductName.setText(aboutUsModel.getTitle());


        // The app logo is shown while loading and also replaces any image that fails to load;
        // fitCenter scales the image to fit inside the view.
        Glide.with(context)
                .load(aboutUsModel.getImage())
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(holder.imageViewProductImg);

        // Replaces the listener on each bind, so a recycled row always reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, aboutUsModel.getUrl(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the shared list; an empty list shows no rows.
        return auList.size();
    }
}
