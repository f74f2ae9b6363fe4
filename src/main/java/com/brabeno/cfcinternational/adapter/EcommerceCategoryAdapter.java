/*
 * Lists shopping home categories; each row shows a Glide-loaded image and the category name, and a
 * tap reports that name to a listener. Binding also zooms the image in, but only for positions
 * beyond the furthest one already animated. That limit lives in lastPosition, which every bind
 * shares, so rows revealed by scrolling back up appear without the zoom. When a row leaves the
 * window, its animation is cancelled through the holder so a recycled view carries no running zoom
 * into its next bind.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.interfaces.OnHomeCategoryListener;
import com.brabeno.cfcinternational.model.ECOShoppingHomeCategoryListModel;

import java.util.List;

public class EcommerceCategoryAdapter extends RecyclerView.Adapter<EcommerceCategoryAdapter.EcommerceCategoryViewHolder> {

    private Context context;
    private List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList;
    private OnHomeCategoryListener onHomeCategoryListener;
    /**
     * Highest position zoomed so far; starting at -1 means position 0 animates on its first bind.
     */
    private int lastPosition = -1;

    public EcommerceCategoryAdapter(Context context, List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList, OnHomeCategoryListener onHomeCategoryListener) {
        this.context = context;
        this.ecommerceCategoryList = ecommerceCategoryList;
        this.onHomeCategoryListener = onHomeCategoryListener;
    }

    @Override
    public EcommerceCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_category_layout,parent,false);
        return new EcommerceCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EcommerceCategoryViewHolder holder, int position) {

        final ECOShoppingHomeCategoryListModel categoryModel = ecommerceCategoryList.get(position);
        Glide.with(context.getApplicationContext()).load("http://shop.example/store/"+categoryModel.getImage())
                .placeholder(R.drawable.placeholder).into(holder.categoryImage);
        holder.categoryName.setText(categoryModel.getCategory());

        // For example, with lastPosition at 4, binding position 5 zooms and sets lastPosition to
        // 5, while binding position 3 again after scrolling back shows no zoom.
        setAnimation(holder.categoryImage,position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the category name, not an id, so two categories with the
                // same name look alike to it.
                onHomeCategoryListener.onHomeCategoryListener(categoryModel.getCategory());
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow( EcommerceCategoryViewHolder holder) {
        // Stops a zoom still running on a row that scrolls off before it finishes, so the
        // animation does not continue on the view after it is reused.
        holder.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return ecommerceCategoryList.size();
    }

    public class EcommerceCategoryViewHolder extends RecyclerView.ViewHolder
    {

       private ImageView categoryImage;
       private TextView categoryName;

        public EcommerceCategoryViewHolder( View itemView) {
            super(itemView);
             categoryImage = itemView.findViewById(R.id.eco_category_image);
             categoryName = itemView.findViewById(R.id.eco_category_name);

        }

        /**
         * Cancels the zoom started on the image.
         */
        public void clearAnimation()
        {
            categoryImage.clearAnimation();
        }
    }

    // Zooms in only items appearing beyond the furthest position shown so far
    private void setAnimation(View viewToAnimate,int position)
    {
        if(position>lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.zoom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
