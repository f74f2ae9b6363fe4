/*
 * Single-method callback that receives one purchase id as a string.
 */
package com.brabeno.cfcinternational.CallBack;

public interface OrderListItemDeleteClickListner {
    void onClick(String purchaseId);
}
