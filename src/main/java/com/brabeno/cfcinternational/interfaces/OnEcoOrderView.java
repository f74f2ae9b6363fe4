/*
 * Display contract for order results, delivered as a raw HashMap whose key and value types are
 * unchecked, plus message and loading hooks.
 */
package com.brabeno.cfcinternational.interfaces;

import java.util.HashMap;

public interface OnEcoOrderView {
    void onEcoOrderData(HashMap orderList);
    void onEcoOrderShowMessage(String message);
    void onEcoOrderStartLoading();
    void onEcoOrderStopLoading();
}
