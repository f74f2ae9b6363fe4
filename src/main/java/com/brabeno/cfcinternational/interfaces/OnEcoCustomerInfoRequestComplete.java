/*
 * Completion callback pair for customer info: success gives an untyped Object to cast, and error
 * gives a String message.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnEcoCustomerInfoRequestComplete {
    void onEcoCustomerInfoRequestSuccess(Object response);

    void onEcoCustomerInfoRequestError(String message);

}
