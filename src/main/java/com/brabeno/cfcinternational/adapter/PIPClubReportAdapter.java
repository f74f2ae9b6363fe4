/*
 * Shows PIP club report rows (serial, date and amount) from a list held by reference, and signals
 * the bind of the last row to an OnBottomReachedListener. The listener is assigned only through
 * setOnBottomReachedListener. The caller must do this before the final position is bound, because
 * onBindViewHolder calls the listener directly.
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
import com.brabeno.cfcinternational.Networks.Model.PIPClubDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

public class PIPClubReportAdapter extends RecyclerView.Adapter<PIPClubReportAdapter.MyViewHolder> {

    private List<PIPClubDataListModel> dataListModel;
    private Context context;
    /**
     * This stays null until setOnBottomReachedListener is called; the constructor does not take a
     * listener.
     */
    private OnBottomReachedListener onBottomReachedListener;
    public PIPClubReportAdapter(List<PIPClubDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_pipclubreportlist,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // The check compares with size()-1, so with one item, position 0 triggers it. It repeats
        // each time the last row is rebound, and an empty list never binds a row, so the listener
        // never fires.
        if (position == dataListModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        // The model is read after the bottom check, so the listener runs before this row's text is
        // set.
        PIPClubDataListModel mdlModel = dataListModel.get(position);
        myViewHolder.textViewSerial.setText(mdlModel.getSerial());
        myViewHolder.textViewPIPDate.setText(mdlModel.getDate());
        myViewHolder.textViewAmount.setText(mdlModel.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    /**
     * The three text views are filled once per holder, when ButterKnife.bind runs in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txt_rowPIPClub_SL) TextView textViewSerial;
        @BindView(R.id.txt_rowPIPClub_Date) TextView textViewPIPDate;
        @BindView(R.id.txt_rowPIPClub_Amount) TextView textViewAmount;
         public MyViewHolder(View itemView) {
             super(itemView);
             ButterKnife.bind(this,itemView);
         }
     }
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }
}
