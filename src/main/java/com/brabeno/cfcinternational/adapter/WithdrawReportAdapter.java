/*
 * Lists withdrawal report entries, each row showing id, requested amount, charge, status,
 * withdrawn amount and date as labeled text. It tells a listener when the last row is bound so the
 * caller can fetch more. RecyclerView calls onCreateViewHolder to inflate row_withdraw_report and
 * onBindViewHolder to fill that row from the entry at its position. getItemCount and the bottom
 * check both read the size of the list given to the constructor.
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
import com.brabeno.cfcinternational.Networks.Model.WithdrawReportDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class WithdrawReportAdapter extends RecyclerView.Adapter<WithdrawReportAdapter.MyViewAdapter> {

    /**
     * Must be set through setOnBottomReachedListener before the last row binds, since
     * onBindViewHolder calls it without a null check.
     */
    OnBottomReachedListener onBottomReachedListener;
    List<WithdrawReportDataListModel> dataModel;
    Context context;

    public WithdrawReportAdapter(List<WithdrawReportDataListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_withdraw_report, parent, false);
        return new MyViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {
        // With 10 entries the last index is 9, so binding position 9 triggers the callback. An
        // empty list binds no rows and never calls it.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        WithdrawReportDataListModel wdList = dataModel.get(position);


        // Each value is joined to its label by string concatenation, so numbers appear in their
        // default string form and null appears as the text null.
        holder.textViewID.setText("ID: " + wdList.getId());
        holder.textViewReqAmount.setText("Request: " + wdList.getRequest());
        holder.textViewCharge.setText("Charge: " + wdList.getCharge());
        holder.textViewStatus.setText("Status: " + wdList.getStatus());
        holder.textViewWithdrawAmount.setText("Withdraw: " + wdList.getWithdraw());
        holder.textViewDate.setText("Date: " + wdList.getDate());

    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    /**
     * The row's view holder. ButterKnife.bind fills its six annotated TextViews from itemView in
     * the constructor.
     */
    public class MyViewAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowWithdrawReport_ID)
        TextView textViewID;

        @BindView(R.id.txt_rowWithdraw_ReqAmount)
        TextView textViewReqAmount;

        @BindView(R.id.txt_rowWithdrawReport_Charge)
        TextView textViewCharge;

        @BindView(R.id.txt_rowWithdrawReport_Status)
        TextView textViewStatus;

        @BindView(R.id.txt_rowWithdrawReport_WithdrawAmo)
        TextView textViewWithdrawAmount;

        @BindView(R.id.txt_rowWithdrawReport_Date)
        TextView textViewDate;

        public MyViewAdapter(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
