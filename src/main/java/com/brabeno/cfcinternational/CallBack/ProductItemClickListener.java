/*
 * Callback that passes a product's id, name, price and quantity, all as strings.
 */
package com.brabeno.cfcinternational.CallBack;

public interface ProductItemClickListener {

    void onProductItemAddListner(String pId, String pName, String price, String qty);
}
