/*
 * Holds only the notice array, with no error fields; getNotice returns null if the key is absent.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeDataModel {

    @SerializedName("notice")
    private List<NoticeDataListModel> notice = null;

    public List<NoticeDataListModel> getNotice() {
        return notice;
    }
}
