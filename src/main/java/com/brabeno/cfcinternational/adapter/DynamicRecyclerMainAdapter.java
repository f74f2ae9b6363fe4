/*
 * Shows one row per home category: a title and a nested horizontal RecyclerView of that category's
 * products. Each bind creates a DynamicRecyclerSubAdapter over the category's product list and a
 * new horizontal LinearLayoutManager, and attaches both to the row's inner list. A recycled row is
 * therefore rebuilt from scratch for its new category.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.model.HomeCategoryListModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicRecyclerMainAdapter extends RecyclerView.Adapter<DynamicRecyclerMainAdapter.DynamicRecyclerMainViewHolder> {

    /**
     * The constructor always overwrites this empty list.
     */
    private List<HomeCategoryListModel> dynamicMainRvList = new ArrayList<>();
    /**
     * This field holds only the sub-adapter from the latest bind. Each row's inner RecyclerView
     * keeps its own reference, so the field does not match any particular row.
     */
    private DynamicRecyclerSubAdapter dynamicRecyclerSubAdapter;
    private Context context;

    public DynamicRecyclerMainAdapter(Context context, List<HomeCategoryListModel> dynamicMainRvList) {
        this.context = context;
        this.dynamicMainRvList = dynamicMainRvList;
    }

    @NonNull
    @Override
    public DynamicRecyclerMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_main_recycler,parent,false);
        return new DynamicRecyclerMainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DynamicRecyclerMainViewHolder holder, int position) {
        HomeCategoryListModel dynamicMainModel = dynamicMainRvList.get(position);
        holder.recyclerTitle.setText(dynamicMainModel.getCategory());
        dynamicRecyclerSubAdapter = new DynamicRecyclerSubAdapter(context,dynamicMainModel.getProduct());
        // Each bind replaces the previous layout manager. The inner list needs one before it can
        // lay out any items.
        holder.dynamicSubRecycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        holder.dynamicSubRecycler.setAdapter(dynamicRecyclerSubAdapter);

    }

    @Override
    public int getItemCount() {
        return dynamicMainRvList.size();
    }

    public class DynamicRecyclerMainViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView dynamicSubRecycler;
        private TextView recyclerTitle;

        public DynamicRecyclerMainViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerTitle = itemView.findViewById(R.id.recyclerTitle);
            dynamicSubRecycler = itemView.findViewById(R.id.dynamicSubRecycler);

        }
    }
}
