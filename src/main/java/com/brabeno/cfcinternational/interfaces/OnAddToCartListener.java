/*
 * Single-method callback that hands the implementer the int position of a product to add to the
 * cart.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnAddToCartListener {
    void getProductToAddCart(int position);
}
