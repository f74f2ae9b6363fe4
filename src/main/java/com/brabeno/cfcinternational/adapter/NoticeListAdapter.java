/*
 * Shows notices as rows with date and header text, and passes a tapped notice's identifiers to a
 * RecyclerviewItemClickForNotice. The list is kept by reference and is read by both getItemCount
 * and onBindViewHolder. The click callback is fixed at construction and cannot be changed later.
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

import com.brabeno.cfcinternational.CallBack.RecyclerviewItemClickForNotice;
import com.brabeno.cfcinternational.Networks.Model.NoticeDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.MyViewHolder> {

    private List<NoticeDataListModel> ndlModel;
    private Context context;
    private RecyclerviewItemClickForNotice onItemClickListner;

    public NoticeListAdapter(Context context, List<NoticeDataListModel> ndlModel, RecyclerviewItemClickForNotice onItemClickListner) {
        this.context = context;
        this.ndlModel = ndlModel;
        this.onItemClickListner=onItemClickListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_noticelist,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {

        // The item is final so the click listener below can capture it. The listener is replaced
        // on each bind, so a recycled row reports the notice it now shows.
        final NoticeDataListModel mListItem = ndlModel.get(i);
        myViewHolder.textViewNoticeDate.setText(mListItem.getDate());
        myViewHolder.textViewNoticeHeader.setText(mListItem.getNotice());

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback gets the notice id, the student id and the date, not the header
                // text shown in the row.
                onItemClickListner.onItemClick(mListItem.getNoticeId(), mListItem.getStudentId(), mListItem.getDate());
            }
        });

    }

    @Override
    public int getItemCount() {
        return ndlModel.size();
    }

    /**
     * The two text views are filled once per holder, when ButterKnife.bind runs in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notice_date) TextView textViewNoticeDate;
        @BindView(R.id.header_noitce) TextView textViewNoticeHeader;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
