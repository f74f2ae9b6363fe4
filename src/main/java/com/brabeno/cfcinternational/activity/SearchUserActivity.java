/*
 * Keeps SearchActivity's screen, blank-key check, network check and pick(), but swaps in its own
 * list, adapter and request. The parent's onCreate calls the overridden adapter(), so
 * SendToSearchAdapter is wired to sendToList. The Search button then calls the overridden
 * search(), which queries getSendToList with the transfer type from the FUNDTYPE extra.
 * onItemClick reads the tapped row from sendToList and passes it to the inherited pick().
 */
package com.brabeno.cfcinternational.activity;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.SendToSearchDataModel;
import com.brabeno.cfcinternational.Networks.Model.SendToSearchModel;
import com.brabeno.cfcinternational.adapter.SendToSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The receiver picker of the transfer and agent withdraw forms: the member search over
 * api/fund_transfer_info1.php for the transfer type in extra FUNDTYPE (SendToSearchAdapter); gives
 * back "id" and "name".
 */
public class SearchUserActivity extends SearchActivity {

    /**
     * Takes the place of the parent's searchList here; adapter(), search() and onItemClick all use
     * this list, and searchList stays empty.
     */
    private List<SendToSearchDataModel> sendToList = new ArrayList<>();

    @Override
    RecyclerView.Adapter<?> adapter() {
        // This runs from the parent's onCreate; sendToList is already set because field
        // initializers run in the constructor, before onCreate.
        return new SendToSearchAdapter(sendToList, this, this);
    }

    @Override
    void search(String key, final MaterialDialog dialog) {
        // The arguments are sent in the order user id, fund type, key; with no FUNDTYPE extra,
        // getStringExtra gives null.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getSendToList(
                appSessionManager.getUserDetails().get("userid"), getIntent().getStringExtra("FUNDTYPE"), key).enqueue(new Callback<SendToSearchModel>() {
            @Override
            public void onResponse(Call<SendToSearchModel> call, Response<SendToSearchModel> response) {
                // The same clear-then-fill as the parent, so a failed reply leaves an empty list
                // rather than stale rows.
                sendToList.clear();
                if (response.isSuccessful() && response.body().getError() == 0) {
                    sendToList.addAll(response.body().getSearchResult());
                } else {
                    Toast.makeText(SearchUserActivity.this, response.isSuccessful() ? response.body().getErrorReport() : "Error!", Toast.LENGTH_SHORT).show();
                }
                recyclerViewSearch.getAdapter().notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<SendToSearchModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("SEND_TO_SEARCH", "onFailure: " + t.getMessage());
                Toast.makeText(SearchUserActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Reads sendToList, the list this adapter was built on, not the parent's searchList.
        pick(sendToList.get(position));
    }
}
