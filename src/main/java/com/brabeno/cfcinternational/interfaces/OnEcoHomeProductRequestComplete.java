/*
 * Completion callback pair: success passes an untyped Object to cast, and error passes a String.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnEcoHomeProductRequestComplete {
    void onEcoHomeProductRequestSuccess(Object response);

    void onEcoHomeProductRequestError(String message);
}
