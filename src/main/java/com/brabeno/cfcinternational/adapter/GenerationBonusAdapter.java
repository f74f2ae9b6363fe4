/*
 * Turns a list of generation-bonus entries into rows inflated from row_generation_bonus, with
 * date, generation, user and income columns. A tap on a row hands that row's generation text to
 * the listener, so the screen can react to the chosen generation. The list is kept by reference
 * and read on every count and bind.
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
import com.brabeno.cfcinternational.Networks.Model.GenerationBonusDataModel2;
import com.brabeno.cfcinternational.R;

import java.util.List;

/**
 * Shows generation bonus rows (also the generation chart's); a tapped row reports its generation to
 * the listener. The context is not stored and there is no paging callback.
 */
public class GenerationBonusAdapter extends RecyclerView.Adapter<GenerationBonusAdapter.MyViewHolder> {
    /**
     * The caller's list, never copied, so changes show after the caller notifies the adapter.
     */
    private List<GenerationBonusDataModel2> gdlModel;
    /**
     * Called on every row tap, with no null check.
     */
    private GenerationItemClickListner listner;

    public GenerationBonusAdapter(List<GenerationBonusDataModel2> gdlModel, Context context, GenerationItemClickListner listner) {
        this.gdlModel = gdlModel;
        this.listner = listner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_generation_bonus, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Declared final so the tap handler below captures this item itself rather than looking it
        // up again by position.
        final GenerationBonusDataModel2 gdModel = gdlModel.get(position);

        // The model's date, generation, user and income values go to the Date, Particular, From
        // and Amount views in that order, with no labels added.
        holder.textViewDate.setText(gdModel.getGenDate());
        holder.textViewParticular.setText(gdModel.getGenerationInfo());
        holder.textViewFrom.setText(gdModel.getUserInfo());
        holder.textViewAmount.setText(gdModel.getIncomeInfo());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the same generation string that is shown in the Particular
                // column.
                listner.onItemClickListner(gdModel.getGenerationInfo());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows and so no taps.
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

        public MyViewHolder(View view) {
            super(view);
            // Sets the four fields before the first bind.
            ButterKnife.bind(this, view);
        }
    }
}
