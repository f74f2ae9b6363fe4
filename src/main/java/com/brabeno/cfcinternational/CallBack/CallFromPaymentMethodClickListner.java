/*
 * Single-method callback that receives the chosen method as one string.
 */
package com.brabeno.cfcinternational.CallBack;

public interface CallFromPaymentMethodClickListner {
    void onClick(String method);

}
