/*
 * Completion callback pair: the complete method passes an untyped Object to cast, and error passes
 * a String.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnPaymentMethodModelRequestComplete {
    void onPaymentMethodModelRequestComplete(Object response);

    void onPaymentMethodModelRequestError(String message);
}
