/*
 * Lists blood requests with title, name and phone, and supports two actions per row. Tapping the
 * call icon dials the requester's number directly, but only if the CALL_PHONE permission is
 * already granted. Tapping elsewhere on the row opens SearchDetailsActivity with the request's id,
 * name and mobile number, and a source marker.
 */
package com.brabeno.cfcinternational.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabeno.cfcinternational.Networks.Model.BloodRequstDataListModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.activity.SearchDetailsActivity;

import java.util.List;

public class BloodRequestListAdapter extends RecyclerView.Adapter<BloodRequestListAdapter.MyViewHolder> {

    private List<BloodRequstDataListModel> brdlModel;
    private Context context;


    /**
     * Its fields are filled by the generated binding class when the constructor calls
     * ButterKnife.bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowBloodReq_Title)
        TextView textViewTitle;
        @BindView(R.id.img_rowBloodReq_Name)
        TextView textViewName;
        @BindView(R.id.img_rowBloodReq_Phone)
        TextView textViewPhone;
        @BindView(R.id.img_rowBloodReq_call)
        ImageView imageViewCall;

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public BloodRequestListAdapter(List<BloodRequstDataListModel> brdlModel, Context context) {
        this.brdlModel = brdlModel;
        this.context = context;
    }

    @Override
    public BloodRequestListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_blood_request_list, parent, false);
        return new BloodRequestListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BloodRequestListAdapter.MyViewHolder holder, int position) {
        // Final so both click listeners can capture this row's item.
        final BloodRequstDataListModel mModel = brdlModel.get(position);
        // Each field gets a label prefix, for example "Name: " followed by the name.
        holder.textViewTitle.setText("Title: "+mModel.getTitle());
        holder.textViewName.setText("Name: "+mModel.getName());
        holder.textViewPhone.setText("Phone: "+mModel.getMobile());


        holder.imageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call without showing the dialer, which is why the
                // permission check below is needed.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + mModel.getMobile()));
                // Without the permission, the tap does nothing; no permission request is made
                // here.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Started from the adapter's context; if that context is not an Activity, the
                // intent carries no new-task flag.
                context.startActivity(callIntent);
            }
        });

        // Taps on the whole row open the details screen; taps on the call icon are handled by its
        // own listener above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchDetailsIntent = new Intent(context, SearchDetailsActivity.class);
                // Tells the details screen which screen it was opened from.
                searchDetailsIntent.putExtra("PNAME", "MainActivity");
                searchDetailsIntent.putExtra("UID", mModel.getId());
                searchDetailsIntent.putExtra("UNAME", mModel.getName());
                searchDetailsIntent.putExtra("UMOBILE", mModel.getMobile());
                context.startActivity(searchDetailsIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the list passed in by the caller.
        return brdlModel.size();
    }
}
