/*
 * Fills the member list screen with the agent's commission rows by overriding MemberListFragment's
 * four hooks: an adapter over the inherited list, the request for one call, the rows read from a
 * reply and the message for a reply without rows.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.RePurchaseCommissionDataListModel;
import com.brabeno.cfcinternational.Networks.Model.RePurchaseCommissionDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.adapter.RePurchaseCommissionAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The agent's commission on each withdrawal a member made through the agent (date, withdrawal,
 * member, commission), in pages of 10.
 */
public class AgentCommissionFragment extends MemberListFragment<RePurchaseCommissionDataModel, RePurchaseCommissionDataListModel> {

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        // The adapter wraps the inherited list itself, so it shows whatever that list holds; the
        // bottom listener passed in is attached so the adapter can report reaching the end.
        RePurchaseCommissionAdapter commissionAdapter = new RePurchaseCommissionAdapter(list, getContext());
        commissionAdapter.setOnBottomReachedListener(onBottomReached);
        return commissionAdapter;
    }

    @Override
    Call<RePurchaseCommissionDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        // Sends the session's user name, password and category with the limit string passed in,
        // unchanged.
        return api.getAgentCommission(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), limit);
    }

    @Override
    List<RePurchaseCommissionDataListModel> rows(RePurchaseCommissionDataModel body) {
        // An error of 0 yields the report rows; any other error yields null rather than an empty
        // list.
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(RePurchaseCommissionDataModel body) {
        // Fixed text whatever the body holds.
        return "Reached the limit!";
    }
}
