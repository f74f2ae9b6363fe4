/*
 * Shows a list of SearchDataModel entries as rows of user id, name, rank and a round profile
 * picture, and reports taps back by list position. RecyclerView calls onCreateViewHolder to
 * inflate a row, whose holder fills its view fields through ButterKnife. It then calls
 * onBindViewHolder to copy one entry into that row. getItemCount sizes the list from the same list
 * reference the constructor stored.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.CallBack.RecycleViewItemClickListener;
import com.brabeno.cfcinternational.Networks.Model.SearchDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    Context mContext;
    private List<SearchDataModel> searchDataList;
    RecycleViewItemClickListener clickListener;

    public SearchAdapter(Context mContext, List<SearchDataModel> searchDataList, RecycleViewItemClickListener clickListener) {
        this.mContext = mContext;
        this.searchDataList = searchDataList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        SearchDataModel sdList = searchDataList.get(position);

        holder.textViewUserID.setText("User: " + sdList.getUser());
        holder.textViewUserName.setText("Name: " + sdList.getName());
        holder.textViewUserRank.setText("Rank: " + sdList.getRank());

        // The entry's image path is appended to the baseURL value from the session's user details:
        // a base of "B/" and a path of "a.png" give "B/a.png". A new AppSessionManager is built on
        // each bind.
        String url = new AppSessionManager(mContext).getUserDetails().get("baseURL") + sdList.getImage();
        // The app logo shows while the picture loads and stays in place if loading fails.
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .error(R.drawable.bridge_app_main_logo))
                .into(holder.userImage);
        // Setting a new listener on every bind replaces the one from the row's previous binding.
        // The tap reports the position this call was given.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchDataList.size();
    }

    /**
     * ButterKnife.bind fills the four annotated fields from itemView when the holder is built.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_user_id)
        TextView textViewUserID;

        @BindView(R.id.search_user_name)
        TextView textViewUserName;

        @BindView(R.id.search_user_rank)
        TextView textViewUserRank;

        @BindView(R.id.search_user_image)
        CircleImageView userImage;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
