/*
 * Presents a sales report as row_sales_report rows and passes a tap on a row to an
 * OnUniTreeItemClick callback with that row's sub id. Holders look up their six text views by id
 * once. onBindViewHolder shows user, full name and sales as they are, puts rank, join and refer
 * behind labels, and then installs a new click listener on the row. The callback is public and is
 * set in the constructor.
 */
package com.brabeno.cfcinternational.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.interfaces.OnUniTreeItemClick;
import com.brabeno.cfcinternational.model.SalesTreeModel;

import java.util.List;

public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.MyViewHolder> {

    private Context context;
    private List<SalesTreeModel> sList;
    /**
     * Called from each row's click listener, so it must be non-null by the time a row is tapped.
     */
    public OnUniTreeItemClick onItemClick;

    public SalesReportAdapter(Context context, List<SalesTreeModel> sList, OnUniTreeItemClick onItemClick) {
        this.context = context;
        this.sList = sList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public SalesReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sales_report, parent, false);
        return new SalesReportAdapter.MyViewHolder(view);
    }

    /**
     * Lint's warning about concatenated text is suppressed because labels such as Rank: are joined
     * in code.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SalesReportAdapter.MyViewHolder holder, int position) {

        final SalesTreeModel salesTreeModel = sList.get(position);

        holder.textViewUserName.setText(salesTreeModel.getUser());
        holder.textViewUserFullName.setText(salesTreeModel.getName());
        holder.textViewSales.setText(salesTreeModel.getSales());
        holder.textViewRank.setText("Rank: "+salesTreeModel.getRank());
        holder.textViewJoin.setText("Join: "+salesTreeModel.getJoin());
        holder.textViewRefer.setText("Refer: "+salesTreeModel.getRefer());

        // Each bind replaces the row's old listener with a new one. A recycled row therefore
        // reports the sub id of the model it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model was captured as final at bind time, so the id comes from the item
                // bound to this row.
                onItemClick.getUniTreeItem(salesTreeModel.getSubId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return sList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * Assigned once in the constructor and reused across rebinds of a recycled row.
         */
        public TextView textViewUserName, textViewUserFullName, textViewSales, textViewRank, textViewJoin, textViewRefer;

        public MyViewHolder(View itemView) {
            super(itemView);

            textViewUserName = itemView.findViewById(R.id.tv_rowSalesReport_Name);
            textViewUserFullName = itemView.findViewById(R.id.tv_rowSalesReport_UserFullName);
            textViewSales = itemView.findViewById(R.id.tv_rowSalesReport_Sales);
            textViewRank = itemView.findViewById(R.id.tv_rowSalesReport_Rank);
            textViewJoin = itemView.findViewById(R.id.tv_rowSalesReport_Join);
            textViewRefer = itemView.findViewById(R.id.tv_rowSalesReport_Refer);

        }
    }
}
