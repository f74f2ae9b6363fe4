/*
 * One inbox row mapped from message_id, name, phone, date_time and message.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class InboxDataListModel {

    /**
     * The message id is a string, so ids must be compared with equals, not ==.
     */
    @SerializedName("message_id")
    private String messageId;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    /**
     * date_time stays raw text, so any ordering or formatting needs parsing by the caller.
     */
    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("message")
    private String message;

    public String getMessageId() {
        return messageId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getMessage() {
        return message;
    }
}
