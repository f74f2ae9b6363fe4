/*
 * Shows a list of title and details pairs, one layout_profile_info row per ProfileListModel. Rows
 * are inflated with the adapter's own context, and each holder finds its two text views once by
 * id. onBindViewHolder then copies the model's title and details into those views without any
 * prefix.
 */
package com.brabeno.cfcinternational.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.model.ProfileListModel;

import java.util.List;

public class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoAdapter.ProfileInfoViewHolder> {

    private Context context;
    /**
     * Held by reference. getItemCount and onBindViewHolder both read it directly.
     */
    private List<ProfileListModel> profileList;

    public ProfileInfoAdapter(Context context, List<ProfileListModel> profileList) {
        this.context = context;
        this.profileList = profileList;
    }

    @Override
    public ProfileInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the context passed to the constructor rather than the parent's.
        // attachToRoot is false so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_profile_info,parent,false);
        return new ProfileInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileInfoViewHolder holder, int position) {

        ProfileListModel profileListModel = this.profileList.get(position);

        holder.profileTitle.setText(profileListModel.getTitle());
        holder.profileDetails.setText(profileListModel.getDetails());
    }

    @Override
    public int getItemCount() {
        return profileList.size();
    }

    public class ProfileInfoViewHolder extends RecyclerView.ViewHolder{

        private TextView profileTitle,profileDetails;

        public ProfileInfoViewHolder(View itemView) {
            super(itemView);

            // The lookups happen once per holder, so rebinding a recycled row only sets text.
            profileTitle = itemView.findViewById(R.id.profileTitle);
            profileDetails = itemView.findViewById(R.id.profileDetails);
        }
    }
}
