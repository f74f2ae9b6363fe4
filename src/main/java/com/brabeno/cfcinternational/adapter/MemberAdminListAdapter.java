/*
 * Lists admin members with image, ID, name and category, narrows the list by name through
 * getFilter, and reports row taps to the supplied onClickEventListner. Two list fields start from
 * one origin. searchList keeps the full list given to the constructor and is the source for every
 * filter pass. dataListModel is what binding and getItemCount read, and each published filter
 * result replaces it. Each row's image URL joins the session's stored baseURL with the member's
 * image path.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.Networks.Model.MemberAdminDataListModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberAdminListAdapter extends RecyclerView.Adapter<MemberAdminListAdapter.MyViewHolder>implements Filterable {
    private List<MemberAdminDataListModel> dataListModel;
    /**
     * This starts as the same list object as dataListModel. Filtering only reads it, so an empty
     * query restores the complete list.
     */
    private List<MemberAdminDataListModel> searchList;
    private Context context;
    AppSessionManager appSessionManager;
    private onClickEventListner listner;


    public MemberAdminListAdapter(List<MemberAdminDataListModel> dataListModel, Context context, onClickEventListner listner) {
        this.dataListModel = dataListModel;
        this.context=context;
        this.listner=listner;
        this.searchList = dataListModel;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // performFiltering runs on the Filter's worker thread, so it builds a new list and
                // leaves adapter state alone. It calls toString on the query, so the query must
                // not be null.
                String charString = charSequence.toString();
                List<MemberAdminDataListModel> shownList;
                if (charString.isEmpty()) {

                    // An empty query hands back searchList itself, not a copy.
                    shownList = searchList;
                } else {

                    ArrayList<MemberAdminDataListModel> filteredList = new ArrayList<>();

                    // Each pass scans the full searchList, not the current result, so both
                    // narrowing and widening a query work. For example, query "AN" keeps a row
                    // named "Plan" because both sides are lowercased.
                    for (MemberAdminDataListModel row : searchList) {

                        // case-insensitive name match
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    // Only publishResults swaps dataListModel, on the UI thread, together with
                    // the notify.
                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the UI thread, and the cast expects the list built by
                // performFiltering. From here on, getItemCount and onBindViewHolder see only the
                // filtered rows.
                dataListModel = (ArrayList<MemberAdminDataListModel>) filterResults.values;

                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_member_admin_list,viewGroup,false);
        return new MyViewHolder(view,listner);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int i) {
        // Positions index dataListModel, the current filtered list, so position 0 is the first
        // match, not the first member.
        final MemberAdminDataListModel mddlModel = dataListModel.get(i);
        viewHolder.textViewID.setText("ID: "+mddlModel.getId());
        viewHolder.textViewName.setText("Name: "+mddlModel.getName());
        viewHolder.textViewCategory.setText("Category: "+mddlModel.getWho());
        // Session details are read on every bind. The value under "baseURL" is put in front of the
        // image path, so base "B/" and image "m1.png" give "B/m1.png". A missing key puts the text
        // "null" before the path.
        appSessionManager = new AppSessionManager(context);
        HashMap<String, String> userDetails= appSessionManager.getUserDetails();
        String imageURL = userDetails.get("baseURL") +mddlModel.getImage();
        // Glide shows the app logo while the image loads and also if the load fails, and fits the
        // image inside the ImageView with fitCenter.
        Glide.with(context).load(imageURL)
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter()
                      )
                .into(viewHolder.imageViewMemberAdmin);
        // A new listener is set on each bind and captures this position's model, so a recycled row
        // reports the member it now shows. The call goes through the holder's mListner, which is
        // the adapter's listner handed over in onCreateViewHolder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewHolder.mListner.onClickItemEvent(mddlModel.getId(), mddlModel.getName(), mddlModel.getWho());
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_row_MemberAdminList) ImageView imageViewMemberAdmin;
        @BindView(R.id.tv_row_MemberAdminList_ID) TextView textViewID;
        @BindView(R.id.tv_row_MemberAdminList_Name) TextView textViewName;
        @BindView(R.id.tv_row_MemberAdminList_Category) TextView textViewCategory;
        private onClickEventListner mListner;
        public MyViewHolder(View itemView, onClickEventListner listner) {
            super(itemView);
            mListner = listner;
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * This callback receives a tapped row's member id, name, and the getWho value that the row
     * labels as category.
     */
    public interface onClickEventListner {
        void onClickItemEvent(String id, String name, String category);
    }
}
