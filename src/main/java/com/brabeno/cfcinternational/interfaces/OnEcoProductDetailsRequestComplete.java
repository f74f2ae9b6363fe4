/*
 * Completion callback pair: success passes an untyped Object to cast, and error passes a String.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnEcoProductDetailsRequestComplete {
    void onEcoProductDetailRequestSuccess(Object response);

    void onEcoProductDetailRequestError(String message);
}
