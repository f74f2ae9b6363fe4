/*
 * Supplies a RecyclerView with free-game rows taken from a list the caller passes in and keeps.
 * Each row comes from row_free_game_option and shows a serial, an image loaded with Glide from the
 * session's "baseURL" plus the item's image path, a title, a type, a duration and a validity date.
 * Binding the last position calls the bottom-reached listener, and tapping a row passes its
 * position to the click listener. The list is held by reference, so the caller adds items and
 * notifies the adapter itself.
 */
package com.brabeno.cfcinternational.adapter;

import android.annotation.SuppressLint;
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
import com.brabeno.cfcinternational.CallBack.RecycleViewItemClickListener;
import com.brabeno.cfcinternational.Networks.Model.FreeGameListDataListModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class FreeGameListAdapter extends RecyclerView.Adapter<FreeGameListAdapter.MyViewHolder> {
    /**
     * Must be set through setOnBottomReachedListener before the last row is bound, because
     * onBindViewHolder calls it with no null check.
     */
    private OnBottomReachedListener onBottomReachedListener;

    /**
     * Held by reference, never copied, so getItemCount and onBindViewHolder always see the
     * caller's current contents.
     */
    private List<FreeGameListDataListModel> dataModel;
    private Context context;
    RecycleViewItemClickListener clickListener;
    /**
     * Replaced with a new instance on every bind rather than made once.
     */
    AppSessionManager appSessionManager;

    /**
     * Stores the three arguments as they are, and the bottom-reached listener still has to be set
     * separately.
     */
    public FreeGameListAdapter(List<FreeGameListDataListModel> dataModel, Context context, RecycleViewItemClickListener clickListener) {
        this.dataModel = dataModel;
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public FreeGameListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent so its layout params apply, but it is not
        // attached, because RecyclerView adds it itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_free_game_option, viewGroup, false);
        return new FreeGameListAdapter.MyViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull FreeGameListAdapter.MyViewHolder holder, final int position) {

        // The last-row check runs on every bind of that row, so with 20 items the listener gets 19
        // each time row 19 is bound, including when it scrolls back into view.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        FreeGameListDataListModel myModel = dataModel.get(position);

        holder.textViewSL.setText(myModel.getSerial());

        // The base URL comes from the session's user details under the "baseURL" key, and the
        // item's image path is appended to it directly with no separator added.
        appSessionManager = new AppSessionManager(context);
        HashMap<String, String> userDetails = appSessionManager.getUserDetails();
        String imageURL = userDetails.get("baseURL") + myModel.getImage();

        // The same logo is shown while the image loads and when loading fails, and fitCenter
        // scales the image to fit inside the view.
        Glide.with(context).load(imageURL).apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(holder.imageViewGameImage);
        holder.textViewGameName.setText(myModel.getTitle());
        holder.textViewGameType.setText("Type: " + myModel.getType());
        // The item's time must be a whole number of seconds, because Long.parseLong throws on
        // anything else and nothing here catches it.
        holder.textViewGameTime.setText("Time: " + getSecToFullFormet(Long.parseLong(myModel.getTime())));
        // The validity value goes through getDateCurrentTimeZone, which returns an empty string
        // when formatting fails.
        holder.textViewGameValidity.setText("Validity: " + getDateCurrentTimeZone(myModel.getLastTime()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured here is the one from bind time, and it is passed to the
                // listener unchanged.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    // Takes a timestamp in seconds and shifts it by the device's time zone offset before formatting.
    public String getDateCurrentTimeZone(String timestamp) {
        // The parse sits outside the try, so a non-numeric timestamp throws to the caller instead
        // of giving the empty string.
        long sendTime = Long.parseLong(timestamp);
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(sendTime * 1000);
            // Adds the zone offset and formats the shifted time as UTC, so it shows the device's
            // local time once; for example, at UTC+6 the epoch 0 shows as 06:00.
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            // hh is the 12-hour hour that goes with AM/PM, so 14:05 shows as "02:05:00 PM".
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy hh:mm:ss a");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date currenTimeZone = calendar.getTime();
            return sdf.format(currenTimeZone);
        } catch (Exception e) {
        }
        // Only reached when something inside the try throws.
        return "";
    }

    /**
     * Splits a seconds count into hours, minutes and seconds by division and subtraction; for
     * example, 3725 gives 1H : 2Min : 5Sec, and hours are not capped, so 90000 gives 25H : 0Min :
     * 0Sec.
     */
    private String getSecToFullFormet(long time) {
        // The count has to fit in an int, because the cast keeps only its low 32 bits.
        int delta = (int) time;

        int hour = delta / 3600;
        delta = delta - (hour * 3600);
        int minute = delta / 60;
        delta = delta - (minute * 60);
        int second = delta;
        return hour + "H : " + minute + "Min : " + second + "Sec";
    }

    /**
     * The fields are package-private so the binding class can assign them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowFreeGameSL)
        TextView textViewSL;
        @BindView(R.id.img_rowFreeGameImage)
        ImageView imageViewGameImage;
        @BindView(R.id.txt_rowFreeGameName)
        TextView textViewGameName;
        @BindView(R.id.txt_rowFreeGameType)
        TextView textViewGameType;
        @BindView(R.id.txt_rowFreeGameTime)
        TextView textViewGameTime;
        @BindView(R.id.txt_rowFreeGameValidity)
        TextView textViewGameValidity;


        public MyViewHolder(View view) {
            super(view);
            // Binding in the constructor sets every field before onBindViewHolder first uses this
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}
