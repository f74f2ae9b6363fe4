/*
 * Supplies the admin list to the inherited list hooks and adds live filtering. layout() and
 * recycler() point the base class at activity_member_admin_list and its rv_memberAdminList.
 * onCreateView takes the view from the base onCreateView and attaches a watcher to et_SearchAdmin,
 * which passes every text change to the adapter's filter. request() sends the user id and the
 * UserCategory; rows() accepts the search result only when the error code is 0.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.Model.MemberAdminDataListModel;
import com.brabeno.cfcinternational.Networks.Model.MemberAdminDataModel;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.MemberAdminListAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The admin list: the other members (id, name, category, photo) in MemberAdminListActivity's layout,
 * filtered by name as the search box is typed in.
 */
public class AdminListFragment extends MemberListFragment<MemberAdminDataModel, MemberAdminDataListModel>
        implements MemberAdminListAdapter.onClickEventListner {

    /**
     * Set in adapter(); the search watcher reads it on every keystroke.
     */
    private MemberAdminListAdapter memberAdminListAdapter;

    @Override
    int layout() {
        return R.layout.activity_member_admin_list;
    }

    @Override
    int recycler() {
        return R.id.rv_memberAdminList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The search box is looked up in the view the base returns, so that view must contain
        // et_SearchAdmin.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((EditText) view.findViewById(R.id.et_SearchAdmin)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change filters by the whole current text, e.g. typing "ra" and then "rah"
                // runs the filter with "ra" and then with "rah".
                memberAdminListAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    RecyclerView.Adapter<?> adapter(OnBottomReachedListener onBottomReached) {
        // It gets the inherited list, so the rows loaded into that list are the ones it filters.
        memberAdminListAdapter = new MemberAdminListAdapter(list, getContext(), this);
        return memberAdminListAdapter;
    }

    @Override
    Call<MemberAdminDataModel> request(APIService api, HashMap<String, String> user, String limit) {
        // Sends the user's id and the UserCategory stored in the session map.
        return api.getAdminList(user.get("userid"), user.get("UserCategory"));
    }

    @Override
    List<MemberAdminDataListModel> rows(MemberAdminDataModel body) {
        // Returns null when the reply carries a nonzero error code, and the search result
        // otherwise.
        return body.getError() == 0 ? body.getSearchResult() : null;
    }

    @Override
    String errorReport(MemberAdminDataModel body) {
        return body.getErrorReport();
    }

    /** The code names no action for a tap on a member. */
    @Override
    public void onClickItemEvent(String id, String name, String category) {
    }
}
