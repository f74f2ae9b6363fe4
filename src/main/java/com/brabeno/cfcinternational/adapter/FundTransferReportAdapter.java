/*
 * Supplies a RecyclerView with fund-transfer report rows from a list the caller passes in and
 * keeps. Each row comes from row_fund_transfer_report and shows the serial plus labeled From,
 * Date, To and Amount values. Binding the last position calls the bottom-reached listener so the
 * caller can load more. Rows have no click handling.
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
import com.brabeno.cfcinternational.Networks.Model.FundTransferReportDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class FundTransferReportAdapter extends RecyclerView.Adapter<FundTransferReportAdapter.MyViewHolder> {
    /**
     * Must be set before the last row is bound, because onBindViewHolder calls it without a null
     * check.
     */
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * Held by reference, so items the caller adds show up after it notifies the adapter.
     */
    private List<FundTransferReportDataListModel> dataList;
    private Context context;

    public FundTransferReportAdapter(List<FundTransferReportDataListModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_fund_transfer_report, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // With 15 items, binding position 14 calls the listener with 14, and it does so again each
        // time that row is rebound.
        if (position == dataList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        FundTransferReportDataListModel myModel = dataList.get(position);

        // The serial is set without a label, while each field below gets a fixed English prefix.
        holder.textViewSL.setText(myModel.getSerial());
        holder.textViewFrom.setText("From: " + myModel.getFrom());
        holder.textViewDate.setText("Date: " + myModel.getDate());
        holder.textViewTo.setText("To: " + myModel.getTo());
        // The amount is shown exactly as the model gives it, with no number formatting.
        holder.textViewAmount.setText("Amount: " + myModel.getAmount());
    }

    @Override
    public int getItemCount() {
        // The item count follows the list's current size, so an empty list shows no rows and the
        // listener never fires.
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rowFundTransferRepo_SL)
        TextView textViewSL;
        @BindView(R.id.tv_rowFundTransferRepo_From)
        TextView textViewFrom;
        @BindView(R.id.tv_rowFundTransferRepo_Date)
        TextView textViewDate;
        @BindView(R.id.tv_rowFundTransferRepo_To)
        TextView textViewTo;
        @BindView(R.id.tv_rowFundTransferRepo_Amount)
        TextView textViewAmount;

        public MyViewHolder(View view) {
            super(view);
            // Sets the five fields before the adapter first binds data into this holder.
            ButterKnife.bind(this, view);
        }
    }
}
