/*
 * Click callback that passes a subject, a description and a date as strings.
 */
package com.brabeno.cfcinternational.CallBack;

public interface RecyclerviewItemClickForNotice {
    void onItemClick(String strSub, String strDes, String strDate);
}
