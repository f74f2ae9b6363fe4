/*
 * Single-method callback that passes the implementer a String, named idCard, when it fires.
 */
package com.brabeno.cfcinternational.interfaces;

public interface OnUniTreeItemClick {
    void getUniTreeItem(String idCard);
}
