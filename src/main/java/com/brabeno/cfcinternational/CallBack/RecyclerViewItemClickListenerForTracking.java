/*
 * Click callback that passes an int position plus three string values.
 */
package com.brabeno.cfcinternational.CallBack;

public interface RecyclerViewItemClickListenerForTracking {
    void onItemClick(int position, String typeOne, String typeTwo, String typeThree);
}
