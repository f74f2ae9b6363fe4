/*
 * Shows a numbered list of ads with a title and a bonus per row. Taps on a title go to the
 * OnAdListClick callback passed in by the owner as the row position. The adapter takes no other
 * action on a tap.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.interfaces.OnAdListClick;
import com.brabeno.cfcinternational.model.AdListModel;

import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.AdListViewHolder> {
    private Context context;
    private List<AdListModel> adList;

    /**
     * Receives title taps; a null listener would fail only when a title is tapped.
     */
    public OnAdListClick onAdListClick;


    public AdListAdapter(Context context, List<AdListModel> adList, OnAdListClick onAdListClicked) {
        this.context = context;
        this.adList = adList;
        this.onAdListClick = onAdListClicked;
    }

    @NonNull
    @Override
    public AdListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        return new AdListViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_ad_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdListViewHolder holder, int position) {
        Log.d("sizde", adList.size() + "");
        AdListModel model = adList.get(position);
        // Serial numbers start at 1: position 0 shows "1" and position 4 shows "5".
        holder.adSL.setText(String.valueOf(position + 1));
        holder.adTitle.setText(model.getTitle());
        holder.adBonus.setText(model.getBonus());

        // Only the title view reacts to taps, not the whole row.
        holder.adTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position that was captured when this row was bound.
                onAdListClick.getAdPosition(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return adList.size();
    }

    public class AdListViewHolder extends RecyclerView.ViewHolder {
        public TextView adSL, adTitle, adBonus;

        public AdListViewHolder(@NonNull View itemView) {
            super(itemView);
            adSL = itemView.findViewById(R.id.adSL);
            adTitle = itemView.findViewById(R.id.adTitle);
            adBonus = itemView.findViewById(R.id.adBonus);
        }
    }
}
