/*
 * Shows auto club bonus entries as rows of serial, date and amount. It also signals the owner
 * through OnBottomReachedListener whenever the last row is bound, so more data can be fetched. The
 * owner appends to the same list it passed in and then notifies the adapter.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.AutoClubDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class AutoClubBonusListAdapter extends RecyclerView.Adapter<AutoClubBonusListAdapter.MyViewHolder> {

    private List<AutoClubDataListModel> dlModel;
    private Context context;

    /**
     * Must be set before the last row is bound; it is called without a null check.
     */
    OnBottomReachedListener onBottomReachedListener;

    /**
     * Registers the callback that fires when the last row is bound.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowAutoClubSL)
        TextView textViewSL;
        @BindView(R.id.txt_rowAutoClubDate)
        TextView textViewDate;
        @BindView(R.id.txt_rowAutoClubAmountTk)
        TextView textViewAmount;

        public MyViewHolder(View view) {
            super(view);

            // Fills the three annotated fields through the generated binding class for this
            // holder.
            ButterKnife.bind(this,view);
        }
    }

    public AutoClubBonusListAdapter(List<AutoClubDataListModel> dlModel, Context context) {
        this.dlModel = dlModel;
        this.context = context;
    }

    @Override
    public AutoClubBonusListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_auto_club_list, parent, false);
        return new AutoClubBonusListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AutoClubBonusListAdapter.MyViewHolder holder, int position) {

        // With 20 items, binding position 19 fires the callback. It fires again each time the last
        // row is rebound, for example after scrolling away and back.
        if (position == dlModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        AutoClubDataListModel mModel = dlModel.get(position);
        // setText takes these values as text; if a getter returned a number, it would be read as a
        // resource id.
        holder.textViewSL.setText(mModel.getSerial());
        holder.textViewDate.setText(mModel.getDate());
        holder.textViewAmount.setText(mModel.getAmount());

    }

    @Override
    public int getItemCount() {
        return dlModel.size();
    }
}
