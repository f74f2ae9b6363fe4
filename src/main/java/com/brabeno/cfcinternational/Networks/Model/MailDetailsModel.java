/*
 * Holds the subject and message strings that Gson reads from the JSON; unlike most models here, it
 * has no error field.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class MailDetailsModel {

    @SerializedName("subject")
    private String subject;
    @SerializedName("message")
    private String message;

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }
}
