/*
 * Single-method callback that passes the implementer a String, named product, when it fires.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnHomeCategoryListener {
    void onHomeCategoryListener(String product);
}
