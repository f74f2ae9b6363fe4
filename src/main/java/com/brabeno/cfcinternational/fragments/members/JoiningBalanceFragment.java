/*
 * Shows a statement screen: a header with the company logo, the signed-in user's full name and
 * today's date, above three lists filled from the server (income, expense and account balance).
 * onCreateView inflates the layout from statementLayout, binds the six view fields, fills the
 * header from the session's user details and then starts the three loaders. Each loader attaches a
 * fresh AccountIncomeAdapter over its own list field. When online, it shows a blocking progress
 * dialog and enqueues the Call from its hook method, and the callback refills the list and
 * dismisses the dialog. Offline, a snackbar offers RETRY, which reruns just that loader.
 */
package com.brabeno.cfcinternational.fragments.members;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.adapter.AccountIncomeAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.model.AccountExpenseDataModel;
import com.brabeno.cfcinternational.model.AccountIncomeDataModel;
import com.brabeno.cfcinternational.model.IncomeBalaceReportDataListModel;
import com.brabeno.cfcinternational.model.IncomeBalaceReportDataModel;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds three list and adapter pairs that don't touch each other: each loader only uses its own
 * list, adapter and RecyclerView, so the three replies can arrive in any order.
 */
public class JoiningBalanceFragment extends Fragment {

    /**
     * The six bound views are null until ButterKnife.bind runs in onCreateView; every id must
     * exist in the layout returned by statementLayout, or binding fails.
     */
    @BindView(R.id.img_IncomeStatusLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_IncomeStatusCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_IncomeStatusDate)
    TextView textViewDate;
    @BindView(R.id.rv_accountBlance)
    RecyclerView recyclerViewAccountBalance;
    @BindView(R.id.rv_incomeBlance)
    RecyclerView recyclerViewIncomeBalace;
    @BindView(R.id.rv_expenseBlance)
    RecyclerView recyclerViewExpenseBalace;
    /**
     * Created in onCreateView; its getUserDetails map supplies the keys baseURL, company_logo,
     * userFullName and userid that the rest of this class reads.
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    View mView;
    /**
     * Backing rows for the account list; the field is never reassigned, only cleared and refilled
     * by the account callback, which then calls notifyDataSetChanged.
     */
    private List<IncomeBalaceReportDataListModel> accountList = new ArrayList<>();
    private AccountIncomeAdapter accountAdapter;
    /**
     * The income and expense lists follow the same pattern, each refilled only by its own loader's
     * callback.
     */
    private List<IncomeBalaceReportDataListModel> incomeBalanceReport = new ArrayList<>();
    private List<IncomeBalaceReportDataListModel> expenseBalanceReportList = new ArrayList<>();
    private AccountIncomeAdapter incomeBalaceReportAdapter;
    private AccountIncomeAdapter expenseBalaceReportAdapter;

    public JoiningBalanceFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(statementLayout(), container, false);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // Must run after inflation and before the lines below, which all dereference bound fields.
        ButterKnife.bind(this, mView);


        // The logo URL is baseURL + "s/" + company_logo, so with baseURL "X/" and logo "a.png"
        // Glide loads "X/s/a.png"; the app logo drawable shows while loading and also if that load
        // fails.
        Glide.with(this.getActivity()).load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo")).apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(imageViewCompanyLogo);
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        textViewDate.setText("FOR THE MONTH OF " + currentDate());

        // Each call only enqueues a request and returns, so all three requests run at once, each
        // with its own progress dialog on screen until its reply comes.
        loadIncomeBalanceData();
        loadExpenseBalanceData();
        loadAccountBalanceData();

