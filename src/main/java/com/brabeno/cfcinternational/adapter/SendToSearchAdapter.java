/*
 * Lists SendToSearchDataModel entries as rows showing a user id and a name, and hands the tapped
 * row's position to a RecycleViewItemClickListener. Rows are inflated from row_sendto_search in
 * onCreateViewHolder and get their views from ButterKnife in the holder's constructor.
 * onBindViewHolder sets their text. getItemCount reads the size of the list passed to the
 * constructor.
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

import com.brabeno.cfcinternational.CallBack.RecycleViewItemClickListener;
import com.brabeno.cfcinternational.Networks.Model.SendToSearchDataModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class SendToSearchAdapter extends RecyclerView.Adapter<SendToSearchAdapter.MyViewHolder> {

    private List<SendToSearchDataModel> searchDataList;
    RecycleViewItemClickListener clickListener;
    Context mContext;

    /**
     * The argument order here is list, listener, then context, which differs from SearchAdapter's
     * constructor.
     */
    public SendToSearchAdapter(List<SendToSearchDataModel> searchDataList, RecycleViewItemClickListener clickListener, Context mContext) {
        this.searchDataList = searchDataList;
        this.clickListener = clickListener;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sendto_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Both labels are built by string concatenation, so a null getter result shows as text,
        // for example "User: null".
        final SendToSearchDataModel sdList = searchDataList.get(position);

        holder.textViewUserID.setText("User: " + sdList.getUser());
        holder.textViewUserName.setText("Name: " + sdList.getName());

        // The listener is set anew on each bind. It reports the position passed to this call, not
        // a value read at tap time.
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

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_user_id)
        TextView textViewUserID;

        @BindView(R.id.search_user_name)
        TextView textViewUserName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
