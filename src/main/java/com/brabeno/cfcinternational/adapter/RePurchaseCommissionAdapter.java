/*
 * Lists repurchase commission entries as row_repurchase_commision_report_list rows and calls an
 * OnBottomReachedListener when the final row is bound. onCreateViewHolder inflates a row whose
 * views ButterKnife binds into MyViewHolder. onBindViewHolder then writes the entry at that
 * position into the row: the serial as is, and the other four fields behind fixed labels.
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

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.RePurchaseCommissionDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class RePurchaseCommissionAdapter extends RecyclerView.Adapter<RePurchaseCommissionAdapter.MyViewHolder> {
    private Context context;
    /**
     * Shared with the caller. Changes show once the adapter is notified.
     */
    private List<RePurchaseCommissionDataListModel> dataListModels;
    /**
     * Must be set before the last row binds, since it is called without a null check.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public RePurchaseCommissionAdapter(List<RePurchaseCommissionDataListModel> dataListModels, Context context) {
        this.dataListModels = dataListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_repurchase_commision_report_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fires on the last index only, for example position 4 of 5 items. It fires again each
        // time that row is rebound.
        if (position == dataListModels.size() - 1){
            onBottomReachedListener.onBottomReached(position);
        }
        RePurchaseCommissionDataListModel model = dataListModels.get(position);
        holder.textViewSL.setText(model.getSerial());
        // Labels are joined by string concatenation, so a null date shows as Date: null.
        holder.textViewDate.setText("Date: "+model.getDate());
        holder.textViewTitle.setText("Title: "+model.getTitle());
        holder.textViewFrom.setText("Form: "+model.getFrom());
        holder.textViewAmount.setText("Amount: "+model.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataListModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.row_rePurchaseComm_SL) TextView textViewSL;
        @BindView(R.id.row_rePurchaseComm_Date) TextView textViewDate;
        @BindView(R.id.row_rePurchaseComm_Title) TextView textViewTitle;
        @BindView(R.id.row_rePurchaseComm_From) TextView textViewFrom;
        @BindView(R.id.row_rePurchaseComm_Amount) TextView textViewAmount;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the five @BindView fields from itemView before any bind.
            ButterKnife.bind(this,itemView);
        }
    }
}
