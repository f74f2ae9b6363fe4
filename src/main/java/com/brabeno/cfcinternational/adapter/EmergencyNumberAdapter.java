/*
 * Lists emergency numbers, each row showing a name and phone number with update and delete areas.
 * onBindViewHolder copies the model's id, name and number into the holder. Tapping update or
 * delete sends the row id, the name and number read back from the row's TextViews, and an action
 * tag of "update" or "delete" to one tracking listener. The holder's views are filled by
 * ButterKnife in its constructor.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabeno.cfcinternational.CallBack.RecyclerViewItemClickListenerForTracking;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.model.EmergencyNumberModel;

import java.util.List;

public class EmergencyNumberAdapter extends RecyclerView.Adapter<EmergencyNumberAdapter.MyViewHolder> {

    private List<EmergencyNumberModel> enList;
    private Context context;
    private RecyclerViewItemClickListenerForTracking clickListenerTracking;

    /**
     * Keeps the list behind every position and the listener for update and delete taps. The stored
     * context is not used in the code here.
     */
    public EmergencyNumberAdapter(List<EmergencyNumberModel> enList, Context context, RecyclerViewItemClickListenerForTracking clickListenerTracking) {
        this.enList = enList;
        this.context = context;
        this.clickListenerTracking = clickListenerTracking;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, with attachToRoot false so RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergencynumberlist_row, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final EmergencyNumberModel model = enList.get(position);

        // The id is stored on the holder because the click handlers read it from there when
        // tapped, which gives the id of the item the holder shows at that moment.
        holder.rowID = model.gettID();
        holder.textViewUserName.setText(model.gettUserName());
        holder.textViewPhoneNumber.setText(model.gettUserPhoneNumber());
        holder.linearLayoutUpdateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerTracking.onItemClick(holder.rowID,holder.textViewUserName.getText().toString(),holder.textViewPhoneNumber.getText().toString(),"update");
            }
        });
        holder.linearLayoutDeleteRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identical to the update handler except for the action tag, which the listener
                // uses to tell the two taps apart.
                clickListenerTracking.onItemClick(holder.rowID,holder.textViewUserName.getText().toString(),holder.textViewPhoneNumber.getText().toString(),"delete");
            }
        });
    }


    @Override
    public int getItemCount() {
        return enList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_userName)
        TextView textViewUserName;

        @BindView(R.id.txt_userPhoneNumber)
        TextView textViewPhoneNumber;

        @BindView(R.id.lnr_updateEmergencyNumber)
        LinearLayout linearLayoutUpdateRow;

        @BindView(R.id.lnr_deleteEmergencyNumber)
        LinearLayout linearLayoutDeleteRow;

        /**
         * Set on each bind, and 0 until the first bind.
         */
        int rowID;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four annotated fields from itemView; they stay null until
            // this call runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
