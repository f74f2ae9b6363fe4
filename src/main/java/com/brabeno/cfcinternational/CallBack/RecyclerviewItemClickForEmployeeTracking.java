/*
 * Click callback that passes three string values and no position.
 */
package com.brabeno.cfcinternational.CallBack;

public interface RecyclerviewItemClickForEmployeeTracking {
    void onItemClick(String typeOne, String typeTwo, String typeThree);
}
