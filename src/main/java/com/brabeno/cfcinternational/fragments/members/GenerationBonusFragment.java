/*
 * Fills the member list screen with generation bonus rows fetched by user id alone, using the
 * generation adapter with this fragment as its click listener.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.GenerationItemClickListner;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.GenerationBonusDataModel;
import com.brabeno.cfcinternational.Networks.Model.GenerationBonusDataModel2;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.adapter.GenerationBonusAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The member's generation bonuses: date, generation, member and amount of each.
 */
public class GenerationBonusFragment extends MemberListFragment<GenerationBonusDataModel, GenerationBonusDataModel2>
        implements GenerationItemClickListner {

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        // No bottom listener is attached here, unlike the paged lists.
        return new GenerationBonusAdapter(list, getActivity(), this);
    }

    @Override
    Call<GenerationBonusDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        // Only userid is sent; the limit is not used.
        return api.getGenerationBonus(user.get("userid"));
    }

    @Override
    List<GenerationBonusDataModel2> rows(GenerationBonusDataModel body) {
        // Error 0 gives the gen info rows; any other error gives null.
        return body.getError() == 0 ? body.getGenInfo() : null;
    }

    @Override
    String errorReport(GenerationBonusDataModel body) {
        // Uses the reply's own error report text rather than a fixed message.
        return body.getErrorReport();
    }

    /**
     * Required by the adapter's listener type; this fragment is passed as the listener but handles
     * no taps.
     */
    @Override
    public void onItemClickListner(String itemId) {
        // A bonus row opens nothing.
    }
}
