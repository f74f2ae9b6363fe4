/*
 * Completion callback pair: success passes an untyped Object to cast, and error passes a String.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnEcoProductSearchRequestComplete {
    void onEcoProductSearchRequestSuccess(Object response);

    void onEcoProductSearchRequestError(String message);
}
