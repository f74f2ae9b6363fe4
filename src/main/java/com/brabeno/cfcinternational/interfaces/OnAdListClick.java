/*
 * Single-method callback that reports an int position to the implementer.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnAdListClick {
    void getAdPosition(int position);
}
