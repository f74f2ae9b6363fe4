/*
 * Shows a list of joined users, taken from the caller's list, in rows inflated from
 * row_joining_list. Each row puts the serial, user, name and date into four text views. The
 * constructor takes a context and a click listener but keeps neither, so rows do nothing when
 * tapped.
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
import com.brabeno.cfcinternational.Networks.Model.JoiningListDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class JoinListAdapter extends RecyclerView.Adapter<JoinListAdapter.MyViewHolder> {
    /**
     * The caller's list, read on every count and bind, and never copied.
     */
    private List<JoiningListDataListModel> gdlModel;

    public JoinListAdapter(List<JoiningListDataListModel> gdlModel, Context context, GenerationItemClickListner listner) {
        // Only the list is stored; the other two arguments are dropped.
        this.gdlModel = gdlModel;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_joining_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        JoiningListDataListModel gdModel = gdlModel.get(position);
        // The view fields keep the generation-bonus names, so the serial goes into textViewDate
        // and the join date into textViewAmount.
        holder.textViewDate.setText(gdModel.getSL());
        holder.textViewParticular.setText(gdModel.getUser());
        holder.textViewFrom.setText(gdModel.getName());
        holder.textViewAmount.setText(gdModel.getDate());
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return gdlModel.size();
    }

    /**
     * Its ids match the generation-bonus row, so the joining-list layout has to define
     * txt_row_Date, txt_row_Particular, txt_row_From and txt_row_Amount.
     */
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
