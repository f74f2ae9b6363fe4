/*
 * One outbox row read by Gson from message_id, title, name, status and date.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class OutboxDataListModel {

    /**
     * Unlike InboxDataListModel, these rows carry title and status instead of phone and message.
     */
    @SerializedName("message_id")
    private String messageId;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    /**
     * status is free text from the response, and this class defines no set of allowed values.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("date")
    private String date;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
