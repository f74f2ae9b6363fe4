/*
 * Completion callback pair: success passes an untyped Object the implementer must cast, and error
 * passes a String message.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnEcoHomeCategoryRequestComplete {
    void onEcoHomeCategoryRequestSuccess(Object response);

    void onEcoHomeCategoryRequestError(String message);
}
