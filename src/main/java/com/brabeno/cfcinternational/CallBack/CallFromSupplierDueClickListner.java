/*
 * Single-method callback that receives a supplier name when a due entry is clicked.
 */
package com.brabeno.cfcinternational.CallBack;

public interface CallFromSupplierDueClickListner {
    void onClickforDue(String supplierName);
}
