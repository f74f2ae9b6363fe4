/*
 * Binds stock rows, showing serial, product, stock and amount, and doubles as a paging trigger.
 * When the row at the list's last index binds, it calls the listener with that position so the
 * owner can load more into the same list and notify. The listener comes from
 * setOnBottomReachedListener. Binding the last row calls it directly, so it must be set before the
 * list is shown.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.StockReportDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

/**
 * Shows stock rows and reports when the last row binds, so the caller can fetch more.
 */
public class StockReportAdapter extends RecyclerView.Adapter<StockReportAdapter.MyViewHolder> {

    private Context context;
    private List<StockReportDataListModel> dataListModel;
    /**
     * Set after construction; the last-row bind calls it directly.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public StockReportAdapter(List<StockReportDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stock_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With 20 rows, binding position 19 fires onBottomReached(19); the same position can fire
        // again whenever that row binds again on scrolling.
        if (position == dataListModel.size() - 1){
            onBottomReachedListener.onBottomReached(position);
        }
        // The callback runs before the row's fields are read, and the row still binds from the
        // same list.
        final StockReportDataListModel model = dataListModel.get(position);
        holder.textViewSerial.setText(model.getSerial());
        holder.textViewProduct.setText(model.getProduct());
        // Stock and amount get labels; serial and product are shown as given.
        holder.textViewStock.setText("Stock: "+model.getStock());
        holder.textViewAmount.setText("Amount: "+model.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView textViewSerial, textViewProduct, textViewStock, textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewSerial = itemView.findViewById(R.id.tv_row_stockReport_SL);
            textViewProduct = itemView.findViewById(R.id.tv_row_stockReport_Product);
            textViewStock = itemView.findViewById(R.id.tv_row_stockReport_Stock);
            textViewAmount = itemView.findViewById(R.id.tv_row_stockReport_Amount);
        }
    }
}
