/*
 * Single-method callback that passes the implementer a String, named category, when it fires.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnShoppingItemClickListener {
    void ShoppingItemOnClick(String category);
}
