/*
 * Completion callback pair: success passes an untyped Object to cast, and error passes a String.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnEcoSlideListRequestComplete {
    void onEcoRequestSuccess(Object response);
    void onEcoRequestError(String message);
}
