/*
 * Displays purchase records as row_purchase_list rows and notifies a listener when the last row is
 * bound. Holders get their views through ButterKnife. onBindViewHolder copies serial, date, unit
 * and amount from the model at each position straight into those views, with no labels added.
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
import com.brabeno.cfcinternational.Networks.Model.PurchaseListDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list, read live for both the item count and the last-position test.
     */
    private List<PurchaseListDataListModel> dataListModel;
    /**
     * Must be set before the last row is bound, since onBindViewHolder calls it without a null
     * check.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public PurchaseListAdapter(List<PurchaseListDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // For a 20-item list, position 19 triggers onBottomReached(19). Rebinding that row later
        // triggers it again.
        if (position == dataListModel.size() - 1){
            onBottomReachedListener.onBottomReached(position);
        }
        final PurchaseListDataListModel model = dataListModel.get(position);
        holder.textViewSerial.setText(model.getSerial());
        holder.textViewDate.setText(model.getDate());
        // The point column shows the model's unit value.
        holder.textViewPoint.setText(model.getUnit());
        holder.textViewAmount.setText(model.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_row_purchaseList_SL) TextView textViewSerial;
        @BindView(R.id.tv_row_purchaseList_Date) TextView textViewDate;
        @BindView(R.id.tv_row_purchaseList_Point) TextView textViewPoint;
        @BindView(R.id.tv_row_purchaseList_Amount) TextView textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Sets the four @BindView fields from itemView. A missing id throws here.
            ButterKnife.bind(this,itemView);
        }
    }
}
