/*
 * Callback for row deletion that carries both an int id and a string id.
 */
package com.brabeno.cfcinternational.CallBack;

public interface CartItemDeleteClickListner {
    void onRowDeleteListner(int productId, String pId);
}
