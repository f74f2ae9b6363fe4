/*
 * Runs a member search for a typed key and returns the tapped member to the caller. onCreate
 * attaches the list to whatever adapter() returns. A tap on Search checks that the key is not
 * blank and that the network is up, then calls search() behind a progress dialog. search() refills
 * searchList from the reply and refreshes the adapter. onItemClick maps the tapped position into
 * that same list, and pick() returns "id" and "name" with RESULT_OK, then finishes. adapter(),
 * search() and onItemClick are package-private hooks, so a subclass can override all three to work
 * on a list of its own.
 */
package com.brabeno.cfcinternational.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.CallBack.RecycleViewItemClickListener;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.SearchDataModel;
import com.brabeno.cfcinternational.Networks.Model.SearchModel;
import com.brabeno.cfcinternational.Networks.Model.SendToSearchDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.SearchAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Member search (api/search.php, SearchAdapter): the members whose user or name holds the typed
 * text; a tap gives the member's "id" and "name" back to the caller (request 420).
 */
public class SearchActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    EditText editTextSearch;
    RecyclerView recyclerViewSearch;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * The adapter's backing list; it is cleared and refilled in place, never replaced, so the
     * adapter built in onCreate keeps seeing the current rows.
     */
    private List<SearchDataModel> searchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        editTextSearch = findViewById(R.id.et_Search);
        recyclerViewSearch = findViewById(R.id.rv_Search);
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        // adapter() is a hook; a subclass's field initializers have already run in its
        // constructor, so any list it hands to its adapter exists here.
        recyclerViewSearch.setAdapter(adapter());

        findViewById(R.id.btn_Search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an all-space key blank, e.g. "   " has length 0, so the field
                // shows an error and no request is sent.
                String key = editTextSearch.getText().toString().trim();
                if (key.length() == 0) {
                    editTextSearch.setError("Search Field Blank!");
                } else if (checkInternetConnection.isInternetAvailable(SearchActivity.this)) {
                    // The dialog cannot be cancelled, so it blocks the screen until a callback in
                    // search() dismisses it.
                    search(key, new MaterialDialog.Builder(SearchActivity.this)
                            .title(getResources().getString(R.string.loading))
                            .content(getResources().getString(R.string.pleaseWait))
                            .progress(true, 0)
                            .cancelable(false)
                            .show());
                } else {
                    Toast.makeText(SearchActivity.this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    RecyclerView.Adapter<?> adapter() {
        return new SearchAdapter(this, searchList, this);
    }

    /** Lists the members found for the key; the dialog is dismissed on every path. */
    void search(String key, final MaterialDialog dialog) {
        // The base URL and user id come from the stored session; the key and the user id go to
        // searchUser.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .searchUser(key, appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<SearchModel>() {
            @Override
            public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
                // Clearing before the check means an HTTP error or a nonzero error code leaves the
                // list empty instead of showing the previous results.
                searchList.clear();
                if (response.isSuccessful() && response.body().getError() == 0) {
                    searchList.addAll(response.body().getSearchResult());
                } else {
                    // On an HTTP error the body is not read and "Error!" is shown; on an API error
                    // the server's report is shown.
                    Toast.makeText(SearchActivity.this, response.isSuccessful() ? response.body().getErrorReport() : "Error!", Toast.LENGTH_SHORT).show();
                }
                // Taking the adapter from the view lets this line work for whatever adapter()
                // returned.
                recyclerViewSearch.getAdapter().notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<SearchModel> call, Throwable t) {
                // A network failure leaves the list and the adapter as they were.
                dialog.dismiss();
                Log.d("SEARCH", "onFailure: " + t.getMessage());
                Toast.makeText(SearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same list that search() filled.
        pick(searchList.get(position));
    }

    /** Gives the picked member back to the caller and closes. */
    void pick(SendToSearchDataModel member) {
        Intent data = new Intent();
        data.putExtra("id", member.getId());
        data.putExtra("name", member.getName());
        // setResult must come before finish so the caller receives the extras.
        setResult(RESULT_OK, data);
        finish();
    }
}
