/*
 * Renders dashboard tiles, each with an image and a title from a DashboardItemModel, and forwards
 * a tap on a tile to the OnDashboardClickListener with that item's id. A holder looks up its views
 * once. When it is created it starts a clockwise rotation animation on the image, so the animation
 * belongs to the holder and not to a bound position. Each bind sets the image resource, the title
 * and a fresh click listener for the item at that position.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.interfaces.OnDashboardClickListener;
import com.brabeno.cfcinternational.model.DashboardItemModel;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.facebook.accountkit.internal.AccountKitController;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {

    private List<DashboardItemModel> dashboardItemList;
    /**
     * This field is public, so callers can replace the handler. Each click reads it at tap time,
     * so a replacement also takes effect for rows already shown.
     */
    public OnDashboardClickListener onDashboardClickListener;
    private Context context;
    AppSessionManager appSessionManager;

    public DashboardAdapter(Context mContext, List<DashboardItemModel>
            mCategoryList, OnDashboardClickListener onDashboardClickListener) {
        context = mContext;
        dashboardItemList = mCategoryList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        appSessionManager = new AppSessionManager(context);
        return new DashboardViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
        final DashboardItemModel dashboardItemModel;
        dashboardItemModel = dashboardItemList.get(position);
        holder.dashItemImage.setImageResource(dashboardItemModel.getDashImage());
        holder.dashItemTitle.setText(dashboardItemModel.getTitle());
        // A new listener is set on every bind because holders are recycled. The captured model
        // makes a tap report the id of the item currently shown, not the one bound first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDashboardClickListener.onDashBoardItem(dashboardItemModel.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dashboardItemList.size();
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        public ImageView dashItemImage;
        public TextView dashItemTitle;
        private CardView cardView;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            dashItemImage = itemView.findViewById(R.id.img_row_HomeMenu);
            dashItemTitle = itemView.findViewById(R.id.tv_row_HomeMenu_Title);
            this.cardView = itemView.findViewById(R.id.dashboard_card);
            // Both animations are loaded with the context returned by AccountKitController, not
            // with the adapter's context.
            Animation clockwise = AnimationUtils
                    .loadAnimation(AccountKitController.getApplicationContext(), R.anim.rotate_clockwise);
            Animation anticlockwise = AnimationUtils
                    .loadAnimation(AccountKitController.getApplicationContext(), R.anim.rotate_anticlockwise);
            // The rotation starts as soon as the holder is built, before any item is bound, and a
            // recycled holder keeps it running.
            dashItemImage.startAnimation(clockwise);

        }
    }
}
