/*
 * Single-method callback that reports a dashboard item's int position to the implementer.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnDashboardClickListener {
    void onDashBoardItem(int position);

}
