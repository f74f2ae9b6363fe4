/*
 * Serves one of two lists through a single row layout. Whichever constructor runs sets its own
 * list and listener and leaves the other pair null. onBindViewHolder and getItemCount both test
 * inboxList for null to choose the mode, so an inbox adapter needs a non-null list. Inbox rows
 * show sender, date, message and phone; outbox rows show "To: " and the receiver, then date, title
 * and status. A tap sends that row's message id and fields to the mode's listener, and each
 * listener takes its arguments in its own order.
 */
package com.brabeno.cfcinternational.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabeno.cfcinternational.CallBack.CallFromInboxMessageList;
import com.brabeno.cfcinternational.CallBack.CallFromMessageList;
import com.brabeno.cfcinternational.Networks.Model.InboxDataListModel;
import com.brabeno.cfcinternational.Networks.Model.OutboxDataListModel;
import com.brabeno.cfcinternational.R;

import java.util.List;

/**
 * Adapter for the inbox or the outbox rows (one of the two lists is given); a tap passes the row's
 * fields to that list's listener.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MyViewHolder> {

    private List<InboxDataListModel> inboxList;
    private CallFromInboxMessageList inboxListener;
    private List<OutboxDataListModel> outboxList;
    private CallFromMessageList outboxListener;

    /** Inbox rows: sender, date, message and the sender's phone. */
    public MessageListAdapter(List<InboxDataListModel> inboxList, CallFromInboxMessageList inboxListener) {
        this.inboxList = inboxList;
        this.inboxListener = inboxListener;
    }

    /** Outbox rows: receiver, date, subject and status. */
    public MessageListAdapter(List<OutboxDataListModel> outboxList, CallFromMessageList outboxListener) {
        this.outboxList = outboxList;
        this.outboxListener = outboxListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A non-null inboxList marks inbox mode; the outbox constructor never sets it.
        if (inboxList != null) {
            final InboxDataListModel mail = inboxList.get(position);
            holder.textViewName.setText(mail.getName());
            holder.textViewDate.setText(mail.getDateTime());
            holder.textViewTitle.setText(mail.getMessage());
            holder.textViewInfo.setText(mail.getPhone());
            // The listener is set again on every bind because a recycled view now shows another
            // row; mail is final, so the click reports the row bound here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arguments go in the order message id, name, phone, date-time, message.
                    inboxListener.onItemClickListner(mail.getMessageId(), mail.getName(), mail.getPhone(), mail.getDateTime(), mail.getMessage());
                }
            });
        } else {
            final OutboxDataListModel mail = outboxList.get(position);
            // The prefix marks the name as the receiver, not the sender.
            holder.textViewName.setText("To: " + mail.getName());
            holder.textViewDate.setText(mail.getDate());
            holder.textViewTitle.setText(mail.getTitle());
            holder.textViewInfo.setText(mail.getStatus());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The outbox order differs: message id, title, name, status, date.
                    outboxListener.onItemClickListner(mail.getMessageId(), mail.getTitle(), mail.getName(), mail.getStatus(), mail.getDate());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // This uses the same null test as onBindViewHolder, so the count and the rows come from
        // the same list.
        return inboxList != null ? inboxList.size() : outboxList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both modes reuse these four views; textViewInfo holds the phone in inbox mode and the
         * status in outbox mode.
         */
        TextView textViewName, textViewDate, textViewTitle, textViewInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.txt_rowMessage_Name);
            textViewDate = itemView.findViewById(R.id.txt_rowMessage_Date);
            textViewTitle = itemView.findViewById(R.id.txt_rowMessage_Title);
            textViewInfo = itemView.findViewById(R.id.txt_rowMessage_Info);
        }
    }
}
