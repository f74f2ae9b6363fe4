/*
 * Pages the member's payments with the base screen, reusing the AutoClub models and adapter for
 * the rows. The default fragment_member_list layout and rv_memberList recycler apply, since
 * neither is overridden. Requests carry user name, password, category and the base's "offset,10"
 * limit, and error 0 yields the report rows.
 */
package com.brabeno.cfcinternational.fragments.members;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.AutoClubDataListModel;
import com.brabeno.cfcinternational.Networks.Model.AutoClubDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.adapter.AutoClubBonusListAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The payments made to the member (serial, date, amount paid out), in pages of 10.
 */
public class MemberPaymentFragment extends MemberListFragment<AutoClubDataModel, AutoClubDataListModel> {

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        AutoClubBonusListAdapter paymentAdapter = new AutoClubBonusListAdapter(list, getContext());
        // This listener is what lets the list grow past the first 10 rows.
        paymentAdapter.setOnBottomReachedListener(onBottomReached);
        return paymentAdapter;
    }

    @Override
    Call<AutoClubDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        return api.getMemberPayment(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), limit);
    }

    @Override
    List<AutoClubDataListModel> rows(AutoClubDataModel body) {
        return body.getError() == 0 ? body.getReport() : null;
    }

    @Override
    String errorReport(AutoClubDataModel body) {
        // Every non-zero error is shown as the end of the list, whatever the server reported.
        return "Reached the limit!";
    }
}
