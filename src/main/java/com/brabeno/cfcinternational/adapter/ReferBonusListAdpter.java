/*
 * Shows refer bonus entries as row_refer_bonus rows, one per ReferBonusDataListModel in the list
 * given to the constructor. Holders bind their four text views through ButterKnife, and
 * onBindViewHolder fills them from the entry at that position. Of the constructor's arguments only
 * the list is kept, and there is no bottom-reached callback.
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

import com.brabeno.cfcinternational.CallBack.GenerationItemClickListner;
import com.brabeno.cfcinternational.Networks.Model.ReferBonusDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class ReferBonusListAdpter extends RecyclerView.Adapter<ReferBonusListAdpter.MyViewHolder> {
    /**
     * Held by reference and read live by getItemCount and onBindViewHolder.
     */
    private List<ReferBonusDataListModel> gdlModel;

    public ReferBonusListAdpter(List<ReferBonusDataListModel> gdlModel, Context context, GenerationItemClickListner onItemClick) {
        this.gdlModel = gdlModel;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_refer_bonus, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Model fields map onto the views by their place in the row, not by name: the date view
        // shows SL, particular shows user, from shows name, and amount shows income.
        final ReferBonusDataListModel model = gdlModel.get(position);
        holder.textViewDate.setText(model.getSL());
        holder.textViewParticular.setText(model.getUser());
        holder.textViewFrom.setText(model.getName());
        holder.textViewAmount.setText(model.getIncome());
    }

    @Override
    public int getItemCount() {
        return gdlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_row_Date) TextView textViewDate;
        @BindView(R.id.txt_row_Particular) TextView textViewParticular;
        @BindView(R.id.txt_row_From) TextView textViewFrom;
        @BindView(R.id.txt_row_Amount) TextView textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Populates the @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
