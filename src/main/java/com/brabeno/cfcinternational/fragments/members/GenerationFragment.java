/*
 * Fills the member list screen with the member's generation rows, fetched by user id. It uses the
 * same adapter and row type as the generation bonus list. A row tap passes the id the adapter
 * reports to the generation details screen under the key serial.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.GenerationItemClickListner;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.GenerationBonusDataModel2;
import com.brabeno.cfcinternational.Networks.Model.GenerationDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.activity.GenerationDetailsActivity;
import com.brabeno.cfcinternational.adapter.GenerationBonusAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The member's generation chart: one row per generation of the sponsor line (last joining,
 * generation, members, income from it). Tapping a row opens that generation's members.
 */
public class GenerationFragment extends MemberListFragment<GenerationDataModel, GenerationBonusDataModel2>
        implements GenerationItemClickListner {

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        // Same adapter as GenerationBonusFragment; passing this fragment as the listener routes
        // taps to onItemClickListner.
        return new GenerationBonusAdapter(list, getActivity(), this);
    }

    @Override
    Call<GenerationDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        // Only userid is sent; the limit is not used.
        return api.getGeneration(user.get("userid"));
    }

    @Override
    List<GenerationBonusDataModel2> rows(GenerationDataModel body) {
        // Reads the gen info on error 0 and gives null for any other error.
        return body.getError() == 0 ? body.getGenInfo() : null;
    }

    @Override
    String errorReport(GenerationDataModel body) {
        // The server's error report text, taken from the reply.
        return body.getErrorReport();
    }

    @Override
    public void onItemClickListner(String itemId) {
        Intent intent = new Intent(getActivity(), GenerationDetailsActivity.class);
        // The id reported by the adapter is forwarded unchanged as serial.
        intent.putExtra("serial", itemId);
        startActivity(intent);
    }
}
