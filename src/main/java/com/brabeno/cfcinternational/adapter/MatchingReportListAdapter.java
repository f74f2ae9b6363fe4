/*
 * Shows a matching report in a RecyclerView, one row_matching_list row per model, and tells a
 * listener whenever the last row is bound. The adapter keeps the caller's list by reference, and
 * both getItemCount and onBindViewHolder read that same list. setOnBottomReachedListener is
 * expected to be called before the final position is bound.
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

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.MatchingReportDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class MatchingReportListAdapter extends RecyclerView.Adapter<MatchingReportListAdapter.ViewHolder> {

    private List<MatchingReportDataListModel> modelList;
    private  Context context;
    /**
     * The constructor does not set this field, so it stays null until setOnBottomReachedListener
     * assigns it.
     */
    OnBottomReachedListener onBottomReachedListener;
    public MatchingReportListAdapter(List<MatchingReportDataListModel> modelList, Context context) {
        this.modelList = modelList;
        this.context=context;

    }
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }
    @Override
    public MatchingReportListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_matching_list,viewGroup,false);
        return new MatchingReportListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchingReportListAdapter.ViewHolder holder, final int position) {
        // This fires on every bind of the last index, not once. With 20 items, binding position 19
        // calls onBottomReached(19), and scrolling away and back calls it again.
        if (position == modelList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        // The model is fetched after the bottom check, so the listener runs before this row's text
        // is set.
        MatchingReportDataListModel mrdlModel = modelList.get(position);
        holder.textViewSL.setText(mrdlModel.getSerial());
        holder.textViewMatch.setText(mrdlModel.getMatching());
        holder.textViewDate.setText(mrdlModel.getDate());
        holder.textViewMatchingTK.setText(mrdlModel.getPerMatching());
        holder.textViewTotalAmo.setText(mrdlModel.getAmount());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * The five fields are filled once per holder, when ButterKnife.bind runs in the constructor;
     * each later bind only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowMatchingSL) TextView textViewSL;
        @BindView(R.id.txt_rowMatchingMatch) TextView textViewMatch;
        @BindView(R.id.txt_rowMatchingDate) TextView textViewDate;
        @BindView(R.id.txt_rowMatchingPerMatchingTK) TextView textViewMatchingTK;
        @BindView(R.id.txt_rowMatchingTotalAmountTk) TextView textViewTotalAmo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
