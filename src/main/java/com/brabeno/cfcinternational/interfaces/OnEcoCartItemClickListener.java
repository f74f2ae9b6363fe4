/*
 * Cart-row callbacks: pass an updated cart model, remove one row by int id, or report a total
 * price as a String.
 */
package com.brabeno.cfcinternational.interfaces;

import com.brabeno.cfcinternational.model.EcoCartListModel;

public interface OnEcoCartItemClickListener {
    void updateEcoCartQty(EcoCartListModel ecoCartListModel);

    void removeSingleEcoCart(int sQLiteId);

    void setTotalPrice(String totlaPrice);
}