        return mView;
    }

    /**
     * Rebuilds the adapter and layout manager on every call, including from RETRY, so a retry
     * starts from a freshly attached adapter over the same list.
     */
    private void loadIncomeBalanceData() {
        incomeBalaceReportAdapter = new AccountIncomeAdapter(incomeBalanceReport, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewIncomeBalace.setLayoutManager(linearLayoutManager);
        recyclerViewIncomeBalace.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIncomeBalace.setAdapter(incomeBalaceReportAdapter);

        // The connectivity check picks between requesting and showing the offline snackbar; no
        // request is made when it reports no connection.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // With cancelable(false) the user can't close the dialog; only the dismiss calls in
            // the callback below remove it.
            MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // A new service is built from baseURL each time and the stored userid is sent;
            // incomeStatement yields a fresh Call, which matters because a Retrofit Call can be
            // enqueued only once.
            incomeStatement(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")),
                    appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<AccountIncomeDataModel>() {
                        @Override
                        public void onResponse(Call<AccountIncomeDataModel> call, Response<AccountIncomeDataModel> response) {
                            // Three outcomes: a non-2xx reply logs "not found"; a body with error
                            // 0 replaces the rows; any other error code logs "empty" and keeps the
                            // rows already shown.
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {
                                    // Clearing first makes a reload replace rows instead of
                                    // appending, e.g. two successful loads of 3 rows leave 3, not
                                    // 6.
                                    incomeBalanceReport.clear();

                                    incomeBalanceReport.addAll(response.body().getIncomes());
                                    incomeBalaceReportAdapter.notifyDataSetChanged();

                                } else {
                                    Log.e("AccountBalance", "Balance empty!");
                                }
                            } else {
                                Log.e("AccountBalance", "Balance not found!");
                            }

                            // Reached on every onResponse path, so the dialog closes whatever the
                            // outcome.
                            mDialog.dismiss();

                        }

                        // Retrofit calls this when no HTTP reply was obtained, such as a network
                        // error or a failure to build the request or convert the body; HTTP error
                        // codes go to onResponse instead.
                        @Override
                        public void onFailure(Call<AccountIncomeDataModel> call, Throwable t) {
                            // Nothing to show once the fragment is detached (the screen left)
                            // before the reply arrives: getActivity() is null then.
                            if (getActivity() == null) return;
                            mDialog.dismiss();

                            Log.d("INCOME_BAL", "onFailure: " + t.getMessage());
                            // Only a generic toast is shown; the failure message goes to the debug
                            // log above.
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                        }
                    });
        } else {

            // Attached to the activity's root decor view with LENGTH_INDEFINITE, so it stays until
            // the RETRY action is pressed or it is dismissed another way.
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reruns the whole loader, so the connection is checked again and, if
                            // still offline, a new snackbar appears.
                            loadIncomeBalanceData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);

            View sbView = snackbar.getView();
            // snackbar_text is the id of the message view in the Material library's snackbar; it
            // is looked up only to recolour the message.
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Same flow as loadIncomeBalanceData, but for the expense list: it uses expenseStatement and
     * reads getExpense from the reply.
     */
    private void loadExpenseBalanceData() {
        expenseBalaceReportAdapter = new AccountIncomeAdapter(expenseBalanceReportList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewExpenseBalace.setLayoutManager(linearLayoutManager);
        recyclerViewExpenseBalace.setItemAnimator(new DefaultItemAnimator());
        recyclerViewExpenseBalace.setAdapter(expenseBalaceReportAdapter);

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            expenseStatement(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")),
                    appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<AccountExpenseDataModel>() {
                        @Override
                        public void onResponse(Call<AccountExpenseDataModel> call, Response<AccountExpenseDataModel> response) {
                            if (response.isSuccessful()) {
                                // Error 0 is the success signal here too; any other value leaves
                                // the expense rows unchanged.
                                if (response.body().getError() == 0) {
                                    expenseBalanceReportList.clear();

                                    expenseBalanceReportList.addAll(response.body().getExpense());
                                    expenseBalaceReportAdapter.notifyDataSetChanged();

                                } else {
                                    Log.e("AccountBalance", "Balance empty!");
                                }
                            } else {
                                Log.e("AccountBalance", "Balance not found!");
                            }

                        mDialog.dismiss();

                        }

                        @Override
                        public void onFailure(Call<AccountExpenseDataModel> call, Throwable t) {
                        // Same early return as the income callback when the fragment has no
                        // activity.
                        if (getActivity() == null) return;
                        mDialog.dismiss();

                        Log.d("INCOME_BAL", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                        }
                    });
        } else {

            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retries only the expense list; the other two lists are left as they
                            // are.
                            loadExpenseBalanceData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Same flow again for the account list, using accountStatement and the reply's rows from
     * getBalance.
     */
    private void loadAccountBalanceData() {
        accountAdapter = new AccountIncomeAdapter(accountList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAccountBalance.setLayoutManager(linearLayoutManager);
        recyclerViewAccountBalance.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAccountBalance.setAdapter(accountAdapter);

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            accountStatement(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")),
                    appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<IncomeBalaceReportDataModel>() {
                        @Override
                        public void onResponse(Call<IncomeBalaceReportDataModel> call, Response<IncomeBalaceReportDataModel> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {
                                    accountList.clear();

                                    // Rows come from getBalance, while the other two replies use
                                    // getIncomes and getExpense.
                                    accountList.addAll(response.body().getBalance());
                                    accountAdapter.notifyDataSetChanged();

                                } else {
                                    Log.e("AccountBalance", "Balance empty!");
                                }
                            } else {
                                Log.e("AccountBalance", "Balance not found!");
                            }

                            mDialog.dismiss();

                        }

                        @Override
                        public void onFailure(Call<IncomeBalaceReportDataModel> call, Throwable t) {
                            if (getActivity() == null) return;
                            mDialog.dismiss();

                            Log.d("INCOME_BAL", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                        }
                    });
        } else {

            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadAccountBalanceData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * The layout and the three statements of the Joining PVC account; IncomeBalanceFragment shows
     * the Income PVC's.
     */
    int statementLayout() {
        return R.layout.fragment_joining_balance;
    }

    /**
     * These three hooks are package-private and not final, so a subclass in this package can point
     * the screen at other endpoints; each takes the service and user id and returns an unexecuted
     * Call that its loader enqueues.
     */
    Call<AccountIncomeDataModel> incomeStatement(APIService api, String id) {
        return api.getJoiningBalanceReportStatus(id);
    }

    Call<AccountExpenseDataModel> expenseStatement(APIService api, String id) {
        return api.getExpenseBalanceReportStatus2(id);
    }

    Call<IncomeBalaceReportDataModel> accountStatement(APIService api, String id) {
        return api.getJoiningStatus(id);
    }

    /**
     * Formats the device's current time with the default locale and time zone, building a new
     * formatter on each call; the pattern gives a two-digit day, a short month name, a comma and a
     * four-digit year.
     */
    private String currentDate() {

        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy");
        return simpleDateFormat.format(currentTime);

    }



}
