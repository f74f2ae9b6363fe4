/*
 * Loads the joined-members list once through the base list screen. The request is keyed only by
 * the session's userid, and onBottomReached is not passed to the adapter, so no further page is
 * requested. A reply whose getErrorInfoRmation is 0 supplies its getGenInfo rows, and shown then
 * writes the total into the header. Any other value makes the base toast the reply's own error
 * report.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.JoiningListDataListModel;
import com.brabeno.cfcinternational.Networks.Model.JoiningListDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.JoinListAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The members this member joined (serial, user, name, date) and the total they cost.
 */
public class JoiningListFragment extends MemberListFragment<JoiningListDataModel, JoiningListDataListModel> {

    /**
     * The layout is swapped, but recycler() keeps the base's rv_memberList, so
     * fragment_joining_list must hold a RecyclerView with that id.
     */
    @Override
    int layout() {
        return R.layout.fragment_joining_list;
    }

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        return new JoinListAdapter(list, getActivity(), null);
    }

    @Override
    Call<JoiningListDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        // The base's "offset,10" limit is dropped, because this endpoint takes only the userid.
        return api.getJoinList(user.get("userid"));
    }

    @Override
    List<JoiningListDataListModel> rows(JoiningListDataModel body) {
        return body.getErrorInfoRmation() == 0 ? body.getGenInfo() : null;
    }

    @Override
    String errorReport(JoiningListDataModel body) {
        return body.getErrorReport();
    }

    /**
     * The base calls this only after rows were appended, and getView() is read at reply time.
     */
    @Override
    void shown(JoiningListDataModel body) {
        ((TextView) getView().findViewById(R.id.txt_joiningList_Total)).setText("Total: " + body.getTotalBalance());
    }
}
