/*
 * Callback that receives the int position at which the bottom was reached.
 */
package com.brabeno.cfcinternational.CallBack;

public interface OnBottomReachedListener {
    public void onBottomReached(int position);
}
