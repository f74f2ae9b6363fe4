/*
 * onCreate reads the serial extra, binds the views, attaches the adapter and requests offset 0.
 * Each time the adapter reports its last row, the offset grows by 10 and parseData fetches the
 * next page, which is appended to the shared list. A nonzero error code from the server is treated
 * as having no more rows.
 */
package com.brabeno.cfcinternational.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.CallBack.OnBottomReachedListener;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.GenerationDetailsDataListModel;
import com.brabeno.cfcinternational.Networks.Model.GenerationDetailsDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.GenerationDetailsAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The members of one generation (extra "serial", from the Generation Chart), loaded in pages of 10.
 */
public class GenerationDetailsActivity extends AppCompatActivity {

    /**
     * Injected by ButterKnife.bind in onCreate and null before that call, so bind must run before
     * any use.
     */
    @BindView(R.id.rv_generationDetails)
    RecyclerView recyclerViewGenerationDetails;

    private GenerationDetailsAdapter generationDetailsAdapter;
    private List<GenerationDetailsDataListModel> generationDetailsList = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Generation number from the chart, sent with every page request and shown in the title.
     */
    private String serial;
    /**
     * Offset of the latest requested page, advanced by 10 on each bottom event: 0, then 10, then
     * 20.
     */
    private int loadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generation_details);
        ButterKnife.bind(this);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        serial = getIntent().getStringExtra("serial");
        setTitle("Generation " + serial);

        generationDetailsAdapter = new GenerationDetailsAdapter(generationDetailsList, this);
        recyclerViewGenerationDetails.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGenerationDetails.setAdapter(generationDetailsAdapter);

        // Set before the first page arrives: the adapter calls it on binding the last row.
        generationDetailsAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Advanced before the request whatever its outcome, so the next bottom event asks
                // for the page after this one.
                loadMore = loadMore + 10;
                parseData(loadMore);
            }
        });

        parseData(0);
    }

    /**
     * loadmore is the row offset, and the request carries "offset,10": for example, 20 gives
     * "20,10".
     */
    private void parseData(int loadmore) {

        if (checkInternetConnection.isInternetAvailable(this)) {

            // A new dialog for each page that cannot be cancelled, dismissed in both callbacks.
            final MaterialDialog progDailog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getGenerationDetailsList(serial,
                    appSessionManager.getUserDetails().get("userid"), loadmore + ",10").enqueue(new Callback<GenerationDetailsDataModel>() {
                @Override
                public void onResponse(Call<GenerationDetailsDataModel> call, Response<GenerationDetailsDataModel> response) {
                    if (response.isSuccessful()) {
                        // A nonzero error is read as the end of the list; the rows already shown
                        // stay in place.
                        if (response.body().getError() == 0) {
                            // Rows are appended, not replaced, so earlier pages stay above the new
                            // ones.
                            generationDetailsList.addAll(response.body().getReport());
                            generationDetailsAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(GenerationDetailsActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("GENERATION_DETAILS", "Error :" + response.code());
                        Toast.makeText(GenerationDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progDailog.dismiss();
                }

                @Override
                public void onFailure(Call<GenerationDetailsDataModel> call, Throwable t) {
                    progDailog.dismiss();
                    Log.d("GENERATION_DETAILS", "onFailure: " + t.getMessage());
                    Toast.makeText(GenerationDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline, nothing is requested and no dialog is shown.
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
