/*
 * Fills the member list screen with daily work bonuses: one request by user id, rows taken from
 * the reply's gen info when its error field is 0, and the server's own error report otherwise.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.DailyWorkBonusListModel;
import com.brabeno.cfcinternational.Networks.Model.DailyWorkBonusModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.adapter.DailyWorkBonusAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The member's daily work bonuses (Work PVC): date, work and amount of each.
 */
public class DailyWorkBonusFragment extends MemberListFragment<DailyWorkBonusModel, DailyWorkBonusListModel> {

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        // Unlike the paged lists, no bottom listener is attached and null is passed as the
        // adapter's third argument.
        return new DailyWorkBonusAdapter(list, getActivity(), null);
    }

    @Override
    Call<DailyWorkBonusModel> request(APIService api, HashMap<String, String> user, String limit) {
        // Only the session's userid is sent; the limit is not used, so the request does not depend
        // on it.
        return api.getDailyBonus(user.get("userid"));
    }

    @Override
    List<DailyWorkBonusListModel> rows(DailyWorkBonusModel body) {
        // The error is read from getErrorInfoRmation, not getError; 0 gives the gen info rows,
        // anything else null.
        return body.getErrorInfoRmation() == 0 ? body.getGenInfo() : null;
    }

    @Override
    String errorReport(DailyWorkBonusModel body) {
        // Uses the server's own error report text from the body rather than a fixed message.
        return body.getErrorReport();
    }
}
