/*
 * Completion callback pair: success passes an untyped Object to cast, and error passes a String.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnEcoOrderRequestComplete {
    void onEcoOrderRequestSuccess(Object response);
    void onEcoOrderRequestError(String message);
}
