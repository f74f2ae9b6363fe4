/*
 * Supplies a RecyclerView with generation-details rows from a list the caller passes in and keeps.
 * Each row comes from row_generation_details and shows the serial plus labeled user name, full
 * name and PV. Binding the last position calls the bottom-reached listener so the caller can
 * append a page. Rows have no click handling.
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
import com.brabeno.cfcinternational.Networks.Model.GenerationDetailsDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class GenerationDetailsAdapter extends RecyclerView.Adapter<GenerationDetailsAdapter.MyViewHolder> {
    /**
     * Package-private, but it must still be set before the last row binds, because it is called
     * with no null check.
     */
    OnBottomReachedListener onBottomReachedListener;

    /**
     * Held by reference, so appended pages appear after the caller notifies the adapter.
     */
    private List<GenerationDetailsDataListModel> gdList;
    private Context context;

    public GenerationDetailsAdapter(List<GenerationDetailsDataListModel> gdList, Context context) {
        this.gdList = gdList;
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
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_generation_details, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // With 10 items, binding position 9 calls the listener with 9, and it fires again whenever
        // that row is rebound.
        if (position == gdList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        GenerationDetailsDataListModel myModel = gdList.get(position);

        // The serial has no label, while the three fields below get fixed English prefixes.
        holder.textViewSL.setText(myModel.getSerial());
        holder.textViewUserName.setText("User Name: " + myModel.getUser());
        holder.textViewFullName.setText("Full Name: " + myModel.getName());
        // The PV value is shown as the model returns it, with no formatting.
        holder.textViewPV.setText("PV: " + myModel.getPV());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, so the listener is never called.
        return gdList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_generationDetails_SL)
        TextView textViewSL;
        @BindView(R.id.tv_generationDetails_UserName)
        TextView textViewUserName;
        @BindView(R.id.tv_generationDetails_FullName)
        TextView textViewFullName;
        @BindView(R.id.tv_generationDetails_PV)
        TextView textViewPV;


        public MyViewHolder(View view) {
            super(view);
            // Sets all four fields before the first bind reaches this holder.
            ButterKnife.bind(this, view);
        }
    }
}
