/*
 * Single-method callback that hands over five message-list item details as strings.
 */
package com.brabeno.cfcinternational.CallBack;

public interface CallFromMessageList {
    void onItemClickListner(String messageId, String title, String name, String status, String date);
}
