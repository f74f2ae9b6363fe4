/*
 * Completion callback pair: success delivers an untyped Object the implementer must cast, and
 * error delivers a String message.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnEcoCategoryDetailRequestComplete {
    void onEcoCategoryDetailRequestSuccess(Object response);

    void onEcoCategoryDetailRequestError(String message);
}
