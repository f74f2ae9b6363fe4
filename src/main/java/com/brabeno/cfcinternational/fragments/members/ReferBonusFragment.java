/*
 * Loads the refer bonuses once through the base screen, using its default layout and recycler. The
 * request takes only the session's userid, and the adapter is not given onBottomReached, so the
 * base's page limit is never used. Error 0 yields the getGenInfo rows; any other value toasts the
 * server's error report, and no header is written since shown is not overridden.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.ReferBonusDataListModel;
import com.brabeno.cfcinternational.Networks.Model.ReferBonusDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.adapter.ReferBonusListAdpter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The member's refer bonuses: one row per member joined through them.
 */
public class ReferBonusFragment extends MemberListFragment<ReferBonusDataModel, ReferBonusDataListModel> {

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        // onBottomReached is ignored here, so this list is never extended past its first reply.
        return new ReferBonusListAdpter(list, getActivity(), null);
    }

    @Override
    Call<ReferBonusDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        return api.getReferBonus(user.get("userid"));
    }

    @Override
    List<ReferBonusDataListModel> rows(ReferBonusDataModel body) {
        // Success is judged by getError here, while the joining list checks getErrorInfoRmation.
        return body.getError() == 0 ? body.getGenInfo() : null;
    }

    @Override
    String errorReport(ReferBonusDataModel body) {
        return body.getErrorReport();
    }
}
