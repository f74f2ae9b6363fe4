/*
 * Single-method callback that hands over five message details as strings.
 */
package com.brabeno.cfcinternational.CallBack;

public interface CallFromInboxMessageList {
    void onItemClickListner(String messageId,String name, String phone,String dateTime, String message);
}
