/*
 * Shows two lists, inbox and outbox, each filled from the server with the limit argument "100".
 * downloadMessages opens one blocking progress dialog and fetches the inbox. Only after an inbox
 * response does it chain downloadOutbox, which closes the dialog when it finishes. If the inbox
 * request fails outright, the dialog closes and the outbox is skipped. Both lists are the field
 * objects handed to their adapters at view creation, so each reply clears and refills them in
 * place before notifying the adapter. Tapping an inbox row sends a read mark without waiting and
 * opens the detail screen; tapping an outbox row only opens it.
 */
package com.brabeno.cfcinternational.fragments.messages;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.CallBack.CallFromInboxMessageList;
import com.brabeno.cfcinternational.CallBack.CallFromMessageList;
import com.brabeno.cfcinternational.Networks.ApiUtil.ApiUtils;
import com.brabeno.cfcinternational.Networks.Model.InboxDataListModel;
import com.brabeno.cfcinternational.Networks.Model.InboxDataModel;
import com.brabeno.cfcinternational.Networks.Model.OutboxDataListModel;
import com.brabeno.cfcinternational.Networks.Model.OutboxDataModel;
import com.brabeno.cfcinternational.R;
import com.brabeno.cfcinternational.activity.MailDetailsActivity;
import com.brabeno.cfcinternational.adapter.MessageListAdapter;
import com.brabeno.cfcinternational.helpers.CheckInternetConnection;
import com.brabeno.cfcinternational.store.AppSessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's inbox and outbox, fetched again on every resume (so a message sent meanwhile shows
 * up); a message opens MailDetailsActivity, an inbox message being marked read on the way.
 */
public class MessageFragment extends Fragment {

    /**
     * The list object given to inboxAdapter. It is cleared and refilled, never reassigned, so the
     * adapter and this fragment keep sharing the same instance.
     */
    private List<InboxDataListModel> inboxList = new ArrayList<>();
    private List<OutboxDataListModel> outboxList = new ArrayList<>();
    /**
     * Both adapters are created in onCreateView. The network callbacks notify them after changing
     * their lists.
     */
    private MessageListAdapter inboxAdapter, outboxAdapter;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        // The inbox click callback receives name, phone, time and text, but only the id and name
        // are used.
        inboxAdapter = new MessageListAdapter(inboxList, new CallFromInboxMessageList() {
            @Override
            public void onItemClickListner(String messageId, String name, String phone, String dateTime, String message) {
                // Only inbox taps send a read mark. The request is asynchronous, so opening the
                // message does not wait on the network.
                markRead(messageId);
                openMail(messageId, MailDetailsActivity.MESSAGE_CATAGORY_INBOX, name);
            }
        });
        // The same adapter class takes a different callback type for the outbox, whose click
        // passes a title and status instead. No read mark is sent here.
        outboxAdapter = new MessageListAdapter(outboxList, new CallFromMessageList() {
            @Override
            public void onItemClickListner(String messageId, String title, String name, String status, String date) {
                openMail(messageId, MailDetailsActivity.MESSAGE_CATAGORY_OUTBOX, name);
            }
        });
        // Both lists get the same vertical layout manager and divider.
        initList((RecyclerView) view.findViewById(R.id.rv_inboxList), inboxAdapter);
        initList((RecyclerView) view.findViewById(R.id.rv_outboxList), outboxAdapter);

        return view;
    }

    private void initList(RecyclerView recyclerView, MessageListAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume also reloads both lists after returning from MailDetailsActivity.
        // The old rows stay visible until each reply arrives and clears its list.
        downloadMessages();
    }

    void downloadMessages() {
        // With no connection, no dialog appears and the lists keep their last content; only a
        // snackbar reports the problem.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // Not cancelable, so only the callback that ends the chain can close it: the inbox
            // failure, or the outbox response or failure.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getInboxData(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    "100"
            ).enqueue(new Callback<InboxDataModel>() {
                @Override
                public void onResponse(Call<InboxDataModel> call, Response<InboxDataModel> response) {
                    if (response.isSuccessful()) {
                        // Cleared before the error code is checked. An error reply from the server
                        // therefore empties the inbox instead of leaving stale rows. An HTTP
                        // failure code never reaches this line, so in that case the old rows stay.
                        inboxList.clear();
                        // Error 0 means report holds the rows. Any other code means errorReport
                        // holds a message, which is shown instead.
                        if (response.body().getError() == 0) {
                            inboxList.addAll(response.body().getReport());
                        } else {
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                        inboxAdapter.notifyDataSetChanged();
                    } else {
                        Log.e("INBOXLIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after every inbox response, good or bad, so the outbox still loads
                    // and the dialog still closes after an inbox error. Only onFailure breaks the
                    // chain.
                    downloadOutbox(dialog);
                }

                @Override
                public void onFailure(Call<InboxDataModel> call, Throwable t) {
                    // A transport failure ends the chain here. The dialog closes and the outbox is
                    // not requested on this pass.
                    dialog.dismiss();
                    Log.d("INBOXLIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /** Runs after the inbox has come, under the same dialog. */
    private void downloadOutbox(final MaterialDialog dialog) {
        // Same credentials and the same "100" limit as the inbox request.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getOutboxData(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserPass"),
                appSessionManager.getUserDetails().get("UserCategory"),
                "100"
        ).enqueue(new Callback<OutboxDataModel>() {
            @Override
            public void onResponse(Call<OutboxDataModel> call, Response<OutboxDataModel> response) {
                if (response.isSuccessful()) {
                    // As with the inbox, a server error reply leaves the outbox list empty.
                    outboxList.clear();
                    if (response.body().getError() == 0) {
                        outboxList.addAll(response.body().getReport());
                    } else {
                        Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                    outboxAdapter.notifyDataSetChanged();
                } else {
                    Log.e("OUTBOXLIST", "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
                // The one dismiss on the success path, reached after both lists have been handled.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<OutboxDataModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("OUTBOXLIST", "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Tells the server the member has read this inbox message; the message opens either way. */
    private void markRead(String messageId) {
        // Sends the message id together with the inbox category constant. The reply is only logged
        // and never parsed, and the lists are not refreshed from it.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getReadMailData(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserPass"),
                appSessionManager.getUserDetails().get("UserCategory"),
                messageId, MailDetailsActivity.MESSAGE_CATAGORY_INBOX
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("READMAIL", "Response :" + response.code() + " " + response.body());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("READMAIL", "onFailure: " + t.getMessage());
            }
        });
    }

    private void openMail(String messageId, String category, String name) {
        Intent intent = new Intent(getActivity(), MailDetailsActivity.class);
        // These extra keys must match the ones MailDetailsActivity reads. The category is
        // whichever MESSAGE_CATAGORY constant the click handler passed.
        intent.putExtra("MESSAGEID", messageId);
        intent.putExtra("MSGCATEGORY", category);
        intent.putExtra("SENDERNAME", name);
        startActivity(intent);
    }
}
