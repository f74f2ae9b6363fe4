/*
 * Shows people from a TrackingPeopleListModel list with name, time and picture. It asks for more
 * data when the last row is bound and opens TrackNowActivity with a person's coordinates on tap.
 * RecyclerView creates rows in onCreateViewHolder, which also sets appSessionManager, and binds
 * them in onBindViewHolder, which reads the image base URL from that manager. The bottom-reached
 * listener is supplied after construction through setOnBottomReachedListener.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.activity.TrackNowActivity;
import com.brabeno.cfcinternational.model.TrackingPeopleListModel;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.List;

public class TrackingListAdapter extends RecyclerView.Adapter<TrackingListAdapter.MyViewHolder> {

    private List<TrackingPeopleListModel> gdList;
    /**
     * Called without a null check when the last row binds, so it must be set before the list shows
     * its final item.
     */
    OnBottomReachedListener onBottomReachedListener;
    private Context context;
    AppSessionManager appSessionManager;

    public TrackingListAdapter(List<TrackingPeopleListModel> gdList, Context context) {
        this.gdList = gdList;
        this.context = context;


    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tracking_list, parent, false);
        // onBindViewHolder reads this field. That works because RecyclerView binds a holder only
        // after creating one.
        appSessionManager = new AppSessionManager(context);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // With 20 items this fires at position 19. It fires again each time that row is rebound,
        // so the listener can receive the same position more than once.
        if (position == gdList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        final TrackingPeopleListModel dList = gdList.get(position);
        holder.textViewUserName.setText("User Name: " + dList.getName());
        holder.trackListDate.setText("Time: " + dList.getTime());
        String img = dList.getImage();

        // Joins the stored baseURL with the person's image path. A null path appends the text
        // null.
        String url = appSessionManager.getUserDetails().get("baseURL") + img;

        // Glide is given the application context, so the request is not tied to an activity's
        // lifecycle. The male user icon shows while the picture loads.
        Glide.with(context.getApplicationContext()).load(url)
                .placeholder(R.drawable.ic_user_male)
                .into(holder.trackListUserImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coordinates go under the keys lat and longe, and TrackNowActivity must read
                // them under those same names.
                Intent intent = new Intent(context, TrackNowActivity.class);
                intent.putExtra("lat", dList.getLate());
                intent.putExtra("longe", dList.getLong());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gdList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.trackListUserName)
        TextView textViewUserName;
        @BindView(R.id.trackListDate)
        TextView trackListDate;
        @BindView(R.id.trackListUserImage)
        ImageView trackListUserImage;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
