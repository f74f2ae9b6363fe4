/*
 * Shows daily work bonus entries in a RecyclerView, one row per list element, each row inflated
 * from R.layout.row_generation_bonus. A view holder is created once per row view, and its
 * ButterKnife binding fills the four text fields. Each bind then copies the date, particular and
 * income of the model at that position into those fields. The list is kept by reference, so the
 * row count and contents follow whatever the caller puts in it.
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
import com.brabeno.cfcinternational.Networks.Model.DailyWorkBonusListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class DailyWorkBonusAdapter extends RecyclerView.Adapter<DailyWorkBonusAdapter.MyViewHolder> {

    private List<DailyWorkBonusListModel> gdlModel;

    public DailyWorkBonusAdapter(List<DailyWorkBonusListModel> gdliModel, Context context, GenerationItemClickListner generationItemClickListner) {
        // The list is stored as given and must not be null, since getItemCount calls size on it.
        this.gdlModel = gdliModel;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_generation_bonus, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DailyWorkBonusListModel bonusModel = gdlModel.get(position);
        // A work bonus has no "from": that column stays empty.
        holder.textViewDate.setText(bonusModel.getdate());
        holder.textViewParticular.setText(bonusModel.getparticular());
        holder.textViewAmount.setText(bonusModel.getincome());

    }

    @Override
    public int getItemCount() {
        return gdlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_row_Date)
        TextView textViewDate;
        @BindView(R.id.txt_row_Particular)
        TextView textViewParticular;
        @BindView(R.id.txt_row_From)
        TextView textViewFrom;
        @BindView(R.id.txt_row_Amount)
        TextView textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binding runs after super, so itemView is already set. It fills the four annotated
            // fields through the generated binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
