/*
 * One notice entry mapped from notice_id, student_id, notice and date, all as strings.
 */
package com.brabeno.cfcinternational.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class NoticeDataListModel {

    @SerializedName("notice_id")
    private String noticeId;
    @SerializedName("student_id")
    private String studentId;
    /**
     * The notice key names both this text field and the outer array in NoticeDataModel; the two
     * sit at different JSON levels.
     */
    @SerializedName("notice")
    private String notice;
    @SerializedName("date")
    private String date;

    public String getNoticeId() {
        return noticeId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getNotice() {
        return notice;
    }

    public String getDate() {
        return date;
    }
}
