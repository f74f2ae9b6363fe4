/*
 * Fills the member list screen with games fetched by user id and limit. The fragment also acts as
 * the adapter's item click listener, so a tapped row's fields are handed to the game start screen
 * as intent extras.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.CallBack.RecycleViewItemClickListener;
import com.brabeno.cfcinternational.Networks.Model.FreeGameListDataListModel;
import com.brabeno.cfcinternational.Networks.Model.FreeGameListDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.activity.GameStartActivity;
import com.brabeno.cfcinternational.adapter.FreeGameListAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The games, in pages of 10. Tapping a game opens its start screen (name, banner, time to play).
 */
public class GamesReportFragment extends MemberListFragment<FreeGameListDataModel, FreeGameListDataListModel>
        implements RecycleViewItemClickListener {

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        // Passing this makes onItemClick receive the adapter's row taps.
        FreeGameListAdapter freeGameListAdapter = new FreeGameListAdapter(list, getContext(), this);
        freeGameListAdapter.setOnBottomReachedListener(onBottomReached);
        return freeGameListAdapter;
    }

    @Override
    Call<FreeGameListDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        // Sends the session's userid and the limit passed in; no password is sent for this list.
        return api.getFreeGameList(user.get("userid"), limit);
    }

    @Override
    List<FreeGameListDataListModel> rows(FreeGameListDataModel body) {
        // Error 0 gives the report rows; any other error gives null.
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(FreeGameListDataModel body) {
        // Fixed text, independent of the body.
        return "Reached the limit!";
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the inherited list that the adapter also shows, so it must be a
        // position the adapter reported.
        FreeGameListDataListModel game = list.get(position);
        Intent intent = new Intent(getActivity(), GameStartActivity.class);
        // The keys GNAME, GID, GTIME, GVALIDATY and GIMAGE carry the title, id, time, last time
        // and image; the receiving screen must read the same keys.
        intent.putExtra("GNAME", game.getTitle());
        intent.putExtra("GID", game.getId());
        intent.putExtra("GTIME", game.getTime());
        intent.putExtra("GVALIDATY", game.getLastTime());
        intent.putExtra("GIMAGE", game.getImage());
        startActivity(intent);
    }
}
