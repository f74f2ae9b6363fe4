/*
 * Lists employees by name and designation and reports a tapped row to a tracking listener.
 * onCreateViewHolder inflates a row, whose holder has its two TextViews filled by ButterKnife.
 * onBindViewHolder sets the texts from the model at that position and attaches a whole-row click
 * handler. The handler sends the model's id, name and designation straight from the captured
 * model.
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

import com.brabeno.cfcinternational.CallBack.RecyclerviewItemClickForEmployeeTracking;
import com.brabeno.cfcinternational.Networks.Model.EmployeeListDataModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.MyViewHolder> {

    private List<EmployeeListDataModel> eldModel;
    private Context context;
    private RecyclerviewItemClickForEmployeeTracking clickListenerTracking;

    /**
     * Keeps the list behind every position and the listener for row taps; the stored context is
     * not read in the code here.
     */
    public EmployeeListAdapter(List<EmployeeListDataModel> eldModel, Context context, RecyclerviewItemClickForEmployeeTracking clickListenerTracking) {
        this.eldModel = eldModel;
        this.context = context;
        this.clickListenerTracking = clickListenerTracking;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context, and attachToRoot is false so RecyclerView adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_for_employeelist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final EmployeeListDataModel employeeListModel = eldModel.get(position);
        holder.textViewEmployeeName.setText(employeeListModel.getName());
        // The designation text comes from the model's getWho value.
        holder.textViewEmployeeDesignation.setText(employeeListModel.getWho());

        // The listener captures the final model, so it sends the data of the item bound now;
        // rebinding a recycled holder replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerTracking.onItemClick(employeeListModel.getId(), employeeListModel.getName(), employeeListModel.getWho());
            }
        });
    }

    @Override
    public int getItemCount() {
        return eldModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_EmployeeList_EmployeeName)
        TextView textViewEmployeeName;
        @BindView(R.id.row_Employee_EmployeeDesignation)
        TextView textViewEmployeeDesignation;

        /**
         * ButterKnife.bind fills both annotated TextViews from itemView; they are null before this
         * call.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
